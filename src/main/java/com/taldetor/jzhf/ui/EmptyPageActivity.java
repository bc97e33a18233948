/*
 * Shows a mostly empty page titled from the "title" intent extra. When the "type" extra is 1, it
 * instead inflates a custom toolbar into the bound toolbar container, wires that toolbar's back
 * button to finish, and clears the title. The close menu action and the home button both finish
 * the activity.
 */
package com.taldetor.jzhf.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

public class EmptyPageActivity extends BaseActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_close:
                finish();
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Package-private so the generated ViewBinder can assign it during ButterKnife.bind.
     */
    FrameLayout mToolbarContainer;

    private int type;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_page);
        // Must run after setContentView so toolbar_container exists, and before initTitleBar,
        // which uses mToolbarContainer.
        ButterKnife.bind(this);
        // A missing "type" extra reads as 0, which takes the plain-title branch.
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        initTitleBar();
    }

    private void initTitleBar() {
        if (type != 1) {
            setTitle(title);
        } else {
            final View view = getToolbarByLayout(R.layout.toolbar_actionbar_e_overman);
            TextView btn_back = (TextView) view.findViewById(R.id.btn_back);
            // The layout may omit btn_back; the listener is then simply not set.
            if (btn_back != null) {
                btn_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            // onCreate already runs on the UI thread, so runOnUiThread executes this block
            // immediately rather than posting it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clears any existing children so the container holds only the newly inflated
                    // toolbar.
                    if (mToolbarContainer.getChildCount() > 0){
                        mToolbarContainer.removeAllViews();
                    }
                    mToolbarContainer.addView(view);
                    setActionBarToolbar();
                    setTitle("");
                }
            });


        }
    }

    private View getToolbarByLayout(int resId) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // The container is passed as parent only for layout parameters; attachToRoot is false, so
        // the view is added later in initTitleBar.
        View view = mInflater.inflate(resId, mToolbarContainer, false);
        return view;
    }
}
