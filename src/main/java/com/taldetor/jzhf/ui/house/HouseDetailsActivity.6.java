package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioGroup;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustResultModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.PayOrderResult;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.house.viewholder.AgentViewHolder2;
import com.taldetor.jzhf.ui.house.viewholder.BottomNormalViewHolder;
import com.taldetor.jzhf.ui.widget.ChoiceMessageTypeDialog;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.OwnerHouseLookNoticeDialog;
import com.taldetor.jzhf.ui.widget.PayDialog;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.taldetor.utils.Reqsecurer;
import com.netease.nim.demo.session.SessionHelper;

/**
 * Detail screen for one house case (caseId, caseType). Offers owner and agent contact by phone or
 * IM, and a recharge flow built on the payment base class.
 */
public class HouseDetailsActivity extends BaseWithPayActivity implements RadioGroup.OnCheckedChangeListener,CustomScrollViewForActionBar.OnScrollAlpha, MyPagerAdapter.VRListener,TabLayout.OnTabSelectedListener {


    ViewStub mStubErpAgent;
    ViewStub mStubSosoAgent;
    private View mStubErpAgentInflate;
    private View mStubSosoAgentInflate;

    private PayDialog payDialog;
    private String caseId;
    private String caseType;
    private HouseDetailsModel mHouseDetails;

    private String reSource;

    private String fromExpert;

    private CallUtils callUtils = new CallUtils();

