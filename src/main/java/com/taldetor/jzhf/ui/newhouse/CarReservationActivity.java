/*
 * Runs the car-booking flow for a new-house visit. It picks one screen fragment from the call
 * status carried in the launch intent, and swaps itself for a fresh copy when the status must be
 * reloaded. Four static builders create launch intents that always carry the status and may also
 * carry a development detail, a start location or the take-a-look flag. onCreate reads these
 * extras back and fails fast when the status is missing. Fragments call back in through
 * payMoreMoney, goNextReservation and goTakeALook, and onPaySuccess is passed on to the fragment
 * held under one fixed tag.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.NewHouseDetailModel;
import com.taldetor.jzhf.model.PayOrderResult;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.widget.PayDialog;
import com.hjq.toast.ToastUtils;

/**
 * Hosts one fragment, chosen from the call status, in R.id.fragment_container. It also runs
 * paying for the extra fare. Every launch needs a CallCarStatusModel extra.
 */
public class CarReservationActivity extends BaseWithPayActivity{

    /**
     * Extra keys shared by the intent builders and onCreate, so a key renamed in one place must be
     * renamed in the other.
     */
    private static final String INTENT_PARAMS_CAR_STATUS = "intent_params_car_status";
    private static final String INTENT_PARAMS_NEW_HOUSE_INFO = "intent_params_new_hose_info";
    private static final String INTENT_PARAMS_TO_TAKE_A_LOOK = "intent_params_to_take_a_look";
    private static final String INTENT_PARAMS_OUTSET = "intent_params_outset";
    /**
     * Tag under which loadFragment stores the fragment, so that onPaySuccess can find it again.
     */
    private static final String TAG_FRAGMENT = "tag_car_reservation_fragment";

    /**
     * Request types for refreshReservation. Type 1 fetches the status with a null order id, and
     * type 2 fetches it with the current order id.
     */
    public static final int TYPE_GO_NEXT_RESERVATION = 1;
    public static final int TYPE_GO_TAKE_A_LOOK = 2;

    private CallCarStatusModel mCallCarStatus;

    /**
     * Start point from the outset extra. It is null unless the screen was launched through
     * getCallToCarReservationWithOutset, and only the booking fragment receives it.
     */
    private BDLocation outsetLocation;

    private PayDialog payDialog;

    /**
     * Read from the take-a-look extra, false when that extra is absent, and passed only to the
     * consultant fragment.
     */
    private boolean isShowWelcome;

    public static Intent getCallToCarReservation(Context context,CallCarStatusModel callCarStatus){
        Intent carReservation = new Intent(context,CarReservationActivity.class);
        carReservation.putExtra(INTENT_PARAMS_CAR_STATUS,callCarStatus);
        return carReservation;
    }

    /**
     * The development detail added here is read by newFragment, and only for the booking fragment.
     */
    public static Intent getCallToCarReservationWithNewHouse(Context context,CallCarStatusModel callCarStatus,NewHouseDetailModel newHouseDetail){
        Intent carReservation = new Intent(context,CarReservationActivity.class);
        carReservation.putExtra(INTENT_PARAMS_CAR_STATUS,callCarStatus);
        carReservation.putExtra(INTENT_PARAMS_NEW_HOUSE_INFO,newHouseDetail);
        return carReservation;
    }

    public static Intent getCallToCarReservationWithOutset(Context context,CallCarStatusModel callCarStatus,BDLocation outset){
        Intent carReservation = new Intent(context,CarReservationActivity.class);
        carReservation.putExtra(INTENT_PARAMS_CAR_STATUS,callCarStatus);
        carReservation.putExtra(INTENT_PARAMS_OUTSET,outset);
        return carReservation;
    }

    /**
     * Used by refreshReservation to restart this screen with a newly fetched status. It puts false
     * in the take-a-look extra.
     */
    public static Intent getCallToTakeALook(Context context,CallCarStatusModel callCarStatus){
        Intent takeALook = new Intent(context,CarReservationActivity.class);
        takeALook.putExtra(INTENT_PARAMS_CAR_STATUS,callCarStatus);
        takeALook.putExtra(INTENT_PARAMS_TO_TAKE_A_LOOK,false);
        return takeALook;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_reservation);
        ButterKnife.bind(this);

