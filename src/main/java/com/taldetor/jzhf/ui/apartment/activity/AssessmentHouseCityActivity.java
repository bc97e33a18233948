/*
 * Shows a city's house-price assessment report: onCreate sets the layout and binds the views, then
 * requests the price trend for the located city and fills the title, price, counts, update time
 * and a line chart from the response. The chart block is shown only when the response carries
 * trend points, and the name labels under the chart follow what the chart holds after it is built.
 * Tapping lin_next opens NativeSearchActivity for a result, and a successful result with data
 * forwards its houseId and searchContext to AssessmentRegisterActivity.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.ChartView;
import com.taldetor.jzhf.ui.apartment.model.AssessmentInfoForNewModel;
import com.taldetor.jzhf.ui.apartment.model.BrokenLineModel;
import com.taldetor.jzhf.ui.house.NativeSearchActivity;
import com.taldetor.jzhf.util.ChartViewHelper;

import java.util.List;
import java.util.Locale;

public class AssessmentHouseCityActivity extends BaseActivity{
    /**
     * Request code used when launching the search screen for a result.
     */
    private static final int REQUEST_CODE_BUILD_NAME = 233;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_yesterday_new_house)
    TextView mTvYesterdayNewHouse;
    @BindView(R.id.tv_yesterday_new_customer)
    TextView mTvYesterdayNewCustomer;
    @BindView(R.id.tv_yesterday_new_take_look)
    TextView mTvYesterdayNewTakeLook;
    @BindView(R.id.chartview)
    ChartView mChartview;
    @BindView(R.id.tv_build_name_cicle)
    TextView mTvBuildNameCicle;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.lin_evaluate)
    LinearLayout mLinEvaluate;
    @BindView(R.id.tv_update_time)
    TextView mTvUpdateTime;
    /**
     * City name from the latest successful response, set even when the trend list is empty.
     */
    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive mode with a transparent color is set before the content view is inflated and
        // bound.
        setImmersiveStatusBar(true, Color.TRANSPARENT);
        setContentView(R.layout.activity_assessment_house_city);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // The status_bar view is made visible only on API 21 and above; on older versions it keeps
        // the visibility its layout gives it.
        if (Build.VERSION.SDK_INT >= 21) {
            statusBar.setVisibility(View.VISIBLE);
        }

        // Runs after binding because the subscriber writes straight into the bound views.
        getCityPriceTrend();
    }

    @OnClick(R.id.lin_next)
    void next(){
        Intent intent = new Intent(this, NativeSearchActivity.class);
        intent.putExtra("isAssessment", true);
        // Launched for a result so the chosen house comes back through onActivityResult below.
        startActivityForResult(intent, REQUEST_CODE_BUILD_NAME);
    }

    /**
     * 获取City均价
     */
    private void getCityPriceTrend() {
        // bindToLifecycle ties the subscription to this activity's lifecycle, so callbacks stop
        // once it ends instead of writing to released views.
        ApartmentRepository.getInstance().cityPriceTrend(getLocateCityID())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<AssessmentInfoForNewModel>(){
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress bar opened here is closed in both onCompleted and onError,
                        // so either ending hides it.
                        showProgressBar("数据加载中");
                    }

                    @Override
                    public void onNext(AssessmentInfoForNewModel modelData) {
                        super.onNext(modelData);
                        //设置折线图数据
                        List<BrokenLineModel.DataBean> modelDatas = modelData.getList();
                        // A null or empty list hides the whole evaluation block; otherwise the
                        // block and chart are shown and the chart is rebuilt.
                        if(modelDatas!=null&&!modelDatas.isEmpty()){
                            mLinEvaluate.setVisibility(View.VISIBLE);
                            mChartview.setVisibility(View.VISIBLE);
                            ChartViewHelper helper = new ChartViewHelper();
                            // The max and min prices over the points set the chart's starting
                            // range; only the last argument slot of changeData and setNameInfo
                            // gets data and a name, the first two get null. build returns the
                            // chart, which is stored back into mChartview.
                            mChartview = helper.setChartView(mChartview).setInitialvalue(
                                    helper.getMaxPrice(null, null,
                                            modelDatas),
                                    helper.getMinPrice(null, null,
                                            modelDatas))
                                    .changeData(null, null,
                                            modelDatas).setNameInfo(null, null,
                                            modelData.getCityName())
                                    .build();
                            BrokenLineModel.DataBean dataBean = modelDatas.get(modelDatas.size()-1);
                            // A non-empty guide price only switches on the chart's
                            // above-guide-price flag; the price value itself is not passed to the
                            // chart.
                            if(!TextUtils.isEmpty(modelData.getGuidePrice())){
                                mChartview.setAboveGuidePrice(true);
                            }
                            mChartview.invalidate();
                            // Called after build so the labels read the chart's new series and
                            // names.
                            setNameText();
                        }else{
                            mLinEvaluate.setVisibility(View.GONE);
                        }
                        cityName = modelData.getCityName();
                        // Goes through the overridden setTitle, so the formatted title lands in
                        // the toolbar text view.
                        setTitle(String.format(Locale.getDefault(),"%s房价评估报告",modelData.getCityName()));
                        // Each text is replaced only when the response value is non-empty;
                        // otherwise the layout's text stays.
                        if(!TextUtils.isEmpty(modelData.getCurrentMonth())){
                            mTvPrice.setText(modelData.getCurrentMonth());
                        }
                        if(!TextUtils.isEmpty(modelData.getHouseNum())){
                            mTvYesterdayNewHouse.setText(modelData.getHouseNum());
                        }
                        if(!TextUtils.isEmpty(modelData.getCustNum())){
                            mTvYesterdayNewCustomer.setText(modelData.getCustNum());
                        }
                        if(!TextUtils.isEmpty(modelData.getDkNum())){
                            mTvYesterdayNewTakeLook.setText(modelData.getDkNum());
                        }
                        if(!TextUtils.isEmpty(modelData.getMonths())){
                            // Months is split on a hyphen: with exactly two parts the first fills
                            // the year and the second the month in both the update time and the
                            // info line, and any other count of parts leaves both texts unchanged.
                            String[] array = modelData.getMonths().split("-");
                            if(array.length==2){
                                mTvUpdateTime.setText("更新时间："+array[0]+"年"+array[1]+"月");
                                mTvInfo.setText(modelData.getCityName()+"·"+array[1]+"月参考均价");
                            }
                        }
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }
                });
    }

    /**
     * 设置图名字
     */
    private void setNameText(){
        // Each label is shown only when its chart series has at least one point and its name is
        // non-empty; in every other case it is hidden.
        if(mChartview.getxValue().size()>0){
            if(!TextUtils.isEmpty(mChartview.getBuildName())){
                mTvBuildNameCicle.setVisibility(View.VISIBLE);
                mTvBuildNameCicle.setText(mChartview.getBuildName());
            }else{
                mTvBuildNameCicle.setVisibility(View.GONE);
            }
        }else{
            mTvBuildNameCicle.setVisibility(View.GONE);
        }
        // Same rule as above, for the second series and the region label.
        if(mChartview.getxValue2().size()>0){
            if(!TextUtils.isEmpty(mChartview.getRegName())){
                mTvRegion.setVisibility(View.VISIBLE);
                mTvRegion.setText(mChartview.getRegName());
            }else{
                mTvRegion.setVisibility(View.GONE);
            }
        }else{
            mTvRegion.setVisibility(View.GONE);
        }
        // Same rule again, for the third series and the city label.
        if(mChartview.getxValue3().size()>0){
            if(!TextUtils.isEmpty(mChartview.getCityName())){
                mTvCity.setVisibility(View.VISIBLE);
                mTvCity.setText(mChartview.getCityName());
            }else{
                mTvCity.setVisibility(View.GONE);
            }
        }else{
            mTvCity.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the toolbar text view rather than the framework title, so it must not run
        // before binding.
        mTvTitle.setText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with non-null data opens the register screen with the returned houseId
        // and searchContext; every other case goes to the default handling.
        if(resultCode == RESULT_OK && data != null){
            startActivity(AssessmentRegisterActivity.call2AssessmentRegisterActivity(this, data.getStringExtra("houseId"), data.getStringExtra("searchContext")));
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
