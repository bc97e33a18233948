/*
 * Shows a region-and-section picker in a drop-down popup and passes the picked sections to
 * subscribers. The constructor inflates the layout, feeds the regions and preselected section ids
 * into the embedded ChooseSectionsView, and wires the confirm button. Confirm reads that view's
 * current choices, emits them on the PublishSubject and dismisses. Dismissing unchecks the
 * CheckBox that opened the popup. Callers must subscribe through getPublishSubject before the user
 * confirms, because a PublishSubject does not replay earlier items.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.util.PopupWindowUtil;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.List;

import rx.subjects.PublishSubject;

public class ChooseSectionsPopupWindow extends PopupWindow {
    private ChooseSectionsView mChooseView;
    private LinearLayout mLinOperationBtn;
    private TextView mFilterClearTv;
    private TextView mFilterConfirmTv;
    private List<CityModel.RegListBean> regionModels;
    private List<Integer> sectionIds;

    /**
     * Emits one list per successful confirm. The list is the view's own live list, not a copy, so
     * later taps in the view change what a subscriber holds.
     */
    private PublishSubject<List<CityModel.RegListBean.SectionsBean>> publishSubject = PublishSubject.create();

    public PublishSubject<List<CityModel.RegListBean.SectionsBean>> getPublishSubject() {
        return publishSubject;
    }

    private boolean isSingle;
    private Activity mActivity;
    /**
     * fragment must be an Activity, because it inflates the layout and hosts the toast in
     * clickSure. isSingle is handed to the view after setRegionData, which does not read it.
     */
    public ChooseSectionsPopupWindow(final CheckBox checkBtn, Activity fragment, List<CityModel.RegListBean> regionModels, List<Integer> sectionIds, boolean isSingle){
        View content = LayoutInflater.from(fragment).inflate(R.layout.popupwindow_customer_select_region,null);
        setContentView(content);
        this.regionModels = regionModels;
        this.sectionIds = sectionIds;
        this.isSingle = isSingle;
        this.mActivity = fragment;
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);
        setFocusable(true);
        PopupWindowUtil.setPopupWindowTouchModal(this, false);
        content.setFocusableInTouchMode(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                checkBtn.setChecked(false);
            }
        });
        mChooseView = content.findViewById(R.id.choose_view);
        mChooseView.setRegionData(regionModels, sectionIds);
        mChooseView.setSingle(isSingle);
        mLinOperationBtn = content.findViewById(R.id.lin_operation_btn);
        mFilterClearTv = content.findViewById(R.id.filter_clear_tv);
        mFilterConfirmTv = content.findViewById(R.id.filter_confirm_btn);
        // The clear/confirm row is shown in both modes.
        mLinOperationBtn.setVisibility(View.VISIBLE);
        mFilterClearTv.setOnClickListener(view -> {
        });
        mFilterConfirmTv.setOnClickListener(view -> {
            clickSure();
        });

    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above the height is set so the popup fills from the anchor's visible
        // bottom edge to the bottom of the display. For example, a 1920 px display with the anchor
        // ending at 400 gives 1520, plus the status bar height on a notched screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            if (anchor.getContext() instanceof Activity && ScreenHelper.hasNotchScreen((Activity) anchor.getContext()))
                height += ScreenHelper.getStatusBarHeight(anchor.getContext());
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    private void clickSure() {
        List<CityModel.RegListBean.SectionsBean> chooseSectionModelList = this.mChooseView.getChooseSectionModelList();
        // Single mode needs one chosen section, so an empty list only shows a toast and the popup
        // stays open. Multi mode emits even an empty list.
        if (isSingle) {
            if (chooseSectionModelList.isEmpty()) {
                Toast.makeText(mActivity, "至少选择一个商圈", Toast.LENGTH_SHORT).show();
            } else {
                this.publishSubject.onNext(chooseSectionModelList);
                dismiss();
            }
        } else {
            this.publishSubject.onNext(chooseSectionModelList);
            dismiss();
        }
    }

}
