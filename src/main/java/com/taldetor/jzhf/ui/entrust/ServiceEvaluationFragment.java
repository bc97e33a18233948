/*
 * Lets the user rate an agent's service and submit the rating. The agent arrives as a Serializable
 * argument. When the view is created, the fragment loads the payment amount for that push log. A
 * star change shows that rating's tag options and toggles the free-text message box. Submitting
 * first checks the hosting EntrustDetailActivity for block and report states, then sends the
 * stars, chosen tags and URL-encoded message. On success it starts a new screen from
 * EntrustDetailActivity and finishes the current activity. View fields are filled by ButterKnife
 * in onCreateView and released in onDestroyView.
 */
package com.taldetor.jzhf.ui.entrust;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.EntrustPayModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.entrust.adapter.EvaluateAdapter;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;
import com.taldetor.jzhf.util.PromptUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ServiceEvaluationFragment extends BaseFragment {

    public static final String ARGS_AGENT = "args_agent";

    /**
     * Tag rows are indexed by star count minus one. One to three stars pick a row of four tags,
     * while four and five stars map to empty rows, so no tags are offered.
     */
    private static final String[][] SERVICE_EVALUATE = new String[][]{
            {"讲解很不清晰", "专业知识不强", "反馈不及时", "服务态度不好"},
            {"讲解一般", "专业度不高", "反馈一般", "服务态度一般"},
            {"讲解有待提升", "专业度有待提升", "反馈一般", "服务态度一般"},
            {}, {}};

    RatingBarView mEvaluationRatingBar;
    GridView mEvaluationGrid;
    Button mBtnSubmit;
    EditText mEditMessageBoard;
    TextView mTxtLength;
    FrameLayout mContainerMessageBoard;
    TextView mTxtPayMoney;
    View mContainerView;

    private Unbinder unbinder;
    private EntrustListModel.ListBean.EntrustUsersBean agent;
    private EvaluateAdapter adapter;

    private boolean isBlack;

    /**
     * The adapter is created on the first rating only, so it stays null until the bar is touched;
     * submitEvaluation allows for that null.
     */
    private RatingBarView.OnRatingListener onSelectedRating = new RatingBarView.OnRatingListener() {
        @Override
        public void onRating(Object sender, int stars) {
            if (adapter == null) {
                adapter = new EvaluateAdapter(getActivity());
                mEvaluationGrid.setAdapter(adapter);
            }
            // For example, stars = 2 keeps the message box visible and shows row 1, while stars =
            // 4 hides the box and sets an empty row. stars = 0 passes null to clear the tags.
            mContainerMessageBoard.setVisibility(stars >= 4 ? View.GONE : View.VISIBLE);
            adapter.setEvaluateList(stars == 0 ? null : SERVICE_EVALUATE[stars - 1]);
            // Any rating callback enables submit, including one with zero stars.
            mBtnSubmit.setEnabled(true);
        }
    };

    /**
     * Stores the agent as a Serializable argument, which onViewCreated reads back.
     */
    public static ServiceEvaluationFragment newInstance(EntrustListModel.ListBean.EntrustUsersBean agent) {
        ServiceEvaluationFragment fragment = new ServiceEvaluationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGS_AGENT, agent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_evaluation, container, false);
        // The unbinder is kept so onDestroyView can detach the listeners and null the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("服务评价");

        agent = (EntrustListModel.ListBean.EntrustUsersBean) getArguments().getSerializable(ARGS_AGENT);

        if (agent != null) {
            // isBlack is true only when the broker archive id is on the NIM black list and the
            // agent's shield flag is also set.
            isBlack = NIMClient.getService(FriendService.class).isInBlackList(agent.getBrokerArchiveId())
                    && agent.getIsShield();
        }

        mEvaluationRatingBar.setOnRatingListener(onSelectedRating);
        // The counter starts at 0 against the maximum length from resources.
        mTxtLength.setText(getString(R.string.message_input_filter, 0, getResources().getInteger(R.integer.message_board_max_length)));
        getPayData();
        if ("1".equals(agent.getIsUpdateRedFlag())) {
            updateRedFlag(agent.getPushLogId());
        }
    }

    private void getPayData() {
        showProgressBar();
        // The progress bar shown above closes on both completion and error. On error, the system
        // error popup is anchored on the content container, and its retry calls getPayData again.
        PublishdoneRepository.getInstance().getPayEvaluation(agent.getPushLogId())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustPayModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                        dismissSystemErrorPopupWindow();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                        showSystemErrorPopupWindow(mContainerView);
                    }

                    @Override
                    public void onNext(EntrustPayModel result) {
                        super.onNext(result);
                        mTxtPayMoney.setText("￥" + result.getOnlinePayMoney());
                        // Only an EntrustDetailActivity host receives the push time, commission
                        // rate and case type.
                        if (getActivity() instanceof EntrustDetailActivity) {
                            ((EntrustDetailActivity) getActivity()).setPushTimeAndBroberComitionRage(result.getPushLogTime(), result.getBroberComitionRage(), result.getCaseType());
                        }
                    }
                });

    }

    @Override
    protected void onSystemErrorTryAgainClick() {
        super.onSystemErrorTryAgainClick();
        getPayData();
    }

    void onMessageChanged() {
        mTxtLength.setText(getString(R.string.message_input_filter, mEditMessageBoard.getText().length(),
                getResources().getInteger(R.integer.message_board_max_length)));
    }

    void submitEvaluation() {
        // The host's block and report states are checked before any request; either one returns
        // early with a toast, before the progress bar is shown.
        if (getActivity() != null && getActivity() instanceof EntrustDetailActivity && ((EntrustDetailActivity) getActivity()).isBlack()) {
            PromptUtil.showToast("您已把对方屏蔽，暂不能发起此服务");
            return;
        }
        if (getActivity() != null && getActivity() instanceof EntrustDetailActivity && ((EntrustDetailActivity) getActivity()).isReport()) {
            PromptUtil.showToast("举报期暂时不能联系该经纪人");
            return;
        }
        showProgressBar();

        // checkedEvaluate stays null when no rating was made or nothing is checked; otherwise the
        // tags are joined with commas, so two tags a and b become "a,b".
        String checkedEvaluate = null;
        if ((adapter != null) && (adapter.getCheckedEvaluate() != null)) {
            checkedEvaluate = TextUtils.join(",", adapter.getCheckedEvaluate());
        }

        String evaluateContent = null;
        try {
            // UTF-8 is a charset every Java platform must support, so the catch is not expected to
            // run and evaluateContent is normally set.
            evaluateContent = URLEncoder.encode(mEditMessageBoard.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The star count from the bar is sent as a decimal string together with the push log and
        // broker archive ids.
        PublishdoneRepository.getInstance().serviceEvaluation(agent.getPushLogId(), agent.getBrokerArchiveId(),
                evaluateContent, checkedEvaluate, Integer.toString(mEvaluationRatingBar.getStarCount()))
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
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
                    public void onNext(ResultDataWithInfoModel<Object> result) {
                        super.onNext(result);
                        // On success the server's info text is toasted, then the intent from
                        // getCallTransactionEvaluation is started and the current activity
                        // finishes.
                        PromptUtil.showToast(result.getInfo());
                        startActivity(EntrustDetailActivity.getCallTransactionEvaluation((EntrustDetailActivity) getActivity()));
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super detaches the click and text listeners and nulls the view fields
        // while the view still exists.
        unbinder.unbind();
        super.onDestroyView();
    }

}