        mCallCarStatus = (CallCarStatusModel) getIntent().getSerializableExtra(INTENT_PARAMS_CAR_STATUS);
        outsetLocation = getIntent().getParcelableExtra(INTENT_PARAMS_OUTSET);
        isShowWelcome = getIntent().getBooleanExtra(INTENT_PARAMS_TO_TAKE_A_LOOK,false);
        // The check runs before loadFragment because newFragment dereferences the status.
        if(mCallCarStatus == null){
            throw new IllegalArgumentException("need call car status!");
        }
        loadFragment();
    }

    /**
     * The dialog is built on the first call and then reused. Picking WeChat asks for an order with
     * pay method "1", and picking Alipay asks with "2".
     */
    public void payMoreMoney(final String buildId){
        if(payDialog == null){
            payDialog = new PayDialog(this);
            payDialog.setOnSelectPayWayListener(new PayDialog.OnSelectPayWayListener() {
                @Override
                public void onSelectedWeChat() {
                    getOrderInfo("1",buildId);
                }

                @Override
                public void onSelectedAlipay() {
                    getOrderInfo("2",buildId);
                }
            });
        }
        payDialog.show();
    }

    private void getOrderInfo(final String payMethod,final String buildId){
        // Requests a payment order for the development using the current city id and user id. The
        // other fixed arguments are passed through unchanged.
        PublishdoneRepository.getInstance().getOrderInfo(buildId,"6",
                CommonRepository.getInstance().getCurrentLocate().getCityID(),
                PersonalRepository.getInstance().getUserInfos().getUserId(),"0",
                "6",payMethod,null,null,null)
                .compose(bindToLifecycle()).subscribe(new DefaultSubscriber<PayOrderResult>(){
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

            @Override
            public void onNext(PayOrderResult payOrderResult) {
                super.onNext(payOrderResult);
                // Sends the order to the base activity's payment path that matches the chosen
                // method. The dialog is dismissed whichever method it was.
                switch (payMethod){
                    case "1":
                        weixinPay(payOrderResult, "6", buildId);
                        break;
                    case "2":
                        aliPay(payOrderResult, "6", buildId);
                        break;
                }
                payDialog.dismiss();
            }
        });
    }


    public void goNextReservation(){
        refreshReservation(TYPE_GO_NEXT_RESERVATION,null);
    }

    public void goTakeALook(){
        refreshReservation(TYPE_GO_TAKE_A_LOOK,null);
    }

    /**
     * Shows the progress bar and fetches the call status again. The bar is hidden again on
     * completion or on error.
     */
    private void refreshReservation(final int type ,final BDLocation location) {
        showProgressBar();
        String orderId = null;
        // A next-reservation request (type 1) sends a null order id. A take-a-look request (type
        // 2) sends the id of the status this screen was opened with.
        if(type != TYPE_GO_NEXT_RESERVATION){
            orderId = mCallCarStatus.getOrderId();
        }
        NewHouseRepository.getInstance().getCallCarStatus(orderId).compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<CallCarStatusModel>>() {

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

                    @Override
                    public void onNext(ResultDataWithInfoModel<CallCarStatusModel> callCarStatusModelResultDataWithInfoModel) {
                        super.onNext(callCarStatusModelResultDataWithInfoModel);
                        switch (type){
                            case TYPE_GO_NEXT_RESERVATION:
                                ToastUtils.show("扫码成功");
                                break;
                            case TYPE_GO_TAKE_A_LOOK:
                                // Restarts the screen with the new status and finishes this one,
                                // so newFragment chooses from the fresh call status. For example,
                                // if the new status is 3, the consultant fragment is shown.
                                Intent takeALook = getCallToTakeALook(CarReservationActivity.this,callCarStatusModelResultDataWithInfoModel.getData());
                                startActivity(takeALook);
                                finish();
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onPaySuccess() {
        super.onPaySuccess();
        // loadFragment uses replace, so only one fragment sits under TAG_FRAGMENT and the success
        // reaches the one now shown. A fragment that is not a BaseFragment is ignored.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        if (fragment != null && fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onPaySuccess();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_showings_footprint, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The footprint action opens the viewing-history screen. Any other item falls through to
        // the default handling.
        if (item.getItemId() == R.id.action_showings_footprint) {
            startActivity(LookHousesFootprintActivity.getCallToLookHousesFootprint(this));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadFragment(){
        Fragment fragment = newFragment();
        if(fragment != null) {
            // replace also removes any fragment already in the container, such as one the system
            // restored when the activity was recreated.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, TAG_FRAGMENT).commit();
        }
    }

    private Fragment newFragment(){
        // Status 2 shows the scan-code fragment, status 3 the consultant fragment and any other
        // status the booking fragment. Each one also sets the title.
        int callStatus = mCallCarStatus.getCallStatus();
        switch (callStatus){
            case 2:
                setTitle("扫码抵扣车费");
                return ArrivalOnScanCodeFragment.newInstance(mCallCarStatus);
            case 3:
                setTitle("顾问带看");
                return ConsultantWithALookFragment.newInstance(mCallCarStatus,isShowWelcome);
            default:
                // No ride at the scan or viewing stage yet: book one to the development.
                setTitle("预约专车");
                return ReservationFragment.newInstance(mCallCarStatus, outsetLocation,
                        (NewHouseDetailModel) getIntent().getSerializableExtra(INTENT_PARAMS_NEW_HOUSE_INFO));

        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity is destroyed, so its window is
        // not leaked.
        if(payDialog != null && payDialog.isShowing()){
            payDialog.dismiss();
        }
        super.onDestroy();
    }


}
