/*
 * Shows the price trend of one building. It is started with the intent from call2Trend, which
 * carries the house type and the building ID. After binding its views, it loads a TrendTotal for
 * the located city and that building. If the result has a unit price, it adds up to two
 * non-selectable list headers (building info with the month-on-month ratio, then a ChartView trend
 * chart) and passes the data to TrendAdapter. A missing price or an error hides the list and shows
 * the no-data image instead. The progress bar is shown before the request and dismissed on next,
 * on error and on completion.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.ChartView;
import com.taldetor.jzhf.ui.apartment.model.BrokenLineModel;
import com.taldetor.jzhf.ui.apartment.model.TrendTotal;
import com.taldetor.jzhf.ui.house.adapter.TrendAdapter;
import com.taldetor.jzhf.util.ChartViewHelper;
import com.taldetor.jzhf.util.NumberHelper;

/**
 * 价格走势
 */
public class HousePriceTrendActivity extends BaseActivity {


    /**
     * Package-private so the binder can assign them. They stay null until ButterKnife.bind runs in
     * onCreate.
     */
    ListView list;
    TextView mTvTitle;
    View mNoData;

    private TrendAdapter adapter;
    /**
     * Read from the intent in initData. "1" is labelled a residence and any other value a villa.
     */
    private String type;
    private String buildId;


    /**
     * The extra keys "houseType" and "buildId" must match the keys that initData reads back.
     */
    public static Intent call2Trend(Context context , String type, String buildId) {
        Intent intent = new Intent(context, HousePriceTrendActivity.class);
        intent.putExtra("houseType", type);
        intent.putExtra("buildId", buildId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_price_trend);
        setImmersiveStatusBar(true , 0);
        // bind must run before setTitle and list.setAdapter, because both use bound fields that
        // are null until then.
        ButterKnife.bind(this);

        setTitle("价格走势");
        // The adapter is attached empty and only receives data in onNext.
        adapter = new TrendAdapter(this);
        list.setAdapter(adapter);
        initData();
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes to the layout's own text view, so calling this before bind would hit a
        // null mTvTitle.
        mTvTitle.setText(title);
    }

    private void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("houseType");
        // Both extras are null if the activity is started without call2Trend's intent. A null type
        // shows the villa label.
        buildId = intent.getStringExtra("buildId");

