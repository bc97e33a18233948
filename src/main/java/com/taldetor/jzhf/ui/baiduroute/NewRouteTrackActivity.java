/*
 * Shows a web page that follows a car-call order live and moves the user on when the order
 * changes. Callers build the launch intent with navigationToNewRouteTrackActivity, which converts
 * the order's coordinates before storing them. onCreate reads both models back, sets up the
 * WebView and registers a broadcast receiver; each broadcast re-queries the order status and may
 * switch to the reservation screen. Every onResume first checks whether a fee is owed, then either
 * hands over to the payment screen or fetches a ticket whose URL is loaded once location
 * permission is granted.
 */
package com.taldetor.jzhf.ui.baiduroute;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.NewHouseDetailModel;
import com.taldetor.jzhf.model.ReleaseResult;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.TicketFetchModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.house.PayDidiCashPledgeActivity;
import com.taldetor.jzhf.ui.newhouse.CarReservationActivity;
import com.taldetor.jzhf.ui.widget.CustomWebView;
import com.taldetor.jzhf.util.CoordTransUtil;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 实时到访的轨迹
 */

public class NewRouteTrackActivity extends BaseActivity {
    /**
     * Extra keys shared by navigationToNewRouteTrackActivity and onCreate; the writer and the
     * reader must use the same strings.
     */
    private final static String INTENT_PARAMS_CALL_CAL_STATUS = "intent_params_call_car_status";
    private final static String INTENT_PARAMS_NEW_HOUSE_DETAIL = "intent_params_new_house_detail";
    /**
     * Filled by the ButterKnife.bind call in onCreate, so it can be used only after that call.
     */
    CustomWebView mWebView;

    private CallCarStatusModel callCarStatusModel;
    /**
     * Set right after registerReceiver and checked in onDestroy, so the receiver is unregistered
     * at most once.
     */
    private boolean isReceiverRegisted;
    /**
     * May be null when the caller passes none; the fee check and the ticket fetch then do nothing.
     */
    private NewHouseDetailModel houseDetail;

    /**
     * The passed callCarStatusModel is converted in place for both coordinate pairs (flat/flng and
     * tlat/tlng). The caller's object holds the converted values afterwards, and passing it in
     * again would convert it a second time.
     */
    public static Intent navigationToNewRouteTrackActivity(Context context, CallCarStatusModel callCarStatusModel, NewHouseDetailModel houseDetail) {
        Intent intent = new Intent(context, NewRouteTrackActivity.class);
        //腾讯坐标转百度坐标
        LatLng latLng = CoordTransUtil.map_tx2bd(callCarStatusModel.getFlat(), callCarStatusModel.getFlng());
        LatLng latLngTo = CoordTransUtil.map_tx2bd(callCarStatusModel.getTlat(),callCarStatusModel.getTlng());
        callCarStatusModel.setFlat(latLng.latitude);
        callCarStatusModel.setFlng(latLng.longitude);
        callCarStatusModel.setTlat(latLngTo.latitude);
        callCarStatusModel.setTlng(latLngTo.longitude);
        intent.putExtra(INTENT_PARAMS_CALL_CAL_STATUS, callCarStatusModel);
        intent.putExtra(INTENT_PARAMS_NEW_HOUSE_DETAIL, houseDetail);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_route_track);
        // Must follow setContentView so the binder can find R.id.webView; setAboutWebView depends
        // on mWebView being set.
        ButterKnife.bind(this);

