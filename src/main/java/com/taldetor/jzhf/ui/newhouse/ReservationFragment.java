/*
 * Lets the user book a ride to a new-house project, showing pickup place, destination, departure
 * time, contact phone and an estimated price. Arguments supply the call-car detail, an optional
 * pickup location and house info. Later edits arrive through onActivityResult and the time picker.
 * Each text change on the three bound fields reaches a handler through its TextWatcher, and the
 * handler sets or clears a bit in TAG_TAKE_CAR_ENABLE. Once all three bits are set, the price is
 * fetched and the button enabled. Pressing it shows the expenses dialog, whose confirmation sends
 * the order and, on success, opens route tracking and finishes the host activity.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.model.CallCarModel;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.NewHouseDetailModel;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.model.PriceCouponModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.account.BindingActivity;
import com.taldetor.jzhf.ui.baiduroute.NewRouteTrackActivity;
import com.taldetor.jzhf.ui.newhouse.widget.DescriptionOfExpensesDialog;
import com.taldetor.jzhf.ui.widget.pickerview.OptionsPickerView;
import com.taldetor.jzhf.util.CoordTransUtil;
import com.taldetor.jzhf.util.InputFilters;
import com.taldetor.jzhf.util.LocationUtil;
import com.taldetor.jzhf.util.TimeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import rx.Subscription;

public class ReservationFragment extends BaseFragment {

  private static final String ARGS_CALL_CAR_DETAIL = "args_call_car_detail";
  private static final String ARGS_OUTSET_LOCATION = "args_outset_location";
  private static final String ARGS_NEW_HOUSE_INFO = "args_new_house_info";

  /**
   * Request codes that tell apart the three child screens whose results onActivityResult handles.
   */
  private static final int REQUEST_GET_OUTSET = 17;
  private static final int REQUEST_GET_BUILD_TO_GO = 18;
  private static final int REQUEST_CHANGE_MOBILE = 19;

  TextView mTxtEstimatePrice;
  TextView mTxtTakeCarPhone;
  TextView mTxtOutsetLocation;
  TextView mTxtDestinationLocation;
  Button   mBtnTakeCar;
  TextView txtSelectTime;
  EditText mEditExtraInfo;

  private CallCarStatusModel      mCallCarDetail;
  private BDLocation              mSelectOutsetLocation;
  private NewHouseDetailModel     mNewHouseDetail;
  private DescriptionOfExpensesDialog mDescriptionOfExpensesDialog;

  /**
   * Bit flags for the three required inputs; the order is ready when TAG_TAKE_CAR_ENABLE equals
   * 1|2|4 = 7.
   */
  private static final int TAG_OUTSET_LOCATION_ENABLE     = 1;
  private static final int TAG_DESTINATION_LOCATION_ENABLE = 2;
  private static final int TAG_DEPARTURE_TIME_ENABLE = 4;
  /**
   * Starts with the departure bit set, so an untouched time counts as chosen; a null mSelectedTime
   * is also what the picker's "现在" entry produces.
   */
  private int TAG_TAKE_CAR_ENABLE = TAG_DEPARTURE_TIME_ENABLE;
  /**
   * Null for immediate departure, otherwise epoch seconds from parseTime; TextUtils.isEmpty of it
   * is the first argument of both repository calls.
   */
  private String mSelectedTime;
  private Unbinder unbinder;
  private OptionsPickerView selectTimeView;
  Subscription priceSubscription;

  /**
   * Keeps this instance and its non-view fields across configuration changes; views are rebound in
   * each onCreateView.
   */
  public ReservationFragment() {
    setRetainInstance(true);
  }

  public static ReservationFragment newInstance(CallCarStatusModel model, BDLocation outsetLocation,
      NewHouseDetailModel info) {
    ReservationFragment fragment = new ReservationFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(ARGS_CALL_CAR_DETAIL, model);
    bundle.putParcelable(ARGS_OUTSET_LOCATION, outsetLocation);
    bundle.putSerializable(ARGS_NEW_HOUSE_INFO, info);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_reservation, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // mCallCarDetail must be non-null, because its phone is read two lines below.
    mCallCarDetail = (CallCarStatusModel) getArguments().get(ARGS_CALL_CAR_DETAIL);
    mSelectOutsetLocation = getArguments().getParcelable(ARGS_OUTSET_LOCATION);
    mNewHouseDetail = (NewHouseDetailModel) getArguments().getSerializable(ARGS_NEW_HOUSE_INFO);
    setTakeCarPhone(mCallCarDetail.getMobilePhone());
    // Extra info rejects emoji and spaces and is capped at 40 characters.
    mEditExtraInfo.setFilters(new InputFilter[] { InputFilters.EMOJI_FILTER,InputFilters.SPACE_FILTER,
        new InputFilter.LengthFilter(40) });
    // Setting the destination text fires its watcher, which sets or clears the destination bit.
    setDestinationInfo();
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, but only fills the pickup text while it is still empty, so a chosen
    // place is not replaced.
    getCurrentLocationAndSetInfo();
  }

  private void getCurrentLocationAndSetInfo() {
    if (TextUtils.isEmpty(mTxtOutsetLocation.getText())) {
      // Starts a fresh location request only when neither a chosen nor a cached location exists;
      // onFailed does nothing, so the text stays empty and the button stays disabled.
      if (mSelectOutsetLocation == null && LocationUtil.getCachedCoordinate() == null) {
        LocationUtil locationUtil = new LocationUtil();
        locationUtil.initLocation(new LocationUtil.LocationListener() {
          @Override public void onLocation(BDLocation location) {
            setOutSetInfo(location);
          }

          @Override public void onFailed() {

          }
        });
      } else {
        // A location the user picked takes priority over the cached one.
        BDLocation outSetLocation =
            mSelectOutsetLocation == null ? LocationUtil.getCachedCoordinate() : mSelectOutsetLocation;
        setOutSetInfo(outSetLocation);
      }
    }
  }

  private void setOutSetInfo(BDLocation outSetLocation) {
    // Either branch changes the text, and the watcher then updates the pickup bit: a failed
    // location clears it.
    if (LocationUtil.checkLocationIsFailure(outSetLocation)) {
      mTxtOutsetLocation.setText(null);
    } else {
      mTxtOutsetLocation.setText(outSetLocation.getLocationDescribe());
    }
  }

  private void setDestinationInfo() {
    if (mNewHouseDetail == null) {
      mTxtDestinationLocation.setText(null);
    } else {
      mTxtDestinationLocation.setText(mNewHouseDetail.getBuildName());
    }
  }

  private void setTakeCarPhone(String mobilePhone) {
    mTxtTakeCarPhone.setText(getString(R.string.txt_take_car_phone, mobilePhone));
  }

  private void setEstimatePrice(double estimatePrice) {
    // Zero or negative means no estimate, which includes the 0 passed on a price request error.
    if (estimatePrice <= 0) {
      mTxtEstimatePrice.setTextColor(
          ContextCompat.getColor(getActivity(), R.color.un_estimate_price));
      mTxtEstimatePrice.setText(getString(R.string.un_estimate_price));
    } else {
      mTxtEstimatePrice.setTextColor(
          ContextCompat.getColor(getActivity(), R.color.has_estimate_price));
      mTxtEstimatePrice.setText(buildEstimatePriceSpannable(estimatePrice));
    }
  }

  private Spannable buildEstimatePriceSpannable(double estimatePrice) {
    // At most two decimals with no trailing zeros: 23.456 gives "23.46", 12.0 gives "12".
    DecimalFormat df = new DecimalFormat("##.##");
    String text = df.format(estimatePrice);
    String priceText = String.format(getString(R.string.txt_estimate_price), text);
    Spannable spanText = new SpannableString(priceText);
    // The first two characters of the formatted label use 13sp and the rest 18sp, so the string
    // resource must be at least two characters long.
    spanText.setSpan(new AbsoluteSizeSpan(13, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanText.setSpan(new AbsoluteSizeSpan(18, true), 2, spanText.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spanText;
  }

  void onOutsetLocationChanged() {
    if (!TextUtils.isEmpty(mTxtOutsetLocation.getText())) {
      setCanTakeCar(TAG_OUTSET_LOCATION_ENABLE);
    } else {
      setCannotTakeCar(TAG_OUTSET_LOCATION_ENABLE);
    }
  }

  /**
   * Only ever sets the bit; choosing "现在" still counts as a valid departure time.
   */
  void onDepartureTimeChanged() {
    setCanTakeCar(TAG_DEPARTURE_TIME_ENABLE);
  }

  void onDestinationLocationChanged() {
    if (!TextUtils.isEmpty(mTxtDestinationLocation.getText())) {
      setCanTakeCar(TAG_DESTINATION_LOCATION_ENABLE);
    } else {
      setCannotTakeCar(TAG_DESTINATION_LOCATION_ENABLE);
    }
  }

  /**
   * The order is not sent here; onTakeCar runs only after the expenses dialog is confirmed.
   */
  void callTakeCar() {
    showDescriptionOfExpensesDialog();
  }

  private void onTakeCar() {
    showProgressBar();
    BDLocation bdLocation = mSelectOutsetLocation == null ? LocationUtil.getCachedCoordinate()
        : mSelectOutsetLocation;
    // map_bd2tx returns a comma-separated pair; element 0 is passed where latitude goes and
    // element 1 where longitude goes.
    String originResult = CoordTransUtil.map_bd2tx(bdLocation.getLatitude(),
        bdLocation.getLongitude());
    String[] originResults = originResult.split(",");


    String extraInfo = null;
    try {
      // Extra info is URL-encoded as UTF-8 before sending; if encoding throws, null is sent
      // instead.
      extraInfo = URLEncoder.encode(mEditExtraInfo.getText().toString(),"UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // bindToLifecycle ends the request with the fragment's lifecycle, so no callback touches views
    // after that.
    NewHouseRepository.getInstance()
        .freeCallCar(TextUtils.isEmpty(mSelectedTime), mCallCarDetail.getMobilePhone(),
            originResults[0], originResults[1], bdLocation.getLocationDescribe(), mSelectedTime,
            mNewHouseDetail.getBuildId(), extraInfo)
        .compose(bindToLifecycle())
        .subscribe(new DefaultSubscriber<CallCarModel>() {

          @Override public void onCompleted() {
            super.onCompleted();
            dismissProgressBar();
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            dismissProgressBar();
          }

          @Override public void onNext(CallCarModel callCarResult) {
            super.onNext(callCarResult);
            dismissProgressBar();
            // For either of these two status codes with a non-empty page URL, a web page is shown
            // with a matching title and the method returns, so no tracking screen opens.
            if ((20052 == callCarResult.getStatusCode() || 20051 == callCarResult.getStatusCode() )
                && !TextUtils.isEmpty(callCarResult.getErrDescH5())) {

              Intent intent = new Intent(getContext(), Web2Activity.class);
              intent.putExtra("url", callCarResult.getErrDescH5());
              String title = "";
              if(20052 == callCarResult.getStatusCode()) {
                title = "暂停服务说明";
              } else if (20051 == callCarResult.getStatusCode()) {
                title = "录音录像安全保护";
              }
              intent.putExtra("title", title);
              startActivity(intent);

              return;
            }
            // The pickup location is recomputed when the response arrives, following the same
            // chosen-over-cached rule as above.
            BDLocation bdLocation = mSelectOutsetLocation == null ? LocationUtil.getCachedCoordinate()
                : mSelectOutsetLocation;
            String originResult = CoordTransUtil.map_bd2tx(bdLocation.getLatitude(),
                bdLocation.getLongitude());
            String[] originResults = originResult.split(",");

            // The destination converts positionX as the first argument and positionY as the
            // second, the same order used for the pickup.
            String targetResult = CoordTransUtil.map_bd2tx(Double.valueOf(mNewHouseDetail.getPositionX()),
                Double.valueOf(mNewHouseDetail.getPositionY()));
            String[] targetResults = targetResult.split(",");

            // Marks the detail as called, stores order id, rule and both converted coordinate
            // pairs, then hands it to the tracking screen.
            mCallCarDetail.setCallStatus(1);
            mCallCarDetail.setOrderId(callCarResult.getOrderId());
            mCallCarDetail.setRule(callCarResult.getRule());
            mCallCarDetail.setFlat(Double.parseDouble(originResults[0]));
            mCallCarDetail.setFlng(Double.parseDouble(originResults[1]));
            mCallCarDetail.setTlat(Double.parseDouble(targetResults[0]));
            mCallCarDetail.setTlng(Double.parseDouble(targetResults[1]));
            startActivity(NewRouteTrackActivity.navigationToNewRouteTrackActivity(
                getActivity(), mCallCarDetail, mNewHouseDetail));
            // Finishing the host activity removes the booking screen once tracking starts.
            getActivity().finish();
          }
        });
  }

  void onSetOutsetLocation() {
    startActivityForResult(new Intent(getActivity(), LocationOriginActivity.class),
        REQUEST_GET_OUTSET);
  }

  /**
   * Passes the current buildId, when there is one, so the chooser knows the present destination.
   */
  void onSelectDestinationLocation() {
    if (mNewHouseDetail == null
        || TextUtils.isEmpty(mNewHouseDetail.getBuildId())) {
      startActivityForResult(new Intent(getActivity(), ChoseGotoActivity.class), REQUEST_GET_BUILD_TO_GO);
    } else {
      startActivityForResult(new Intent(getActivity(), ChoseGotoActivity.class)
              .putExtra("buildId", mNewHouseDetail.getBuildId()),
          REQUEST_GET_BUILD_TO_GO);
    }
  }

  /**
   * Reads the current hour and minute by formatting as "HH:mm" and splitting, e.g. 09:05 gives 9
   * and 5. TimeUtils then builds nested day, hour and minute lists from that time.
   */
  void onSelectGoTime() {
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
    String[] time = sdf.format(new Date()).split(":");
    int hour = Integer.valueOf(time[0]);
    int min = Integer.valueOf(time[1]);
    final ArrayList<String> wholeDay = TimeUtils.getWholeDay(hour, min);
    final ArrayList<ArrayList<String>> wholeHour = TimeUtils.getWholeHour(wholeDay, hour, min);
    final ArrayList<ArrayList<ArrayList<String>>> wholeMin = TimeUtils.getWholeMin(wholeDay, wholeHour, hour, min);
    showPickerView(wholeDay, wholeHour, wholeMin);
  }

  void changePhone() {
    Intent intent = new Intent(getActivity(),BindingActivity.class);
    intent.putExtra("tag","changePhoneNum");
    intent.putExtra("changeTakeCarPhone",true);
    startActivityForResult(intent,REQUEST_CHANGE_MOBILE);
  }

  /**
   * Sets the given bit and enables the button only when all three are set. Example: flags 5 plus
   * destination 2 gives 7, so the price is fetched. Each call while complete fetches again and
   * replaces priceSubscription.
   */
  private void setCanTakeCar(int tag_outset_location_enable) {
    TAG_TAKE_CAR_ENABLE |= tag_outset_location_enable;
    if ((TAG_TAKE_CAR_ENABLE & TAG_OUTSET_LOCATION_ENABLE)
        != 0 && (TAG_TAKE_CAR_ENABLE & TAG_DESTINATION_LOCATION_ENABLE)
        != 0 && (TAG_TAKE_CAR_ENABLE & TAG_DEPARTURE_TIME_ENABLE)
        != 0) {
      getPriceCoupon();
      mBtnTakeCar.setEnabled(true);
    } else {
      mBtnTakeCar.setEnabled(false);
    }
  }

  private void getPriceCoupon() {

    BDLocation bdLocation = mSelectOutsetLocation == null ? LocationUtil.getCachedCoordinate()
        : mSelectOutsetLocation;
    String[] originResults = CoordTransUtil.map_bd2tx(bdLocation.getLatitude(),
        bdLocation.getLongitude()).split(",");
    // Kept so onDestroyView can cancel a pending price request.
    priceSubscription =
        NewHouseRepository.getInstance().priceCoupon(TextUtils.isEmpty(mSelectedTime),
            originResults[0], originResults[1], mNewHouseDetail.getBuildId(), mSelectedTime)
            .compose(this.<PriceCouponModel>bindToLifecycle())
            .subscribe(new DefaultSubscriber<PriceCouponModel>() {
              @Override public void onError(Throwable e) {
                // A failed price request shows the no-estimate state instead of an old price.
                setEstimatePrice(0);
              }

              @Override public void onNext(PriceCouponModel priceCouponModel) {
                super.onNext(priceCouponModel);
                setEstimatePrice(priceCouponModel.getPrice());
              }
            });
  }

  /**
   * Example: flags 7 and bit 2: 7^2=5, 5&2=0, so the bit is cleared to 5. With flags 5, 5^2=7 and
   * 7&2=2, so nothing changes.
   */
  private void setCannotTakeCar(int tag_outset_location_enable) {
    // clear the flag only when it is currently set
    if (((TAG_TAKE_CAR_ENABLE ^ tag_outset_location_enable) & tag_outset_location_enable)
        == 0) {
      TAG_TAKE_CAR_ENABLE ^= tag_outset_location_enable;
    }
    // Only the button is disabled; the price label keeps its last value.
    if (mBtnTakeCar.isEnabled()) {
      mBtnTakeCar.setEnabled(false);
    }
  }

  private void showDescriptionOfExpensesDialog() {
    mDescriptionOfExpensesDialog = new DescriptionOfExpensesDialog(getActivity());
    mDescriptionOfExpensesDialog.show();
    // Integer division truncates: 15500 gives "15", and anything below 1000 gives "0".
    mDescriptionOfExpensesDialog.setPayMoreTipsWithDistance(
        Integer.toString(mCallCarDetail.getEndRoadKm() / 1000));
    mDescriptionOfExpensesDialog.setPayMoreTipsWithMoney(mCallCarDetail.getMaxPayCarMoney());
    mDescriptionOfExpensesDialog.setOnSelectedOkListener(new DescriptionOfExpensesDialog.OnSelectedOkListener() {
      @Override public void onSelectedOk() {
        // The dialog is dismissed before the order is sent, so confirming again cannot resubmit
        // from the same dialog.
        mDescriptionOfExpensesDialog.dismiss();
        onTakeCar();
      }
    });
  }

  /**
   * Guards against a dialog never created or already closed; called from onDestroyView so no
   * dialog outlives the view.
   */
  private void dismissDescriptionOfExpensesDialog() {
    if (mDescriptionOfExpensesDialog != null && mDescriptionOfExpensesDialog.isShowing()) {
      mDescriptionOfExpensesDialog.dismiss();
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed child screens leave all current choices unchanged.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case REQUEST_GET_OUTSET:
        if(data != null) {
          BDLocation location = data.getParcelableExtra("result_origin_loc");
          if(location != null) {
            // Stored so later price and order requests use the picked place rather than the cached
            // location.
            mSelectOutsetLocation = location;
            setOutSetInfo(location);
          }
        }
        break;
      case REQUEST_GET_BUILD_TO_GO:
        if(data != null) {
          NewHouseListModel.NewHouseListBean bean = (NewHouseListModel.NewHouseListBean) data.getSerializableExtra("result_new_house_info");
          // A new model replaces the old one, so only buildId, name and the two position fields
          // carry over from the chosen list item.
          mNewHouseDetail = new NewHouseDetailModel();
          mNewHouseDetail.setBuildId(bean.getBuildId());
          mNewHouseDetail.setBuildName(bean.getBuildName());
          mNewHouseDetail.setPositionX(bean.getPositionX());
          mNewHouseDetail.setPositionY(bean.getPositionY());
          setDestinationInfo();
        }
        break;
      case REQUEST_CHANGE_MOBILE:
        if(data != null) {
          String result = data.getStringExtra("result_binding_mobile");
          if(!TextUtils.isEmpty(result)) {
            // Both the model and the label change, so the order is sent with the new number.
            mCallCarDetail.setMobilePhone(result);
            setTakeCarPhone(result);
          }
        }
        break;
      default:
        break;
    }
  }


  /**
   * The picker is created once per view and reused; its lists and listener are replaced on each open.
   */
  private void showPickerView(final ArrayList<String> dayList,
      final ArrayList<ArrayList<String>> hoursList, final ArrayList<ArrayList<ArrayList<String>>> minList) {
    if (selectTimeView == null) {
      selectTimeView = new OptionsPickerView(getActivity());
    }
    selectTimeView.setPicker(dayList, hoursList, minList, true);
    selectTimeView.setTitle("选择出发时间");
    selectTimeView.setCyclic(false);
    selectTimeView.setSelectOptions(0);
    selectTimeView.setOnoptionsSelectListener(
        new OptionsPickerView.OnOptionsSelectListener() {

          @Override public void onOptionsSelect(int options1, int options2, int options3) {
            // The "现在" entry means leave now, so the time is cleared rather than parsed.
            if ("现在".equals(dayList.get(options1))) {
              mSelectedTime = null;
              txtSelectTime.setText("现在");
            } else {
              // The last character of the hour and minute entries is dropped before parsing;
              // parseTime uses Integer.parseInt, so entries must end in exactly one non-digit
              // character.
              String hour = hoursList.get(options1).get(options2);
              String min = minList.get(options1).get(options2).get(options3);
              mSelectedTime = parseTime(dayList.get(options1),
                  hour.substring(0, hour.length() - 1), min.substring(0, min.length() - 1));
              // The label shows the unstripped entries, while mSelectedTime holds the parsed
              // timestamp.
              txtSelectTime.setText(dayList.get(options1) + hour + min);
            }
          }
        });

    selectTimeView.show();
  }

  /**
   * Maps the three day labels to offsets 0, 1 and 2; any other label keeps offset 0. Example:
   * tomorrow's entry with "8" and "30" gives tomorrow at 08:30 in the default time zone.
   */
  private String parseTime(String day, String hour, String min) {
    int addDay = 0;
    switch (day) {
      case "今天":
        addDay = 0;
        break;
      case "明天":
        addDay = 1;
        break;
      case "后天":
        addDay = 2;
        break;
    }
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
    calendar.set(Calendar.MINUTE, Integer.parseInt(min));
    int orDay = calendar.get(Calendar.DAY_OF_MONTH);
    // Calendar is lenient by default, so day 31 plus 1 rolls over to the first of the next month.
    calendar.set(Calendar.DAY_OF_MONTH, orDay + addDay);
    // Seconds and milliseconds keep their current values; dividing by 1000 yields epoch seconds as
    // a string.
    return Long.toString(calendar.getTimeInMillis() / 1000);
  }

  @Override public void onDestroyView() {
    dismissDescriptionOfExpensesDialog();
    // The picker is dropped with the view so the next view creates a fresh one for its activity.
    selectTimeView = null;
    // Unbinding clears view fields and listeners; it must happen once for each bind in
    // onCreateView, or the unbinder throws.
    unbinder.unbind();
    if(priceSubscription != null && !priceSubscription.isUnsubscribed()) {
      priceSubscription.unsubscribe();
    }
    super.onDestroyView();
  }

}
