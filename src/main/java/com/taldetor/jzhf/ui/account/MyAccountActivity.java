/*
 * Builds an account screen whose ViewPager pages are chosen from flags on the stored user and the
 * current locate, and runs a withdrawal request that can detour through a WXLoad login and account
 * binding. initPosition fills number and fragmentPosition, initFragment creates a fragment for
 * each enabled tab with its 1-based position and the tab count, and initView must add fragments to
 * the adapter list in the same check order so that pages line up with those positions.
 * currentFragment follows the visible page and is read by onActivityResult. The withdrawal path is
 * withdrawDeposit, then optionally a dialog, loadForWX, callbackMessage and checkBingding, which
 * calls withdrawDeposit again after a successful bind.
 */
package com.taldetor.jzhf.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.RetrofitFactory;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.api.PersonalService;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.MyAccountRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.jsdata.LoginResult;
import com.taldetor.jzhf.model.ApiResult;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.model.WithdrawDepositModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.account.adapter.AccountHeadAdapter;
import com.taldetor.jzhf.ui.newhouse.CarReservationActivity;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.util.LoginUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的账户
 */

public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_actionbar)
    Toolbar mToolbarActionbar;
    @BindView(R.id.vp_account)
    ViewPager mVpAccount;

    /**
     * Each of these fragments stays null when its tab is not enabled for the user, so later uses
     * check for null first.
     */
    private BalanceFragment balanceFragment;
    private DidiCallCarFragment didiCallCarFragment;
    private DiscountCouponFragment discountCouponFragment;
    private CallRecordsFragment callRecordsFragment;
    private CommissionRewardFragment commissionRewardFragment;
    private ReportRewardFragment reportRewardFragment;
    /**
     * Starts as balanceFragment, which may be null, and is replaced by the shown page whenever at
     * least one page exists.
     */
    private Fragment currentFragment;


    /**
     * Intent extra holding one of the ACCOUNT_ tab constants; initView reads it to choose the
     * opening page.
     */
    public static final String INTENT_PARAMETER_TABLAYOUT_INDEX = "intent_parameter_tablayout_index";
    /**
     * Tab identifiers used as keys of fragmentPosition, not page indexes, because a tab's page
     * index depends on which tabs are enabled.
     */
    public static final int ACCOUNT_REWARD = 1;
    public static final int ACCOUNT_DIDICALL = 2;
    public static final int ACCOUNT_DISCOUNT = 3;
    public static final int ACCOUNT_COMMISSION_EWARD = 4; //佣金奖励
    public static final int ACCOUNT_CALLRECORDS = 5; //通话记录
    public static final int ACCOUNT_REPORTREWARD = 6; //报备成功奖励
    /**
     * Default for the intent extra when the caller passes none, so the screen tries to open the
     * ACCOUNT_REWARD tab.
     */
    public static final int CURRENT_PAGE = 1;  //首次进入的fragment
    /**
     * Maps an ACCOUNT_ constant to its 1-based page position; a missing key means that tab is
     * disabled for this user.
     */
    public HashMap<Integer, Integer> fragmentPosition = new HashMap<>();
    /**
     * Enabled tab constants in page order; its size right after each add becomes that tab's
     * position, and its final size is the tab count given to every fragment.
     */
    public ArrayList<Integer> number = new ArrayList<>();


    @BindView(R.id.status_bar)
    View statusBar;

    /**
     * caseTableLayoutTab should be an ACCOUNT_ constant; a value with no entry in fragmentPosition
     * makes the screen open on the first page.
     */
    public static Intent call2MyAccountActivity(Context context, int caseTableLayoutTab) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        intent.putExtra(INTENT_PARAMETER_TABLAYOUT_INDEX, caseTableLayoutTab);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account2);
        // Binding must come before statusBar and mVpAccount are used below and in initView.
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, 0);
        // Below Lollipop the view keeps whatever visibility the layout gives it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            statusBar.setVisibility(View.VISIBLE);
        }
        initView();
    }

    /**
     * Positions must exist before fragments are created, and fragments before the page list is
     * built, which is why initPosition, initFragment and the list run in that order.
     */
    private void initView() {
        initPosition();
        int index = getIntent().getIntExtra(INTENT_PARAMETER_TABLAYOUT_INDEX, CURRENT_PAGE);
        int item = 0;
        // Example: with reward entrust open and only the balance flag set, number is [4, 1] and
        // fragmentPosition is {4:1, 1:2}; an index of 1 finds position 2, so item becomes 1, the
        // second page. An index without an entry leaves item at 0.
        if (fragmentPosition != null && fragmentPosition.get(index) != null) {
            item = fragmentPosition.get(index);
            // Stored positions are at least 1, so this turns the 1-based position into the
            // ViewPager's 0-based index.
            if (item > 0) {
                item = item - 1;
            }

        }
        // Final because the page listener reads it; it must be filled in the same order as
        // initPosition so each fragment's page index equals its stored position minus one.
        final ArrayList<Fragment> fragmentsHead = new ArrayList<>();
        initFragment();
        currentFragment = balanceFragment;
        UserModel userInfo = PersonalRepository.getInstance().getUserInfos();
        if (userInfo != null) {
            // Same conditions and order as initPosition, so each fragment added here is one
            // initFragment created from the matching fragmentPosition entry.
            if ("1".equals(CommonRepository.getInstance().getCurrentLocate().getOpenRewardEntrust())) {
                fragmentsHead.add(commissionRewardFragment);
            }
            if (!TextUtils.isEmpty(userInfo.getBalanceDetail()) && "1".equals(userInfo.getBalanceDetail())) {
                fragmentsHead.add(balanceFragment);
            }
            if (!TextUtils.isEmpty(userInfo.getDidiCallCarDetail()) && "1".equals(userInfo.getDidiCallCarDetail())) {
                fragmentsHead.add(didiCallCarFragment);
            }
            if (!TextUtils.isEmpty(userInfo.getTicketDetail()) && "1".equals(userInfo.getTicketDetail())) {
                fragmentsHead.add(discountCouponFragment);
            }
            if (!TextUtils.isEmpty(userInfo.getIpCallDetail()) && "1".equals(userInfo.getIpCallDetail())) {
                fragmentsHead.add(callRecordsFragment);
            }
            if ("1".equals(userInfo.getCompTowardBtn())) {
                fragmentsHead.add(reportRewardFragment);
            }
        }

        // The adapter receives exactly the enabled fragments; with no stored user the list is
        // empty and the pager has no pages.
        AccountHeadAdapter accountHeadAdapter = new AccountHeadAdapter(getSupportFragmentManager(), fragmentsHead);
        mVpAccount.setAdapter(accountHeadAdapter);
        // Skips selection when item falls outside the built list, for example when the list is
        // empty.
        if (item < fragmentsHead.size() && item >= 0) {
            mVpAccount.setCurrentItem(item);
        }
        // getCurrentItem() stays 0 when setCurrentItem was skipped, so currentFragment then
        // becomes the first page.
        if (!fragmentsHead.isEmpty()) {
            currentFragment = fragmentsHead.get(mVpAccount.getCurrentItem());
        }
        mVpAccount.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentFragment in step with swipes so onActivityResult acts on the page
                // the user sees.
                currentFragment = fragmentsHead.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * With no stored user both collections stay empty, so initFragment creates nothing and the
     * pager gets no pages.
     */
    private void initPosition() {
        UserModel userInfo = PersonalRepository.getInstance().getUserInfos();
        if (null != userInfo) {
            if ("1".equals(CommonRepository.getInstance().getCurrentLocate().getOpenRewardEntrust())) {
                number.add(ACCOUNT_COMMISSION_EWARD);
                // Storing the size after the add gives a 1-based position; the first enabled tab
                // gets 1, the next 2, and so on.
                fragmentPosition.put(ACCOUNT_COMMISSION_EWARD, number.size());
            }
            if (!TextUtils.isEmpty(userInfo.getBalanceDetail()) && "1".equals(userInfo.getBalanceDetail())) {
                number.add(ACCOUNT_REWARD);
                fragmentPosition.put(ACCOUNT_REWARD, number.size());
            }
            if (!TextUtils.isEmpty(userInfo.getDidiCallCarDetail()) && "1".equals(userInfo.getDidiCallCarDetail())) {
                number.add(ACCOUNT_DIDICALL);
                fragmentPosition.put(ACCOUNT_DIDICALL, number.size());
            }
            if (!TextUtils.isEmpty(userInfo.getTicketDetail()) && "1".equals(userInfo.getTicketDetail())) {
                number.add(ACCOUNT_DISCOUNT);
                fragmentPosition.put(ACCOUNT_DISCOUNT, number.size());
            }
            if (!TextUtils.isEmpty(userInfo.getIpCallDetail()) && "1".equals(userInfo.getIpCallDetail())) {
                number.add(ACCOUNT_CALLRECORDS);
                fragmentPosition.put(ACCOUNT_CALLRECORDS, number.size());
            }
            if ("1".equals(userInfo.getCompTowardBtn())) {
                number.add(ACCOUNT_REPORTREWARD);
                fragmentPosition.put(ACCOUNT_REPORTREWARD, number.size());
            }
        }
    }

    /**
     * Creation order here differs from page order; that is harmless because each position comes
     * from fragmentPosition, not from this order.
     */
    private void initFragment() {
        if (fragmentPosition.get(ACCOUNT_COMMISSION_EWARD) != null) {
            commissionRewardFragment = CommissionRewardFragment.newInstance(fragmentPosition.get(ACCOUNT_COMMISSION_EWARD), number.size());
        }
        if (fragmentPosition.get(ACCOUNT_REWARD) != null) {
            balanceFragment = BalanceFragment.newInstance(fragmentPosition.get(ACCOUNT_REWARD), number.size());
        }
        if (fragmentPosition.get(ACCOUNT_DIDICALL) != null) {
            didiCallCarFragment = DidiCallCarFragment.newInstance(fragmentPosition.get(ACCOUNT_DIDICALL), number.size());
        }
        if (fragmentPosition.get(ACCOUNT_CALLRECORDS) != null) {
            callRecordsFragment = CallRecordsFragment.newInstance(fragmentPosition.get(ACCOUNT_CALLRECORDS), number.size());
        }
        if (fragmentPosition.get(ACCOUNT_DISCOUNT) != null) {
            discountCouponFragment = DiscountCouponFragment.newInstance(fragmentPosition.get(ACCOUNT_DISCOUNT), number.size());
        }
        if (fragmentPosition.get(ACCOUNT_REPORTREWARD) != null) {
            reportRewardFragment = ReportRewardFragment.newInstance(fragmentPosition.get(ACCOUNT_REPORTREWARD), number.size());
        }
    }



    /**
     * The progress bar shown here is hidden in onCompleted or onError; bindToLifecycle ends the
     * subscription with the activity's lifecycle so callbacks stop once the activity is gone.
     */
    public void withdrawDeposit(final String totalAmount) {
        showProgressBar();
        MyAccountRepository.getInstance().withdrawDeposit(PersonalRepository.getInstance().getUserInfos().getUserId(),
                totalAmount)
                .compose(this.<WithdrawDepositModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<WithdrawDepositModel>() {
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
                    public void onNext(WithdrawDepositModel withdrawDepositModel) {
                        super.onNext(withdrawDepositModel);
                        //skipModel 为 1：有尚未结束的打车订单
                        if ("1".equals(withdrawDepositModel.getSkipModel())) {
                            // This check stands apart from the isBindWx check below, so both
                            // messages can appear for one response.
                            ToastUtils.show("\u4f60\u6709\u5c1a\u672a\u5b8c\u6210\u7684\u6253\u8f66\u8ba2\u5355\uff0c\u8bf7\u524d\u5f80\u65b0\u623f\u8be6\u60c5\u8fdb\u884c\u7ed3\u675f");
                        }

                        //isBindWx	是否绑定微信 ：0 未绑定
                       // ： 1 已绑定
                        if ("1".equals(withdrawDepositModel.getIsBindWx())) {
                            // On "1" a success toast is shown and the balance and call-car
                            // fragments, when they were created, are asked to reload.
                            PromptUtil.showToast("\u63d0\u73b0\u6210\u529f");
                            if (balanceFragment != null) {
                                balanceFragment.notifyData();
                            }
                            if (didiCallCarFragment != null) {
                                didiCallCarFragment.notifyData();
                            }
                        } else if ("0".equals(withdrawDepositModel.getIsBindWx())) {
                            // On "0" a dialog asks for binding first; any other isBindWx value
                            // leads to nothing further.
                            final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(MyAccountActivity.this);
                            centerTipsDialog.show();
                            centerTipsDialog.setNegative("\u53d6\u6d88");
                            centerTipsDialog.setPositive("\u786e\u5b9a");
                            centerTipsDialog.setContents("\u6211\u4eec\u5c06\u901a\u8fc7\u5fae\u4fe1\u4e3a\u60a8\u63d0\u73b0\uff0c\u8bf7\u5148\u7ed1\u5b9a\u5fae\u4fe1");
                            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                                @Override
                                public void onSelectedCancel() {
                                    centerTipsDialog.dismiss();
                                }

                                @Override
                                public void onSelectedOk() {
                                    // The same amount is passed on, so a successful login and bind
                                    // ends in withdrawDeposit with that amount again.
                                    loadForWX(totalAmount);
                                    centerTipsDialog.dismiss();
                                }
                            });

                        }

                    }
                })
                ;
    }

    /**
     * Only delegates to getCallCarStatus.
     */
    private void goToFinishDidiOrder() {
        getCallCarStatus();
    }

    /**
     * 去结束行程
     */
    private void getCallCarStatus(){
        // Only a callStatus of 2 leads anywhere; any other status just ends with the progress bar
        // hidden.
        showProgressBar();
        NewHouseRepository.getInstance().getCallCarStatus(null)
                .compose(this.<ResultDataWithInfoModel<CallCarStatusModel>>bindToLifecycle())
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
                        //2-出租车已响应行程进行中
                        if (2 == callCarStatusModelResultDataWithInfoModel.getData().getCallStatus()) {
                            // The returned status data goes to CarReservationActivity through its
                            // intent builder.
                            startActivity(CarReservationActivity.getCallToCarReservation(MyAccountActivity.this, callCarStatusModelResultDataWithInfoModel.getData()));
                        }
                    }
                });
    }

    /**
     * onStart shows the progress bar, and every outcome ends in callbackMessage, which hides it.
     */
    public void loadForWX(final String totalAmount) {
        new LoginUtil().WXLoad(this, new LoginUtil.LoginListener() {
            @Override
            public void onStart() {
                showProgressBar();
            }

            @Override
            public void onSuccess(Map<String, String> map) {
                // Type is always "1"; values are copied by key name ignoring case, unlisted keys
                // are ignored, and a null map leaves only the type set.
                LoginResult loginResult = new LoginResult();
                loginResult.setType("1");
                if (map != null) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        if ("unionid".equalsIgnoreCase(entry.getKey())) {
                            loginResult.setUnionid(entry.getValue());
                        }
                        if ("openid".equalsIgnoreCase(entry.getKey())) {
                            loginResult.setOpenid(entry.getValue());
                        }
                        if ("profile_image_url".equalsIgnoreCase(entry.getKey())) {
                            loginResult.setHeadimgurl(entry.getValue());
                        }
                        if ("screen_name".equalsIgnoreCase(entry.getKey())) {
                            loginResult.setNickname(entry.getValue());
                        }
                        if ("gender".equalsIgnoreCase(entry.getKey())) {
                            // Gender is normalised: one text value or "1" gives "1", another text
                            // value or "0" gives "0", and anything else, null included, gives "2".
                            if ("\u7537".equals(entry.getValue()) || "1".equals(entry.getValue())) {
                                loginResult.setSex("1");
                            } else if ("\u5973".equals(entry.getValue()) || "0".equals(entry.getValue())) {
                                loginResult.setSex("0");
                            } else {
                                loginResult.setSex("2");
                            }
                        }
                        if ("access_token".equalsIgnoreCase(entry.getKey())) {
                            loginResult.setToken(entry.getValue());
                        }
                        if ("province".equalsIgnoreCase(entry.getKey())) {
                            loginResult.setProvince(entry.getValue());
                        }
                        if ("city".equalsIgnoreCase(entry.getKey())) {
                            loginResult.setCity(entry.getValue());
                        }
                        if ("country".equalsIgnoreCase(entry.getKey())) {
                            loginResult.setCountry(entry.getValue());
                        }
                    }
                }
                // The result is turned into JSON and parsed back in callbackMessage, so success
                // and failure share one path; failure and cancel pass null.
                String json = new Gson().toJson(loginResult);
                callbackMessage(json,totalAmount);
            }

            @Override
            public void onFailed() {
                callbackMessage(null, totalAmount);
            }

            @Override
            public void onCancel() {
                callbackMessage(null, totalAmount);
            }
        });
    }

    private void callbackMessage(String jsonStr, String totalAmount) {
        dismissProgressBar();
        // Gson returns null for null input, so a failed or cancelled login reaches checkBingding
        // with null.
        LoginResult loginResult = new Gson().fromJson(jsonStr, LoginResult.class);
        checkBingding(loginResult,totalAmount);
    }

    private void checkBingding(LoginResult loginResult, final String totalAmount) {
        // Null means there is no login data, so only the progress bar is cleared and the
        // withdrawal is dropped.
        if (null == loginResult) {
            dismissProgressBar();
        } else {
            // Binds the login data to the stored user's mobile together with the current city id
            // and MyApplication.token; the request runs on the io scheduler and results arrive on
            // the main thread because the callbacks touch the UI.
            PersonalService service = RetrofitFactory.createTestService(PersonalService.class);
            service.binDingMobile("0", PersonalRepository.getInstance().getUserInfos().getMobile(),
                    loginResult.getType(),
                    loginResult.getUnionid(), loginResult.getOpenid(), loginResult.getHeadimgurl(),
                    loginResult.getNickname(), loginResult.getSex(), loginResult.getProvince(), loginResult.getCity(),
                    CommonRepository.getInstance().getCurrentLocate().getCityID(), "1", MyApplication.token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ApiResult<UserModel>>bindToLifecycle())
                    .subscribe(new Subscriber<ApiResult<UserModel>>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(ApiResult<UserModel> userModelApiResult) {
                            // Status 0 only shows the server's message; any other status also
                            // saves the returned user and retries the withdrawal, whose new
                            // isBindWx answer decides the next step.
                            if (userModelApiResult.getStatus() == 0) {
                                PromptUtil.showToast(userModelApiResult.getInfo());
                            } else {
                                PromptUtil.showToast(userModelApiResult.getInfo());
                                PersonalRepository.getInstance().saveUserInfo(userModelApiResult.getData());
                                withdrawDeposit(totalAmount);
                            }
                            dismissProgressBar();
                        }
                    });
        }
    }

    /**
     * Hides the fragments tagged "Tag0", "Tag1" and "Tag2" within the given transaction; tags with
     * no fragment are skipped, and the caller must commit the transaction.
     */
    private void hideFragments(FragmentTransaction transaction) {
        for (int i = 0; i < 3; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("Tag" + i);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK for request 100 is handled only here: the page reloads only when the visible
        // one is ReportRewardFragment, and such results never reach super.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (currentFragment instanceof ReportRewardFragment) {
                ((ReportRewardFragment) currentFragment).refreshData();
            }
        } else {
            // Every other result goes on to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