        // Both models were put as Serializable extras, so they are read back with
        // getSerializableExtra and cast; a missing extra yields null.
        callCarStatusModel = (CallCarStatusModel) getIntent().getSerializableExtra(INTENT_PARAMS_CALL_CAL_STATUS);
        houseDetail = (NewHouseDetailModel)getIntent().getSerializableExtra(INTENT_PARAMS_NEW_HOUSE_DETAIL);
        setAboutWebView();
        // Registered here and released only in onDestroy, so broadcasts are handled while the
        // activity is paused too.
        registerDriverGetOrderReceiver();
    }

    /**
     * Any broadcast matching the filter triggers a status re-query; the intent's contents are not
     * read.
     */
    private BroadcastReceiver driverGetOrderReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            callToTakeALook();
        }
    };

    private void registerDriverGetOrderReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.taldetor.uuhf.car_reservation_action");
        // Highest priority, so this receiver is called first when the action is sent as an ordered
        // broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(driverGetOrderReceiver, intentFilter);
        isReceiverRegisted = true;
    }

    /**
     * Shows the progress bar, queries the order status by order id, and hides the bar on
     * completion or on error. bindToLifecycle ties the request to this activity.
     */
    private void callToTakeALook() {
        showProgressBar();
        NewHouseRepository.getInstance().getCallCarStatus(callCarStatusModel.getOrderId()).
                compose(this.<ResultDataWithInfoModel<CallCarStatusModel>>bindToLifecycle()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<CallCarStatusModel>>() {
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
            public void onNext(ResultDataWithInfoModel<CallCarStatusModel> model) {
                super.onNext(model);
                // Only callStatus 2 leads on: the fresh status model goes to the reservation
                // screen and this screen closes. Any other value leaves the page unchanged.
                if (model.getData().getCallStatus() == 2) {
                    startActivity(CarReservationActivity.getCallToCarReservation(NewRouteTrackActivity.this, model.getData()));
                    finish();
                }
            }
        });
    }

    private boolean requestPermission() {
        final boolean[] isGranted = {false};
        MyPermissionManager.getInstance().requestLocationPermissions(this, getString(R.string.path_of_particle), granted -> {
            isGranted[0] = granted;
        });
        return isGranted[0];
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断是否需要缴纳诚意金
        verifyIntentionFee();
    }

    private static final int REQUEST_CODE_CALL_REWARD = 0x15;
    private void verifyIntentionFee() {
        // Without house detail, the fee check is skipped; no ticket can be fetched without a build id.
        if (houseDetail==null){
            getTicketFetch();
            return;
        }
        // The server's answer chooses between the payment screen and getTicketFetch.
        NewHouseRepository.getInstance().verifyIntentionFee(houseDetail.getBuildId()).compose(this.<ReleaseResult>bindToLifecycle()).subscribe(new DefaultSubscriber<ReleaseResult>() {
            @Override
            public void onNext(ReleaseResult releaseResult) {
                super.onNext(releaseResult);
                if (releaseResult.getPayIntentionMoney()) { // true需要缴纳诚意金
                    Intent intent = PayDidiCashPledgeActivity.getCallToPayReward(NewRouteTrackActivity.this, releaseResult);
                    startActivityForResult(intent,REQUEST_CODE_CALL_REWARD);
                    // This screen closes right after it starts the payment screen.
                    finish();
                } else {
                    getTicketFetch();
                }
            }
        });
    }

    private void setAboutWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // Grants geolocation to any origin that asks but does not retain the decision (third
            // argument false), so each request is answered again.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                //webview访问地图要开启此权限
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        // Routes links by scheme. Payment-app schemes and other non-http URLs go to external apps
        // through ACTION_VIEW, and http(s) URLs reload in this WebView with a fixed Referer
        // header.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    //打开微信支付
                    if (url.startsWith("weixin://wap/pay?")) {
                        try{
                            //支付url
                            Intent contact = new Intent();
                            contact.setAction(Intent.ACTION_VIEW);
                            contact.setData(Uri.parse(url));
                            startActivity(contact);
                        }catch (Exception e){
                            // startActivity throws when no installed app handles the scheme; the
                            // user only sees a toast.
                            ToastUtils.show("请确认微信应用是否安装");
                            e.printStackTrace();
                        }
                        // Returning true keeps the WebView from loading the scheme itself, whether
                        // or not the launch succeeded.
                        return true;
                    } else if(url.startsWith("alipays://platformapi/startApp?")){//支付宝
                        try{
                            //支付url
                            Intent contact = new Intent();
                            contact.setAction(Intent.ACTION_VIEW);
                            contact.setData(Uri.parse(url));
                            startActivity(contact);
                        }catch (Exception e){
                            ToastUtils.show("请确认支付宝应用是否安装");
                            e.printStackTrace();
                        }
                        return true;
                    } else if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                        Intent intent = null;
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        try {
                            // Any other non-http scheme is handed to whichever app can view it.
                            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                                Intent contact = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(contact);
                            } else {
                                Map<String, String> extraHeaders = new HashMap<>();
                                extraHeaders.put("Referer", "https://open.es.xiaojukeji.com");
                                // loadUrl sends the extra headers with this request only.
                                view.loadUrl(url, extraHeaders);
                            }
                            return true;
                        } catch (Exception e) {
                            // Only a failed external launch returns false, which lets the WebView
                            // try the URL itself.
                            return false;
                        }
                    }
                }
                // Also reached after mailto/tel links and on versions below Lollipop, so the
                // WebView loads none of those itself.
                return true;
            }

        });
        // JavaScript, DOM storage, database and geolocation are turned on for the map page. The
        // app cache is capped at 10240 bytes, and scripts may open windows without a user gesture.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCacheMaxSize(10240);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    /**
     * Needs houseDetail. It converts the current location, trims both coordinates, requests a
     * ticket and, once location permission is granted, loads the returned URL.
     */
    private void getTicketFetch(){
        if (houseDetail == null) {
            return;
        }
        String strLatlog = CoordTransUtil.map_bd2tx(CommonRepository.getInstance().getLocation().getLatitude(), CommonRepository.getInstance().getLocation().getLongitude());
        // map_bd2tx returns one "lat,lng" string, split on the comma with latitude first.
        String[] strs = strLatlog.split(",");
        String latitude = strs[0];   //纬度
        String longitude = strs[1];  //经度
        // Each value is cut to its first nine characters, e.g. 31.23041678 becomes 31.230416. A
        // value shorter than nine characters makes substring throw.
        String newLatitude = latitude.substring(0, 9);
        String newLongitude = longitude.substring(0, 9);
        // buildId and the user id are strings parsed to int, so a non-numeric value throws
        // NumberFormatException before any request is sent. Unlike the other requests here, this
        // one is not bound to the lifecycle.
        NewHouseRepository.getInstance().getTicketFetch(Integer.parseInt(houseDetail.getBuildId()),newLatitude,newLongitude, CommonRepository.getInstance().getLocation().getAddrStr(),Integer.parseInt(PersonalRepository.getInstance().getUserInfos().getUserId()))
                .subscribe(new DefaultSubscriber<TicketFetchModel>() {
                    @Override
                    public void onNext(TicketFetchModel ticketFetchModel) {
                        super.onNext(ticketFetchModel);
                        // The URL is loaded only if location permission is granted; otherwise the
                        // WebView stays on its current page.
                        MyPermissionManager.getInstance().requestLocationPermissions(NewRouteTrackActivity.this, getString(R.string.path_of_particle), granted -> {
                            if (granted) { // 如果有权限填充URL
                                mWebView.loadUrl(ticketFetchModel.getDiDiUrl());
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Only when there is none does the key go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // flag is checked first.
        if (isReceiverRegisted) {
            unregisterReceiver(driverGetOrderReceiver);
            isReceiverRegisted = false;
        }
        super.onDestroy();
    }
}