    /**
     * Owner contact dialog of type 3. Only the IM and hidden-call choices act here; the plain call
     * choice does nothing.
     */
    private void showImAndCallNetDialog() {
        final ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(this, 3);
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {

            @Override
            public void onCallChoose() {

            }

            @Override
            public void onIMChoose() {
                if (needLogin()) return;
                if (mHouseDetails != null) {
                    // Falls back to the label "业主" when the owner has no display name, so the
                    // session title is never empty.
                    String currUserName = TextUtils.isEmpty(mHouseDetails.getCurrUserName()) ? "业主" : mHouseDetails.getCurrUserName();
                    SessionHelper.startUUP2PSession(HouseDetailsActivity.this,
                            mHouseDetails.getImId(),
                            currUserName);
                    choiceMessageTypeDialog.dismiss();
                    // Case types "2" and "3" are both reported as "2"; any other type passes
                    // through unchanged. For example, "3" becomes "2" and "1" stays "1".
                    boolean isPremiumCase = false;
                    if ("2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType())) {
                        isPremiumCase = true;
                    }
                    callUtils.callIMPhone(HouseDetailsActivity.this, mHouseDetails.getImId(),
                            mHouseDetails.getCityId(), "1", mHouseDetails.getVipCaseId(), isPremiumCase ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                }
            }

            @Override
            public void onHideCallChoose() {
                if (mHouseDetails != null) {
                    boolean isPremiumCase = false;
                    if ("2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType())) {
                        isPremiumCase = true;
                    }
                    callYunXinPhone(mHouseDetails.getImId(),
                            mHouseDetails.getCityId(), "1", mHouseDetails.getVipCaseId(), isPremiumCase ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                    choiceMessageTypeDialog.dismiss();
                }
            }

        });
        choiceMessageTypeDialog.show();
    }

    /**
     * Owner contact dialog of type 7. Unlike type 3, its call choice dials the owner, using the
     * same split on the caseType field as callYezu.
     */
    private void showYeZuImNetNormalDialog() {
        ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(this, 7);
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {

            @Override
            public void onCallChoose() {
                choiceMessageTypeDialog.dismiss();
                if ("3".equals(caseType)) {
                    callHeZuMoblie();
                } else {
                    //出售或者出租
                    callSaleOrLeaseYeZuMoblie();
                }
            }

            @Override
            public void onIMChoose() {
                if (needLogin()) return;
                if (mHouseDetails != null) {
                    String currUserName = TextUtils.isEmpty(mHouseDetails.getCurrUserName()) ? "业主" : mHouseDetails.getCurrUserName();
                    SessionHelper.startUUP2PSession(HouseDetailsActivity.this,
                            mHouseDetails.getImId(),
                            currUserName);
                    choiceMessageTypeDialog.dismiss();
                    if (mHouseDetails != null) {
                        boolean isPremiumCase = false;
                        if ("2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType())) {
                            isPremiumCase = true;
                        }
                        callUtils.callIMPhone(HouseDetailsActivity.this, mHouseDetails.getImId(),
                                mHouseDetails.getCityId(), "1", mHouseDetails.getVipCaseId(), isPremiumCase ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                    }
                }
            }

            @Override
            public void onHideCallChoose() {
                if (mHouseDetails != null) {
                    boolean isPremiumCase = false;
                    if ("2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType())) {
                        isPremiumCase = true;
                    }
                    callYunXinPhone(mHouseDetails.getImId(),
                            mHouseDetails.getCityId(), "1", mHouseDetails.getVipCaseId(), isPremiumCase ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                    choiceMessageTypeDialog.dismiss();
                }
            }

        });
        choiceMessageTypeDialog.show();
    }

    /**
     * Dereferences mHouseDetails at once, so the details must be loaded first. A plain mobile
     * number wins over IM, and IM wins over the "no number" toast.
     */
    private void callYezu() {
        if (mHouseDetails.IsMySelfHouse()) {
            PromptUtil.showToast("不能给自己打电话");
            return;
        }
        if (!TextUtils.isEmpty(mHouseDetails.getCurrUserMobile())) {
            // 拨打业主电话
            if ("3".equals(caseType)) {
                // 合租
                callHeZuMoblie();
            } else {
                //出售或者出租
                callSaleOrLeaseYeZuMoblie();
            }
        } else if (!TextUtils.isEmpty(mHouseDetails.getImId())) {

            // 拨打业主电话 IM
            showYezuIMChoiceDialog();
        } else {
            // 暂无电话号码
            PromptUtil.showToast("暂无电话号码");
        }
    }

    /**
     * The guards run in order: empty number, rapid double tap, then login. Only after all three
     * pass does the progress bar appear, so an early return leaves no spinner behind.
     */
    private void callSaleOrLeaseYeZuMoblie() {
        if (TextUtils.isEmpty(mHouseDetails.getCurrUserMobile())) {
            PromptUtil.showToast("暂无号码");
            return;
        }
        if (PreventButtonContinueClickUtil.isFastDoubleClick()) {
            return;
        }
        if (needLogin()) {
            return;
        }
        showProgressBar();
        PublishdoneRepository.getInstance()
                .callPhone(caseId, caseType, PersonalRepository.getInstance().getUserInfos().getUserId(), reSource, getLocateCityID(), mHouseDetails.getCurrUserMobile())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustResultModel>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(EntrustResultModel result) {
                        // The progress bar is cleared here and in onError; onCompleted does not
                        // clear it.
                        super.onNext(result);
                        dismissProgressBar();
                        // callType "3" means the app must be downloaded first. callType "2" with
                        // isMember "0" means a recharge is needed. Any other result falls through
                        // to the actual dialing below.
                        if ("3".equals(result.getCallType())) {
                            // 下载提示弹框
                            OwnerHouseLookNoticeDialog dialog = new OwnerHouseLookNoticeDialog(HouseDetailsActivity.this);
                            dialog.show();
                            dialog.setBtnYesText("前往下载");
                            dialog.setContent(result.getBuyMemberTip());
                            dialog.setContentLayoutGravity(Gravity.START);
                            dialog.setBtnOnclickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // With an empty download URL the button does nothing and the
                                    // dialog stays open.
                                    if (!TextUtils.isEmpty(result.getDownHftMobileUrl())) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(result.getDownHftMobileUrl());
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }
                                }
                            });
                            return;
                        } else if ("2".equals(result.getCallType()) && "0".equals(result.getIsMember())) {
                            // 非会员，弹出充值提示框
                            OwnerHouseLookNoticeDialog dialog = new OwnerHouseLookNoticeDialog(HouseDetailsActivity.this);
                            dialog.show();
                            dialog.setBtnYesText("前往充值");
                            dialog.setContent(result.getBuyMemberTip());
                            dialog.setContentLayoutGravity(Gravity.START);
                            dialog.setBtnOnclickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 支付
                                    dialog.dismiss();
                                    // The field is assigned here so that getOrderInfos can dismiss
                                    // this same dialog once the order arrives.
                                    payDialog = new PayDialog(HouseDetailsActivity.this);
                                    payDialog.show();
                                    payDialog.setmTvPayMoney(result.getSurplusMoney());
                                    payDialog.setOnSelectPayWayListener(new PayDialog.OnSelectPayWayListener() {
                                        @Override
                                        public void onSelectedWeChat() {
                                            showProgressBar();
                                            // The remaining amount from the call result becomes
                                            // the order amount, sent as a string.
                                            getOrderInfos("1", String.valueOf(result.getSurplusMoney()));
                                        }

                                        @Override
                                        public void onSelectedAlipay() {
                                            showProgressBar();
                                            getOrderInfos("2", String.valueOf(result.getSurplusMoney()));
                                        }
                                    });
                                }
                            });
                            return;
                        }
                        // The number is decrypted only when the details flag it as encrypted;
                        // otherwise it is used as stored.
                        String mobile = "";
                        if (mHouseDetails.IsDecrypt()) {
                            mobile = Reqsecurer.decrypt(mHouseDetails.getCurrUserMobile());
                        }else{
                            mobile = mHouseDetails.getCurrUserMobile();
                        }
                        // Three outcomes: dial the number directly, show the 400 dialog with the
                        // number already held, or fetch the 400 number first.
                        if (mHouseDetails.isCallPhoneType()) {
                            //直接拨打电话
                            directCall(mobile,true,false,false);
                        } else {
                            if (mHouseDetails.Is400Mobile()) {
                                //弹出带400的框
                                show400Dialog(mobile, "4", true, false);
                            } else {
                                getYeZu400Moblie();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the raw exception text to the user.
                        PromptUtil.showToast(e.toString(), Toast.LENGTH_SHORT);
                        dismissProgressBar();
                    }
                });
    }

    /**
     * Builds a payment order for the given pay way and amount. The spinner is cleared on
     * completion or error.
     */
    private void getOrderInfos(final String payWay, String money) {

        PublishdoneRepository.getInstance()
                .getOrderInfo("0",
                        "0",
                        CommonRepository.getInstance().getCurrentLocate().getCityID(),
                        PersonalRepository.getInstance().getUserInfos().getUserId(),
                        money, "3",
                        payWay, null,
                        null,
                        null)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<PayOrderResult>() {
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
                    public void onNext(PayOrderResult result) {
                        super.onNext(result);
                        // 1为微信支付， 2为支付宝支付
                        switch (payWay) {
                            case "1":
                                weixinPay(result);
                                break;
                            case "2":
                                aliPay(result);
                            default:
                                break;
                        }
                        // Relies on payDialog having been set by the recharge flow before this
                        // order was requested.
                        payDialog.dismiss();
                    }
                });
    }

    /**
     * Same request with the amount fixed at "0".
     */
    private void getOrderInfos(final String payWay) {
        getOrderInfos(payWay, "0");
    }

    /**
     * Fills the bottom bar for an agent (isErpAgent) or the generic agent list. Any exception,
     * such as a non-numeric star level, ends setup silently and leaves the later listeners unset.
     */
    private void setSaleOrLeaseAgentBottomInfo(boolean isErpAgent) {
        try {
            if (isErpAgent) {
                // A ViewStub can be inflated only once, so the inflated view is cached and reused
                // on later calls.
                if (mStubErpAgentInflate == null) {
                    mStubErpAgentInflate = mStubErpAgent.inflate();
                }
                AgentViewHolder2 bottomHolder = new AgentViewHolder2(mStubErpAgentInflate);
                Glide.with(MyApplication.getContext())
                        .load(new CustomImageSizeModelFutureStudio(mHouseDetails.getCurrUserPhotoUrlPath()))
                        .placeholder(R.drawable.default_agent_head)
                        .transform(new GlideCircleTransform(MyApplication.getContext()))
                        .into(bottomHolder.mImgAgentHeader);
                bottomHolder.mTvAgentName.setText(mHouseDetails.getCurrUserName());
                // Property flag "1" swaps the star rating for a property-consult label. The
                // company name is shown only when propertyAuthentication is also "1".
                if ("1".equals(mHouseDetails.getPropertyFlag())) {
                    bottomHolder.mRbAgentGrade.setVisibility(View.GONE);
                    bottomHolder.mTextView.setText("咨询物业");
                    if ("1".equals(mHouseDetails.getPropertyAuthentication())) {
                        bottomHolder.mTvPrppertyName.setVisibility(View.VISIBLE);
                        bottomHolder.mTvPrppertyName.setText(mHouseDetails.getPropertyComp());
                        bottomHolder.mTvPrppertyName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(HouseDetailsActivity.this, R.drawable.icon_property_v), null, null, null);
                    }
                } else {
                    // Throws on a null or non-numeric star level; the catch at the end of the
                    // method absorbs it.
                    bottomHolder.mRbAgentGrade.setRating(Float.parseFloat(mHouseDetails.getStarLevel()));
                }
                bottomHolder.mBtnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (needLogin()) {
                            return;
                        }
                        // fromExpert is reset to "0" before the chat starts.
                        fromExpert = "0";
                        imChat(mHouseDetails.getArchiveId());
                        dismissLiaoGuestPopuwindow();
                        if (mHouseDetails != null) {
                            boolean isPremiumCase = false;
                            if ("2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType())) {
                                isPremiumCase = true;
                            }
                            // The agent flow passes the archive ID and "2", where the owner flows
                            // pass the IM ID and "1".
                            callUtils.callIMPhone(HouseDetailsActivity.this, mHouseDetails.getArchiveId(),
                                    mHouseDetails.getCityId(), "2", mHouseDetails.getVipCaseId(), isPremiumCase ? "2" : mHouseDetails.getCaseType(), mHouseDetails.getResource());
                        }
                    }

                });
                // A tap on the header is ignored when the archive ID is empty.
                bottomHolder.mImgAgentHeader.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(mHouseDetails.getArchiveId())) {
                        startActivity(AgentDetailActivity.getStartIntent(mHouseDetails.getArchiveId()));
                    }
                });
                bottomHolder.mLinearFindHouse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finding a house is offered only when the current city is the real
                        // located one.
                        if (checkCurrentIsRealLocate()) {
                            privilegeFundHouse();
                            findHouse();
                        }
                    }
                });
                // These badges are only ever made visible here; nothing in this method hides them
                // again.
                if (mHouseDetails.isIntegrity()) {
                    bottomHolder.imagIntegrity.setVisibility(View.VISIBLE);
                }
                //是否显示月付标志
                if(mHouseDetails.getIsOpenRent()){
                    bottomHolder.mImageMonthPay.setVisibility(View.VISIBLE);
                }
            } else {
                if (mStubSosoAgentInflate == null) {
                    mStubSosoAgentInflate = mStubSosoAgent.inflate();
                }
                BottomNormalViewHolder bottomHolder = new BottomNormalViewHolder(mStubSosoAgentInflate);
                // The count is formatted into the text even when empty; in that case the whole
                // label is hidden below.
                SpannableString spanString = new SpannableString(getString(R.string.text_agent_number, mHouseDetails.getFamousAgentCount()));
                if (!TextUtils.isEmpty(mHouseDetails.getFamousAgentCount())) {
                    ForegroundColorSpan spanOwnerSayVision = new ForegroundColorSpan(ContextCompat.getColor(HouseDetailsActivity.this, R.color.deduction_houses_name_color));
                    // Colours only the count. With count "12" the span covers characters 2 up to 4
                    // (exclusive), so the format string must put the count right after two leading
                    // characters.
                    spanString.setSpan(spanOwnerSayVision, 2, mHouseDetails.getFamousAgentCount().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    bottomHolder.mTvAgentNumber.setVisibility(View.GONE);
                }
                bottomHolder.mTvAgentNumber.setText(spanString);
                bottomHolder.mLinearFindHouse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (checkCurrentIsRealLocate()) {
                            findHouse();
                        }
                    }
                });
                bottomHolder.mLinearIM.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (needLogin()) {
                            return;
                        }
                        // Opens a chat with a fixed account rather than one taken from the house
                        // details.
                        SessionHelper.startP2PSession(HouseDetailsActivity.this, "618239", null, null);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires login, then opens the entrust screen carrying this case type and the full house
     * details.
     */
    private void findHouse() {
        if (needLogin()) {
            return;
        }
        startActivity(PayEntrustWillingMoneyAndChangeConditionActivity.navigationFromAgent(HouseDetailsActivity.this, caseType, null, mHouseDetails));
    }

}
