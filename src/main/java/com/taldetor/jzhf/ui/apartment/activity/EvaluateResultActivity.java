/*
 * Shows a housing valuation result, reading an AssessmentModel and routing extras from the
 * launching intent. With isShowTopData, getAssessAllData concatenates a valuation request and a
 * price-inquiry request and renders each emission: price counters, trend chart, nearby buildings
 * and city averages. Otherwise getAssessAllDataByBuildName fetches by building name with the top
 * price block hidden; tapping a nearby building reruns it. Both paths share setNearByData,
 * setTopData, setEvaluateData, setNameText and showNodata. The flag field lets checkNodata decide
 * "no data" only after both concatenated emissions arrive. Counters animate one second after the
 * data lands.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.premnirmal.textcounter.CounterView;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.model.AssessmentModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.ChartView;
import com.taldetor.jzhf.ui.apartment.adapter.EvaulateNeighbourhoodAdapter;
import com.taldetor.jzhf.ui.apartment.model.AssessmentInfoModel;
import com.taldetor.jzhf.ui.apartment.model.BrokenLineModel;
import com.taldetor.jzhf.ui.apartment.model.InquiryModel;
import com.taldetor.jzhf.ui.apartment.viewholder.AssessmentLastViewHolder;
import com.taldetor.jzhf.ui.house.RegisterSaleOrLeaseActivity;
import com.taldetor.jzhf.ui.widget.HouseDetailLoadingPopupWindow;
import com.taldetor.jzhf.ui.widget.ListViewForScrollView;
import com.taldetor.jzhf.util.CalculateFloorUtil;
import com.taldetor.jzhf.util.ChartViewHelper;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.StringUtil;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

import rx.Observable;

public class EvaluateResultActivity extends BaseActivity {
  /**
   * Accepted values of the "from" extra. They decide the bottom button's text or visibility and
   * where gotoRegisterSaleActivity navigates.
   */
  public static final String FROM_HOUSEDETAIL = "from_housedetail";
  public static final String FROM_REGISTERSALE = "from_registersale";
  public static final String FROM_EVALUATE_EDIT = "from_evaluate_edit";
  /**
   * Intent extra keys. The two Call2EvaluateResultActivity factories write them and onCreate reads
   * them back.
   */
  private static final String INTENT_PARAMS = "AssessmentModel";
  private static final String FROM = "from";
  private static final String BUILD_NAME = "buildName";
  private static final String IS_SHOW_TOP_DATA = "is_show_top_data";
  @BindView(R.id.tv_house_info) TextView tvHouseInfo;
  @BindView(R.id.listview_neighbourhood) ListViewForScrollView listviewNeighbourhood;
  @BindView(R.id.layout_nearby) LinearLayout layoutNearby;
  @BindView(R.id.bottom) FrameLayout bottom;
  @BindView(R.id.tv_goto_evaluate) TextView tvGotoEvaluate;
  @BindView(R.id.scrol_evaluate) ScrollView scrolEvaluate;
  @BindView(R.id.img_evaluate_nodata) ImageView imgEvaluateNodata;
  @BindView(R.id.viewstub_evaluate_top_nodata) ViewStub viewstubEvaluateTopNodata;
  @BindView(R.id.lin_evaluate_top) LinearLayout linEvaluateTop;
  @BindView(R.id.view_top_split) View viewTopSplit;
  @BindView(R.id.lin_evaluate) LinearLayout linEvaluate;
  @BindView(R.id.view_spilt_evaluate) View viewSpiltEvaluate;
  @BindView(R.id.tv_month) TextView tvMonth;
  @BindView(R.id.tv_year) TextView tvYear;
  @BindView(R.id.tv_price) TextView tvPrice;
  @BindView(R.id.chartview) ChartView chartView;
  @BindView(R.id.tv_build_name_cicle) TextView tvBuildNameCicle;
  @BindView(R.id.tv_region) TextView tvRegion;
  @BindView(R.id.tv_city) TextView tvCity;

  @BindView(R.id.tv_counter_total_price) CounterView tvCounterTotalPrice;
  @BindView(R.id.tv_counter_sale_price) CounterView tvCounterSalePrice;
  @BindView(R.id.tv_counter_average_price) CounterView tvCounterAveragePrice;
  /**
   * Replaced with a new adapter each time setNearByData receives a non-empty nearby list. The item
   * click listener reads items from whichever adapter is current.
   */
  private EvaulateNeighbourhoodAdapter mAdapter;
  @BindView(R.id.include_last) LinearLayout includeLast;
  /**
   * Wraps the includeLast block. It is created in onCreate right after binding, because it needs
   * the bound view.
   */
  private AssessmentLastViewHolder mLastViewHolder;
  private String from;
  private HouseDetailLoadingPopupWindow houseDetailLoadingPopupWindow;
  @BindView(android.R.id.content) View contentView;


  /**
   * Assigned only in getAssessAllData. The by-name path reads it to decide the guide-price state,
   * and isNullResult inspects it.
   */
  private AssessmentInfoModel mResult;
  private InquiryModel mQuiryResult;
  private AssessmentModel model;
  private boolean isShowTopData;
  private String buildName;
  /**
   * Counts arrivals for checkNodata: 0 means none of the pair has arrived yet, and 1 means the
   * first has.
   */
  private int flag = 0;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_evaluate_result);
    // Views must be bound before anything below touches them, including the view holder built on
    // includeLast.
    ButterKnife.bind(this);
    mLastViewHolder = new AssessmentLastViewHolder(includeLast);
    Intent data = getIntent();
    if (data != null) {
      model = (AssessmentModel) data.getSerializableExtra(INTENT_PARAMS);
      from = data.getStringExtra(FROM);
      isShowTopData = data.getBooleanExtra(IS_SHOW_TOP_DATA, false);
      buildName = data.getStringExtra(BUILD_NAME);
      // Only the evaluate-edit and house-detail sources keep the bottom button. Each matches a
      // branch of gotoRegisterSaleActivity, and the register-sale source hides the button.
      if (FROM_HOUSEDETAIL.equals(from)) {
        tvGotoEvaluate.setText("我要评估");
      } else if (FROM_EVALUATE_EDIT.equals(from)) {
        tvGotoEvaluate.setText("我要卖房");
      } else if (FROM_REGISTERSALE.equals(from)) {
        bottom.setVisibility(View.GONE);
      }
      if (!isShowTopData) {
        viewTopSplit.setVisibility(View.GONE);
        linEvaluateTop.setVisibility(View.GONE);
      }
    }
    // A buildName extra with the top block hidden sends the screen straight to the by-name fetch.
    // This return skips the model entirely, including the floor conversion below.
    if (!TextUtils.isEmpty(buildName) && !isShowTopData) {

      showHouseDetailLoadingPopupWindow();
      getAssessAllDataByBuildName(buildName);
      return;
    }

    if (model != null) {
      int floorNum=StringUtil.parseInteger(model.getTotalfloor());
      CalculateFloorUtil.calculateFloor(model.getFloor(),floorNum);
      // calcFloor rewrites model's floor label into a number in place. The top-data requests then
      // send the converted floor.
      calcFloor(model.getFloor(), model.getTotalfloor());
      if (isShowTopData) {
        getAssessAllData();
      } else {
        showHouseDetailLoadingPopupWindow();
        getAssessAllDataByBuildName(model.getBuildName());
      }
    }
  }

  /**
   * Loads the by-building-name view. It hides the whole top price block, including the stub's
   * placeholder, before querying by located city id and building name. The subscription is tied to
   * the activity lifecycle. This path runs from onCreate and from each tap on a nearby building.
   */
  private void getAssessAllDataByBuildName(String buildName) {
    viewTopSplit.setVisibility(View.GONE);
    linEvaluateTop.setVisibility(View.GONE);
    viewstubEvaluateTopNodata.setVisibility(View.GONE);
    ApartmentRepository.getInstance()
        .getAssessAllDataByBuildName(getLocateCityID(), buildName)
        .compose(bindToLifecycle())
        .subscribe(new DefaultSubscriber<AssessmentInfoModel>() {
          @Override public void onCompleted() {
            super.onCompleted();
            // Both loaders are dismissed because the first load shows the popup, while a neighbour
            // tap shows the progress bar instead.
            dismissHouseDetailLoadingPopupWindow();
            dismissProgressBar();
          }

          @Override public void onNext(AssessmentInfoModel assessmentInfoModel) {
            super.onNext(assessmentInfoModel);
            if (assessmentInfoModel == null) {
              showNodata();
              return;
            }
            // "No data" is shown here only when both the nearby-building list and the house trend
            // are absent or empty. For example, three neighbours and no trend still render the
            // nearby list.
            if (assessmentInfoModel.getRoundData()
                == null
                || assessmentInfoModel.getRoundData().getBuildRound() == null
                || assessmentInfoModel.getRoundData().getBuildRound().size() == 0) {
              if ((assessmentInfoModel.getBuildTrendData()
                  == null
                  || assessmentInfoModel.getBuildTrendData().getHouse().size() == 0)) {
                showNodata();
                return;
              }
            }

            // Nearby buildings and the top section are filled before the chart, so they appear
            // even when the house trend turns out to be empty.
            setNearByData(assessmentInfoModel);

            if (assessmentInfoModel.getBuildTrendData() != null) {
              List<BrokenLineModel.DataBean> houseList =
                  assessmentInfoModel.getBuildTrendData().getHouse();
              List<BrokenLineModel.DataBean> cityList =
                  assessmentInfoModel.getBuildTrendData().getCity();
              List<BrokenLineModel.DataBean> regionList =
                  assessmentInfoModel.getBuildTrendData().getRegion();

              // The chart's initial range uses the maximum and minimum over the house, region and
              // city series together, so all three lines share one scale.
              if (houseList != null && houseList.size() > 0) {
                linEvaluate.setVisibility(View.VISIBLE);
                viewSpiltEvaluate.setVisibility(View.VISIBLE);
                chartView.setVisibility(View.VISIBLE);
                chartView.setSelectIndex(-1);
                ChartViewHelper helper = new ChartViewHelper();
                chartView = helper.setChartView(chartView)
                    .setInitialvalue(helper.getMaxPrice(houseList, regionList, cityList),
                        helper.getMinPrice(houseList, regionList, cityList))
                    .changeData(houseList, regionList, cityList)
                    .setNameInfo(assessmentInfoModel.getBuildTrendData().getBuildName(),
                        assessmentInfoModel.getBuildTrendData().getRegName(),
                        assessmentInfoModel.getBuildTrendData().getCityName())
                    .build();
                BrokenLineModel.DataBean cirleInfo = houseList.get(houseList.size() - 1);
                boolean isAboveGuidePrice = false;
                // mResult is only loaded on the top-data path
                if (mResult != null && !TextUtils.isEmpty(mResult.getGuidePrice())) {
                  isAboveGuidePrice = true;
                  chartView.setAboveGuidePrice(true);
                }
                chartView.invalidate();
                // When a guide price exists, setEvaluateData replaces the building unit price with
                // the "暂无均价" text.
                setEvaluateData(assessmentInfoModel, isAboveGuidePrice);
                setNameText();
                // The instant scroll followed by the smooth scroll returns the view to the top
                // after the content changes, for example after a neighbour tap.
                scrolEvaluate.scrollTo(0, 0);
                scrolEvaluate.smoothScrollTo(0, 0);
              } else if (houseList == null || houseList.size() == 0) {
                // Without a house trend the chart section is hidden. The screen falls to "no data"
                // only if the nearby list is empty too.
                linEvaluate.setVisibility(View.GONE);
                if (assessmentInfoModel.getRoundData()
                    == null
                    || assessmentInfoModel.getRoundData().getBuildRound() == null
                    || assessmentInfoModel.getRoundData().getBuildRound().size() == 0) {
                  showNodata();
                }
              }
            }
          }

          // Any request failure hides both loaders and replaces the content with the no-data
          // image.
          @Override public void onError(Throwable e) {
            super.onError(e);
            dismissHouseDetailLoadingPopupWindow();
            dismissProgressBar();
            showNodata();
          }
        });
  }

  /**
   * Observable.concat subscribes to the inquiry request only after the valuation request
   * completes. onNext therefore sees the AssessmentInfoModel first and the InquiryModel second.
   * Each emission triggers one checkNodata call.
   */
  private void getAssessAllData() {
    showHouseDetailLoadingPopupWindow();
    Observable<Object> toobservable =
        Observable.concat(getData(model), getInquiryResults(model)).compose(bindToLifecycle());
    toobservable.subscribe(new DefaultSubscriber<Object>() {

      @Override public void onCompleted() {
        super.onCompleted();
        dismissProgressBar();
        dismissHouseDetailLoadingPopupWindow();
      }

      @Override public void onNext(Object object) {
        super.onNext(object);
        if (object instanceof AssessmentInfoModel) {
          mResult = (AssessmentInfoModel) object;
          // This is the first of the pair, so checkNodata normally only advances flag here.
          checkNodata();
          if (object != null) {
            AssessmentInfoModel.BuildTrendDataBean buileTrendBean =
                ((AssessmentInfoModel) object).getBuildTrendData();
            if (buileTrendBean != null) {

              List<BrokenLineModel.DataBean> houseList = buileTrendBean.getHouse();
              List<BrokenLineModel.DataBean> cityList = buileTrendBean.getCity();
              List<BrokenLineModel.DataBean> regionList = buileTrendBean.getRegion();

              // Unlike the by-name path, nearby data and the top section are filled only when
              // trend data is present.
              setNearByData((AssessmentInfoModel) object);

              if (houseList != null && houseList.size() > 0) {
                linEvaluate.setVisibility(View.VISIBLE);
                viewSpiltEvaluate.setVisibility(View.VISIBLE);
                chartView.setVisibility(View.VISIBLE);
                chartView.setSelectIndex(-1);
                ChartViewHelper helper = new ChartViewHelper();
                chartView = helper.setChartView(chartView)
                    .setInitialvalue(helper.getMaxPrice(houseList, regionList, cityList),
                        helper.getMinPrice(houseList, regionList, cityList))
                    .changeData(houseList, regionList, cityList)
                    .setNameInfo(buileTrendBean.getBuildName(), buileTrendBean.getRegName(),
                        buileTrendBean.getCityName())
                    .build();
                BrokenLineModel.DataBean cirleInfo = houseList.get(houseList.size() - 1);
                boolean isAboveGuidePrice = false;
                // mResult was just assigned from this emission. A non-empty guide price marks the
                // chart and switches the unit price to its placeholder.
                if (!TextUtils.isEmpty(mResult.getGuidePrice())) {
                  isAboveGuidePrice = true;
                  chartView.setAboveGuidePrice(true);
                }
                chartView.invalidate();
                setEvaluateData((AssessmentInfoModel) object, isAboveGuidePrice);
                setNameText();
                scrolEvaluate.scrollTo(0, 0);
                scrolEvaluate.smoothScrollTo(0, 0);
              }
            }
          }
        }
        if (object instanceof InquiryModel) {
          mQuiryResult = (InquiryModel) object;
          // This is the second arrival. checkNodata now judges both results together, before the
          // prices are rendered.
          checkNodata();
          if (mQuiryResult != null) {
            setHouseData(mQuiryResult);
          }
        } else if (!(object instanceof AssessmentInfoModel)) {
          checkNodata();
        }
      }

      // A failure in either request ends the concatenated stream and shows the no-data state.
      @Override public void onError(Throwable e) {
        dismissHouseDetailLoadingPopupWindow();
        dismissProgressBar();
        showNodata();
      }
    });
  }

  /**
   * Runs once per emission. The first call only sets flag to 1. On a later call, no-data is shown
   * when the inquiry is missing or zero and the valuation has trend data with an empty house list;
   * flag is then reset to 0. If those checks do not both hold, flag stays 1.
   */
  private void checkNodata() {
    if (flag == 0) {
      flag = 1;
    } else if (isNullQuiryResult() && isNullResult()) {
      showNodata();
      flag = 0;
    }
  }

  /**
   * Returns true only when a valuation result with trend data exists but its house list is null or
   * empty. A missing result or missing trend data returns false.
   */
  private boolean isNullResult() {
    if (mResult == null) return false;
    if (mResult.getBuildTrendData() == null) return false;
    if (mResult.getBuildTrendData().getHouse() == null) return true;
    if (mResult.getBuildTrendData().getHouse().size() == 0) return true;
    return false;
  }

  /**
   * An inquiry counts as empty when it is null or both prices are exactly the string "0". A value
   * such as "0.0" does not match.
   */
  private boolean isNullQuiryResult() {
    if (mQuiryResult == null) return true;
    return "0".equals(mQuiryResult.getTotalprice()) && "0".equals(mQuiryResult.getPrice());
  }

  /**
   * Target of the bottom button's debounced click. From evaluate-edit it opens the sale
   * registration with case type "1" and the current model, which carries the total price stored by
   * setHouseData. From house-detail it opens the assessment registration with a fixed city string.
   * Any other source does nothing.
   */
  void gotoRegisterSaleActivity() {
    if (FROM_EVALUATE_EDIT.equals(this.from)) {
      this.startActivity(new Intent(this, RegisterSaleOrLeaseActivity.class).putExtra("from",
          "evaluate").putExtra("INTENT_PARAM_CASE_TYPE", "1").putExtra(INTENT_PARAMS, model));
    } else if (FROM_HOUSEDETAIL.equals(this.from)) {
      this.startActivity(
          AssessmentRegisterActivity.call2AssessmentRegisterActivity(this, "成都市"));
    }
  }

  private void showHouseDetailLoadingPopupWindow() {
    // Posting defers the popup until the content view's queue runs, after onCreate has returned
    // and the layout is attached. A popup anchored to the toolbar earlier has no window to attach
    // to. The popup instance is created once and reused.
    contentView.post(new Runnable() {
      @Override public void run() {
        if (houseDetailLoadingPopupWindow == null) {
          houseDetailLoadingPopupWindow = new HouseDetailLoadingPopupWindow(EvaluateResultActivity.this);
        }
        houseDetailLoadingPopupWindow.showAsDropDown(getActionBarToolbar());
      }
    });
  }

  private void dismissHouseDetailLoadingPopupWindow() {
    // These guards make dismissing a no-op when the popup was never created or is already hidden.
    if (houseDetailLoadingPopupWindow != null && houseDetailLoadingPopupWindow.isShowing()) {
      houseDetailLoadingPopupWindow.dismiss();
    }
  }

  /**
   * Builds the launch intent without a building name, so onCreate relies on the model.
   */
  public static Intent Call2EvaluateResultActivity(Context context, AssessmentModel model,
      String from, boolean isShowTopData) {
    Intent intent = new Intent(context, EvaluateResultActivity.class);
    intent.putExtra(FROM, from);
    intent.putExtra(INTENT_PARAMS, model);
    intent.putExtra(IS_SHOW_TOP_DATA, isShowTopData);
    return intent;
  }

  /**
   * Adding a non-empty buildName with isShowTopData false makes onCreate fetch by that name and
   * ignore the model.
   */
  public static Intent Call2EvaluateResultActivity(Context context, AssessmentModel model,
      String buildName, String from, boolean isShowTopData) {
    Intent intent = new Intent(context, EvaluateResultActivity.class);
    intent.putExtra(FROM, from);
    intent.putExtra(BUILD_NAME, buildName);
    intent.putExtra(INTENT_PARAMS, model);
    intent.putExtra(IS_SHOW_TOP_DATA, isShowTopData);
    return intent;
  }

  /**
   * Converts a floor band label into a concrete floor based on the building height. With 30
   * floors, the low band gives 30/3=10, the high band 29 and the middle band 30*2/3=20. With 60
   * floors, the super-high band gives 41+(60-40)/2=51. With 10 or fewer floors, the bands map to
   * 2, 5 and 8. Unrecognised labels are kept unchanged. A non-numeric totalfloor throws
   * NumberFormatException.
   */
  private void calcFloor(String floor, String totalfloor) {
    if (!TextUtils.isEmpty(floor) && !TextUtils.isEmpty(totalfloor)) {
      int total = Integer.parseInt(totalfloor);
      if (total <= 40 && total > 10) {
        if ("低楼层".equals(floor)) {
          model.setFloor(String.valueOf(total / 3));
        } else if ("高楼层".equals(floor)) {
          model.setFloor(String.valueOf(total - 1));
        } else if ("中楼层".equals(floor)) {
          model.setFloor(String.valueOf(total * 2 / 3));
        } else {
          model.setFloor(floor);
        }
      } else if (total > 40) {
        if ("超高楼层".equals(floor)) {
          model.setFloor(String.valueOf(41 + (total - 40) / 2));
        } else {
          model.setFloor(floor);
        }
      } else if (total <= 10) {
        if ("低楼层".equals(floor)) {
          model.setFloor("2");
        } else if ("高楼层".equals(floor)) {
          model.setFloor("8");
        } else if ("中楼层".equals(floor)) {
          model.setFloor("5");
        } else {
          model.setFloor(floor);
        }
      }
    }
  }

  /**
   * Valuation request, built from the model after calcFloor has run.
   */
  private Observable<AssessmentInfoModel> getData(AssessmentModel model) {
    return ApartmentRepository.getInstance()
        .getAssessAllData(getLocateCityID(), model.getBuildId(), model.getHouseType(),
            model.getHouseArea(), model.getFloor(), model.getTotalfloor(), model.getRoomNum(),
            model.getHallNum(), model.getToiletNum())
        .compose(bindToLifecycle());
  }

  /**
   * Inquiry request, built from the same model fields plus listing details. An empty total price
   * is sent as "".
   */
  private Observable<InquiryModel> getInquiryResults(AssessmentModel model) {
    return ApartmentRepository.getInstance()
        .getInquiryResults(getLocateCityID(), model.getBuildId(), model.getHouseType(),
            model.getHouseArea(), model.getFloor(), model.getTotalfloor(), model.getRoomNum(),
            model.getHallNum(), model.getToiletNum(),
            TextUtils.isEmpty(model.getHouseTotalPrice()) ? "" : model.getHouseTotalPrice(),
            model.getCaseId(), model.getCaseType(), model.getReSource(), model.getFloorBuilding(),
            model.getBuiltedTime(), model.getToward(), model.getHouseNumber(),
            model.getRenovation())
        .compose(bindToLifecycle());
  }

  /**
   * Shows the no-data image and hides both the scroll content and the bottom button. Later
   * successful calls to setHouseData show the scroll content again.
   */
  private void showNodata() {
    imgEvaluateNodata.setVisibility(View.VISIBLE);
    bottom.setVisibility(View.GONE);
    scrolEvaluate.setVisibility(View.GONE);
  }

  private void setHouseData(InquiryModel result) {
    // Both prices "0" means no usable quote. The top block is swapped for the stub's placeholder.
    // A ViewStub can be inflated only once, and this runs once per getAssessAllData.
    if ("0".equals(result.getTotalprice()) && "0".equals(result.getPrice())) {
      linEvaluateTop.setVisibility(View.GONE);
      viewstubEvaluateTopNodata.inflate();
      return;
    } else {
      Log.i("linEvaluateTop", linEvaluateTop.getVisibility() + "");
    }

    // Undoes any earlier showNodata for the content, though not for the bottom button.
    imgEvaluateNodata.setVisibility(View.GONE);
    scrolEvaluate.setVisibility(View.VISIBLE);

    boolean aboveMax = false;

    // A sale price above the guide price is capped: both counters animate to guide-based values
    // instead. For example, guide 15000 and area 90 give a total of 15000*90/10000 = 135,
    // formatted to at most two decimals.
    if (!TextUtils.isEmpty(result.getPrice())) {
      if ("0".equals(result.getPrice())) {
        tvCounterSalePrice.setText("-");
      } else if (!TextUtils.isEmpty(result.getGuidePrice()) && StringUtil.parseDouble(
          result.getPrice()) > StringUtil.parseDouble(result.getGuidePrice())) {
        //超出指导价
        aboveMax = true;
        // Each counter starts after 1000 ms. Its increment is a tenth of the end value, so it
        // reaches the target in about ten steps.
        tvCounterSalePrice.postDelayed(new Runnable() {
          @Override public void run() {
            tvCounterSalePrice.setAutoStart(false);
            tvCounterSalePrice.setEndValue(Float.parseFloat(result.getGuidePrice()));
            tvCounterSalePrice.setIncrement(Float.parseFloat(result.getGuidePrice()) / 10);
            tvCounterSalePrice.start();
          }
        }, 1000);

        tvCounterTotalPrice.postDelayed(new Runnable() {
          @Override public void run() {

            tvCounterTotalPrice.setAutoStart(false);

            float fTotal = Float.parseFloat(
                String.valueOf(NumberHelper.formatNumber((
                    StringUtil.parseDouble(result.getGuidePrice()) * StringUtil.parseDouble(
                        model.getHouseArea())) / 10000, "##0.##")));
            tvCounterTotalPrice.setEndValue(fTotal);
            tvCounterTotalPrice.setIncrement(fTotal / 10);
            tvCounterTotalPrice.start();
          }
        }, 1000);
      } else {
        tvCounterSalePrice.postDelayed(new Runnable() {
          @Override public void run() {
            tvCounterSalePrice.setAutoStart(false);
            tvCounterSalePrice.setEndValue(Float.parseFloat(result.getPrice()));
            tvCounterSalePrice.setIncrement(Float.parseFloat(result.getPrice()) / 10);
            tvCounterSalePrice.start();
          }
        }, 1000);
      }
    }

    // The average price shows "-" for "0" and the placeholder text when it exceeds the guide
    // price. Otherwise it animates like the others.
    if (!TextUtils.isEmpty(result.getBuildPrice())) {
      if ("0".equals(result.getBuildPrice())) {
        tvCounterAveragePrice.setText("-");
      } else if (!TextUtils.isEmpty(result.getGuidePrice()) && StringUtil.parseDouble(
          result.getBuildPrice()) > StringUtil.parseDouble(result.getGuidePrice())) {
        tvCounterAveragePrice.setText("暂无均价");
      } else {
        tvCounterSalePrice.postDelayed(new Runnable() {
          @Override public void run() {
            tvCounterAveragePrice.setAutoStart(false);
            tvCounterAveragePrice.setEndValue(Float.parseFloat(result.getBuildPrice()));
            tvCounterAveragePrice.setIncrement(Float.parseFloat(result.getBuildPrice()) / 10);
            tvCounterAveragePrice.start();
          }
        }, 1000);
      }
    }

    // When capped, the total counter is already scheduled from the guide price. The server total
    // is then neither shown nor copied into the model.
    if (!aboveMax) {
      if (!TextUtils.isEmpty(result.getTotalprice())) {

        // The total is stored on the model so the evaluate-edit route in gotoRegisterSaleActivity
        // forwards it.
        model.setPrice(result.getTotalprice());

        if ("0".equals(result.getTotalprice())) {
          tvCounterTotalPrice.setText("-");
        } else {
          tvCounterTotalPrice.postDelayed(new Runnable() {
            @Override public void run() {

              tvCounterTotalPrice.setAutoStart(false);
              tvCounterTotalPrice.setEndValue(Float.parseFloat(result.getTotalprice()));
              tvCounterTotalPrice.setIncrement(Float.parseFloat(result.getTotalprice()) / 10);
              tvCounterTotalPrice.start();
            }
          }, 1000);
        }
      }
    }
  }

  /**
   * Fills the nearby-buildings list, or hides its section when the list is missing or empty. Each
   * call ends with setTopData whatever the nearby outcome.
   */
  private void setNearByData(AssessmentInfoModel result) {
    if (result.getRoundData() != null) {

      List<AssessmentInfoModel.RoundDataBean.BuildRoundBean> nearbyList =
          result.getRoundData().getBuildRound();

      if (nearbyList != null && nearbyList.size() > 0) {
        mAdapter = new EvaulateNeighbourhoodAdapter(EvaluateResultActivity.this);
        mAdapter.setData(nearbyList);
        listviewNeighbourhood.setAdapter(mAdapter);
        listviewNeighbourhood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // This local variable shadows the model field. A tap loads the chosen neighbour by
            // name, showing the progress bar that the by-name onCompleted dismisses.
            AssessmentInfoModel.RoundDataBean.BuildRoundBean model =
                (AssessmentInfoModel.RoundDataBean.BuildRoundBean) mAdapter.getItem(position);
            showProgressBar();
            getAssessAllDataByBuildName(model.getBuildName());
          }
        });
      } else {
        layoutNearby.setVisibility(View.GONE);
      }
    } else {
      layoutNearby.setVisibility(View.GONE);
    }

    setTopData(result);
  }

  /**
   * Writes the house summary from the launch model, then the city average block. The month ratio
   * is multiplied by 100 and kept to three significant digits. For example, "0.01234" shows 1.23%
   * with the up colour, and "-0.0056" shows 0.56% with the down colour. A non-numeric ratio makes
   * BigDecimal throw NumberFormatException.
   */
  private void setTopData(AssessmentInfoModel data) {

    if (model != null) {
      tvHouseInfo.setText(model.getBuildName()
          + " "
          + model.getHouseArea()
          + "平米 "
          + (TextUtils.isEmpty(model.getRoomNum()) ? "" : model.getRoomNum() + "室")
          + (TextUtils.isEmpty(model.getHallNum()) ? "" : model.getHallNum() + "厅"));
    }
    if (!TextUtils.isEmpty(data.getCityUnitPrice())) {
      includeLast.setVisibility(View.VISIBLE);
      mLastViewHolder.setTextAveragePrice(data.getCityUnitPrice() + "元/m²");
      String changeData = data.getCityRatioByMonthPrice();
      if (!TextUtils.isEmpty(changeData)) {
        BigDecimal big1 = new BigDecimal(changeData);
        BigDecimal hundred = new BigDecimal("100");
        BigDecimal big3 = big1.multiply(hundred, new MathContext(3));
        double changeRate = big3.doubleValue();
        if (changeRate >= 0) {
          mLastViewHolder.textChangeRate.setTextColor(Color.argb(255, 255, 96, 0));
          mLastViewHolder.setTextChangeRate(Double.toString(changeRate) + "%", true,
              EvaluateResultActivity.this);
        } else if (changeRate < 0) {
          mLastViewHolder.textChangeRate.setTextColor(Color.argb(255, 27, 201, 100));
          mLastViewHolder.setTextChangeRate(
              Double.toString(changeRate).replace("-", "") + "%",
              false, EvaluateResultActivity.this);
        }
      }
    } else {
      includeLast.setVisibility(View.GONE);
    }
  }

  /**
   * Each legend label is shown only when its series, as reported by the chart, has points and its
   * name is non-empty. The series are xValue with the building name, xValue2 with the region and
   * xValue3 with the city.
   */
  private void setNameText() {
    if (chartView.getxValue().size() > 0) {
      if (!TextUtils.isEmpty(chartView.getBuildName())) {
        tvBuildNameCicle.setVisibility(View.VISIBLE);
        tvBuildNameCicle.setText(chartView.getBuildName());
      } else {
        tvBuildNameCicle.setVisibility(View.GONE);
      }
    } else {
      tvBuildNameCicle.setVisibility(View.GONE);
    }
    if (chartView.getxValue2().size() > 0) {
      if (!TextUtils.isEmpty(chartView.getRegName())) {
        tvRegion.setVisibility(View.VISIBLE);
        tvRegion.setText(chartView.getRegName());
      } else {
        tvRegion.setVisibility(View.GONE);
      }
    } else {
      tvRegion.setVisibility(View.GONE);
    }
    if (chartView.getxValue3().size() > 0) {
      if (!TextUtils.isEmpty(chartView.getCityName())) {
        tvCity.setVisibility(View.VISIBLE);
        tvCity.setText(chartView.getCityName());
      } else {
        tvCity.setVisibility(View.GONE);
      }
    } else {
      tvCity.setVisibility(View.GONE);
    }
  }

  /**
   * Shows the building's month and year changes using the same x100, three-significant-digit
   * conversion as setTopData. A rise gets the up icon and colour, and a fall gets the down icon
   * with its minus sign removed. setCompoundDrawables needs explicit bounds, so each icon is sized
   * to its minimum dimensions first. When isAboveGuidePrice is set, the unit price is overwritten
   * with the placeholder text.
   */
  private void setEvaluateData(AssessmentInfoModel assessmentInfoModel, boolean isAboveGuidePrice) {
    AssessmentInfoModel.BuildDataBean buildDataBean = assessmentInfoModel.getBuildData();
    if (buildDataBean != null) {
      if (!TextUtils.isEmpty(buildDataBean.getRatioByLastMonthForPrice())) {
        BigDecimal big1 = new BigDecimal(buildDataBean.getRatioByLastMonthForPrice());
        BigDecimal hundred = new BigDecimal("100");
        BigDecimal big3 = big1.multiply(hundred, new MathContext(3));
        double changeRate = big3.doubleValue();
        Drawable drawable = null;
        if (changeRate >= 0) {
          drawable = MyApplication.getContext().getResources().getDrawable(R.drawable.evaluate_up);
          tvMonth.setTextColor(Color.argb(255, 255, 96, 0));
          tvMonth.setText(Double.toString(changeRate)+"%");
        } else if (changeRate < 0) {
          drawable =
              MyApplication.getContext().getResources().getDrawable(R.drawable.evaluate_down);
          tvMonth.setTextColor(Color.argb(255, 27, 201, 100));
          tvMonth.setText(Double.toString(changeRate).replace("-","")+"%");
        }
        if (drawable != null) {
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          tvMonth.setCompoundDrawables(null, null, drawable, null);
        }
      }
      if (!TextUtils.isEmpty(buildDataBean.getRatioByLastYearForPrice())) {
        BigDecimal big1 = new BigDecimal(buildDataBean.getRatioByLastYearForPrice());
        BigDecimal hundred = new BigDecimal("100");
        BigDecimal big3 = big1.multiply(hundred, new MathContext(3));
        double changeRate = big3.doubleValue();
        Drawable drawable = null;
        if (changeRate >= 0) {
          drawable = MyApplication.getContext().getResources().getDrawable(R.drawable.evaluate_up);
          tvYear.setTextColor(Color.argb(255, 255, 96, 0));
          tvYear.setText(Double.toString(changeRate)+"%");
        } else if (changeRate < 0) {
          drawable =
              MyApplication.getContext().getResources().getDrawable(R.drawable.evaluate_down);
          tvYear.setTextColor(Color.argb(255, 27, 201, 100));
          tvYear.setText(Double.toString(changeRate).replace("-","")+"%");
        }
        if (drawable != null) {
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          tvYear.setCompoundDrawables(null, null, drawable, null);
        }
      }
      if (!TextUtils.isEmpty(buildDataBean.getUnitPrice())) {
        tvPrice.setText(buildDataBean.getUnitPrice());
      }
      if (isAboveGuidePrice) {
        tvPrice.setText("暂无均价");
      }
    }
  }

  @Override protected void onPause() {
    if (chartView != null) {
      // Clears the chart's pressed-point state when leaving the screen.
      chartView.clearPrseeedInfo();
    }
    super.onPause();
  }
}
