package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.AssessmentModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.EntrustResultModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.ShareBrokerInfoModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.ChartView;
import com.taldetor.jzhf.ui.apartment.activity.AssessmentRegisterActivity;
import com.taldetor.jzhf.ui.apartment.model.BrokenLineModel;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.util.CalculateFloorUtil;
import com.taldetor.jzhf.util.ChartViewHelper;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.yunxin.ui.extension.AutoResponseAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class HouseDetailsActivity extends BaseWithPayActivity implements RadioGroup.OnCheckedChangeListener
        , CustomScrollViewForActionBar.OnScrollAlpha, MyPagerAdapter.VRListener
        , TabLayout.OnTabSelectedListener{
    ImageButton mBtnShare;
    ImageButton mBtnMore;
    ImageView mImgMustLook;
    ImageButton mBtnCollect;
    TextView mTvTitle;
    TextView mTvDescribe;
    TextView mTvHouseNumber;
    TextView mTvHouseNumberDesc;
    ChartView mChartView;
    LinearLayout mLinHousePrice;
    LinearLayout mLinTrueRule;
    LinearLayout mLinEvaluate;
    LinearLayout mLinearHuabei;
    RelativeLayout mRelaEvaluate;

    /**
     * 首次加载详情时为true，用于只获取一次收藏数
     */
    private boolean intoHouseDetails = true;

    private HouseDetailsModel mHouseDetails;
    private int isFrom;
    private boolean isChat;
    private boolean isCollectBol;
    private String caseId;
    private String caseType;
    private String cityId;
    private String reSource;
    public static String INTENT_PARAM_ARCHIVE_ID = "intent_param_archive_id";
    //房源详情能否编辑
    public static String CAN_EDIT = "can_edit";
    private Subscription mSubscription;

    /**
     * 估值
     */
    void evaluate() {
        // Only non-empty fields are copied, so the register screen keeps the model's defaults for
        // anything missing.
        AssessmentModel assessModel = new AssessmentModel();
        if (!TextUtils.isEmpty(mHouseDetails.getBuildName())) {
            assessModel.setBuildName(mHouseDetails.getBuildName());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getBuildId())) {
            assessModel.setBuildId(mHouseDetails.getBuildId());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseUseage())) {
            assessModel.setHouseType(mHouseDetails.getHouseUseage());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseArea())) {
            assessModel.setHouseArea(mHouseDetails.getHouseArea());
        }
        // A floor is computed only when both the floor and the total floor count are present,
        // because the total is parsed to an int for CalculateFloorUtil.
        if (!TextUtils.isEmpty(mHouseDetails.getHouseFloor()) && !TextUtils.isEmpty(mHouseDetails.getHouseFloors())) {
            int mFloor = CalculateFloorUtil.calculateFloor(mHouseDetails.getHouseFloor(), StringUtil.parseInteger(mHouseDetails.getHouseFloors()));
            assessModel.setFloor(mFloor + "");
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseFloors())) {
            assessModel.setTotalfloor(mHouseDetails.getHouseFloors());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseRoom())) {
            assessModel.setRoomNum(mHouseDetails.getHouseRoom());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseHall())) {
            assessModel.setHallNum(mHouseDetails.getHouseHall());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseWei())) {
            assessModel.setToiletNum(mHouseDetails.getHouseWei());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseDirect())) {
            assessModel.setOrientation(mHouseDetails.getHouseDirect());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseYear())) {
            assessModel.setYear(mHouseDetails.getHouseYear());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseTotalPrice())) {
            assessModel.setHouseTotalPrice(mHouseDetails.getHouseTotalPrice());
        }
        if (!TextUtils.isEmpty(caseId)) {
            assessModel.setCaseId(caseId);
        }
        if (!TextUtils.isEmpty(caseType)) {
            assessModel.setCaseType(caseType);
        }
        if (!TextUtils.isEmpty(reSource)) {
            assessModel.setReSource(reSource);
        }


        // The building label is the build name, then the roof value, then "号楼". For example, roof
        // "5" gives the build name followed by "5号楼". It is set only when both parts are present.
        if (!TextUtils.isEmpty(mHouseDetails.getBuildName()) && !TextUtils.isEmpty(mHouseDetails.getHouseRoof())) {
            assessModel.setFloorBuilding(mHouseDetails.getBuildName()+mHouseDetails.getHouseRoof()+"号楼");
        }
        // The house year feeds both setYear above and setBuiltedTime here.
        if (! TextUtils.isEmpty(mHouseDetails.getHouseYear())){
            assessModel.setBuiltedTime(mHouseDetails.getHouseYear());
        }
        if (! TextUtils.isEmpty(mHouseDetails.getHouseDirectCn())){
            assessModel.setToward(mHouseDetails.getHouseDirectCn());
        }
        if (! TextUtils.isEmpty(mHouseDetails.getHouseNum())){
            assessModel.setHouseNumber(mHouseDetails.getHouseNum());
        }
        if (! TextUtils.isEmpty(mHouseDetails.getHouseFitmentCn())){
            assessModel.setRenovation(mHouseDetails.getHouseFitmentCn());
        }

        startActivity(AssessmentRegisterActivity.call2AssessmentRegisterActivity(this, assessModel));

    }

    //查看小区户型房源
    private void goCommunityHouseList() {
        Intent intent = new Intent(this, CommunityHouseActivity.class);
        intent.putExtra("case_type", caseType);
        intent.putExtra("build_id", mHouseDetails.getBuildId());
        intent.putExtra("build_name", mHouseDetails.getBuildName());
        startActivity(intent);
    }

    /**
     * 收藏/取消收藏房源
     */
    private void collect() {
        // The request is built only when needLogin() returns false.
        if (!needLogin()) {
            // This rapid-click guard returns before the progress bar is shown, so there is nothing
            // to dismiss.
            if (PreventButtonContinueClickUtil.isFastDoubleClick()) {
                return;
            }
            showProgressBar();
            String archiveId = getIntent().getStringExtra(INTENT_PARAM_ARCHIVE_ID);
            PublishdoneRepository.getInstance()
                    .collectOwnerHouse(cityId, PersonalRepository.getInstance().getUserInfos().getUserId(), caseId,
                            caseType, reSource, archiveId)
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultSubscriber<EntrustResultModel>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(EntrustResultModel resultModel) {
                            super.onNext(resultModel);
                            // The server's reply decides the final state. The local flag is not
                            // toggled, so a repeated request can report collected or cancelled
                            // either way. Auto message "2" is sent only when the result is
                            // collected.
                            if (resultModel.getCollect()) {
                                isCollectBol = true;
                                PromptUtil.showToast("收藏成功");
                                userCollect();
                            } else {
                                isCollectBol = false;
                                PromptUtil.showToast("已取消");
                                userCancelCollect();
                            }
                            isCollect(isCollectBol);
                            if (isCollectBol) {
                                sendAutomaticMessage("2");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissProgressBar();
                        }
                    });
        }
    }

    /**
     * 发送自动消息
     */
    private void sendAutomaticMessage(String messageType) {
        if (mHouseDetails != null && "1".equals(mHouseDetails.getResource())) {
            // Case types "2" and "3" are both sent as "2". Any other case type is passed through
            // unchanged. Auto messages go out only for houses whose resource is "1".
            boolean isLease = "2".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType());
            HouseRepository.getInstance()
                    .sendAutomaticMessage(mHouseDetails.getCityId(), mHouseDetails.getVipCaseId(),
                            isLease ? "2" : mHouseDetails.getCaseType(), messageType, isChat ? "1" : "0")
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultSubscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }

    /**
     * 跳转到地图周边
     */
    private void jumpToMap() {
        Intent intent;
        // Building coordinates are used only when both are present. Positionx goes in the slot
        // that the fallback fills with latitude, and positiony in the longitude slot.
        if (!TextUtils.isEmpty(mHouseDetails.getBuildPositiony()) && !TextUtils.isEmpty(mHouseDetails.getBuildPositionx())) {
            intent = HousesPOIActivity.getCall2PoiActivity(this,
                    Double.parseDouble(mHouseDetails.getBuildPositionx()),
                    Double.parseDouble(mHouseDetails.getBuildPositiony()), "公交", true);
        } else {
            // With no building coordinates, the map centres on the current located city instead.
            CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
            intent = HousesPOIActivity.getCall2PoiActivity(this, Double.parseDouble(currentLocate.getLat()),
                    Double.parseDouble(currentLocate.getLng()), "公交", true);
        }
        startActivity(intent);
    }

    private void setHouseDetailsInfo() {
        // The store count is fetched only on the first load in this activity instance, even if
        // details are set again.
        if (intoHouseDetails) {
            intoHouseDetails = false;
            getStoreCount();
        }
        // The toolbar state is applied first, from the loaded details, before the sections below
        // are filled.
        dismissLoadingView();
        setToolbarInfo();
        String buildName = mHouseDetails.getBuildName();
        if (!TextUtils.isEmpty(buildName)) {
            setTitle(buildName);
        } else {
            setTitle("房源详情");
        }
        if (mHouseDetails.getTrueFlag()) {
            mLinTrueRule.setVisibility(View.VISIBLE);
        } else {
            mLinTrueRule.setVisibility(View.GONE);
        }
        setVideoAndPictruesInfo(mHouseDetails.getVideoTopPicUrlPath(), mHouseDetails.getVideoUrlPath(),
                mHouseDetails.getPhotoList());
        setVRAndVideoTagInfo();
        String houseSubject = mHouseDetails.getHouseSubject();
        if (!TextUtils.isEmpty(houseSubject)) {
            mTvDescribe.setText(houseSubject);
        }
        // Only the value 1 shows the must-look badge. Any other value hides it.
        if (1 == mHouseDetails.getMustBuyAGoodHouse()) {
            mImgMustLook.setVisibility(View.VISIBLE);
        } else {
            mImgMustLook.setVisibility(View.GONE);
        }
        setHouseTag();
        setPrice();
        setHouseType();
        setArea();
        setHuaBei();
        setHouseInfo1();
        setCheckNumber();
        setLeaseOrHezuMating();
        setHouseDetail();
        setCommunityInfo();
        setChartView();
        setCommunityExpert();
        setMapView();
        setFamousAgent();
        setBottomBar();
        initShareContent();
        setNearbyNewHouse();
        // The chat check runs last, after every section has been populated from mHouseDetails.
        checkLiaoGuest();
    }

    /**
     * 检查与经纪人的聊天记录，决定是否弹出自动回复或开始浏览计时
     */
    private void checkLiaoGuest() {
        if (mHouseDetails != null && PersonalRepository.getInstance().getUserInfos() != null) {
            String archiveId = null;
            ShareBrokerInfoModel shareBrokerInfoModel = mHouseDetails.getShareBrokerInfoModel();
            // The shared broker's archive id is only a fallback. A non-empty archive id on the
            // house itself overrides it below. With neither id there is no chat session to
            // inspect, so nothing runs.
            if (shareBrokerInfoModel != null && !TextUtils.isEmpty(shareBrokerInfoModel.getShareArchiveId())) {
                archiveId = shareBrokerInfoModel.getShareArchiveId();
            }
            if (!TextUtils.isEmpty(mHouseDetails.getArchiveId())) {
                archiveId = mHouseDetails.getArchiveId();
            }
            if (TextUtils.isEmpty(archiveId)) {
                return;
            }
            final String finalArchiveId = archiveId;
            // Local history is checked first. A non-empty result marks isChat and never starts the
            // browse timer. Only an empty local result leads to the cloud pull below.
            NIMClient.getService(MsgService.class)
                    .queryMessageListEx(MessageBuilder.createEmptyMessage(archiveId, SessionTypeEnum.P2P, 0L),
                            QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, false)
                    .setCallback(new RequestCallback<List<IMMessage>>() {
                        @Override
                        public void onSuccess(List<IMMessage> localMessages) {
                            if (localMessages != null && !localMessages.isEmpty()) {
                                isChat = true;
                                if (localMessages.size() == 1) {
                                    IMMessage message = localMessages.get(0);
                                    if (message.getDirect() == MsgDirectionEnum.In
                                            && message.getAttachment() instanceof AutoResponseAttachment) {
                                        Map<String, Object> remoteExtension = message.getRemoteExtension();
                                        if (remoteExtension != null && remoteExtension.containsKey("contentType")
                                                && "1".equals(remoteExtension.get("contentType").toString())
                                                && !PrefUtils.getHasReadLiaoGuest(HouseDetailsActivity.this, message.getUuid(),
                                                finalArchiveId, PersonalRepository.getInstance().getUserInfos().getUserId())) {
                                            showLiaoGuestPopuwindow(message);
                                        }
                                    }
                                }
                            } else {
                                // 本地无记录时从云端拉取
                                NIMClient.getService(MsgService.class)
                                        .pullMessageHistory(MessageBuilder.createEmptyMessage(finalArchiveId,
                                                SessionTypeEnum.P2P, 0L), 100, true)
                                        .setCallback(new RequestCallback<List<IMMessage>>() {
                                            @Override
                                            public void onSuccess(List<IMMessage> remoteMessages) {
                                                if (remoteMessages != null && !remoteMessages.isEmpty()) {
                                                    isChat = true;
                                                }
                                                if (remoteMessages != null && remoteMessages.size() == 1) {
                                                    IMMessage message = remoteMessages.get(0);
                                                    if (message.getDirect() == MsgDirectionEnum.In
                                                            && message.getAttachment() instanceof AutoResponseAttachment) {
                                                        Map<String, Object> remoteExtension = message.getRemoteExtension();
                                                        if (remoteExtension != null && remoteExtension.containsKey("contentType")
                                                                && "1".equals(remoteExtension.get("contentType").toString())
                                                                && !PrefUtils.getHasReadLiaoGuest(HouseDetailsActivity.this,
                                                                message.getUuid(), finalArchiveId,
                                                                PersonalRepository.getInstance().getUserInfos().getUserId())) {
                                                            showLiaoGuestPopuwindow(message);
                                                        }
                                                    }
                                                }
                                                if (remoteMessages == null || remoteMessages.isEmpty()) {
                                                    startBrowseTimer();
                                                }
                                            }

                                            @Override
                                            public void onFailed(int code) {
                                                System.out.println("code:" + code);
                                            }

                                            @Override
                                            public void onException(Throwable e) {
                                                e.printStackTrace();
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onException(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onFailed(int code) {
                        }
                    });
        }
    }

    /**
     * 浏览达到停留时间后发送自动消息
     */
    private void startBrowseTimer() {
        if (mHouseDetails != null && PersonalRepository.getInstance().getUserInfos() != null) {
            // Fires once after getViewStopTime() seconds and delivers on the main thread. The
            // callback cancels its own subscription before sending auto message type "1".
            mSubscription = Observable.timer(mHouseDetails.getViewStopTime(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            cancel();
                            sendAutomaticMessage("1");
                        }
                    });
        }
    }

    private void cancel() {
        // This is a no-op when the timer was never started or has already been unsubscribed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    private void setTitle(String title) {
        mTvTitle.setText(title);
    }


    private void setHuaBei() {
        // The Huabei row follows isOpenHuabei() on every call, so reloading the details can hide
        // it again.
        if (mHouseDetails.isOpenHuabei()) {
            mLinearHuabei.setVisibility(View.VISIBLE);
        } else {
            mLinearHuabei.setVisibility(View.GONE);
        }
    }

    private void setToolbarInfo() {
        isCollectBol = mHouseDetails.getIsCollected();
        isCollect(isCollectBol);
        // isFrom 1 leaves the toolbar buttons as they are. Only the collect state above is
        // applied.
        if (isFrom == 2) {
            // When the caller omits CAN_EDIT, the house is treated as editable.
            boolean mIsCanEdit = getIntent().getBooleanExtra(CAN_EDIT,true);
            if (mIsCanEdit) {
                mBtnMore.setVisibility(View.VISIBLE);
                mBtnShare.setVisibility(View.GONE);
                checkChoseItemType(1);
            }else {
                mBtnMore.setVisibility(View.GONE);
                mBtnShare.setVisibility(View.GONE);
            }

        } else if (isFrom == 1) {
            // 无需处理
        } else {
            // Resources "1", "2" and "6" always show collect and share. The `||` binds "6" outside
            // the parenthesised check, and equals is null-safe, so a null reSource still reaches
            // the later branches.
            if (!TextUtils.isEmpty(reSource) && ("1".equals(reSource) || "2".equals(reSource)) || "6".equals(reSource)) {
                mBtnCollect.setVisibility(View.VISIBLE);
                mBtnShare.setVisibility(View.VISIBLE);
            } else if (PersonalRepository.getInstance().getUserInfos() != null && mHouseDetails != null && !mHouseDetails.IsMySelfHouse()) {
                mBtnCollect.setVisibility(View.VISIBLE);
                mBtnShare.setVisibility(View.VISIBLE);
            } else if (PersonalRepository.getInstance().getUserInfos() != null) {
                checkChoseItemType(1);
                mBtnMore.setVisibility(View.VISIBLE);
            } else {
                mBtnCollect.setVisibility(View.VISIBLE);
                mBtnShare.setVisibility(View.VISIBLE);
            }

        }
    }

    private void setCheckNumber() {
        String fun = mHouseDetails.getCheckCodeFun();
        String cityName = mHouseDetails.getCheckCodeCityName();
        if (!TextUtils.isEmpty(cityName)) {
            mTvHouseNumberDesc.setText(cityName);
        }
        // An empty check code shows the "暂未录入" placeholder.
        mTvHouseNumber.setText(TextUtils.isEmpty(fun) ? "暂未录入" : fun);
        // The link icon is added only when a QR code exists. It is never cleared here.
        if (!TextUtils.isEmpty(mHouseDetails.getCheckQrcode())) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_url);
            mTvHouseNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }


    private void setChartView() {
        // The price trend is requested only when assessment is open and a building id exists.
        // Otherwise the chart and the whole price section are hidden.
        if (mHouseDetails.getOpenAssessFalg() && !TextUtils.isEmpty(mHouseDetails.getBuildId())) {
            //小区估值
            getEvaluateData(mHouseDetails.getBuildId());
        } else {
            hideEvaluate();
            mLinHousePrice.setVisibility(View.GONE);
        }
    }

    /**
     * 获取价格走势
     */
    private void getEvaluateData(String mBuildId) {
        ApartmentRepository.getInstance().getPriceTrend(getLocateCityID(), mBuildId)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<BrokenLineModel>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BrokenLineModel brokenLineModel) {
                        super.onNext(brokenLineModel);
                        if (brokenLineModel != null) {
                            List<BrokenLineModel.DataBean> bueldList = brokenLineModel.getHouse();
                            List<BrokenLineModel.DataBean> cityList = brokenLineModel.getCity();
                            List<BrokenLineModel.DataBean> regList = brokenLineModel.getRegion();
                            // The chart is shown only when the building series has points. An
                            // empty building series hides the evaluation views but leaves
                            // mLinHousePrice as it was. A null model hides that section as well.
                            if (bueldList != null && bueldList.size() > 0) {
                                mRelaEvaluate.setVisibility(View.VISIBLE);
                                mLinEvaluate.setVisibility(View.VISIBLE);
                                mChartView.setVisibility(View.VISIBLE);
                                ChartViewHelper viewHelper = new ChartViewHelper();
                                // The axis range comes from the max and min across the building,
                                // region and city series together, so all three lines fit. The
                                // builder's result replaces mChartView.
                                mChartView = viewHelper.setChartView(mChartView)
                                        .setInitialvalue(viewHelper.getMaxPrice(bueldList, regList, cityList), viewHelper.getMinPrice(bueldList, regList, cityList))
                                        .changeData(bueldList, regList, cityList)
                                        .setNameInfo(brokenLineModel.getBuildName(), brokenLineModel.getRegName(), brokenLineModel.getCityName())
                                        .build();

                                BrokenLineModel.DataBean dataBean = bueldList.get(bueldList.size() - 1);
                                // Any non-empty guide price turns on the above-guide-price flag.
                                // It is never turned back off here.
                                if (!TextUtils.isEmpty(brokenLineModel.getGuidePrice())) {
                                    mChartView.setAboveGuidePrice(true);
                                }
                                mChartView.invalidate();
                                setEvaluateData(brokenLineModel);
                                setNameText();
                            }else {
                                hideEvaluate();
                            }

                        } else {
                            hideEvaluate();
                            mLinHousePrice.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed trend request hides only the evaluation views, not
                        // mLinHousePrice.
                        hideEvaluate();

                    }
                });
    }

    private void hideEvaluate() {
        mRelaEvaluate.setVisibility(View.GONE);
        mLinEvaluate.setVisibility(View.GONE);
        mChartView.setVisibility(View.GONE);
    }

}
