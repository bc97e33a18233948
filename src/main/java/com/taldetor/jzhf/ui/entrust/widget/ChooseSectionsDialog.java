/*
 * Bottom dialog for choosing business sections. The constructor stores the regions, the
 * preselected section ids and the single-choice flag, and reads the screen metrics. onCreate binds
 * views, sizes the content area to a share of screen height and hands the regions, ids and flag to
 * ChooseSectionsView. clickSure reads the chosen sections from that view and pushes them through
 * publishSubject, which callers reach via getPublishSubject.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.util.DialogCompat;

import java.util.List;

import rx.subjects.PublishSubject;

/**
 * 描述：选择商圈的弹窗
 */

public class ChooseSectionsDialog extends Dialog {
    TextView mTvCancel;
    TextView mTvTitle;
    TextView mTvSure;
    ChooseSectionsView mChooseView;
    LinearLayout mLinearContent;
    private final DisplayMetrics dm;
    private List<CityModel.RegListBean> regionModels;
    private List<Integer> sectionIds;
    private PublishSubject<List<CityModel.RegListBean.SectionsBean>> publishSubject = PublishSubject.create();
    private boolean isSingle;

    public ChooseSectionsDialog(Activity activity, List<CityModel.RegListBean> regionModels, List<Integer> sectionIds,
                                boolean isSingle) {
        super(activity, R.style.Theme_DefaultDialog);
        this.regionModels = regionModels;
        this.sectionIds = sectionIds;
        this.isSingle = isSingle;
        dm = new DisplayMetrics();
        // Metrics are read once here, so the later height uses the screen size at construction
        // time.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_customer_select_region);
        ButterKnife.bind(this);
        DialogCompat.makeDialogWindowBottom(ChooseSectionsDialog.this);
        // Content takes 60% of the screen height
        ViewGroup.LayoutParams params = mLinearContent.getLayoutParams();
        // Dividing first truncates: 1920 px gives 192 * 6 = 1152, and 1925 px gives the same 1152.
        params.height = dm.heightPixels / 10 * 6;
        mLinearContent.setLayoutParams(params);
        mChooseView.setRegionData(regionModels, sectionIds);
        mChooseView.setSingle(isSingle);
    }

    /**
     * Overloads Dialog.setTitle for String arguments. mTvTitle is bound only in onCreate, so this
     * needs the dialog to have been created first.
     */
    public void setTitle(String desc) {
        mTvTitle.setText(desc);
    }

    @Override
    public void cancel() {
        dismiss();
    }

    public void clickSure() {
        List<CityModel.RegListBean.SectionsBean> models = mChooseView.getChooseSectionModelList();
        // In single mode an empty choice is refused with a toast and the dialog stays open.
        // Otherwise the list, even an empty one, is emitted before dismissing.
        if (isSingle) {
            if (models.isEmpty()) {
                Toast.makeText(getContext(), "至少选择一个商圈", Toast.LENGTH_SHORT).show();
            } else {
                publishSubject.onNext(models);
                dismiss();
            }
        } else {
            publishSubject.onNext(models);
            dismiss();
        }
    }

    public PublishSubject<List<CityModel.RegListBean.SectionsBean>> getPublishSubject() {
        return publishSubject;
    }
}
