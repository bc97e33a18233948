/*
 * Shows one account summary card: a title with an icon, an amount with its unit, a description
 * line, an optional withdraw or refund button and a row of page dots. newInstance stores the card
 * kind in the arguments. onCreateView binds the views, and onStart then reads the kind, page
 * count, current page and a Parcelable model from the arguments, draws the dots and passes the
 * model to setData. setData keeps the model in the field for that kind and calls that kind's
 * banner method to fill the views. A tap on the button reaches onClick, which checks the stored
 * amount and then shows a toast, asks for confirmation and forwards to MyAccountActivity, or opens
 * a withdrawal screen.
 */
package com.taldetor.jzhf.ui.account;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.BalanceModel;
import com.taldetor.jzhf.model.CallRecordsModel;
import com.taldetor.jzhf.model.DiscountCouponModel;
import com.taldetor.jzhf.model.ReportRewardModel;
import com.taldetor.jzhf.ui.WithdrawalBindActivity;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCountHeadFragment extends Fragment {

    /**
     * Argument key for the card kind, read as an int; newInstance puts only this key into the
     * arguments.
     */
    public static final String TYPE = "TYPE";

    //1.意向金，2.专车看房押金，3.优惠券，4.委托奖励金，5.隐号通话时长，6.举报奖励金
    int type = 1;
    TextView mTvType;
    TextView mTvNumber;
    //单位
    TextView mTvUnit;
    TextView mTvDesc;
    TextView mTvWithdrawDeposit;
    Unbinder unbinder;
    RelativeLayout mRlParentAccount;
    LinearLayout mlayoutIndicator;
    /**
     * Argument key for the card's model, read with getParcelable; its class must match the kind,
     * for example BalanceModel for kinds 1, 2 and 4.
     */
    public static final String HEAD_INFO = "head_info";
    /**
     * Keys for the dot row; a missing key reads as 0, and a total of 0 draws no dots.
     */
    public static final String TOTALPAGE = "totalPage";
    public static final String CURRENTPAGE = "currentPage";


    /**
     * Defaults that hold until onStart overwrites them from the arguments.
     */
    int totalPage=1;
    int currentPage=1;

    /**
     * The last model passed to setData for each kind; setData sets only the field for the current
     * type, and onClick reads it back.
     */
    private BalanceModel balanceModelCopy;
    private BalanceModel didiCallCarModelCopy;
    private DiscountCouponModel discountCouponCopy;
    private BalanceModel bountyEntrustModelCopy;
    private CallRecordsModel callRecordsModelCopy;
    private ReportRewardModel reportRewardModelCopy;

    /**
     * Only the kind is stored here; the page keys and HEAD_INFO read as 0 or null when absent,
     * which gives no dots and a placeholder banner.
     */
    public static MyCountHeadFragment newInstance(int type) {
        MyCountHeadFragment fragment = new MyCountHeadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_acount_head, container, false);

        // Must run before onStart, since initIndicator and setData use the bound fields;
        // onDestroyView releases this unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the card is rebuilt from the arguments each time the fragment
        // starts.
        try {
            type = getArguments().getInt(TYPE);
             totalPage = getArguments().getInt(TOTALPAGE);
            currentPage = getArguments().getInt(CURRENTPAGE);
            initIndicator();
            // Any exception here is caught and ignored, including a ClassCastException when the
            // model's class does not match the kind, and the views stay as far as they got.
            setData(getArguments().getParcelable(HEAD_INFO));
        } catch (Exception e) {

        }

    }
    private void initIndicator() {
        // Cleared first because onStart can run several times; without this, dots would pile up.
        mlayoutIndicator.removeAllViews();
        List<View> mListIndicator = new ArrayList<>();
        // Example: totalPage 3 and currentPage 2 give three dots, the second one black, with a 10
        // dp gap before the second and third.
        for (int i = 0; i < totalPage; i++) {
            ImageView cursor = new ImageView(getContext());
            cursor.setBackgroundResource(R.drawable.shape_point_gray_899eb1);
            // This size is in raw pixels, since LayoutParams takes pixels; only the margin is
            // converted from dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(18, 18);
            if(i>0){
                params.leftMargin= ScreenHelper.dip2px(getContext(),10);
            }
            // pages are 1-based, the current one is highlighted
            if(i+1==currentPage){
                cursor.setBackgroundResource(R.drawable.shape_point_black);
            }else {
            cursor.setBackgroundResource(R.drawable.shape_point_gray_899eb1);
            }
            cursor.setLayoutParams(params);
            mListIndicator.add(cursor);
            mlayoutIndicator.addView(cursor);
        }
    }

    /**
     * The cast depends on type: 1, 2 and 4 expect BalanceModel, 3 DiscountCouponModel, 5
     * CallRecordsModel and 6 ReportRewardModel, and any other class throws ClassCastException. A
     * null model gives the placeholder banner. Kinds 5 and 6 set no drawable, so the title icon
     * stays unchanged, and an unknown type changes nothing.
     */
    public void setData(Object data) {
        Drawable drawable = null;
        switch (type) {
            case 1:
                drawable = mTvType.getResources().getDrawable(R.drawable.icon_yixiangjin);

                balanceModelCopy = data == null ? null : ((BalanceModel) data);
                setBalanceBanner();
                break;
            case 2:
                drawable = mTvType.getResources().getDrawable(R.drawable.icon_zhuanche);

                didiCallCarModelCopy = data == null ? null : ((BalanceModel) data);
                setDidiCallCarBanner();
                break;
            case 3:
                drawable = mTvType.getResources().getDrawable(R.drawable.icon_youhuijuan);

                discountCouponCopy = data == null ? null : ((DiscountCouponModel) data);
                setDiscountCouponBanner();
                break;
            case 4:
                drawable = mTvType.getResources().getDrawable(R.drawable.icon_jianglij);

                bountyEntrustModelCopy = data == null ? null : ((BalanceModel) data);
                setBountyEntrustBanner();
                break;
            case 5:
                callRecordsModelCopy = data == null ? null : ((CallRecordsModel) data);
                setCallRecordsBanner();
                break;
            case 6:
                reportRewardModelCopy = data == null ? null : ((ReportRewardModel) data);
                setReportRewardBanner();
                break;
        }
        // Puts the icon to the left of the title text.
        if (drawable != null)
            mTvType.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null, null,
                    null);
    }


    private void setBountyEntrustBanner() {
        // Each banner first clears the number and description and hides the button, so values from
        // an earlier model do not remain when the new one lacks a field.
        mTvNumber.setText("");
        mTvDesc.setText("");
        mTvWithdrawDeposit.setVisibility(View.GONE);
        if (bountyEntrustModelCopy == null) {
            mTvType.setText("委托奖励金");
            mTvUnit.setText("元");
        } else {
            mTvType.setText("委托奖励金");
            mTvUnit.setText("元");

            if (!TextUtils.isEmpty(bountyEntrustModelCopy.getTypeInfo())) {
                mTvDesc.setText(bountyEntrustModelCopy.getTypeInfo());
            }
            if (!TextUtils.isEmpty(bountyEntrustModelCopy.getTotalMoney())) {
                mTvNumber.setText(bountyEntrustModelCopy.getTotalMoney());
            }
        }
    }

    private void setBalanceBanner() {
        mTvNumber.setText("");
        mTvDesc.setText("");
        mTvWithdrawDeposit.setVisibility(View.GONE);
        if (balanceModelCopy == null) {
            mTvType.setText("悬赏委托意向金");
            mTvUnit.setText("元");
        } else {
            mTvType.setText("悬赏委托意向金");
            mTvUnit.setText("元");
            // The button appears only when cashMoneyBtn is exactly "1"; any other value keeps it
            // hidden.
            if (!TextUtils.isEmpty(balanceModelCopy.getCashMoneyBtn()) && "1".equals(balanceModelCopy.getCashMoneyBtn())) {
                mTvWithdrawDeposit.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(balanceModelCopy.getTypeInfo())) {
                mTvDesc.setText(balanceModelCopy.getTypeInfo());
            }
            if (!TextUtils.isEmpty(balanceModelCopy.getTotalMoney())) {
                mTvNumber.setText(balanceModelCopy.getTotalMoney());
            }
        }
    }
    private void setDidiCallCarBanner() {
        mTvNumber.setText("");
        mTvDesc.setText("");
        mTvWithdrawDeposit.setVisibility(View.GONE);
        if (didiCallCarModelCopy == null) {
            mTvType.setText("专车看房押金");
            mTvUnit.setText("元");
        } else {
            mTvType.setText("专车看房押金");
            mTvUnit.setText("元");
            if (!TextUtils.isEmpty(didiCallCarModelCopy.getCashMoneyBtn())
                    && "1".equals(didiCallCarModelCopy.getCashMoneyBtn())) {
                // The same button is relabelled as a deposit refund. It shows when the flag is "1"
                // and the total is not exactly "0", for example a total of "150".
                mTvWithdrawDeposit.setText("退押金");
                mTvWithdrawDeposit.setVisibility(!"0".equals(didiCallCarModelCopy.getTotalMoney())?View.VISIBLE:View.GONE);
            }
            if (!TextUtils.isEmpty(didiCallCarModelCopy.getTypeInfo())) {
                mTvDesc.setText(didiCallCarModelCopy.getTypeInfo());
            }
            if (!TextUtils.isEmpty(didiCallCarModelCopy.getTotalMoney())) {
                mTvNumber.setText(didiCallCarModelCopy.getTotalMoney());
            }
        }
    }


    private void setCallRecordsBanner() {
        mTvNumber.setText("");
        mTvDesc.setText("");
        mTvWithdrawDeposit.setVisibility(View.GONE);
        if (callRecordsModelCopy == null) {
            mTvType.setText("剩余隐号通话");
            mTvUnit.setText("分钟");
        } else {
            mTvType.setText("剩余隐号通话");
            mTvUnit.setText("分钟");

            if (!TextUtils.isEmpty(callRecordsModelCopy.getSurplusLength())) {
                mTvNumber.setText(callRecordsModelCopy.getSurplusLength());
            }
            if (!TextUtils.isEmpty(callRecordsModelCopy.getEndTime())) {
                // For this kind the end time fills the description line.
                mTvDesc.setText(callRecordsModelCopy.getEndTime());
            }
        }
    }
    private void setDiscountCouponBanner() {
        // Only this banner sets the card background.
        mRlParentAccount.setBackgroundResource(R.drawable.orange_drawable_bg_shadow);
        mTvNumber.setText("");
        mTvDesc.setText("");
        mTvWithdrawDeposit.setVisibility(View.GONE);
        if (discountCouponCopy == null) {
            mTvType.setText("有效优惠券");
            mTvUnit.setText("张");
        } else {
            mTvType.setText("有效优惠券");
            mTvUnit.setText("张");

            if (!TextUtils.isEmpty(discountCouponCopy.getRedNum())) {
                mTvNumber.setText(discountCouponCopy.getRedNum());
            }

            if (!TextUtils.isEmpty(discountCouponCopy.getTypeInfo())) {
                mTvDesc.setText(discountCouponCopy.getTypeInfo());
            }
        }

    }

    private void setReportRewardBanner() {
        mTvNumber.setText("");
        mTvDesc.setText("");
        mTvType.setText("举报奖励金");
        mTvUnit.setText("元");
        // The button is always visible with the withdraw label, whatever the model, and the number
        // falls back to "0" when the model is null or the money is empty.
        mTvWithdrawDeposit.setText("提现");
        mTvWithdrawDeposit.setVisibility(View.VISIBLE);
        if (reportRewardModelCopy == null ||TextUtils.isEmpty(reportRewardModelCopy.getMoney())) {
            mTvNumber.setText("0");
        }else {
            mTvNumber.setText(reportRewardModelCopy.getMoney());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; setData must not be called again until onCreateView binds a new
        // view.
        unbinder.unbind();
    }

    /**
     * Called by the withdraw button. Only kinds 1, 2 and 6 react, and each returns silently when
     * no model is stored.
     */
    public void onClick() {
        if (type == 1) {
            if (balanceModelCopy == null) return;
            final String totalMoney = balanceModelCopy.getTotalMoney();
            // Empty or exactly "0" stops with a toast before parsing. Any other text must parse as
            // a double, because Double.valueOf throws NumberFormatException otherwise.
            if (TextUtils.isEmpty(totalMoney) ||
                    "0".equals(totalMoney)) {
                PromptUtil.showToast("您的余额为0");
                return;
            }
            Double totalMoneyDouble = Double.valueOf(totalMoney);
            // For example "-5" shows this toast, while "12.5" goes on to the dialog.
            if (totalMoneyDouble < 0) {
                PromptUtil.showToast("提现余额不足");
                return;
            }
            final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(getActivity());
            centerTipsDialog.show();
            centerTipsDialog.setNegative("取消");
            centerTipsDialog.setPositive("确定");
            // The amount text is formatted into the dialog message.
            centerTipsDialog.setContents(getString(R.string.withdraw_deposit_str, totalMoney));
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();

                }

                @Override
                public void onSelectedOk() {
                    // The amount is forwarded only when the host is MyAccountActivity; any other
                    // host just closes the dialog. totalMoney is the text read when the button was
                    // tapped, not read again here.
                    if (getActivity() instanceof MyAccountActivity) {
                        ((MyAccountActivity) getActivity()).withdrawDeposit(totalMoney);
                    }
                    centerTipsDialog.dismiss();
                }
            });
        } else if (type == 2) {
            if (didiCallCarModelCopy == null) return;
            final String totalMoney = didiCallCarModelCopy.getTotalMoney();
            if (TextUtils.isEmpty(totalMoney) ||
                    "0".equals(totalMoney)) {
                PromptUtil.showToast("您的打车押金为0");
                return;
            }
            Double totalMoneyDouble = Double.valueOf(totalMoney);
            if (totalMoneyDouble < 0) {
                PromptUtil.showToast("您的打车押金为0");
                return;
            }
            final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(getActivity());
            centerTipsDialog.show();
            centerTipsDialog.setNegative("取消");
            centerTipsDialog.setPositive("确定");
            // Unlike kind 1, the message has no amount, but confirming still sends totalMoney to
            // withdrawDeposit.
            centerTipsDialog.setContents(getString(R.string.didi_car_deposit));
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();

                }

                @Override
                public void onSelectedOk() {
                    if (getActivity() instanceof MyAccountActivity) {
                        ((MyAccountActivity) getActivity()).withdrawDeposit(totalMoney);
                    }
                    centerTipsDialog.dismiss();
                }
            });
        } else if (type == 6) {
            if (reportRewardModelCopy == null) return;
            // The amount is parsed by StringUtil.parseInteger, and a result of 0 or less blocks
            // the withdrawal.
            if (StringUtil.parseInteger(reportRewardModelCopy.getMoney())<=0){
                PromptUtil.showToast("提现金额为0，暂不能提现");
                return;
            }
            String wxBidUrl = reportRewardModelCopy.getWxBidUrl();
            // A non-empty wxBidUrl sends the user to the binding screen first; otherwise the
            // withdraw screen opens with the model.
            if (!TextUtils.isEmpty(wxBidUrl)){
                getActivity().startActivity(WithdrawalBindActivity.navigateToWithdrawalBind(getActivity(),wxBidUrl));
            }else {
                // Started through the activity, so the result for request code 100 goes to the
                // host activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(WithdrawDepositActivity.call2WithdrawDepositActivity(getActivity(), reportRewardModelCopy), 100);

            }
        }
    }
}
