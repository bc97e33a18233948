/*
 * Shows the valuation result for one housing unit: it reads an assessment model from the launching
 * intent, requests the inquiry result and then the price-trend data, and fills the price and
 * monthly-change summary, the trend chart, the house list and a panel of community experts. The
 * trend response decides whether the expert panel appears and starts a second request for the
 * expert list, which picks a one-, two- or three-person layout. The fields assessmentModel,
 * communityExpert and mInquiryFormModel are written as responses arrive and read later by click
 * handlers, so those handlers act on whatever data has loaded by the time they are tapped. Further
 * handlers open chat, calls, loan pages and entrust or register screens.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.AssessmentModel;
import com.taldetor.jzhf.model.ExpertVillageModel;
import com.taldetor.jzhf.model.HouseListModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.ChartView;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;
import com.taldetor.jzhf.ui.apartment.model.BrokenLineModel;
import com.taldetor.jzhf.ui.apartment.model.InquiryFormModel;
import com.taldetor.jzhf.ui.apartment.model.TrendTotal;
import com.taldetor.jzhf.ui.house.RegisterSaleOrLeaseActivity;
import com.taldetor.jzhf.ui.house.ReleaseEntrustActivity;
import com.taldetor.jzhf.ui.house.adapter.TrendAdapter;
import com.taldetor.jzhf.ui.widget.ChoiceMessageTypeDialog;
import com.taldetor.jzhf.ui.widget.MoreMenuSelectDialog;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.ChartViewHelper;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class HousePriceTrendForNewActivity extends BaseActivity {

    /**
     * Extra key shared by call2Trend, which writes the model, and initData, which reads it back
     * with getSerializableExtra; both must use this same key.
     */
    private static final String INTENT_PARAMETER_ASSESSMENT_MODEL = "intent_parameter_assessment_model";

    /**
     * Builds the launch intent; the caller starts it. initData dereferences the extra without a
     * null check, so the activity must be started with a non-null model in it.
     */
    public static Intent call2Trend(Context context, AssessmentModel assessmentModel) {
        Intent intent = new Intent(context, HousePriceTrendForNewActivity.class);
        intent.putExtra(INTENT_PARAMETER_ASSESSMENT_MODEL, assessmentModel);
        return intent;
    }

    /**
     * Feeds the ListView with the house list from the trend response; it is created in onCreate
     * before initData so onNext can call it.
     */
    private TrendAdapter adapter;
    private AssessmentModel assessmentModel;
    /**
     * Building id taken from the assessment model; it keys both the trend request and the
     * expert-list request.
     */
    private String buildId;
    private String type;
    @BindView(R.id.id_status_bar)
    View statusBar;
    @BindView(R.id.lin_assessment_bottom)
    LinearLayout mLinAssessmentBottom;
    @BindView(R.id.textView_price_two)
    TextView mTvPrice;
    @BindView(R.id.textView_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.tv_price_growing)
    TextView mTvPriceGrowing;
    @BindView(R.id.tv_house_info)
    TextView mTvHouseInfo;
    @BindView(R.id.tv_build_name)
    TextView mTvBuildName;
    @BindView(R.id.tv_loans)
    TextView mTvLoans;
    @BindView(R.id.tv_build_name_cicle)
    TextView mTvBuildNameCicle;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.listview)
    ListView list;
    @BindView(R.id.nested_scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.chartview)
    ChartView mChartview;
    @BindView(R.id.lin_price_trend)
    LinearLayout mLinPriceTrend;
    @BindView(R.id.no_data)
    View mNoData;
    @BindView(R.id.lin_community_expert)
    LinearLayout mLinCommunityExpert;
    @BindView(R.id.ll_expert_one_person)
    LinearLayout mLlExpertOnePerson;
    @BindView(R.id.ll_expert_two_persons)
    LinearLayout mLlExpertTwoPersons;
    @BindView(R.id.ll_expert_three_persons)
    LinearLayout mLlExpertThreePersons;
    @BindView(R.id.tv_community_expert_name)
    TextView mTvCommunityExpertName;
    @BindView(R.id.image_month_pay)
    ImageView mImageMonthPay;
    @BindView(R.id.image_integrity)
    ImageView mImageIntegrity;
    @BindView(R.id.head_expert)
    ImageView mHeadExpert;
    @BindView(R.id.expert_describe)
    TextView mExpertDescribe;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_entrust_agent)
    TextView mTvEntrustAgent;
    @BindView(R.id.expert_layout)
    LinearLayout mExpertLayout;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    /**
     * Expert from the trend response; it stays null when the response has none, and the contact
     * and entrust handlers read it at click time rather than capturing it.
     */
    private HouseListModel.CommunityExpert communityExpert;
    /**
     * Used only by the plain-phone choice of the message-type dialog.
     */
    private CallUtils callUtils = new CallUtils();

    /**
     * Rebuilt each time showReleaseDialog runs and dismissed by its own item listener.
     */
    private MoreMenuSelectDialog mSystemRecommendDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true,0);
        // The layout must be set before ButterKnife.bind, otherwise the @BindView fields cannot be
        // found and stay null.
        setContentView(R.layout.activity_house_price_trend);
        ButterKnife.bind(this);

        // The placeholder view that pads content under the immersive status bar is shown only from
        // API 21 upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.VISIBLE);
        }

        adapter = new TrendAdapter(this);
        list.setAdapter(adapter);

        // Runs last because its subscriber writes into the adapter and bound views set up above.
        initData();
    }

    private void initData() {
        assessmentModel = (AssessmentModel) getIntent().getSerializableExtra(INTENT_PARAMETER_ASSESSMENT_MODEL);
        // Forces case type "1" on the model; the release dialog, the chat calls and the call
        // handlers all read this value back.
        assessmentModel.setCaseType("1");
        type = assessmentModel.getHouseType();
        buildId = assessmentModel.getBuildId();
        setTitle(assessmentModel.getBuildName());
        ApartmentRepository repository = ApartmentRepository.getInstance();
        Observable trendData = repository.getTrendData(getLocateCityID(), buildId);
        Observable inquiryResults = repository.getInquiryResultsNew(getLocateCityID(), assessmentModel);
        // concat subscribes to the trend request only after the inquiry request completes, so an
        // InquiryFormModel reaches onNext before the TrendTotal. An error from either source ends
        // the whole stream and onError hides the content, even if the inquiry part has already
        // been shown.
        Observable.concat(inquiryResults, trendData)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // One progress bar spans both requests; it is dismissed in onCompleted or
                        // onError, whichever ends the stream.
                        showProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                        mNoData.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                        mLinAssessmentBottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // Every emission, of either type, makes the content and bottom bar visible
                        // again in case an earlier state hid them.
                        scrollView.setVisibility(View.VISIBLE);
                        mNoData.setVisibility(View.GONE);
                        mLinAssessmentBottom.setVisibility(View.VISIBLE);
                        // Items are told apart by their runtime type, since the two sources emit
                        // different models into one Object stream.
                        if (o instanceof TrendTotal) {
                            TrendTotal model = (TrendTotal) o;
                            communityExpert = model.getCommunityExpert();
                            if (communityExpert == null) {
                                mLinCommunityExpert.setVisibility(View.GONE);
                            }else {
                                mLinCommunityExpert.setVisibility(View.VISIBLE);
                                // The expert list is fetched only when the trend response carries
                                // an expert; with none, the whole expert section stays hidden and
                                // no request is made.
                                setCommunityAgentThreeTypeInfo();
                            }
                            setTrendInfo(model);
                            // An empty or null house list hides the ListView instead of giving the
                            // adapter empty data.
                            if (model.getHouseList() == null || model.getHouseList().isEmpty()) {
                                list.setVisibility(View.GONE);
                            } else {
                                adapter.isNearHouse(model.getIsNearHouse());
                                adapter.setData(model);
                            }
                        }

                        if (o instanceof InquiryFormModel) {
                            // Kept for the loan button handler; the loan button is shown only when
                            // the response has a non-empty loan URL.
                            mInquiryFormModel = (InquiryFormModel) o;
                            if (!TextUtils.isEmpty(mInquiryFormModel.getLoanUrl())){
                                mTvLoans.setVisibility(View.VISIBLE);
                            }else {
                                mTvLoans.setVisibility(View.GONE);
                            }
                            setBuildInfo((InquiryFormModel) o);
                        }
                    }
                });
    }

    /**
     * 新版房估 ——小区专家相关数据
     */
    private void setCommunityAgentThreeTypeInfo() {
        //加载经纪人信息
        HouseListRepository houseListRepository = HouseListRepository.getInstance();
        // Second request keyed by the same city and building id; it is bound to the lifecycle so
        // callbacks stop once the activity is destroyed.
        Observable<ExpertVillageModel> expertVillageList = houseListRepository.getExpertVillageList(getLocateCityID(), buildId);
        expertVillageList.compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ExpertVillageModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only passed to the base subscriber, so a failed expert
                        // request leaves the expert layouts as they were.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ExpertVillageModel expertVillageModel) {
                        super.onNext(expertVillageModel);
                        List<ExpertVillageModel.BuildBiddInfoVOListBean> listBeans = expertVillageModel.getBuildBiddInfoVOList();
                        // An empty or missing list returns early without touching the three
                        // layouts, so none of them is switched on here.
                        if (listBeans==null || listBeans.size()==0){
                            return;
                        }
                        int size = listBeans.size();
                        // List size picks the layout: exactly one entry uses the single-person
                        // card, two uses the two-person row, and every size of three or more uses
                        // the three-person row, filling it with the first three entries and
                        // ignoring the rest.
                        if (size==1){ //第一种

                            mLlExpertOnePerson.setVisibility(View.VISIBLE);
                            mLlExpertTwoPersons.setVisibility(View.GONE);
                            mLlExpertThreePersons.setVisibility(View.GONE);
                            ExpertVillageModel.BuildBiddInfoVOListBean listBean = listBeans.get(0);
                            if (listBean != null){
                                String buildOwnerName = listBean.getBuildOwnerName();
                                String buildOwnerPicUrl = listBean.getBuildOwnerPicUrl();
                                String buildIntegrity = listBean.getBuildIntegrity();
                                String isOpenRent = listBean.getIsOpenRent();
                                // Each field of the single expert is applied only when present, so
                                // a null leaves the view's existing content or visibility
                                // unchanged.
                                if (buildOwnerName != null){
                                    mTvCommunityExpertName.setText(buildOwnerName);
                                }

                                if (buildOwnerPicUrl != null){
                                    // Loaded through the application context with a circle
                                    // transform; the default head shows while the image loads.
                                    Glide.with(MyApplication.getContext())
                                            .load(new CustomImageSizeModelFutureStudio(buildOwnerPicUrl))
                                            .placeholder(R.drawable.default_agent_head)
                                            .transform(new GlideCircleTransform(MyApplication.getContext()))
                                            .into(mHeadExpert);

                                }
                                if (isOpenRent != null){
                                    // Only the exact string "1" shows the badge; any other
                                    // non-null value hides it, and null leaves it as is.
                                    if (isOpenRent.equals("1")){
                                        mImageMonthPay.setVisibility(View.VISIBLE);
                                    }else {
                                        mImageMonthPay.setVisibility(View.GONE);
                                    }
                                }
                                if (buildIntegrity != null){
                                    if (buildIntegrity.equals("1")){
                                        mImageIntegrity.setVisibility(View.VISIBLE);
                                    }else {
                                        mImageIntegrity.setVisibility(View.GONE);
                                    }
                                }
                                String buildName = assessmentModel.getBuildName();
                                if (!TextUtils.isEmpty(buildName)){
                                    mExpertDescribe.setText(getString(R.string.expert_describe,buildName));
                                }

                                // The head click uses the archive id of this list entry, while the
                                // contact button below uses the communityExpert from the trend
                                // response.
                                mHeadExpert.setOnClickListener(view -> startActivity(AgentDetailActivity.getStartIntent(listBean.getBuildOwnerArchiveId())));
                                /*进入聊天界面*/
                                mTvContact.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Chat needs a logged-in user; needLogin returning true
                                        // stops the handler.
                                        if (needLogin()) {
                                            return;
                                        }
                                        if (assessmentModel != null) {
                                            // Reads communityExpert at click time; the handler is
                                            // installed only after the trend response has set it
                                            // to a non-null value.
                                            startchat(
                                                    communityExpert.getBuildOwnerArchiveId(),
                                                    communityExpert.getCityId(),
                                                    "2",
                                                    assessmentModel.getCaseId(),
                                                    assessmentModel.getCaseType(),
                                                    assessmentModel.getReSource());
                                        }
                                    }
                                });
                                /*跳转到录客*/
                                mTvEntrustAgent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Passes the expert from the trend response so the chosen
                                        // screen can receive it as an agent extra.
                                        showReleaseDialog(communityExpert);
                                    }
                                });
                            }
                        }else if (size==2){ //第二种

                            mLlExpertOnePerson.setVisibility(View.GONE);
                            mLlExpertTwoPersons.setVisibility(View.VISIBLE);
                            mLlExpertThreePersons.setVisibility(View.GONE);
                            // The two- and three-person layouts reuse the same child ids, so each
                            // lookup is scoped to its own container to get the right views.
                            ImageView imageOneHead = mLlExpertTwoPersons.findViewById(R.id.img_head_one);
                            TextView nameOne = mLlExpertTwoPersons.findViewById(R.id.tv_name_one);
                            RatingBar ratingOne = mLlExpertTwoPersons.findViewById(R.id.rbv_star_one);
                            TextView saleOne = mLlExpertTwoPersons.findViewById(R.id.tv_sale_one);
                            TextView lendOne = mLlExpertTwoPersons.findViewById(R.id.tv_rent_one);
                            RelativeLayout rlOne = mLlExpertTwoPersons.findViewById(R.id.rl_item_exp_one);

                            ImageView imageTwoHead = mLlExpertTwoPersons.findViewById(R.id.img_head_two);
                            TextView nameTwo = mLlExpertTwoPersons.findViewById(R.id.tv_name_two);
                            RatingBar ratingTwo = mLlExpertTwoPersons.findViewById(R.id.rbv_star_two);
                            TextView saleTwo = mLlExpertTwoPersons.findViewById(R.id.tv_sale_two);
                            TextView lendTwo = mLlExpertTwoPersons.findViewById(R.id.tv_rent_two);
                            RelativeLayout rlTwo = mLlExpertTwoPersons.findViewById(R.id.rl_item_exp_two);

                            // Entries are bound in list order: entry 0 to the first slot and entry
                            // 1 to the second.
                            setExpInfo(listBeans.get(0),imageOneHead,nameOne,ratingOne,saleOne,lendOne);
                            setExpInfo(listBeans.get(1),imageTwoHead,nameTwo,ratingTwo,saleTwo,lendTwo);

                            rlOne.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The archive id is read from the list when tapped; the list
                                    // is captured by the handler from this response.
                                    String archiveId = listBeans.get(0).getBuildOwnerArchiveId();
                                    startActivity(AgentDetailActivity.getStartIntent(archiveId));
                                }
                            });
                            rlTwo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String archiveId = listBeans.get(1).getBuildOwnerArchiveId();
                                    startActivity(AgentDetailActivity.getStartIntent(archiveId));
                                }
                            });
                        }else { //第三种

                            mLlExpertOnePerson.setVisibility(View.GONE);
                            mLlExpertTwoPersons.setVisibility(View.GONE);
                            mLlExpertThreePersons.setVisibility(View.VISIBLE);
                            ImageView imageOneHead = mLlExpertThreePersons.findViewById(R.id.img_head_one);
                            TextView nameOne = mLlExpertThreePersons.findViewById(R.id.tv_name_one);
                            RatingBar ratingOne = mLlExpertThreePersons.findViewById(R.id.rbv_star_one);
                            TextView saleOne = mLlExpertThreePersons.findViewById(R.id.tv_sale_one);
                            TextView lendOne = mLlExpertThreePersons.findViewById(R.id.tv_rent_one);


                            ImageView imageTwoHead = mLlExpertThreePersons.findViewById(R.id.img_head_two);
                            TextView nameTwo = mLlExpertThreePersons.findViewById(R.id.tv_name_two);
                            RatingBar ratingTwo = mLlExpertThreePersons.findViewById(R.id.rbv_star_two);
                            TextView saleTwo = mLlExpertThreePersons.findViewById(R.id.tv_sale_two);
                            TextView lendTwo = mLlExpertThreePersons.findViewById(R.id.tv_rent_two);

                            ImageView imageThreeHead = mLlExpertThreePersons.findViewById(R.id.img_head_three);
                            TextView nameThree = mLlExpertThreePersons.findViewById(R.id.tv_name_three);
                            RatingBar ratingThree = mLlExpertThreePersons.findViewById(R.id.rbv_star_three);
                            TextView saleThree = mLlExpertThreePersons.findViewById(R.id.tv_sale_three);
                            TextView lendThree = mLlExpertThreePersons.findViewById(R.id.tv_rent_three);

                            RelativeLayout rlOne = mLlExpertThreePersons.findViewById(R.id.rl_item_exp_one);
                            RelativeLayout rlTwo = mLlExpertThreePersons.findViewById(R.id.rl_item_exp_two);
                            RelativeLayout rlThree = mLlExpertThreePersons.findViewById(R.id.rl_item_exp_three);

                            // Three slots are filled from entries 0 to 2; a list with more entries
                            // shows only these three.
                            setExpInfo(listBeans.get(0),imageOneHead,nameOne,ratingOne,saleOne,lendOne);
                            setExpInfo(listBeans.get(1),imageTwoHead,nameTwo,ratingTwo,saleTwo,lendTwo);
                            setExpInfo(listBeans.get(2),imageThreeHead,nameThree,ratingThree,saleThree,lendThree);

                            rlOne.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Each slot opens the detail screen of the entry at the same
                                    // index.
                                    startActivity(AgentDetailActivity.getStartIntent(listBeans.get(0).getBuildOwnerArchiveId()));

                                }
                            });
                            rlTwo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(AgentDetailActivity.getStartIntent(listBeans.get(1).getBuildOwnerArchiveId()));

                                }
                            });
                            rlThree.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(AgentDetailActivity.getStartIntent(listBeans.get(2).getBuildOwnerArchiveId()));
                                }
                            });
                        }
                    }
                });
    }

    //绑定数据
    private void setExpInfo(ExpertVillageModel.BuildBiddInfoVOListBean listBean, ImageView imageHead, TextView textName, RatingBar ratingBar, TextView textSale, TextView lendTwo) {
        // Fills one expert slot; a null entry leaves the slot untouched, and each text field is
        // set only when the value is present.
        if (listBean != null){
            String buildOwnerName = listBean.getBuildOwnerName();
            String buildOwnerPicUrl = listBean.getBuildOwnerPicUrl();
            String starLevel = listBean.getStarLevel();
            int saleNum = listBean.getSaleNum();
            int leaseNum = listBean.getLeaseNum();
            if (buildOwnerName != null){
                textName.setText(buildOwnerName);
            }
            if (starLevel != null){
                // The star level arrives as a string; Float.parseFloat throws
                // NumberFormatException for non-numeric text, for example "4.5" gives a 4.5 rating
                // while "high" throws.
                float v = Float.parseFloat(starLevel);
                ratingBar.setRating(v);
            }
            // Counts are ints and always written, so a slot shows 出售:0 and 出租:0 when the counts
            // are zero.
            textSale.setText("出售:"+saleNum);
            lendTwo.setText("出租:"+leaseNum);

            if (buildOwnerPicUrl != null){
                // Bound to the activity, unlike the single-expert card, and shows the default head
                // only when loading fails.
                Glide.with(this)
                        .load(new CustomImageSizeModelFutureStudio(buildOwnerPicUrl))
                        .error(R.drawable.default_agent_head)
                        .into(imageHead);
            }
        }
    }

    /**
     * 录客弹窗
     */
    private void showReleaseDialog(HouseListModel.CommunityExpert communityExpert) {
        final List<String> strings;
        // Option labels depend on case type: "1" offers buying or selling and "2" offers renting
        // or letting; initData sets "1" before the expert panel can appear.
        if ("1".equals(assessmentModel.getCaseType())) {
            strings = Arrays.asList("我要买房"
                    , "我是房东，我要卖房");
            mSystemRecommendDialog = new MoreMenuSelectDialog(this, strings);
        } else if ("2".equals(assessmentModel.getCaseType())) {
            strings = Arrays.asList("我要租房"
                    , "我是房东，我要出租");
            mSystemRecommendDialog = new MoreMenuSelectDialog(this, strings);
        }

        mSystemRecommendDialog.setOnItemSelectedListener(new MoreMenuSelectDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Intent intent = new Intent();
                switch (index) {
                    case 0:
                        // Index 0 is the client-side option; it is refused with a toast when the
                        // expert's archive id is in the NIM friend service blacklist.
                        if (communityExpert != null && NIMClient.getService(FriendService.class).isInBlackList(communityExpert.getBuildOwnerArchiveId())) {
                            Toast.makeText(HousePriceTrendForNewActivity.this, "你已把对方屏蔽，暂时不能发起此服务", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Both options go through checkCurrentIsRealLocate first and stop when it
                        // returns false.
                        if (!checkCurrentIsRealLocate()) {
                            return;
                        }
                        intent.setClass(HousePriceTrendForNewActivity.this, ReleaseEntrustActivity.class);
                        // The entrust screen gets the same case type as the dialog plus vip_type
                        // "1".
                        intent.putExtra("case_type", assessmentModel.getCaseType());
                        intent.putExtra("vip_type", "1");
                        break;
                    case 1:
                        if (!checkCurrentIsRealLocate()) {
                            return;
                        }
                        // Index 1 opens the register screen with a case type matching the labels
                        // shown: "1" for selling, "2" for letting.
                        if ("1".equals(assessmentModel.getCaseType())) {
                            intent.setClass(HousePriceTrendForNewActivity.this, RegisterSaleOrLeaseActivity.class);
                            intent.putExtra("INTENT_PARAM_CASE_TYPE", "1");
                        } else if ("2".equals(assessmentModel.getCaseType())) {
                            intent.setClass(HousePriceTrendForNewActivity.this, RegisterSaleOrLeaseActivity.class);
                            intent.putExtra("INTENT_PARAM_CASE_TYPE", "2");
                        }
                        break;
                    default:
                        break;
                }
                // When an expert is known, it is copied into an AgentModel and sent with the
                // intent for either option.
                if (communityExpert != null) {
                    AgentModel agent = new AgentModel();
                    agent.setUserName(communityExpert.getBuildOwnerName());
                    agent.setId(communityExpert.getBuildOwnerArchiveId());
                    agent.setBuy_money(communityExpert.getBuyMoney());
                    agent.setRent_money(communityExpert.getRentMoney());
                    agent.setPortrait(communityExpert.getBuildOwnerPicUrl());
                    if (!TextUtils.isEmpty(communityExpert.getServiceRegs())) {
                        // Service regions come as one comma-separated string and are split into
                        // ids; for example "12,15" gives {"12","15"}. Empty or null strings skip
                        // this, leaving the reg ids unset.
                        String[] regs = communityExpert.getServiceRegs().split(",");
                        agent.setRegIds(regs);
                    }
                    intent.putExtra("agent", agent);
                }
                // The dialog is dismissed before the new screen starts so it does not stay open
                // when the user returns.
                mSystemRecommendDialog.dismiss();
                startActivity(intent);
            }
        });
        mSystemRecommendDialog.show();
    }

    /**
     * 呼叫 ———— 聊天方式弹窗
     */
    private void showHouseAgentMessageTypeChoiceDialog(HouseListModel.CommunityExpert communityExpert) {
        // Offers three ways to reach the expert: in-app chat, a hidden call through the messaging
        // service, or a normal phone call.
        ChoiceMessageTypeDialog dialog = new ChoiceMessageTypeDialog(this, 7);
        dialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {
            @Override
            public void onIMChoose() {
                // Chat needs a login; when needLogin stops the handler, the dialog stays open.
                if (needLogin()) {
                    return;
                }
                dialog.dismiss();
                if (assessmentModel != null) {
                    startchat(communityExpert.getBuildOwnerArchiveId(),
                            communityExpert.getCityId(),
                            "2",
                            assessmentModel.getCaseId(),
                            assessmentModel.getCaseType(),
                            assessmentModel.getReSource()
                    );
                }
            }

            @Override
            public void onHideCallChoose() {
                // Hidden call skips the login check and passes the same ids as chat to
                // callYunXinPhone.
                if (assessmentModel != null) {
                    callYunXinPhone(communityExpert.getBuildOwnerArchiveId(),
                            communityExpert.getCityId(),
                            "2",
                            assessmentModel.getCaseId(),
                            assessmentModel.getCaseType(),
                            assessmentModel.getReSource()
                    );
                }
                dialog.dismiss();
            }

            @Override
            public void onCallChoose() {
                dialog.dismiss();
                // A normal call is made only when the expert has a non-empty mobile number;
                // otherwise the dialog just closes.
                if (assessmentModel != null && !TextUtils.isEmpty(communityExpert.getBuildOwnerMobile())) {
                    callUtils.callNromal(HousePriceTrendForNewActivity.this,
                            communityExpert.getBuildOwnerMobile(),
                            communityExpert.getBuildOwnerArchiveId(),
                            "2",
                            communityExpert.getCityId(),
                            "2",
                            assessmentModel.getCaseId(),
                            assessmentModel.getCaseType(),
                            assessmentModel.getReSource()
                    );
                }
            }
        });

        dialog.show();
    }

    /**
     * Opens the dialer with the number filled in through ACTION_DIAL, which lets the user confirm
     * instead of calling at once; an empty number does nothing.
     */
    private void call(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String number = "tel:" + phone;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(number));
        startActivity(intent);
    }

    /**
     * Fills the header: the room summary from the assessment model, the monthly change from the
     * inquiry ratio, then the price itself.
     */
    private void setBuildInfo(InquiryFormModel inquiryFormModel) {
        if (assessmentModel != null) {
            String roon = assessmentModel.getRoomNum();
            String builddArea = assessmentModel.getHouseArea();
            String floor = assessmentModel.getFloor();
            String totalfloor = assessmentModel.getTotalfloor();
            // Joins the parts as rooms室|area㎡|floor/total层; a missing value is printed as the text
            // null, for example "3室|89㎡|5/18层".
            String houseInfo = roon + "室|" + builddArea + "㎡|" + floor + "/" + totalfloor + "层";
            mTvHouseInfo.setText(houseInfo);
            mTvBuildName.setText(assessmentModel.getBuildName());
        }
        // The change line is built only when both the ratio and the total price are present;
        // otherwise the growth text stays as it was.
        if (!TextUtils.isEmpty(inquiryFormModel.getRatioByLastMonthForPrice()) && !TextUtils.isEmpty(inquiryFormModel.getTotalprice())) {
            double changeRat = Double.parseDouble(inquiryFormModel.getRatioByLastMonthForPrice());
            double origPrice = Double.parseDouble(inquiryFormModel.getTotalprice());
            // The ratio r is relative to last month, so last month's price is p/(1+r) and the
            // change is p·r/(1+r). For example, p=210 and r=0.05 give 10, shown as "+10万"; p=90
            // and r=-0.1 give -10, shown as "-10万".
            double totalPirce = Math.abs(origPrice) * changeRat / (1 + changeRat);
            BigDecimal decimal = new BigDecimal(totalPirce);
            decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            String total = NumberHelper.formatNumber(Math.abs(decimal.doubleValue()), "##0.#");

            // The ratio is turned into a percentage without a sign, and the sign goes into the
            // words instead: 0.05 becomes "5%" with 上涨, and -0.1 becomes "10%" with 下跌.
            BigDecimal decimal1 = new BigDecimal(changeRat).multiply(new BigDecimal(100));
            decimal1.setScale(2, BigDecimal.ROUND_HALF_UP);
            String rat = NumberHelper.formatNumber(Math.abs(decimal1.doubleValue()), "##0.##") + "%";

            StringBuilder prices = new StringBuilder();
            if (changeRat > 0) {
                prices.append("（")
                        .append(String.format(Locale.getDefault(), "+%s万", total))
                        .append(String.format(Locale.getDefault(), "较上月上涨%s", rat))
                        .append("）");
                mTvPriceGrowing.setText(prices.toString());
            } else if (changeRat == 0) {
                prices.append("（")
                        .append("较上月持平")
                        .append("）");
                mTvPriceGrowing.setText(prices.toString());
            } else {
                prices.append("（")
                        .append(String.format(Locale.getDefault(), "-%s万", total))
                        .append(String.format(Locale.getDefault(), "较上月下跌%s", rat))
                        .append("）");
                mTvPriceGrowing.setText(prices.toString());
            }
        }
        // A non-empty guide price overrides everything above: the unit and the change text are
        // cleared and the price shows 暂无. Only when it is empty is the total price shown.
        if (!TextUtils.isEmpty(inquiryFormModel.getGuidePrice())) {
            tvPriceUnit.setText(null);
            mTvPriceGrowing.setText(null);
            mTvPrice.setText("暂无");
        } else {
            mTvPrice.setText(NumberHelper.formatNumber(inquiryFormModel.getTotalprice(), "##0.##"));
        }
    }
    /**
     * Null until the inquiry response arrives; onViewClicked does nothing while it is null.
     */
    private InquiryFormModel mInquiryFormModel;

    /**
     * When area is non-empty and urlPirce parses larger than area, it returns area × resultPrice /
     * 10000 with up to two decimals; otherwise it returns price unchanged. For example, area
     * "100", resultPrice "25000", urlPirce "120" give "250".
     */
    public String getTotalPrice(String urlPirce, String area, String resultPrice, String price) {
        double lPrice = StringUtil.parseDouble(area);
        double ldPrice = StringUtil.parseDouble(resultPrice);
        if (!TextUtils.isEmpty(area)) {
            if (StringUtil.parseDouble(urlPirce) > lPrice) {
                return NumberHelper.formatNumber(lPrice * ldPrice / 10000, "##0.##");
            }
        }
        return price;
    }

    private void setTrendInfo(TrendTotal trendTotal) {
        // The chart is shown only when the building's own series has points; region and city data
        // alone do not show it.
        if (trendTotal.getHouse() != null && trendTotal.getHouse().size() > 0) {
            mLinPriceTrend.setVisibility(View.VISIBLE);
            ChartViewHelper chartViewHelper = new ChartViewHelper();

            if (trendTotal.getHouse() != null && trendTotal.getHouse().size() > 0) {
                BrokenLineModel.DataBean lastData = trendTotal.getHouse().get(trendTotal.getHouse().size() - 1);
                // A non-empty guide price marks the chart as being above the guide price before
                // the chart is built.
                if (!TextUtils.isEmpty(trendTotal.getGuidePrice())){
                    mChartview.setAboveGuidePrice(true);
                }
            }

            // The value range covers all three series, so the building, region and city lines
            // share one scale; build is called before invalidate so the chart is drawn with the
            // new data.
            chartViewHelper.setChartView(mChartview)
                    .setInitialvalue(
                            chartViewHelper.getMaxPrice(trendTotal.getHouse(), trendTotal.getRegion(), trendTotal.getCity()),
                            chartViewHelper.getMinPrice(trendTotal.getHouse(), trendTotal.getRegion(), trendTotal.getCity())
                    )
                    .changeData(trendTotal.getHouse(), trendTotal.getRegion(), trendTotal.getCity())
                    .setNameInfo(trendTotal.getBuildName(), trendTotal.getRegName(), trendTotal.getCityName())
                    .build().invalidate();
            // The legend labels are read back from the chart after build, so they show the names
            // the chart itself holds.
            mTvBuildNameCicle.setText(mChartview.getBuildName());
            mTvRegion.setText(mChartview.getRegName());
            mTvCity.setText(mChartview.getCityName());

        } else {
            mLinPriceTrend.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_loans})
    public void onViewClicked() {
        if (mInquiryFormModel != null) {
            Intent intent = new Intent(this, Web2Activity.class);
            intent.putExtra("url", mInquiryFormModel.getLoanUrl());
            intent.putExtra("isFromLoan", true);
            startActivity(intent);
        }
    }

    /**
     * 委托卖
     */
    void entrustSale() {
        // Login comes first and the location check second; either one failing stops the handler
        // without opening a screen.
        if (needLogin()) return;
        if (!checkCurrentIsRealLocate()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, RegisterSaleOrLeaseActivity.class);

        // Case type "1" opens the register screen for selling; entrustLease is identical except it
        // sends "2".
        intent.putExtra("INTENT_PARAM_CASE_TYPE", "1");
        startActivity(intent);
    }

    /**
     * 委托租
     */
    void entrustLease() {
        // Same checks in the same order as entrustSale, so both entries behave alike when the user
        // is logged out or away from the current city.
        if (needLogin()) return;
        if (!checkCurrentIsRealLocate()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, RegisterSaleOrLeaseActivity.class);

        intent.putExtra("INTENT_PARAM_CASE_TYPE", "2");
        startActivity(intent);
    }

}
