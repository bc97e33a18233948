/*
 * Shows the arrival screen of a car reservation: a QR code built from the reservation's URL, two
 * greeting lines, the amount to pay with the money part highlighted, and a self-pay button
 * labelled with a combined total. The CallCarStatusModel arrives in the arguments bundle from
 * newInstance and is read in onViewCreated, and every later handler relies on it. Taps and a
 * broadcast are forwarded to the host activity when it is a CarReservationActivity, and the
 * consultant button opens a dialog whose chosen phone number is reported to the house repository.
 * onViewCreated registers a receiver on the activity and onDestroyView unbinds views, dismisses
 * the dialog and unregisters that receiver, so the two must stay paired.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.newhouse.adapter.CallSalesDepeartmentAdapter;
import com.taldetor.jzhf.ui.newhouse.widget.CallSalesDepartmentDialog;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.QRCodeUtil;
import com.taldetor.jzhf.util.ScreenHelper;

import java.io.File;
import java.text.DecimalFormat;

public class ArrivalOnScanCodeFragment extends BaseFragment {
    /**
     * Computed once when the class loads, from the application context's cache directory; each QR
     * image is written under this folder.
     */
    private static final String QR_CACHE_SAVE_PATH = MyApplication.getContext().getCacheDir() + File.separator + "qr" + File.separator;
    private Unbinder unbinder;
    private static final String ARGS_CALL_CAR_DETAIL = "args_call_car_detail";
    @BindView(R.id.img_scan_qr)
    ImageView mImgScanQr;
    @BindView(R.id.txt_welcome_with_username)
    TextView mTxtWelcomeWithUsername;
    @BindView(R.id.txt_welcome_with_company)
    TextView mTxtWelcomeWithCompany;
    @BindView(R.id.txt_uu_pay_tips)
    TextView mTxtUUPayTips;
    @BindView(R.id.txt_un_scan_tips)
    TextView mTxtUnScanTips;
    @BindView(R.id.btn_self_pay)
    TextView mTxtSelfPay;

    private CallCarStatusModel mCallCarDetail;
    private CallSalesDepartmentDialog callSalesDepartmentDialog;

    // 广播接收者
    private BroadcastReceiver scanQRCodeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() instanceof CarReservationActivity) {
                ((CarReservationActivity) getActivity()).goTakeALook();
            }
        }
    };

    /**
     * Retained across configuration changes, so fields such as mCallCarDetail survive activity
     * recreation while views are rebuilt and rebound.
     */
    public ArrivalOnScanCodeFragment(){
        setRetainInstance(true);
    }

    /**
     * The model is stored as a Serializable argument; onViewCreated reads it back and assumes it
     * is present, so the fragment should be created through this method.
     */
    public static ArrivalOnScanCodeFragment newInstance(CallCarStatusModel detail) {
        ArrivalOnScanCodeFragment fragment = new ArrivalOnScanCodeFragment();
        Bundle arg = new Bundle();
        arg.putSerializable(ARGS_CALL_CAR_DETAIL, detail);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_arrival_on_scan_code, container, false);
        // The returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCallCarDetail = (CallCarStatusModel) getArguments().get(ARGS_CALL_CAR_DETAIL);
        setQrCodeImage(mCallCarDetail.getQrCodeUrl());
        mTxtWelcomeWithUsername.setText(String.format("%s，您好！", PersonalRepository.getInstance().getUserInfos().getNickName()));
        mTxtWelcomeWithCompany.setText(String.format("%s欢迎您！", mCallCarDetail.getEndName()));
        // Keeps at most two decimals, drops trailing zeros and appends the currency character;
        // e.g. 12.5 formats as "12.5元" and 12.0 as "12元".
        DecimalFormat decimalFormat = new DecimalFormat("##.##元");
        String humanMoney = decimalFormat.format(mCallCarDetail.getPayMoney());
        // The formatted amount is inserted into a string resource, and its position in the result
        // is found with indexOf so the spans can start there.
        String uuPayMoney = getContext().getString(R.string.txt_scan_uu_pay_money, humanMoney);
        SpannableString spannableString = new SpannableString(uuPayMoney);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.orange));
        spannableString.setSpan(colorSpan, uuPayMoney.indexOf(humanMoney), 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置字体大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenHelper.sp2px(getActivity(), 17));
        spannableString.setSpan(sizeSpan, uuPayMoney.indexOf(humanMoney), 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtUUPayTips.setText(spannableString);
        mTxtUnScanTips.setText(mCallCarDetail.getIntentionMoneyTips());
        // The label shows the sum of the user's part and the pay amount in the same format; e.g.
        // 20 and 12.5 give "32.5元" inside the parentheses.
        mTxtSelfPay.setText(String.format("自付用车费用(%s)",decimalFormat.format((mCallCarDetail.getPayUserMoney() + mCallCarDetail.getPayMoney()))));
        // 注册看房的广播
        registerCarReservationReceiver();
    }

    @OnClick(R.id.btn_self_pay)
    void onSelfPay() {
        // Fast repeat taps are dropped here as well as by the debouncing listener.
        if (PreventButtonContinueClickUtil.isFastDoubleClick()) {
            return;
        }
        if (getActivity() instanceof CarReservationActivity) {
            ((CarReservationActivity) getActivity()).payMoreMoney(mCallCarDetail.getBuildId());
        }
    }

    private void registerCarReservationReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.taldetor.uuhf.car_reservation_action");
        // The highest priority gives this receiver the first turn when the broadcast is sent
        // ordered.
        intentFilter.setPriority(Integer.MAX_VALUE);
        getActivity().registerReceiver(scanQRCodeReceiver, intentFilter);
    }

    @OnClick(R.id.btn_rec_consultant)
    void recommendConsultant() {
        // needLogin comes from the base class; when it returns true the handler stops.
        if (needLogin()) {
            return;
        }
        // The dialog is shown only when the reservation lists at least one consultant; a null or
        // empty list shows a toast instead.
        if (mCallCarDetail.getRecConsultant() != null && mCallCarDetail.getRecConsultant().size() > 0) {
            // 拨打电话获取数据
            callSalesDepartmentDialog = new CallSalesDepartmentDialog(getActivity());
            callSalesDepartmentDialog.show();
            callSalesDepartmentDialog.setData(mCallCarDetail.getRecConsultant(), mCallCarDetail.getBuildId(), new CallSalesDepeartmentAdapter.OnClick400Phone() {
                @Override
                public void updateInfo(String number) {
                    // Each number chosen in the dialog is reported with type "1".
                    updateCallInfo(number, "1");
                }
            });
        } else {
            PromptUtil.showToast("该楼盘暂无置业顾问");
        }
    }

    /**
     * The user id is null when no user info is stored, and the city comes from the current located
     * city. bindToLifecycle ties the request to the fragment's lifecycle, and the empty onError
     * discards failures.
     */
    private void updateCallInfo(String number, String type) {
        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
        String userId = userInfos != null ? userInfos.getUserId() : null;
        HouseRepository.getInstance()
                .updateCallInfo("6", mCallCarDetail.getBuildId(), CommonRepository.getInstance().getCurrentLocate().getCityID(),
                        "", number, type, userId)
                .compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * After a payment succeeds the base handling runs first, then the whole host activity is
     * closed.
     */
    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        getActivity().finish();
    }


    /**
     * Returns without work for a null or empty URL. The 380 by 380 QR image is generated and saved
     * as a PNG on a new thread; only if that succeeds and the fragment still has an activity is
     * the file decoded on the UI thread. mImgScanQr is checked there because onDestroyView may
     * have cleared it in the meantime.
     */
    private void setQrCodeImage(final String qrCodeUrl) {
        if (TextUtils.isEmpty(qrCodeUrl)) {
            return;
        }
        File path = new File(QR_CACHE_SAVE_PATH);
        if (!path.exists()) {
            path.mkdirs();
        }
        // The timestamp gives each call its own file name instead of overwriting an earlier image.
        final String savePath = QR_CACHE_SAVE_PATH + System.currentTimeMillis() + ".png";
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (QRCodeUtil.createQRImage(qrCodeUrl, 380, 380, null, savePath)
                        && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mImgScanQr != null) {
                                mImgScanQr.setImageBitmap(BitmapFactory.decodeFile(savePath));
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound fields, which is why the QR callback checks mImgScanQr for null.
        unbinder.unbind();
        if (callSalesDepartmentDialog != null && callSalesDepartmentDialog.isShowing()) {
            callSalesDepartmentDialog.dismiss();
        }
        // Pairs with the registration in onViewCreated.
        getActivity().unregisterReceiver(scanQRCodeReceiver);
        super.onDestroyView();
    }
}
