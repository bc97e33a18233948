/*
 * Lets the user rate a house viewing with an agent: the house and agent arrive as serialized
 * arguments, the house card is filled from them, and the user chooses whether the viewing was
 * real, a star rating, complaint tags and a message. The rating listener and onTrueFlagSelected
 * together decide which of the rating bar, tag grid and message box are visible and whether submit
 * is enabled. submitHouseEvaluation checks the host activity's block and report state and gathers
 * the tags and URL-encoded text. For a real viewing it asks through a dialog whether the house was
 * liked, and otherwise it demands a message. houseEvaluation then sends the request and either
 * prompts for a phone number or returns the house id and real flag to the calling activity.
 */
package com.taldetor.jzhf.ui.entrust;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RadioButton;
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
import com.taldetor.jzhf.model.FlagModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.account.widget.BindingDialog;
import com.taldetor.jzhf.ui.entrust.adapter.EvaluateAdapter;
import com.taldetor.jzhf.ui.entrust.viewholder.HouseDetailViewHolder;
import com.taldetor.jzhf.ui.entrust.widget.IsLikeHouseDialog;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HouseEvaluationFragment extends BaseFragment {
    private static final String ARGS_HOUSE = "args_house";
    private static final String ARGS_AGENT = "args_agent";

    /**
     * Rows are indexed by star count minus one: 1 to 3 stars offer four complaint tags, while 4
     * and 5 stars map to empty rows, so a high rating shows no tags.
     */
    public static final String[][] EVALUATE = new String[][]{
            new String[]{"讲解很不清晰", "专业知识不强", "与推荐房源不符", "服务态度不好"},
            new String[]{"讲解一般", "专业度不高", "与推荐房源不符", "服务态度一般"},
            new String[]{"讲解有待提升", "专业度有待提升", "与推荐房源不符", "服务态度一般"},
            new String[0],
            new String[0],
    };
    public static final String[] evaluteDataSale = new String[]{"房源不存在", "房源已出售", "图片不真实", "价格不真实"};
    public static final String[] evaluteDataLease = new String[]{"房源不存在", "房源已出租", "图片不真实", "价格不真实"};
    /**
     * Package-private so the view binder can assign them; they are set in onCreateView and nulled
     * in onDestroyView.
     */
    RatingBarView mEvaluationRatingBar;
    GridView mEvaluationGrid;
    RadioButton mRbTrueHouse;
    EditText mEditMessageBoard;
    TextView mTxtLength;
    FrameLayout mContainerMessageBoard;
    Button mBtnSubmit;
    TextView mTxtReceiveTime;
    private Unbinder unbinder;
    private EntrustDetailListBean.Detabean mHouse;
    private EntrustListModel.ListBean.EntrustUsersBean agent;
    private EvaluateAdapter adapter;
    private boolean isBlack;
    /**
     * Runs on each rating change; the tag adapter is created on the first rating because the grid
     * has none until then.
     */
    private RatingBarView.OnRatingListener onSelectedRating = new RatingBarView.OnRatingListener() {

        @Override
        public void onRating(Object tag, int rate) {
            if (adapter == null) {
                adapter = new EvaluateAdapter(getActivity());
                mEvaluationGrid.setAdapter(adapter);
            }
            // Example: rate 2 selects EVALUATE[1]; rate 5 selects an empty row; rate 0 passes
            // null, since EVALUATE[-1] would throw.
            adapter.setEvaluateList(rate == 0 ? null : EVALUATE[rate - 1]);

            // The message box is hidden at 4 or more stars, e.g. 3 stars shows it and 4 hides it.
            mContainerMessageBoard.setVisibility(rate >= 4 ? View.GONE : View.VISIBLE);
            // A real viewing needs at least one star. The other choice can always submit.
            mBtnSubmit.setEnabled(rate > 0 || !mRbTrueHouse.isChecked());
        }
    };

    /**
     * The arguments go into a Bundle so they survive fragment re-creation; both must be non-null
     * or onViewCreated throws.
     */
    public static HouseEvaluationFragment newInstance(EntrustDetailListBean.Detabean houseBean, EntrustListModel.ListBean.EntrustUsersBean agent) {
        HouseEvaluationFragment fragment = new HouseEvaluationFragment();
        Bundle bd = new Bundle();
        bd.putSerializable(ARGS_HOUSE, houseBean);
        bd.putSerializable(ARGS_AGENT, agent);
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_evaluation, container, false);

        // The unbinder is kept for onDestroyView, which must release exactly this binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("带看评价");
        mHouse = (EntrustDetailListBean.Detabean) getArguments().getSerializable(ARGS_HOUSE);
        agent = (EntrustListModel.ListBean.EntrustUsersBean) getArguments().getSerializable(ARGS_AGENT);
        if(mHouse == null || agent == null) {
            throw new IllegalArgumentException("need agent and house!");
        }
        // True only when the agent is on the messaging blacklist and the agent record is also
        // marked shielded.
        isBlack = NIMClient.getService(FriendService.class).isInBlackList(agent.getBrokerArchiveId()) && agent.getIsShield();

        // The rating listener is attached first, so later rating changes update the tags and the
        // submit button.
        mEvaluationRatingBar.setOnRatingListener(onSelectedRating);
        // Starts in real-viewing mode; if this changes the check state, the listener runs
        // onTrueFlagSelected, which with zero stars disables submit.
        mRbTrueHouse.setChecked(true);
        // The counter starts at 0 out of the maximum length resource.
        mTxtLength.setText(getString(R.string.message_input_filter, 0,
                getResources().getInteger(R.integer.message_board_max_length)));
        
        setHouseInfo();
    }

    private void setHouseInfo() {
        // The holder's views are looked up from the activity's content root, so the house card
        // must be in the activity's view tree, not only in this fragment.
        HouseDetailViewHolder holder = new HouseDetailViewHolder(getActivity().findViewById(android.R.id.content));
        //设置房源缩略图
        String thumbUrl = "";
        thumbUrl += TextUtils.isEmpty(mHouse.getThumbUrl()) ? "" : mHouse.getThumbUrl();
        // Backslashes become forward slashes so that the path can be loaded as a URL.
        thumbUrl = thumbUrl.replace("\\", "/");
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(thumbUrl))
                .placeholder(R.drawable.house_list_empty)
                .error(R.drawable.house_list_empty)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.houseItemImage);
        if (!TextUtils.isEmpty(mHouse.getBuildName())) {
            holder.houseItemTitle.setText(mHouse.getHouseSubject());
        }
        //设置户型数据
        String bedrooms = "";
        String livingrooms = "";
        String area = "";
        String building = "";
        String floor = "";
        String direction = "";
        //小区
        String communityName = "";
        //房型
        String houseType = "";

        if (!TextUtils.isEmpty(mHouse.getHouseUseageCn())) {
            houseType = mHouse.getHouseUseageCn();
        }
        // A missing room or hall count shows as "-", e.g. rooms "3" with no hall gives "3室-厅".
        bedrooms = TextUtils.isEmpty(mHouse.getHouseRoom()) ? "-" : mHouse.getHouseRoom();
        livingrooms = TextUtils.isEmpty(mHouse.getHouseHall()) ? "-" : mHouse.getHouseHall();
        if (!TextUtils.isEmpty(mHouse.getHouseWei())) {
            building = mHouse.getHouseWei();
        }
        area = TextUtils.isEmpty(mHouse.getHouseArea()) ? "" : mHouse.getHouseArea();
        if (!TextUtils.isEmpty(mHouse.getRegionName())) {
            houseType = mHouse.getRegionName();
        }
        if (!TextUtils.isEmpty(mHouse.getHouseFloor())) {
            floor = mHouse.getHouseFloor();
        }
        // When the floors value is present it replaces the value taken from getHouseWei.
        if (!TextUtils.isEmpty(mHouse.getHouseFloors())) {
            building = mHouse.getHouseFloors();
        }
        if (!TextUtils.isEmpty(mHouse.getBuildName())) {
            communityName = mHouse.getBuildName();
        }
        if (!TextUtils.isEmpty(mHouse.getHouseDirectCn())) {
            direction = mHouse.getHouseDirectCn();
        }
        StringBuilder sb = new StringBuilder();
        // Example: rooms 2, hall 1, area 89, a direction and a community name give "2室1厅  89㎡
        // <direction>  <name>"; an empty area, direction or name is skipped together with its
        // separator.
        sb.append(bedrooms + "室" + livingrooms + "厅" + "  ");
        if (!TextUtils.isEmpty(area)) {
            sb.append(area + "㎡" + "  ");
        }
        if (!TextUtils.isEmpty(direction)) {
            sb.append(direction + "  ");
        }
        if (!TextUtils.isEmpty(communityName)) {
            sb.append(communityName);
        }
        holder.houseItemInfo1.setText(sb.toString());
        if (!TextUtils.isEmpty(String.valueOf(mHouse.getHouseTotalPrice()))) {
            String price = NumberHelper.formatNumber(String.valueOf(mHouse.getHouseTotalPrice()), "##0.#");
            holder.houseItemPrice.setText(price);
        }
        //设置单价
        if (!TextUtils.isEmpty(mHouse.getHouseUnitPrice())) {
            String price = NumberHelper.formatNumber(String.valueOf(mHouse.getHouseUnitPrice()), "##0.#");
            holder.houseItemUnitPrice.setText(price + "元/㎡");
        }
        holder.houseItemPriceUnit.setText(mHouse.getPriceUnitCn());
        //设置标签
        if ("1".equals(mHouse.getTrueFlag())) {
            holder.houseItemTag1.setText("真房源");
            holder.houseItemTag1.setVisibility(View.VISIBLE);
        }
        // For any case type other than "hezu", up to three pipe-separated tags fill tag views 2 to
        // 4 in order, and any extra tags are dropped. An empty segment leaves its view untouched,
        // e.g. "a||c" shows "a" in tag 2 and "c" in tag 4.
        if(!"hezu".equals(agent.getCaseType())){
            TextView[] textViews={holder.houseItemTag2,holder.houseItemTag3,holder.houseItemTag4};
            String houseTag=mHouse.getTagIds();
            if(!TextUtils.isEmpty(houseTag)){
                String[] strHouseTags=houseTag.split("\\|");
                for(int i=0;i< strHouseTags.length && i < textViews.length;i++){
                    if(!TextUtils.isEmpty(strHouseTags[i])){
                        textViews[i].setText(strHouseTags[i]);
                        textViews[i].setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if(!TextUtils.isEmpty(mHouse.getReceiveTime())){
            mTxtReceiveTime.setText("看房时间:"+mHouse.getReceiveTime());
        }
    }

    void onMessageChanged() {
        // Recounts the whole text on every edit and shows it against the maximum length resource.
        mTxtLength.setText(getString(R.string.message_input_filter, mEditMessageBoard.getText().length(),
                getResources().getInteger(R.integer.message_board_max_length)));
    }

    void onTrueFlagSelected(boolean checked) {
        // Unchecking hides the rating bar and the tag grid, but the star count and any checked
        // tags remain and are still sent.
        mEvaluationRatingBar.setVisibility(checked ? View.VISIBLE : View.GONE);
        mEvaluationGrid.setVisibility(checked ? View.VISIBLE : View.GONE);

        // The message box is hidden only for a real viewing with 4 or more stars; a non-real
        // viewing always shows it.
        mContainerMessageBoard.setVisibility(checked && mEvaluationRatingBar.getStarCount() >= 4 ? View.GONE : View.VISIBLE);
        if(checked) {
            if(mEvaluationRatingBar.getStarCount() > 0) {
                mBtnSubmit.setEnabled(true);
            } else {
                mBtnSubmit.setEnabled(false);
            }
        } else {
            mBtnSubmit.setEnabled(true);
        }
    }

    void submitHouseEvaluation() {
        // The block and report checks run only when the host is EntrustDetailActivity; any other
        // host skips both.
        if (getActivity() != null && getActivity() instanceof EntrustDetailActivity) {
            if (((EntrustDetailActivity) getActivity()).isBlack()) {
                PromptUtil.showToast("您已把对方屏蔽，暂不能发起此服务");
                return;
            }
        }
        if (getActivity() != null && getActivity() instanceof EntrustDetailActivity) {
            if (((EntrustDetailActivity) getActivity()).isReport()) {
                PromptUtil.showToast("举报期暂时不能联系该经纪人");
                return;
            }
        }
        String evaTag = null;
        String evaContent = null;

        // The checked tags are joined with commas, e.g. "a,b"; evaTag stays null if no rating has
        // been given yet, since no adapter exists.
        if (adapter != null && adapter.getCheckedEvaluate() != null)
            evaTag = TextUtils.join(",", adapter.getCheckedEvaluate());
        try {
            // The message is URL-encoded before sending; if encoding fails, evaContent stays null.
            evaContent = URLEncoder.encode(mEditMessageBoard.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (mRbTrueHouse.isChecked()) {
            // 真实看房，给出是否喜欢房源选项
            IsLikeHouseDialog isLikeHouseDialog = new IsLikeHouseDialog(getActivity());
            isLikeHouseDialog.show();
            // Copies are needed because the anonymous callback can capture only effectively final
            // locals.
            String finalEvaTag = evaTag;
            String finalEvaContent = evaContent;
            // Nothing is sent until the user answers the dialog; the dialog passes its own like
            // value.
            isLikeHouseDialog.setOnChecked(new IsLikeHouseDialog.OnChecked() {
                @Override
                public void onChecked(String isLike) {
                    houseEvaluation(finalEvaTag, finalEvaContent, isLike);
                }
            });
        } else {
            // 非真实看房，是否喜欢为0
            if (evaContent == null || TextUtils.isEmpty(mEditMessageBoard.getText().toString())) {
                PromptUtil.showToast("请填写评论指出经纪人的不足吧");
                return;
            }
            houseEvaluation(evaTag, evaContent, "0");
        }
    }

    /**
     * 房源看房评价
     *
     * @param evaTag   评价标签
     * @param evaText  评价内容
     * @param isLike   是否喜欢房源
     */
    private void houseEvaluation(String evaTag, String evaText, String isLike) {
        // The progress bar is dismissed in onCompleted or onError.
        showProgressBar();
        // The request sends the radio state as the real flag and the star count as a string, e.g.
        // 3 stars becomes "3".
        PublishdoneRepository.getInstance()
                .houseEvaluation(agent.getPushLogId(), mHouse.getRecomInfoId(), agent.getBrokerArchiveId(),
                        mRbTrueHouse.isChecked(), evaText, Integer.toString(mEvaluationRatingBar.getStarCount()), evaTag, isLike, null)
                .compose(this.<ResultDataWithInfoModel<FlagModel>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<FlagModel>>() {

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
                    public void onNext(ResultDataWithInfoModel<FlagModel> resultModel) {
                        super.onNext(resultModel);
                        PromptUtil.showToast(resultModel.getInfo());

                        FlagModel flagRes = resultModel.getData();
                        // A flag of "1" opens the phone binding dialog and keeps this screen open.
                        // Any other result returns the house id and real flag with RESULT_OK and
                        // finishes the activity.
                        if (null != flagRes && "1".equals(flagRes.getFlag())) {
                            BindingDialog bindingDialog = new BindingDialog(getContext());
                            bindingDialog.show();
                            bindingDialog.setTitle("输入手机号");
                            bindingDialog.setContent(getContext().getResources().getString(R.string.tv_binding_phone_notice));
                        } else {
                            Intent data = new Intent();
                            data.putExtra("houseId", mHouse.getHouseId());
                            data.putExtra("trueFlag", mRbTrueHouse.isChecked());
                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        // Unbinding before super detaches listeners and nulls the view fields; a second unbind
        // would throw.
        unbinder.unbind();
        super.onDestroyView();
    }
}