        showProgressBar();
        // The request is keyed by the located city and buildId; type is used only for the header
        // label.
        ApartmentRepository.getInstance()
                .getTrendData(getLocateCityID(), buildId)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<TrendTotal>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showNoData();
                        dismissProgressBar();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(TrendTotal trendTotal) {
                        super.onNext(trendTotal);
                        // A non-empty unit price is the test for usable data. A null result or an
                        // empty price goes to the no-data view.
                        if(trendTotal != null && !TextUtils.isEmpty(trendTotal.getUnitPrice())) {
                            addBuildInfo(trendTotal);
                            addTrendInfo(trendTotal);
                            adapter.setData(trendTotal);
                        } else {
                            showNoData();
                        }

                        dismissProgressBar();
                    }
                });
    }

    /**
     * Hiding the list also hides any headers already added to it.
     */
    private void showNoData() {
        list.setVisibility(View.GONE);
        mNoData.setVisibility(View.VISIBLE);
    }

    /**
     * 增加楼盘信息
     */
    private void addBuildInfo(TrendTotal data) {
        // The header is inflated with the list as parent, for layout params, but not attached;
        // addHeaderView attaches it later.
        View view = getLayoutInflater().inflate(R.layout.item_house_info, list, false);
        TextView name = (TextView) view.findViewById(R.id.txt_build_name);
        TextView houseType = (TextView) view.findViewById(R.id.txt_type);
        TextView price = (TextView) view.findViewById(R.id.txt_price);
        TextView unit = (TextView) view.findViewById(R.id.tv_price_unit);
        TextView ratio = (TextView) view.findViewById(R.id.txt_ratio);
        ImageView ratioImage = (ImageView) view.findViewById(R.id.img_trend);


        name.setText(data.getBuildName());
        houseType.setText("1".equals(type) ? "住宅" : "别墅");
        if (! TextUtils.isEmpty(data.getGuidePrice())) {
            price.setText("暂无");
            unit.setText(null);
        } else {
            price.setText(data.getUnitPrice());
        }
        // Float.valueOf throws NullPointerException for a null string and NumberFormatException
        // for bad text, and both leave the ratio at 0.
        float ratioFloat = 0;
        String ratioString = data.getRatioByLastMonthForPrice();
        try {
            ratioFloat = Float.valueOf(ratioString);
        }
        catch (NullPointerException ex){}
        catch (NumberFormatException ex){}
        // The ratio is taken as a fraction and shown as a percentage; for example "-0.125" becomes
        // -12.5 before formatting.
        ratio.setText(NumberHelper.formatNumber(ratioFloat * 100));//转为百
        // A null ratio hides the arrow but still shows the formatted 0. Otherwise a leading "-"
        // picks the down arrow, so unparsable text without a minus shows the up arrow next to 0.
        if(data.getRatioByLastMonthForPrice() == null){
            ratioImage.setVisibility(View.GONE);
        }
        else if(data.getRatioByLastMonthForPrice().startsWith("-")) {
            ratio.setTextColor(ContextCompat.getColor(this , R.color.orange));
            ratioImage.setImageResource(R.drawable.ic_evaluate_result_down);
        } else {
            ratio.setTextColor(0xFFFF8502);
            ratioImage.setImageResource(R.drawable.ic_evaluate_result_up);
        }

        // Passing false for isSelectable keeps the header from being clickable. It is added before
        // the chart, so it sits above it.
        list.addHeaderView(view , null , false);
    }

    /**
     * 增加趋势信息
     */
    private void addTrendInfo(TrendTotal data) {
        // Without house points there is no chart header, but the building header and the adapter
        // data are still set.
        if (data.getHouse() == null || data.getHouse().size() <= 0) {
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.item_price_trend, list, false);
        ChartView chartView = (ChartView) view.findViewById(R.id.chartview);
        TextView houseName = (TextView) view.findViewById(R.id.tv_build_name_cicle);
        TextView regName = (TextView) view.findViewById(R.id.tv_region);
        TextView cityName = (TextView) view.findViewById(R.id.tv_city);

        //判断是否高于指导价
        if(data.getHouse() != null && data.getHouse().size() > 0){
            BrokenLineModel.DataBean entity = data.getHouse().get(data.getHouse().size() - 1);
            if(! TextUtils.isEmpty(data.getGuidePrice())){
                    chartView.setAboveGuidePrice(true);

            }
        }

        // The chart scale comes from the highest and lowest prices across the house, region and
        // city series. Data and names are applied next, then build, then invalidate to redraw.
        ChartViewHelper helper = new ChartViewHelper();
        helper.setChartView(chartView)
                .setInitialvalue(helper.getMaxPrice(data.getHouse(), data.getRegion(), data.getCity()),helper.getMinPrice(data.getHouse(), data.getRegion(), data.getCity()))
                .changeData(data.getHouse(), data.getRegion(), data.getCity())
                .setNameInfo(data.getBuildName(), data.getRegName(), data.getCityName())
                .build()
                .invalidate();

             // The labels are read back from the chart after build, not taken directly from data.
             houseName.setText(chartView.getBuildName());
             regName.setText(chartView.getRegName());
             cityName.setText(chartView.getCityName());
            // Added after the building header, so the chart appears second.
            list.addHeaderView(view , null , false);
    }


    /**
     * The binder routes only the back button here; any other ID is ignored.
     */
    public void onViewClicked(View view) {
        if(view.getId() == R.id.btn_back) {
            finish();
        }
    }


}
