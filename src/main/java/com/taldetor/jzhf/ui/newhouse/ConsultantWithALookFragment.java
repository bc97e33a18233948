/*
 * Shows a start and destination, the assigned consultant and a money breakdown, and lets the user
 * pay an outstanding amount, leave, or contact the consultant. newInstance packs the model and a
 * welcome flag into the arguments, and onViewCreated reads them back. setContentInformation then
 * fills every view from the model. The isPaySuccess flag, set by onPaySuccess, switches both the
 * main button's label and its click action from paying to leaving, and setContentInformation
 * reruns to redraw. The contact buttons either report the call and dial, or hand off to the host
 * activity.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.FunctionRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.CallCarStatusModel;
import com.taldetor.jzhf.model.CallTypeModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.newhouse.widget.CallPhoneDialog;
import com.taldetor.jzhf.ui.newhouse.widget.ConsultantDialog;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.text.DecimalFormat;

public class ConsultantWithALookFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back in onViewCreated; both places must use
     * the same keys.
     */
    private static final String ARGS_CALL_CAR_DETAIL = "args_call_car_detail";
    private static final String ARGS_IS_SHOW_WELCOME = "args_is_show_welcome";

    private Unbinder unbinder;

    @BindView(R.id.txt_pay_more_tips)
    TextView mTxtPayMoreTips;
    @BindView(R.id.txt_outset_location)
    TextView mTxtOutsetLocation;
    @BindView(R.id.txt_destination_location)
    TextView mTxtDestinationLocation;
    @BindView(R.id.btn_pay_more_or_go_next)
    Button mBtnPayMoreOrGoNext;
    @BindView(R.id.img_consultant_header)
    ImageView mImgConsultantHeader;
    @BindView(R.id.txt_consultant_name)
    TextView mTxtConsultantName;
    @BindView(R.id.txt_consultant_introduction)
    TextView mTxtConsultantIntroduction;
    @BindView(R.id.txt_total_money)
    TextView mTxtTotalMoney;
    @BindView(R.id.txt_uu_pay_money)
    TextView mTxtUUPayMoney;
    @BindView(R.id.txt_need_pay_money)
    TextView mTxtNeedPayMoney;
    @BindView(R.id.txt_intention_money_tips)
    TextView mTxtIntentionMoneyTips;

    private CallCarStatusModel mCallCarDetail;

    private CallPhoneDialog mCallPhoneDialog;
    private ConsultantDialog mConsultantDialog;

    /**
     * Read from the arguments and cleared by showConsultantDialog, so the welcome dialog opens
     * only on the first setContentInformation call after the view is created, not on the redraw
     * after payment.
     */
    private boolean isShowWelcome;

    /**
     * False until onPaySuccess. While it is false and money is still owed, the main button pays;
     * otherwise it closes the host activity.
     */
    private boolean isPaySuccess;

    private CallUtils callUtils = new CallUtils();

    /**
     * The model goes in through putSerializable, so CallCarStatusModel must be Serializable; the
     * arguments are the only way the fragment receives it.
     */
    public static ConsultantWithALookFragment newInstance(CallCarStatusModel model, boolean isShowWelcome) {
        ConsultantWithALookFragment fragment = new ConsultantWithALookFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_CALL_CAR_DETAIL, model);
        bundle.putBoolean(ARGS_IS_SHOW_WELCOME, isShowWelcome);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ConsultantWithALookFragment() {
        // A retained instance keeps fields such as isPaySuccess when the host is recreated, while
        // onCreateView and onViewCreated still run again for the new view.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_consultant_with_a_look, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the arguments set by newInstance; the model must be in place before
        // setContentInformation, which dereferences it throughout.
        mCallCarDetail = (CallCarStatusModel) getArguments().get(ARGS_CALL_CAR_DETAIL);
        isShowWelcome = getArguments().getBoolean(ARGS_IS_SHOW_WELCOME);
        setContentInformation();
    }

    /**
     * Each call overwrites texts and visibility rather than adding to them, which is why
     * onPaySuccess can simply call it again to redraw.
     */
    private void setContentInformation() {
        mTxtOutsetLocation.setText(mCallCarDetail.getStartName());
        mTxtDestinationLocation.setText(mCallCarDetail.getEndName());
        mTxtConsultantName.setText(mCallCarDetail.getConsultantName());
        mTxtConsultantIntroduction.setText(getString(R.string.txt_consultant_introduction, mCallCarDetail.getEndName()));
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(mCallCarDetail.getConsultantPhoto()))
                .placeholder(R.drawable.default_agent_portrait)
                .error(R.drawable.default_agent_portrait)
                .into(mImgConsultantHeader);
        // "##.##" prints at most two decimals, drops trailing zeros and uses no grouping: 12.5
        // gives "12.5", 3.456 gives "3.46" and 10.0 gives "10".
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        // The same test gates onPayMoreOrNext, so the label always matches the action. With 12.5
        // owed and no payment yet, the button offers to pay 12.5 and the tips show; once paid, or
        // with nothing owed, it becomes the go-next button.
        if (mCallCarDetail.getPayUserMoney() > 0 && !isPaySuccess) {
            mBtnPayMoreOrGoNext.setText(getString(R.string.btn_txt_pay_more, decimalFormat.format(mCallCarDetail.getPayUserMoney())));
            mTxtPayMoreTips.setVisibility(View.VISIBLE);
        } else {
            mBtnPayMoreOrGoNext.setText(R.string.txt_go_next_house);
            mTxtPayMoreTips.setVisibility(View.GONE);
        }
        // The total is the sum of the two amounts shown below it; for example, 30 and 12.5 give
        // "42.5元". The user's share stays on screen even after payment.
        mTxtTotalMoney.setText(String.format("%s元", decimalFormat.format(mCallCarDetail.getPayMoney() + mCallCarDetail.getPayUserMoney())));
        mTxtUUPayMoney.setText(String.format("%s元", decimalFormat.format(mCallCarDetail.getPayMoney())));
        mTxtNeedPayMoney.setText(String.format("%s元", decimalFormat.format(mCallCarDetail.getPayUserMoney())));
        if(isPaySuccess){
            mTxtIntentionMoneyTips.setText("");
        }else{
            mTxtIntentionMoneyTips.setText(mCallCarDetail.getIntentionMoneyTips());
        }
        // getMaxRoadKm is divided by 1000 in integers, so 12500 becomes "12" and anything below
        // 1000 becomes "0".
        showPayMoreTips(Integer.toString(mCallCarDetail.getMaxRoadKm() / 1000), mCallCarDetail.getMaxPayCarMoney());
        if (isShowWelcome) {
            showConsultantDialog();
        }
    }

    /**
     * Clears the flag before showing, so a later redraw does not open a second dialog. The dialog
     * is kept in a field so onDestroyView can dismiss it.
     */
    private void showConsultantDialog() {
        isShowWelcome = false;
        mConsultantDialog = new ConsultantDialog(getActivity());
        mConsultantDialog.show();
        mConsultantDialog.setConsultantName(mCallCarDetail.getConsultantName());
        mConsultantDialog.setPayMoney(mCallCarDetail.getPayMoney());
        mConsultantDialog.setConsultantCompany(mCallCarDetail.getEndName());
        mConsultantDialog.setConsultantHeader(mCallCarDetail.getConsultantPhoto());
    }

    /**
     * Colours the first six characters of the formatted R.string.txt_pay_more_tips orange. setSpan
     * throws if that string is shorter than six characters, so the resource must keep at least
     * that length.
     */
    private void showPayMoreTips(String maxKm, double maxPayCarMoney) {
        DecimalFormat moneyDecimalFormat = new DecimalFormat("##.##");
        String tipsString = getString(R.string.txt_pay_more_tips, maxKm, moneyDecimalFormat.format(maxPayCarMoney));
        SpannableString spannableString = new SpannableString(tipsString);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.title_orange)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtPayMoreTips.setText(spannableString);
    }

    @OnClick(R.id.btn_pay_more_or_go_next)
    void onPayMoreOrNext() {
        // Only a CarReservationActivity host can take the extra payment; under any other host this
        // branch does nothing.
        if (mCallCarDetail.getPayUserMoney() > 0 && !isPaySuccess) {
            if (getActivity() instanceof CarReservationActivity) {
                ((CarReservationActivity) getActivity()).payMoreMoney(mCallCarDetail.getBuildId());
            }
        } else {
            // Leaving finishes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

    @OnClick(R.id.ibtn_call)
    void callToConsultant() {
        // The call is reported to the server before dialing. The report runs asynchronously, and
        // its failure does not stop the call.
        updateCallInfo(mCallCarDetail.getConsultantPhone400());
        // The consultant id carries an "ld_" prefix here and in the voice and message handlers
        // alike.
        String consultantId = "ld_" + mCallCarDetail.getConsultantId();
        callUtils.callNromal(getActivity(),
                mCallCarDetail.getConsultantPhone400(),
                consultantId,
                "2",
                null,
                "6", null, null, null);
    }

    /**
     * Sends a null user id when no user is stored. The request is tied to the fragment's lifecycle
     * through bindToLifecycle, and the empty onError discards any failure.
     */
    private void updateCallInfo(String calledPhone){
        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
        String userId = null;
        if(userModel != null){
            userId = userModel.getUserId();
        }
        HouseRepository.getInstance().updateCallInfo("6",
                mCallCarDetail.getBuildId(),
                CommonRepository.getInstance().getCurrentLocate().getCityID(),
                "",
                calledPhone,
                "1",
                userId
        ).compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @OnClick(R.id.ibtn_voice)
    void voiceToConsultant() {
        // Casts the host to BaseActivity, so this button throws ClassCastException under any other
        // host; messageToConsultant does the same.
        String consultantId = "ld_" + mCallCarDetail.getConsultantId();
        ((BaseActivity) getActivity()).callYunXinPhone(consultantId, null, "6", null, null,null);
    }

    @OnClick(R.id.ibtn_message)
    void messageToConsultant() {
        String consultantId = "ld_" + mCallCarDetail.getConsultantId();
        ((BaseActivity) getActivity()).startchat(consultantId, null, "6", null, null, null);
    }

    /**
     * Switches to the paid state and redraws, turning the pay button into the go-next button and
     * blanking the intention tips.
     */
    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        isPaySuccess = true;
        setContentInformation();
    }

    @Deprecated
    private void getCallType(){
        FunctionRepository.getInstance().getCallType("4",
                "6",
                null,
                null,
                mCallCarDetail.getConsultantId())
                .compose(this.bindToLifecycle()).subscribe(new DefaultSubscriber<CallTypeModel>(){
            @Override
            public void onNext(CallTypeModel callTypeModel) {
                super.onNext(callTypeModel);

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so the dialog window is not left attached to a host whose views are going
        // away.
        if (mConsultantDialog != null && mConsultantDialog.isShowing()) {
            mConsultantDialog.dismiss();
        }
        super.onDestroyView();
        // Because the instance is retained, unbinding is what drops the references to the old
        // views. It runs once per onCreateView, matching the single bind there.
        unbinder.unbind();
    }


}
