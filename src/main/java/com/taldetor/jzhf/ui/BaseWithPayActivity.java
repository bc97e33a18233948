/*
 * Starts WeChat and Alipay payments and Alipay authorization login, confirms payment results with
 * the server, and reports success through the onPaySuccess and onAuthorizationSuccess hooks. The
 * trade number and case type and ID are kept in static fields set by setPayData, so they are
 * shared by every instance and read later by getPayResult. Alipay SDK calls block, so they run on
 * new threads and post their result maps to AilpayHandler, which starts the server confirmation or
 * login request. A confirmed WeChat payment is signalled by a broadcast that the receiver
 * registered in onCreate turns into onPaySuccess, while a confirmed Alipay payment calls
 * onPaySuccess directly.
 */
package com.taldetor.jzhf.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.taldetor.jzhf.App;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.alipay.AuthResult;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.PayOrderResult;
import com.taldetor.jzhf.model.PayResult;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.util.PrefUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class BaseWithPayActivity extends BaseActivity {

    /**
     * Message codes telling AilpayHandler whether a result map came from a payment or an
     * authorization.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Static, so the values outlive this activity and are visible to any instance that later calls
     * getPayResult; each new payment overwrites them.
     */
    private static String sTradeNo;
    private static String sPayCaseType = "0";
    private static String sPayCaseId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver stays registered for the activity's whole lifetime and is unregistered in
        // onDestroy, so a live instance hears the success broadcast.
        registerWXPaySuccessReceiver();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wxPaySuccessReceiver);
    }

    public String getTradeNo() {
        return sTradeNo;
    }

    private void setPayData(String tradeNo, String payCaseType, String payCaseId) {
        sTradeNo = tradeNo;
        // Null or empty case values are stored as "0"; for example setPayData("T1", null, "")
        // leaves type "0" and ID "0". The trade number is stored as given, even when null.
        sPayCaseType = TextUtils.isEmpty(payCaseType) ? "0" : payCaseType;
        sPayCaseId = TextUtils.isEmpty(payCaseId) ? "0" : payCaseId;
    }

    /**
     * 微信支付
     *
     * @param loginData
     */
    public void weixinPay(PayOrderResult loginData) {
        weixinPay(loginData, null, null);
    }

    /**
     * 微信支付
     *
     * @param loginData
     * @param payCaseType
     * @param payCaseId
     */
    public void weixinPay(PayOrderResult loginData, String payCaseType, String payCaseId) {
        // The trade data is recorded before the support check, so it is replaced even when the
        // method returns early below.
        setPayData(loginData.getOutTradeNo(), payCaseType, payCaseId);
        App.getInstance().setPayWxCallBackNotFlutterMethod(true);

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        iwxapi.registerApp(WX_APP_ID);

        // 微信客户端支持支付的最低 API 版本
        boolean isPaySupported = iwxapi.getWXAppSupportAPI() >= 570425345;
        // Below the minimum version no request is sent; the user only sees a toast.
        if (!isPaySupported) {
            Toast.makeText(this, "微信未安装，请安装后再试试", Toast.LENGTH_SHORT).show();
            return;
        }
        try {

            PayReq req = new PayReq();
            req.appId = WX_APP_ID;
            req.partnerId = loginData.getPartnerId();
            req.prepayId = loginData.getPrepayId();
            req.packageValue = loginData.getPaypackage();
            req.nonceStr = loginData.getNonceStr();
            req.timeStamp = loginData.getTimeStamp();
            req.sign = loginData.getSign();
            req.extData = "app data"; // optional
            iwxapi.sendReq(req);
            // False is saved only after sendReq returns without throwing; any exception while
            // building or sending the request stores true instead and shows its message.
            PrefUtils.saveword(this, false);

        } catch (Exception e) {
            PrefUtils.saveword(this, true);
            Log.e("PayRewardActivity", "支付错误：" + e.getMessage());
            Toast.makeText(this, "服务器异常错误" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any broadcast carrying WX_PAY_SUCCESS_ACTION triggers onPaySuccess; the intent's contents
     * are not checked.
     */
    private BroadcastReceiver wxPaySuccessReceiver = new BroadcastReceiver() {
        @Override
       public void onReceive(Context context, Intent intent) {

            //如果收到了微信支付的广播，也就是说支付成功了就直接更新支付状态。
            onPaySuccess();
        }
    };

    public static final String WX_PAY_SUCCESS_ACTION = "wx_pay_success_action";

    private void registerWXPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WX_PAY_SUCCESS_ACTION);
        intentFilter.setPriority(Integer.MAX_VALUE);

        // RECEIVER_NOT_EXPORTED exists from API 33 and limits the receiver to broadcasts from this
        // app; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxPaySuccessReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxPaySuccessReceiver, intentFilter);
        }
    }

    /**
     * 阿里支付接口
     *
     * @param payResult
     */
    public void aliPay(PayOrderResult payResult) {
        aliPay(payResult, null, null);
    }

    /**
     * 阿里支付接口
     *
     * @param payResult
     * @param payCaseType
     * @param payCaseId
     */
    public void aliPay(PayOrderResult payResult, String payCaseType, String payCaseId) {
        // The Alipay path takes getTradeNo, while the WeChat path takes getOutTradeNo.
        setPayData(payResult.getTradeNo(), payCaseType, payCaseId);
        // Created on the calling thread, so the handler delivers results on that thread's Looper.
        final AilpayHandler ailpayHandler = new AilpayHandler(this);

        // payV2 blocks until the user finishes the Alipay flow, so it runs on its own thread; the
        // result map is sent to the handler as SDK_PAY_FLAG.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(BaseWithPayActivity.this);
            Map<String, String> result = alipay.payV2(payResult.getParamSign(), true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            ailpayHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Reads the static trade data from the last weixinPay or aliPay call together with the current
     * city and user ID. The progress bar is dismissed on completion or error, and any returned
     * payload goes to processPayResult with the same payType. This subscription is not bound to
     * the activity's lifecycle.
     */
    protected void getPayResult(String payType) {
        showProgressBar();
        PublishdoneRepository.getInstance().getPayResult(sTradeNo,
                CommonRepository.getInstance().getCurrentLocate().getCityID(),
                sPayCaseType, sPayCaseId, PersonalRepository.getInstance().getUserInfos().getUserId(), payType)
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<PayResult>>() {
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
                    public void onNext(ResultDataWithInfoModel<PayResult> resultDataWithInfoModel) {
                        super.onNext(resultDataWithInfoModel);

                        PayResult payResult = resultDataWithInfoModel.getData();
                        processPayResult(payResult, payType);
                    }
                });
    }

    /**
     * 处理支付结果，如果是微信支付：支付界面直接提示支付结果，整个支付流程从开始到结果收到的广播的处理都放在了onPaySuccess里面
     * 如果是支付宝：在支付结束发起了支付结果的请求，然后提示支付成功，再处理支付状态，因为微信可以在整个发完支付到收到广播的整个流程中进行处理
     * 因为支付宝是异步支付的。
     * @param payResult
     */
    protected void processPayResult(PayResult payResult, String payType) {
        // A missing data payload ends here with no toast and no success callback.
        if (payResult == null) {
            return;
        }

        Toast.makeText(this, payResult.getPayInfo(), Toast.LENGTH_SHORT).show();
        // For payType "1" success is announced by broadcast and reaches onPaySuccess through
        // wxPaySuccessReceiver; any other type, such as the "2" sent by AilpayHandler, calls
        // onPaySuccess directly. A false status only shows the server's message.
        if (payResult.getPayStatus()) {
            if ("1".equals(payType)) {
                //如果是微信支付，就发出通知
                Intent intent = new Intent(WX_PAY_SUCCESS_ACTION);
                sendBroadcast(intent);
            } else {
                //不是微信就说明是支付宝了，那直接回调支付成功
                onPaySuccess();
            }
        }
    }


    /**
     * Sends the authorization code, the stored IM key, the current city ID (null when no location
     * is stored) and "1" for a first Alipay login or "0" otherwise. On a result it clears the
     * first-login flag, marks the user as logged in and passes the returned user to
     * onAuthorizationSuccess.
     */
    protected void getAuthorizationLoginResult(String authorizationCode) {
        showProgressBar(true);
        CityModel locate = CommonRepository.getInstance().getCurrentLocate();
        PersonalRepository.getInstance().aliLogin(authorizationCode, PrefUtils.getHftImKeyInfo(this), locate == null ? null : locate.getCityID(), PrefUtils.isFirstAliLogin(this) ? "1" : "0").subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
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
            public void onNext(ResultDataWithInfoModel<UserModel> userModelResultDataWithInfoModel) {
                super.onNext(userModelResultDataWithInfoModel);
                dismissProgressBar();
                PrefUtils.setFirstAliLogin(BaseWithPayActivity.this, false);
                PrefUtils.setPrefHaveLogged(MyApplication.getContext(), true);
                onAuthorizationSuccess(userModelResultDataWithInfoModel.getData());
            }
        });
    }

    /**
     * Empty hook called with the user returned by a successful Alipay login.
     */
    protected void onAuthorizationSuccess(UserModel userModel) {
    }

    /**
     * Works in two steps: the server first returns the signed auth string, then AuthTask runs it
     * on a new thread and the handler receives the result as SDK_AUTH_FLAG, which leads to
     * getAuthorizationLoginResult.
     */
    public void authorization() {
        showProgressBar(true);
        PersonalRepository.getInstance().aliLoginSign().subscribe(new DefaultSubscriber<String>() {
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
            public void onNext(String s) {
                super.onNext(s);
                final String authInfo = s;
                // Login status "2" is saved before the Alipay auth flow starts, whatever its
                // outcome.
                PrefUtils.setLoginStatus(BaseWithPayActivity.this, "2");
                final AilpayHandler ailpayHandler = new AilpayHandler(BaseWithPayActivity.this);

                final Runnable authRunnable = () -> {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(BaseWithPayActivity.this);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authInfo, true);

                    Message msg = new Message();
                    msg.what = SDK_AUTH_FLAG;
                    msg.obj = result;
                    ailpayHandler.sendMessage(msg);
                };

                // 必须异步调用
                Thread authThread = new Thread(authRunnable);
                authThread.start();
            }
        });
    }

    /**
     * Empty hook reached by both the WeChat and Alipay success paths.
     */
    protected void onPaySuccess() {

    }

    /**
     * Holds the activity through a WeakReference, so a pending result message does not keep a
     * finished activity reachable.
     */
    static class AilpayHandler extends Handler {
        private final WeakReference<BaseWithPayActivity> weakActivity;

        AilpayHandler(BaseWithPayActivity activity) {
            super();
            weakActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            BaseWithPayActivity context = weakActivity.get();

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult payResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = payResult.getResultStatus();

                    // "9000" starts server confirmation with pay type "2", "8000" only shows a
                    // pending toast, and any other status is ignored silently.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        context.getPayResult("2");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000" 代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        context.getAuthorizationLoginResult(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
