/*
 * Shows a coupon: the activity is started with a coupon id and a share archive id, binds its
 * views, then requests the coupon's receive info from MyAccountRepository. The result fills the
 * agent's photo, name, phone, department, house counts, coupon label, amount and expiry. The
 * voucher link's receiveCouponId is rendered into a QR code on a background thread, written to the
 * cache directory and shown once decoded. A progress bar covers the request from start until
 * completion or error.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.MyAccountRepository;
import com.taldetor.jzhf.model.CouponReceiveInfoModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.util.QRCodeUtil;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

import java.io.File;
import java.util.Locale;
import java.util.Set;

/*
 *代金券界面
 */
public class DiscountQRActivity extends BaseActivity {

    public static final String INTENT_PARAMETER_COUPON_ID="intent_parameter_coupon_id";
    public static final String INTENT_PARAMETER_SHARE_ARCHIVE_ID="intent_parameter_share_archive_id";

    /**
     * Both extras are read back by getCouponReceiveInfo and passed to the repository as they are,
     * null included.
     */
    public static Intent call2DiscountQRActivity(Context context, String couponId,String shareArchiveId){
        Intent intent=new Intent(context,DiscountQRActivity.class);
        intent.putExtra(INTENT_PARAMETER_COUPON_ID,couponId);
        intent.putExtra(INTENT_PARAMETER_SHARE_ARCHIVE_ID,shareArchiveId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_qr);
        // Binding must follow setContentView so the views exist, and must precede any use of the
        // fields below.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true,0);
        // The status bar view is made visible only on API 21 and later; on older versions it keeps
        // its layout visibility.
        if(Build.VERSION.SDK_INT >= 21) statusBar.setVisibility(View.VISIBLE);
        // Runs last because its callbacks write to the bound views.
        getCouponReceiveInfo();
    }

    /**
     * These fields are assigned by DiscountQRActivity$$ViewBinder from the same package, so they
     * must not be private.
     */
    TextView mTvSaleHouseNum;//出售房源量
    TextView mTvSaleHouseNumUnit;//单位
    RelativeLayout mRelSale;//外层布局

    TextView mTvRentHouseNum;//出租房源量
    TextView mTvRentHouseNumUnit;//单位
    RelativeLayout mRelRent;//外层布局

    TextView mTvServiceHouseNum;//服务量
    TextView mTvServiceHouseNumUnit;//单位
    RelativeLayout mRelService;//外层布局


    TextView mTvDiscountType;//优惠券类型 可能是出售、租赁

    TextView mTvMoneyType;//金额的类型 一般是元
    TextView mTvMoneyDiscount;//金额的类型 折扣

    TextView mTvMoney;//金额
    ImageView mImgIm;//即时通讯按钮
    ImageView mImgScanQr;//二维码
    TextView mTvUserName;//用户名
    TextView mTvUserMobile;//手机号
    TextView mTvDeptName;//部门名称
    TextView mTvValidTime;//有效期至
    ImageView mImgUserPhoto;//个人头像
    View statusBar;

