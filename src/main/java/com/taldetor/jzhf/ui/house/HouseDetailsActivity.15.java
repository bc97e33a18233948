package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CustomerDynamicRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.AdvInfoModel;
import com.taldetor.jzhf.model.CustomerDynamicModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.RecommendModel;
import com.taldetor.jzhf.model.RoomEvaluationModel;
import com.taldetor.jzhf.model.ShareBrokerInfoModel;
import com.taldetor.jzhf.model.StoreCountModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;
import com.taldetor.jzhf.ui.house.adapter.HouseRecoomendAgenAdapter;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.LxMoreTextView;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.StringUtil;
import com.netease.nim.demo.session.SessionHelper;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Detail screen for one house case, identified by cityId, caseId and caseType. Besides showing the
 * ad banner, the recommended brokers and a broker evaluation, it logs customer dynamics for shares
 * and viewings through saveCustBehavior.
 */
public class HouseDetailsActivity extends BaseWithPayActivity
        implements RadioGroup.OnCheckedChangeListener,
        CustomScrollViewForActionBar.OnScrollAlpha, MyPagerAdapter.VRListener,
        TabLayout.OnTabSelectedListener {
    private StoreCountModel storeCountModel;
    public static String INTENT_PARAM_PLATEFORM_TYPE = "intent_param_plateform_type";
    RelativeLayout mRealAdv;
    ImageView mImgIocn;
    TextView mTvCompanyAdv;
    TextView mTvCompanyName;
    /*经纪人推荐*/
    LinearLayout linearRecommend;
    RecyclerView mRecommendRecycle;

    /*户型评测*/
    LinearLayout mLinearRoomEvaluation;
    ImageView imgHeader;
    TextView tvName;
    TextView tvUserLookNumber;
    ImageView imgMessage;
    ImageView imgPhone;
    TextView tvLookTime;
    TextView tvCoreDescLable;
    LxMoreTextView tvCoreDesc;
    TextView tvFitmentDescLable;
    LxMoreTextView tvFitmentDesc;
    LxMoreTextView tvRoomDesc;
    TextView tvLookNumber;
    TextView tvLookTotalNumber;
    TextView tvEvaluateLookMore;

    private HouseDetailsModel mHouseDetails;
    private String cityId, caseId, caseType;
    private long startTime;
    private CallUtils callUtils = new CallUtils();

    /**
     * 分享后保存客户动态
     */
    private void userShare() {
        // The counters come from storeCountModel; without it nothing is logged.
        if (storeCountModel == null) {
            return;
        }
        CustomerDynamicRepository.getInstance().getCustomerDynamic("25")
                .subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                    @Override
                    public void onNext(List<CustomerDynamicModel.ResultListBean> s) {
                        super.onNext(s);
                        // Only the first returned template is used, and an empty list logs
                        // nothing.
                        if (s.size() > 0) {
                            CustomerDynamicModel.ResultListBean item = s.get(0);
                            String content = null;
                            if (!TextUtils.isEmpty(item.getBehaviorContent())) {
                                UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                                // The template from the server marks text slots with 【】 and the
                                // counter with N. Every capital N becomes %d, including any other
                                // N in the text. Example: "【】第N次分享【】" turns into "%s第%d次分享%s".
                                // Arguments fill in as nickname, share count, house text, then the
                                // sale/lease word.
                                String format = item.getBehaviorContent()
                                        .replace("【】", "%s")
                                        .replace("N", "%d");
                                // caseType "1" is treated as sale throughout, with 万 appended to
                                // the price. Other values use the house's own price unit. Example:
                                // "Build 3室 89㎡ 150万".
                                String text = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 "
                                        + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice()
                                        + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                                String vs = "1".equals(caseType) ? "出售" : "出租";
                                // The +1 counts the share being logged now: a stored "4" yields 5.
                                int intNumber = StringUtil.getIntNumber(storeCountModel.getInStoreShareCount()) + 1;
                                // String.format throws if the template has more placeholders than
                                // the arguments given, or if a %d lands on a string. Extra
                                // arguments are ignored. Any literal % already in the template is
                                // also read as a format sign.
                                content = String.format(Locale.getDefault(), format,
                                        userModel.getNickName(), intNumber, text, vs);
                            }
                            // content stays null when the template text is empty, and the
                            // behaviour is still saved with that null content.
                            saveCustBehavior(item.getBehaviorType(), item.getIntentionalityScore(), content, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 特权金房源分享
     */
    private void privilegeFundHouse() {
        if (storeCountModel == null) {
            return;
        }
        CustomerDynamicRepository.getInstance().getCustomerDynamic("28")
                .subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                    @Override
                    public void onNext(List<CustomerDynamicModel.ResultListBean> s) {
                        super.onNext(s);
                        if (s.size() > 0) {
                            CustomerDynamicModel.ResultListBean item = s.get(0);
                            String content = null;
                            if (!TextUtils.isEmpty(item.getBehaviorContent())) {
                                UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                                // Only 【】 is replaced here, so every slot is %s and the count
                                // prints through %s. The slots must follow the order count,
                                // nickname, type1, type2.
                                String format = item.getBehaviorContent().replace("【】", "%s");
                                String type1 = "1".equals(caseType) ? "买房" : "租房";
                                String type2 = "1".equals(caseType) ? "购房" : "租房";
                                int intNumber = StringUtil.getIntNumber(storeCountModel.getInStoreShareCount()) + 1;
                                content = String.format(Locale.getDefault(), format, intNumber, userModel.getNickName(), type1, type2);
                            }
                            saveCustBehavior(item.getBehaviorType(), item.getIntentionalityScore(), content, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 看房动态
     */
    private void loginOut() {
        if (storeCountModel == null) {
            return;
        }
        // A positive stored visit count selects template "30", filled with the visit number and
        // total time. Otherwise template "29" is used, which gets no counter.
        if (!TextUtils.isEmpty(storeCountModel.getInStoreCount())
                && StringUtil.getIntNumber(storeCountModel.getInStoreCount()) > 0) {
            CustomerDynamicRepository.getInstance().getCustomerDynamic("30")
                    .subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                        @Override
                        public void onNext(List<CustomerDynamicModel.ResultListBean> s) {
                            super.onNext(s);
                            if (s.size() > 0) {
                                CustomerDynamicModel.ResultListBean item = s.get(0);
                                if (!TextUtils.isEmpty(item.getBehaviorContent())) {
                                    UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                                    String format = item.getBehaviorContent()
                                            .replace("【】", "%s")
                                            .replace("N", "%d");
                                    String houseMsg = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 "
                                            + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice()
                                            + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                                    String saleOrLease = "1".equals(caseType) ? "出售" : "出租";
                                    // Adds one so the logged visit number includes this visit: a
                                    // stored "3" gives 4.
                                    int inStoreCount = StringUtil.getIntNumber(storeCountModel.getInStoreCount()) + 1;
                                    // Integer division truncates to whole seconds: 2999 ms gives
                                    // 2, and 999 ms gives 0.
                                    long customerWatchTime = (System.currentTimeMillis() - startTime) / 1000;
                                    // Total equals the stored residence seconds plus this stay,
                                    // e.g. 120 stored + 35 now = 155.
                                    long totalWatchTime = StringUtil.getLongNumber(storeCountModel.getInStoreResidenceTime()) + customerWatchTime;
                                    // Both times are passed as strings so they match %s slots.
                                    // Only the count goes to the %d made from N.
                                    String content = String.format(Locale.getDefault(), format, userModel.getNickName(), inStoreCount, houseMsg, saleOrLease, String.valueOf(customerWatchTime), String.valueOf(totalWatchTime));
                                    // Stays that round down to 0 or 1 second are not logged at
                                    // all.
                                    if (customerWatchTime > 1) {
                                        saveCustBehavior(item.getBehaviorType(), item.getIntentionalityScore(), content, customerWatchTime);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            CustomerDynamicRepository.getInstance().getCustomerDynamic("29")
                    .subscribe(new DefaultSubscriber<List<CustomerDynamicModel.ResultListBean>>() {
                        @Override
                        public void onNext(List<CustomerDynamicModel.ResultListBean> s) {
                            super.onNext(s);
                            if (s.size() > 0) {
                                CustomerDynamicModel.ResultListBean item = s.get(0);
                                if (!TextUtils.isEmpty(item.getBehaviorContent())) {
                                    UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                                    String format = item.getBehaviorContent().replace("【】", "%s");
                                    String houseMsg = mHouseDetails.getBuildName() + " " + mHouseDetails.getHouseRoom() + "室 "
                                            + mHouseDetails.getHouseArea() + "㎡ " + mHouseDetails.getHouseTotalPrice()
                                            + ("1".equals(caseType) ? "万" : mHouseDetails.getPriceUnitCn());
                                    String saleOrLease = "1".equals(caseType) ? "出售" : "出租";
                                    long customerWatchTime = (System.currentTimeMillis() - startTime) / 1000;
                                    String content = String.format(Locale.getDefault(), format, userModel.getNickName(), houseMsg, saleOrLease, String.valueOf(customerWatchTime));
                                    if (customerWatchTime > 1) {
                                        saveCustBehavior(item.getBehaviorType(), item.getIntentionalityScore(), content, customerWatchTime);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * 动态日志接口
     *
     * @param behaviorType
     * @param iscore
     * @param behaviorContent
     * @param residenceTime
     */
    private void saveCustBehavior(String behaviorType, String iscore, String behaviorContent, long residenceTime) {
        // No behaviour is logged when the house's archive id equals zero.
        if (mHouseDetails != null && Integer.valueOf(StringUtil.parseInteger(mHouseDetails.getArchiveId())) == 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("ownerArchiveId", mHouseDetails.getArchiveId());
        params.put("sourceType", mHouseDetails.getResource());
        params.put("cUserId", PersonalRepository.getInstance().getUserInfos().getUserId());
        params.put("caseId", caseId);
        params.put("caseType", caseType);
        params.put("intentionalityScore", iscore);
        params.put("behaviorType", behaviorType);
        params.put("behaviorContent", behaviorContent);
        // The share dynamics pass 0, so only the viewing dynamics send residenceTime.
        if (residenceTime > 0) {
            params.put("residenceTime", String.valueOf(residenceTime));
        }
        params.put("pirceUnit", mHouseDetails.getPriceUnit());
        params.put("intentionalityRegionId", mHouseDetails.getBuildRegionId());
        params.put("intentionalityRegionName", mHouseDetails.getRegionName());
        // "-" stands for an unset room count, so the field is left out rather than sent as "-".
        if (!"-".equals(mHouseDetails.getHouseRoom())) {
            params.put("intentionalityRoom", mHouseDetails.getHouseRoom());
        }
        params.put("intentionalityHousePrice", mHouseDetails.getHouseTotalPrice());

        // The house's own platform type overrides the one passed in the intent. When both are
        // empty the key is not sent at all.
        String plateformType = getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE);
        if (!TextUtils.isEmpty(mHouseDetails.getPlateformType())) {
            plateformType = mHouseDetails.getPlateformType();
        }
        if (!TextUtils.isEmpty(plateformType)) {
            params.put("plateformType", plateformType);
        }
        CustomerDynamicRepository.getInstance()
                .saveCustBehavior(params).subscribe(new DefaultSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }

            // Failures of the logging call are dropped without calling super, so they stay silent.
            @Override
            public void onError(Throwable e) {

            }
        });

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void unRegister() {

    }



    private void showLoaddingView() {
    }

    /*加载广告信息*/
    private void queryAdvInfo(HouseDetailsModel houseDetailsModel) {
        // Without house details there is no archive id to query, so nothing is loaded.
        if (houseDetailsModel == null) return;
        PublishdoneRepository.getInstance().queryAdvInfo("2", houseDetailsModel.getArchiveId(), houseDetailsModel.getHouseReg())
                .subscribe(new DefaultSubscriber<AdvInfoModel>() {
                    @Override
                    public void onNext(AdvInfoModel model) {
                        super.onNext(model);
                        // The banner is shown only when the info text is non-empty. A null model
                        // or empty text hides it.
                        if (model != null && !TextUtils.isEmpty(model.getHaofangInfoText())) {
                            // Glide.with(activity) ties the load to this activity's lifecycle.
                            Glide.with(HouseDetailsActivity.this).load(model.getIconUrl()).into(mImgIocn);
                            mTvCompanyAdv.setText(model.getHaofangInfoText());
                            mTvCompanyName.setText(model.getCompName());
                            mRealAdv.setVisibility(View.VISIBLE);
                        } else {
                            mRealAdv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 经纪人推荐
     */
    private void getRecommendedBroker() {
        // Same precedence as in saveCustBehavior, but here the key is put even when the value is
        // null.
        String plateformType = getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE);
        if (!TextUtils.isEmpty(mHouseDetails.getPlateformType())) {
            plateformType = mHouseDetails.getPlateformType();
        }
        ShareBrokerInfoModel shareBrokerInfoModel = mHouseDetails.getShareBrokerInfoModel();
        // Stays null when the house has no sharing broker; HashMap accepts the null value.
        String shareArchiveId = null;
        if (null != shareBrokerInfoModel) {
            shareArchiveId = shareBrokerInfoModel.getShareArchiveId();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("archiveId", shareArchiveId);
        map.put("caseId", caseId);
        map.put("caseType", caseType);
        map.put("cityId", cityId);
        map.put("plateformType", plateformType);
        // wxId is added only when user info is available.
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            map.put("wxId", PersonalRepository.getInstance().getUserInfos().getWxId(true));
        }
        HouseRepository.getInstance().getRecommendedBroker(map).subscribe(new DefaultSubscriber<List<RecommendModel>>() {
            @Override
            public void onNext(List<RecommendModel> recommendModels) {
                super.onNext(recommendModels);
                // A null or empty list hides the whole recommendation block.
                if (null == recommendModels || recommendModels.isEmpty()) {
                    linearRecommend.setVisibility(View.GONE);
                } else {
                    linearRecommend.setVisibility(View.VISIBLE);
                    setRecoomendAgen(recommendModels);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /*设置经纪人推荐信息*/
    private void setRecoomendAgen(List<RecommendModel> recommendModels) {
        // A new adapter and layout manager are set on every response, and the click subjects are
        // subscribed on that new adapter.
        HouseRecoomendAgenAdapter houseRecoomendAgenAdapter = new HouseRecoomendAgenAdapter();
        mRecommendRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecommendRecycle.setAdapter(houseRecoomendAgenAdapter);
        houseRecoomendAgenAdapter.setData(recommendModels);
        //点击头像
        houseRecoomendAgenAdapter.getHeaderSubject().subscribe(new DefaultSubscriber<RecommendModel>() {
            @Override
            public void onNext(RecommendModel recommendModel) {
                super.onNext(recommendModel);
                startActivity(AgentDetailActivity.getStartIntent(recommendModel.getArchiveId()));
            }
        });
        //点击ChatRoom
        houseRecoomendAgenAdapter.getImSubject().subscribe(new DefaultSubscriber<RecommendModel>() {
            @Override
            public void onNext(RecommendModel recommendModel2) {
                super.onNext(recommendModel2);
                // Chat opens only when needLogin() returns false.
                if (needLogin()) return;
                SessionHelper.startTeamSession(HouseDetailsActivity.this, recommendModel2.getArchiveId());
            }
        });
        houseRecoomendAgenAdapter.getCallSubject().subscribe(new DefaultSubscriber<RecommendModel>() {
            @Override
            public void onNext(RecommendModel s) {
                super.onNext(s);
                callUtils.callNromal(HouseDetailsActivity.this, s.getUserMobile(), s.getArchiveId(), "2",
                        cityId, "1", caseId, caseType, null);
            }
        });
    }


    /*经纪人对房源评测*/
    private void brokerTakesAReviewOfTheHouse() {
        String plateformType = getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE);
        if (!TextUtils.isEmpty(mHouseDetails.getPlateformType())) {
            plateformType = mHouseDetails.getPlateformType();
        }
        ShareBrokerInfoModel shareBrokerInfoModel = mHouseDetails.getShareBrokerInfoModel();
        String shareArchiveId = null;
        if (null != shareBrokerInfoModel) {
            shareArchiveId = shareBrokerInfoModel.getShareArchiveId();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("archiveId", shareArchiveId);
        map.put("caseId", caseId);
        map.put("caseType", caseType);
        map.put("cityId", cityId);
        map.put("plateformType", plateformType);
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            map.put("wxId", PersonalRepository.getInstance().getUserInfos().getWxId(true));
        }
        HouseRepository.getInstance().brokerTakesAReviewOfTheHouse(map).subscribe(new DefaultSubscriber<RoomEvaluationModel>() {
            @Override
            public void onNext(RoomEvaluationModel roomEvaluationModel) {
                super.onNext(roomEvaluationModel);
                // An evaluation without an archive id counts as none and hides the section.
                if (roomEvaluationModel == null || TextUtils.isEmpty(roomEvaluationModel.getArchiveId())) {
                    mLinearRoomEvaluation.setVisibility(View.GONE);
                } else {
                    mLinearRoomEvaluation.setVisibility(View.VISIBLE);
                    setRoomEvaluationModel(roomEvaluationModel);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /*加载户型评测*/
    private void setRoomEvaluationModel(final RoomEvaluationModel roomEvaluationModel) {
        Glide.with(imgHeader.getContext()).load(roomEvaluationModel.getUserPhoto())
                .placeholder(R.drawable.default_agent_head)
                .error(R.drawable.default_agent_head)
                .into(imgHeader);
        tvName.setText(roomEvaluationModel.getUserName());
        tvUserLookNumber.setText(String.format("(共带看%s次)", roomEvaluationModel.getBrokerDkCount()));
        tvLookTime.setText(String.format("最近带看时间：%s", roomEvaluationModel.getTakeTime()));
        // Label text follows the same caseType rule: "1" picks the sale wording.
        tvCoreDescLable.setText("1".equals(caseType) ? "核心卖点" : "房屋优势");
        try {
            // URLDecoder turns "+" into a space and %XX sequences into UTF-8 bytes, e.g. "a+b%2C"
            // becomes "a b,". UTF-8 is always supported, so the catch does not fire. A malformed
            // escape such as "%G1" throws IllegalArgumentException instead, which is not caught
            // here.
            tvCoreDesc.setText(URLDecoder.decode(roomEvaluationModel.getCoreInfo(), "utf-8"));
            tvFitmentDesc.setText(URLDecoder.decode(roomEvaluationModel.getFitmentInfo(), "utf-8"));
            tvRoomDesc.setText(URLDecoder.decode(roomEvaluationModel.getRoomInfo(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        tvFitmentDescLable.setText("1".equals(caseType) ? "装修描述" : "房屋配套");
        imgHeader.setOnClickListener(view -> startActivity(AgentDetailActivity.getStartIntent(roomEvaluationModel.getArchiveId())));
        imgMessage.setOnClickListener(view -> {
            // Opening chat and viewing more both stop when needLogin() returns true.
            if (needLogin()) return;
            SessionHelper.startTeamSession(imgMessage.getContext(), roomEvaluationModel.getArchiveId());
        });
        imgPhone.setOnClickListener(view -> callUtils.callNromal(this, roomEvaluationModel.getUserMobile(), roomEvaluationModel.getArchiveId(), "2",
                cityId, "1", caseId, caseType, null));
        //查看更多
        tvEvaluateLookMore.setOnClickListener(view -> {
            if (needLogin()) return;
            if (!TextUtils.isEmpty(roomEvaluationModel.getEvaluationUrl())) {
                Intent eventIntent = new Intent(this, Web2Activity.class);
                // buildUpon keeps the URL's existing query and appends themeSource=yjk, encoding
                // the value.
                Uri.Builder builder = Uri.parse(roomEvaluationModel.getEvaluationUrl()).buildUpon();
                builder.appendQueryParameter("themeSource", "yjk");
                eventIntent.putExtra("url", builder.toString());
                eventIntent.putExtra("hideTitleBar", true);
                startActivity(eventIntent);
            }
        });
        tvLookNumber.setText(roomEvaluationModel.getMonthDkCount());
        tvLookTotalNumber.setText(roomEvaluationModel.getTotalDkCount());
    }

}
