/*
 * Shows a struck-through price and an underlined tips link. On pay, a logged-in user chooses
 * WeChat or Alipay; the activity fetches an order for that method and starts the matching payment.
 * It closes when the base class reports the payment succeeded. The url extra is only forwarded to
 * the tips page.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.PayOrderResult;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.widget.PayDialog;

/**
 *  申领抵扣券
 */

public class DeductionGateActivity extends BaseWithPayActivity {
    public static final String INTENT_PARAMS_URL = "intent_params_url";
    @BindView(R.id.tv_real_price)
    TextView mTvRealPrice;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    private String mUrl;
    /**
     * Builds the launch intent; if no url is given, getStringExtra returns null and that null is
     * what reaches the tips page.
     */
    public static Intent getIntentByUrl(Context context,String url){
        Intent intent=new Intent(context,DeductionGateActivity.class);
        intent.putExtra(INTENT_PARAMS_URL,url);
        return intent;
    }
    /**
     * Created anew on each pay click and dismissed in onNext once an order arrives.
     */
    private PayDialog payDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduction_gate);
        ButterKnife.bind(this);
        mUrl=getIntent().getStringExtra(INTENT_PARAMS_URL);
        // setFlags replaces the whole paint flag set and so clears anti-aliasing; that is why
        // anti-aliasing is switched back on right after, and the same holds for the tips
        // underline.
        mTvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvRealPrice.getPaint().setAntiAlias(true);

        mTvTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvTips.getPaint().setAntiAlias(true);
        setTitle("申领抵扣券");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i=item.getItemId();
        // Opens the service chat only for a logged-in user, but returns true either way so the
        // menu item is consumed.
        if(i==R.id.action_service){
            if (!needLogin()) {
                startchat("618239");
            }
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_service, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Closes the screen once the base class reports a successful payment.
     */
    @Override
    protected void onPaySuccess() {
        super.onPaySuccess();
        finish();
    }

    /**
     * Handles both bound views by id; the tips link opens the tips page with mUrl.
     */
    public void onClick(View view){
        int resId=view.getId();
        switch (resId){
            case  R.id.tv_tips:
                startActivity(GettingTipsActivity.getCall2Tips(this,true,mUrl));
                break;
            case R.id.btn_pay:
                // When needLogin() reports that a login is needed, the activity closes instead of
                // showing the pay dialog.
                if(!needLogin()) {
                    payDialog = new PayDialog(this);
                    // The dialog's choice becomes the payMethod code, "1" for WeChat and "2" for
                    // Alipay, which onNext later switches on.
                    payDialog.setOnSelectPayWayListener(new PayDialog.OnSelectPayWayListener() {
                        @Override
                        public void onSelectedWeChat() {
                            getOrderInfo("1");
                        }

                        @Override
                        public void onSelectedAlipay() {
                            getOrderInfo("2");
                        }
                    });
                    payDialog.show();
                }else {
                    finish();
                }
                break;
        }
    }
    /**
     * Assumes a stored user, since getUserId is called without a null check; the pay path only
     * gets here after needLogin() returned false.
     */
    private void getOrderInfo(final String payMethod){
        // The progress bar is hidden by onCompleted or onError, whichever ends the request.
        showProgressBar();
        PublishdoneRepository.getInstance().getOrderInfo("0","5",
                CommonRepository.getInstance().getCurrentLocate().getCityID(),
                PersonalRepository.getInstance().getUserInfos().getUserId(),
                "0",
                "5",
                payMethod,null,null,null).compose(this.bindToLifecycle())
                .subscribe(new DefaultSubscriber<PayOrderResult>(){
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
                        // A code other than "1" or "2" starts no payment but still dismisses the
                        // dialog.
                        switch (payMethod){
                            case "1":
                                weixinPay(payOrderResult,
                                        "5",
                                        null);
                                break;
                            case "2":
                                aliPay(payOrderResult,
                                        "5",
                                        null);
                                break;
                        }
                        // Dismissed only when an order arrives, so after an error the dialog stays
                        // open for another try.
                        payDialog.dismiss();
                    }
                });
    }
}