    /*
     *获取数据
     */
    private void getCouponReceiveInfo() {
        String couponId=getIntent().getStringExtra(INTENT_PARAMETER_COUPON_ID);
        String shareArchiveId=getIntent().getStringExtra(INTENT_PARAMETER_SHARE_ARCHIVE_ID);
        // bindToLifecycle ties the subscription to the activity lifecycle, ending it at the
        // matching lifecycle event, such as onDestroy for a subscription made in onCreate, so
        // callbacks stop reaching views being torn down.
        MyAccountRepository.getInstance().getCouponReceiveInfo(couponId,shareArchiveId)
                .compose(this.<CouponReceiveInfoModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<CouponReceiveInfoModel>(){
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on subscription, before any result, so the progress bar
                        // appears as soon as the request begins.
                        showProgressBar();
                    }

                    @Override
                    public void onNext(CouponReceiveInfoModel info) {
                        super.onNext(info);
                        setUiData(info);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Under the Rx contract onCompleted does not follow an error, so this path
                        // must hide the progress bar itself.
                        dismissProgressBar();
                    }
                });
    }

    /**
     * Each text is set only when the server value is non-empty, so a null or empty value leaves
     * whatever the layout or an earlier call put there.
     */
    private void setUiData(CouponReceiveInfoModel info) {
        // The photo is loaded through the application context and cropped round, with the default
        // agent head shown while it loads.
        Glide.with(MyApplication.getContext()).load(info.getUserPhoto())
                .placeholder(R.drawable.default_agent_head)
                .transform(new GlideCircleTransform(MyApplication.getContext()))
                .into(mImgUserPhoto);
        if(!TextUtils.isEmpty(info.getUserName())){
            mTvUserName.setText(info.getUserName());
        }
        if(!TextUtils.isEmpty(info.getUserMobile())){
            mTvUserMobile.setText(info.getUserMobile());
        }
        if(!TextUtils.isEmpty(info.getDeptName())){
            mTvDeptName.setText(info.getDeptName());
        }
        if(!TextUtils.isEmpty(info.getServicNum())){
            mTvServiceHouseNum.setText(info.getServicNum());
        }
        if(!TextUtils.isEmpty(info.getSaleHouseNum())){
            mTvSaleHouseNum.setText(info.getSaleHouseNum());
        }
        if(!TextUtils.isEmpty(info.getLeaseHouseNum())){
            mTvRentHouseNum.setText(info.getLeaseHouseNum());
        }
// Only caseType "1" gives the purchase label; any other value, null included, gives the rental
// label.
if ("1".equals(info.getCaseType())){//买房
    mTvDiscountType.setText("买房专属优惠券");
}else{//租房
    mTvDiscountType.setText("租房专属优惠券");
}
        if(!TextUtils.isEmpty(info.getCouponMoney())){
            mTvMoney.setText(info.getCouponMoney());
        }
        // discountType "1" shows the discount unit and hides the yuan unit, "2" does the reverse,
        // and any other value leaves both visibilities as they were.
        if("1".equals(info.getDiscountType())) {//折扣
            mTvMoneyType.setVisibility(View.GONE);
            mTvMoneyDiscount.setVisibility(View.VISIBLE);
        }else if("2".equals(info.getDiscountType())){//返现
            mTvMoneyType.setVisibility(View.VISIBLE);
            mTvMoneyDiscount.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty( info.getValidTime())){
            mTvValidTime.setText(String.format(Locale.getDefault(),"--------------- 有效期至：%s ---------------",info.getValidTime()));
        }

        // 从领券链接中取出receiveCouponId, 生成二维码
        String couponUrl = info.getVoucherUrl();
        if (!TextUtils.isEmpty(couponUrl)) {
            // For a query such as ?a=1&receiveCouponId=abc the loop finds the key and passes
            // "abc", not the whole link, to the QR generator. Without that key, or with an empty
            // value, no QR is drawn.
            Uri mUri = Uri.parse(couponUrl);
            Set<String> mSet = mUri.getQueryParameterNames();
            if (mSet != null && mSet.size() > 0 ) {
                String couponId = null;
                // Names are matched exactly and case-sensitively, and the search stops at the
                // first match.
                for (String key : mSet) {
                    if ("receiveCouponId".equals(key)) {
                        couponId = mUri.getQueryParameter(key);
                        break;
                    }
                }
                if (!TextUtils.isEmpty(couponId)) {
                    setQrCodeImage(couponId);
                }
            }
        }
    }



    /**
     * Computed once at class load from the application cache directory. It ends in a separator, so
     * file names can be appended directly.
     */
    private final static String QR_CACHE_SAVE_PATH = MyApplication.getContext().getCacheDir() + File.separator + "qr" + File.separator;

    // 后台生成二维码图片并保存到缓存目录, 成功后显示
    private void setQrCodeImage(final String url) {
        // Guards direct calls as well; setUiData already checks the id before calling.
        if (TextUtils.isEmpty(url)) return;
        File file = new File(QR_CACHE_SAVE_PATH);
        if(!file.exists()){
            // The directory is created before the worker starts so createQRImage has somewhere to
            // write.
            file.mkdirs();
        }
        // The millisecond timestamp gives each call its own file name.
        final String filePath = QR_CACHE_SAVE_PATH + System.currentTimeMillis() + ".png";
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Encodes the id into a 380 by 380 image at filePath off the UI thread; the view
                // is updated only when this returns true.
                boolean bool = QRCodeUtil.createQRImage(url, 380, 380, null, filePath);
                if(bool){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Views may only be touched on the UI thread, so decoding and display
                            // are posted back there after the file is written.
                            mImgScanQr.setImageBitmap(BitmapFactory.decodeFile(filePath));
                        }
                    });
                }
            };
        });
        thread.start();
    }
}
