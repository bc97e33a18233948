/*
 * Shows a dimmed popup that fills the screen width and holds a list of filter groups run by
 * SelectMorePopWindowAdapter. The constructor inflates the layout and binds listView before giving
 * it the adapter. It also wires dismissal: a tap on the parent area closes the popup, and any
 * dismissal unchecks the CheckBox the caller passed in. The clear button resets the adapter's
 * choices. The confirm button asks the adapter to report the choices to whichever listener was
 * registered through the setChooseMoreDataListener overloads, then closes the popup.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.SelectMoreBean;
import com.taldetor.jzhf.ui.widget.adapter.SelectMorePopWindowAdapter;
import com.taldetor.jzhf.util.PopupWindowUtil;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.ArrayList;
import java.util.List;

public class FilterMorePopupWindow extends PopupWindow {

    /**
     * These bound fields are package-private because the view binder assigns them directly.
     */
    @BindView(R.id.filter_confirm_btn) TextView confirmBtn;
    @BindView(R.id.select_more_listview) ListView listView;
    private final SelectMorePopWindowAdapter adapter;
    private int selectSource = -1;
    private int selectArea = -1;
    private int selectType = -1;
    private List<List<SelectMoreBean>> listDatas;
    private List<Integer> selectFrature = new ArrayList<>();

    /**
     * The context must be an Activity, because it is cast to one to read the display metrics.
     * selectIndex is passed straight to the adapter.
     */
    public FilterMorePopupWindow(Context context, final CheckBox checkBox, List<List<SelectMoreBean>> listDatas, int selectIndex) {

        View mView = LayoutInflater.from(context).inflate(R.layout.layout_select_more, null);
        // Binding has to come before listView.setAdapter below; without it, listView is still
        // null.
        ButterKnife.bind(this, mView);
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        setContentView(mView);
        // Width is the display's full pixel width. Height is MATCH_PARENT until showAsDropDown
        // works out the space left below the anchor.
        setWidth(outMetrics.widthPixels);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A translucent black background dims the screen behind the filter content.
        setBackgroundDrawable(new ColorDrawable(0x70000000));
        setOutsideTouchable(false);
        setFocusable(true);
        mView.setFocusableInTouchMode(true);
        PopupWindowUtil.setPopupWindowTouchModal(FilterMorePopupWindow.this, false);
        // Every dismissal, whether from a tap, a confirm or the back key, unchecks the trigger
        // CheckBox, so the toggle shows that the popup is closed.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                checkBox.setChecked(false);

            }
        });

        this.listDatas = listDatas;
        adapter = new SelectMorePopWindowAdapter(context, listDatas, selectIndex);

        listView.setAdapter(adapter);

        // ll_parent spans the whole popup, so a tap outside the content dismisses it. ll_content
        // gets an empty listener below, which stops taps inside it from reaching the parent.
        LinearLayout ll_parent = (LinearLayout) mView.findViewById(R.id.ll_parent);
        LinearLayout ll_content = (LinearLayout) mView.findViewById(R.id.ll_content);
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }

        });
        // Swallow clicks on the content so they don't reach the dismissing parent
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * On API 24 and later, the height becomes the screen height minus the bottom of the anchor's
     * visible rectangle. For example, a 2000 px screen with the anchor bottom at 400 gives 1600.
     * On notched screens the status bar height is added on top.
     */
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(anchor.getContext() instanceof Activity && ScreenHelper.hasNotchScreen((Activity) anchor.getContext()) ? h + ScreenHelper.getStatusBarHeight(anchor.getContext()) : h);
        }

        super.showAsDropDown(anchor);
    }

    /**
     * The two overloads fill separate adapter callback slots; the type of the argument decides
     * which slot is set.
     */
    public void setChooseMoreDataListener(SelectMorePopWindowAdapter.ChooseMoreData listener) {
        adapter.setChooseMoreData(listener);
    }

    public void setChooseMoreDataListener(SelectMorePopWindowAdapter.ApartmentChooseMoreData listener) {
        adapter.setApartmentChooseMoreData(listener);
    }

    @OnClick(R.id.filter_clear_tv)
    void clear() {
        clearSelect();
    }

    /**
     * This is public so callers can reset the choices without a tap on the clear view.
     */
    public void clearSelect() {
        adapter.emptyChoose();
    }

    @OnClick(R.id.filter_confirm_btn)
    void confirm() {
        // chooseData runs before dismiss, so whatever it reports happens while the popup is still
        // showing and before onDismiss unchecks the CheckBox.
        adapter.chooseData();
        dismiss();


    }
}
