/*
 * A bottom sheet that lists map names in a RecyclerView, with a cancel button. The constructor
 * sizes the window, sets the layout and binds the views, and the adapter is only created later in
 * onCreate. Callers subscribe through getOnClick to the adapter's Integer subject.
 */
package com.taldetor.jzhf.yunxin.ui.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.yunxin.ui.adapter.MapSelectAdpter;

import java.util.ArrayList;

import rx.subjects.PublishSubject;

public class MapSelectDialog extends BottomSheetDialog {

    RecyclerView mRecyclerView;
    TextView mTvCancel;
    private final Activity mActivity;

    private MapSelectAdpter mAdapter;

    private ArrayList<String> mMapList;

    public MapSelectDialog(Activity activity, ArrayList<String> mapList) {
        super(activity, R.style.DefaultDialog);
        mActivity = activity;
        mMapList = mapList;
        Window window = getWindow();
        if (window != null){
            // -1 is MATCH_PARENT for both width and height.
            window.setLayout(-1, -1);
        }
        setContentView(R.layout.dialog_map_select);
        // Binding has to come after setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Runs from onCreate, so mAdapter exists only once the dialog has been created.
     */
    public void init(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new MapSelectAdpter(mMapList);
        mRecyclerView.setAdapter(mAdapter);
    }

    public PublishSubject<Integer> getOnClick(){
        return mAdapter.getPublishSubject();
    }

    /**
     * The binder calls this when the cancel view is clicked.
     */
    public void onViewClicked() {
        dismiss();
    }
}
