/*
 * Shows a rating form for an agent on a house entrustment. The user picks stars, which fills a
 * grid of feedback tags for that star level, may write a message, and submits. The agent and house
 * come either directly from the arguments or, when a push-log id is given, from a server request
 * that also decides whether the host activity is in a reporting period. setHouseInfo fills the
 * house card in the activity's content view. submitEvaluation posts the stars, checked tags and
 * encoded message, then reopens the entrustment detail screen. The fields agent and houseBean are
 * shared by all of these steps, and both are dereferenced by setHouseInfo and submitEvaluation.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.entrust.adapter.EvaluateAdapter;
import com.taldetor.jzhf.ui.entrust.viewholder.HouseListViewHolder;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class LeaseSaleEvalutionFragment extends BaseFragment {

    /**
     * Tag rows are indexed by star count minus one: a rating of 2 selects the second row. The
     * fifth row is empty, so a rating of 5 offers no tags.
     */
    private static final String[][] SERVICE_EVALUATE = {
            new String[]{"讲解很不清晰", "专业知识不强", "反馈不及时", "服务态度不好"},
            new String[]{"讲解一般", "专业度不高", "反馈一般", "服务态度一般"},
            new String[]{"讲解有待提升", "专业度有待提升", "反馈一般", "服务态度一般"},
            new String[]{"讲解有待提升", "专业度有待提升", "反馈比较及时", "服务有待提升"},
            new String[0]
    };

    private static final String ARGS_HOUSE = "args_house";
    private static final String ARGS_AGENT = "args_agent";
    private static final String ARGS_PUSH_LOG_ID = "args_push_log_id";
    View view;
    RatingBarView mEvaluationRatingBar;
    GridView mEvaluationGrid;
    EditText mEditMessageBoard;
    TextView mTxtLength;
    FrameLayout mContainerMessageBoard;
    Button mBtnSubmit;
    private Unbinder unbinder;
    private boolean isBlack;

    /**
     * Argument path: both beans are passed in, so init can fill the house card at once without a
     * request.
     */
    public static LeaseSaleEvalutionFragment newInstance(EntrustListModel.ListBean.EntrustUsersBean agent, EntrustListModel.ListBean house) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_HOUSE, house);
        args.putSerializable(ARGS_AGENT, agent);
        LeaseSaleEvalutionFragment fragment = new LeaseSaleEvalutionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Push-log path: only the id is stored, and init loads the agent and house from the server
     * with it.
     */
    public static LeaseSaleEvalutionFragment newInstance(String pushLogId) {
        Bundle args = new Bundle();
        args.putString(ARGS_PUSH_LOG_ID, pushLogId);
        LeaseSaleEvalutionFragment fragment = new LeaseSaleEvalutionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private EvaluateAdapter adapter;
    private EntrustListModel.ListBean.EntrustUsersBean agent;

    private EntrustListModel.ListBean houseBean;

    /**
     * The adapter is created on the first rating and reused afterwards. A rating of 0 clears the
     * tag list by passing null. Any rating, including 0, enables the submit button.
     */
    private RatingBarView.OnRatingListener onSelectedRating = new RatingBarView.OnRatingListener() {
        @Override
        public void onRating(Object sender, int rating) {
            if (adapter == null) {
                adapter = new EvaluateAdapter(getActivity());
                mEvaluationGrid.setAdapter(adapter);
            }
            adapter.setEvaluateList(rating == 0 ? null : SERVICE_EVALUATE[rating - 1]);
            mBtnSubmit.setEnabled(true);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lease_sale_evalution, container, false);
        // The unbinder is kept so that onDestroyView can release these views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("委托详情");
        init();
    }

    private void init() {
        mEvaluationRatingBar.setOnRatingListener(onSelectedRating);
        // Starts the counter at zero out of the configured maximum length; onMessageChanged
        // updates it as the text changes.
        mTxtLength.setText(getString(R.string.message_input_filter, 0, getResources().getInteger(R.integer.message_board_max_length)));
        // A non-empty push-log id takes priority over any beans in the arguments.
        String callPushLogId = getArguments().getString(ARGS_PUSH_LOG_ID);
        if (!TextUtils.isEmpty(callPushLogId)) {
            showProgressBar();
            getHouseAndAgentDataFromPushLogId(callPushLogId);
        } else {
            agent = (EntrustListModel.ListBean.EntrustUsersBean) getArguments().getSerializable(ARGS_AGENT);
            if (agent != null) {
                // The flag is true only when the agent's archive id is on the messaging blacklist
                // and the agent bean is also marked as shielded.
                isBlack = NIMClient.getService(FriendService.class).isInBlackList(agent.getBrokerArchiveId()) && agent.getIsShield();
            }
            houseBean = (EntrustListModel.ListBean) getArguments().getSerializable(ARGS_HOUSE);
            setHouseInfo();
        }
        // This check sits after both branches, so an agent from either source can trigger
        // updateRedFlag.
        if (agent != null && "1".equals(agent.getIsUpdateRedFlag())) {
            updateRedFlag(agent.getPushLogId());
        }
    }

    void onMessageChanged() {
        // Counts the characters of the whole current text, so pasting or deleting a range also
        // updates the counter.
        mTxtLength.setText(getString(R.string.message_input_filter, mEditMessageBoard.getText().length(),
                getResources().getInteger(R.integer.message_board_max_length)));
    }

    void submitEvaluation() {
        // Both guards read state held by EntrustDetailActivity. Under any other host activity they
        // are skipped and the submission goes ahead.
        if (getActivity() != null && getActivity() instanceof EntrustDetailActivity && ((EntrustDetailActivity) (getActivity())).isBlack()) {
            PromptUtil.showToast("您已把对方屏蔽，暂不能发起此服务");
            return;
        }
        if (getActivity() != null && getActivity() instanceof EntrustDetailActivity && ((EntrustDetailActivity) (getActivity())).isReport()) {
            PromptUtil.showToast("举报期暂时不能联系该经纪人");
            return;
        }


        // The progress indicator is dismissed by onCompleted or onError of the request below.
        showProgressBar();
        String evaluate = null;
        if (adapter != null && adapter.getCheckedEvaluate() != null) {
            // Checked tags are sent as one comma-separated string, so two tags A and B become
            // "A,B". With no adapter or no checked list, evaluate stays null.
            evaluate = TextUtils.join(",", adapter.getCheckedEvaluate());
        }
        String content = null;
        try {
            // The message is URL-encoded as UTF-8 before sending, so spaces and non-ASCII text
            // survive. UTF-8 is a standard Java charset, so the catch below is not expected to
            // run.
            content = URLEncoder.encode(mEditMessageBoard.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The star count is sent as a decimal string. bindToLifecycle ties the request to the
        // fragment's lifecycle, so results stop arriving once the fragment goes away.
        PublishdoneRepository.getInstance().serviceEvaluation(
                agent.getPushLogId(), agent.getBrokerArchiveId(), content, evaluate,
                Integer.toString(mEvaluationRatingBar.getStarCount())).compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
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
                        PromptUtil.showToast(result.getInfo());
                        // On success the detail screen is started with the same agent and house,
                        // and this activity finishes, so pressing back does not return to the
                        // form.
                        startActivity(EntrustDetailActivity.getCallShowLeaseSale(getContext(), agent, houseBean));
                        LeaseSaleEvalutionFragment.this.getActivity().finish();
                    }
                });
    }

    private void getHouseAndAgentDataFromPushLogId(final String pushId) {
        PublishdoneRepository.getInstance().getEntrustInfo(pushId, "").compose(this.<EntrustDetailListBean>bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustDetailListBean>() {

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
                    public void onNext(EntrustDetailListBean entrustModelResultData) {
                        super.onNext(entrustModelResultData);
                        agent = entrustModelResultData.getEntrustUsers();
                        // Only the first entry of the returned house list becomes the house shown
                        // here.
                        houseBean = entrustModelResultData.getEntrustHouseList().get(0);
                        setAgentInfo(agent);
                        setHouseInfo();

                        //举报相关、
                        boolean isReport = false;
                        // A reporting period applies if any recommended house has status "5" or
                        // the agent is under complaint. The result goes to EntrustDetailActivity,
                        // where submitEvaluation later reads it through isReport.
                        List<EntrustDetailListBean.Detabean> houseList = entrustModelResultData.getHouseList();
                        if (houseList != null && houseList.size() > 0) {
                            for (EntrustDetailListBean.Detabean houseBean : houseList) {
                                if ("5".equals(houseBean.getRecomHouseStatus())) {
                                    isReport = true;
                                    break;
                                }
                            }
                        }
                        //经纪人
                        if (agent != null) {
                            isReport = isReport || agent.getIsComplainting();
                        }

                        if (getActivity() != null && getActivity() instanceof EntrustDetailActivity) {
                            ((EntrustDetailActivity) getActivity()).setReport(isReport);
                        }

                    }
                });
    }

    private void setHouseInfo() {
        // Looks up the card views in the whole activity content rather than in this fragment's
        // layout, so the house card must be in the host activity's view tree.
        HouseListViewHolder viewHolder = new HouseListViewHolder(getActivity().findViewById(android.R.id.content));
        ImageView v = viewHolder.ivIcon;
        String large = "";
        if (!TextUtils.isEmpty(houseBean.getThumbUrl())) {
            large = houseBean.getThumbUrl();
        }
        // Backslashes in the stored path become forward slashes, so a path like a\b.jpg is loaded
        // as a/b.jpg.
        large = large.replace("\\", "/");
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(large))
                .placeholder(R.drawable.house_list_empty).error(R.drawable.house_list_empty).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(v);
        if (!TextUtils.isEmpty(houseBean.getBuildName())) {
            viewHolder.house_item_title.setText(houseBean.getBuildName());
        }
        if (!TextUtils.isEmpty(houseBean.getHouseUseageCn())) {
            viewHolder.mTvHouseUse.setText(houseBean.getHouseUseageCn());
        }
        String room = TextUtils.isEmpty(String.valueOf(houseBean.getHouseRoom())) ? "-" : houseBean.getHouseRoom();
        String hall = TextUtils.isEmpty(String.valueOf(houseBean.getHouseHall())) ? "-" : houseBean.getHouseHall();
        String wei = TextUtils.isEmpty(String.valueOf(houseBean.getHouseWei())) ? "-" : houseBean.getHouseWei();
        // Builds the layout text from the room, hall and bathroom counts; for example, 3, 2 and 1
        // give 3室2厅1卫.
        viewHolder.mTvHouseType.setText(room + "室" + hall + "厅" + wei + "卫");
        // Usage code "3" hides the layout line; every other code sets it visible explicitly,
        // undoing any earlier hiding.
        if ("3".equals(houseBean.getHouseUseage())) {
            viewHolder.mTvHouseType.setVisibility(View.GONE);
        } else {
            viewHolder.mTvHouseType.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(String.valueOf(houseBean.getHouseArea()))) {
            viewHolder.house_item_area.setText(String.valueOf(houseBean.getHouseArea()));
            viewHolder.house_item_area.getPaint().setFakeBoldText(true);
        }
        if (!TextUtils.isEmpty(String.valueOf(houseBean.getHouseTotalPrice()))) {
            String price = NumberHelper.formatNumber(String.valueOf(houseBean.getHouseTotalPrice()), "##0.#");
            viewHolder.house_item_price.setText(price);
        }
        // The price unit depends on the agent's case type. Type 1 uses a fixed unit, types 2 and 3
        // use the house's own unit text when present, and other types leave the unit view
        // unchanged.
        if ("1".equals(agent.getCaseType())) {
            viewHolder.house_item_price_unit.setText("万");
        } else if ("2".equals(agent.getCaseType()) || "3".equals(agent.getCaseType())) {
            if (!TextUtils.isEmpty(houseBean.getPriceUnitCn())) {
                viewHolder.house_item_price_unit.setText(houseBean.getPriceUnitCn());
            }
        }
        if (!TextUtils.isEmpty(houseBean.getHouseFloor())) {
            viewHolder.TvFloor.setText(houseBean.getHouseFloor());
        }
        if (!TextUtils.isEmpty(houseBean.getHouseFloors())) {
            viewHolder.TvFloors.setText("/" + houseBean.getHouseFloors());
        }
    }


    private void setAgentInfo(EntrustListModel.ListBean.EntrustUsersBean agent) {
        // Only an EntrustDetailActivity host receives the agent; under any other host nothing is
        // set, including isBlack.
        if (getActivity() instanceof EntrustDetailActivity) {
            EntrustDetailActivity detailActivity = (EntrustDetailActivity) getActivity();
            if (agent != null) {
                isBlack = NIMClient.getService(FriendService.class).isInBlackList(agent.getBrokerArchiveId()) && agent.getIsShield();
            }
            detailActivity.setAgentInfo(agent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the view fields are null after this.
        unbinder.unbind();
    }
}
