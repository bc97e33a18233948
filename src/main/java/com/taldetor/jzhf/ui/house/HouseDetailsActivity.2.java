package com.taldetor.jzhf.ui.house;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.transition.Slide;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.EntrustResultRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.ImQuickMessage;
import com.taldetor.jzhf.model.ShareBrokerInfoModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.house.widget.LiaoGuestPopuwindow;
import com.taldetor.jzhf.ui.house.widget.SelectPlatFromPopupWindow;
import com.taldetor.jzhf.ui.widget.CustomActionBar;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.LxMoreTextView;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.RxTimerUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.yunxin.ui.extension.AutoResponseAttachment;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * House details screen. It reads its options from intent extras and loads the house through one of
 * two repositories chosen by isFrom. It pops up a chat bubble for auto-response IM messages and
 * offers template questions that open a chat with the house's archive id.
 */
public class HouseDetailsActivity extends BaseWithPayActivity implements RadioGroup.OnCheckedChangeListener, CustomScrollViewForActionBar.OnScrollAlpha, MyPagerAdapter.VRListener, TabLayout.OnTabSelectedListener {

    public static String CASE_TYPE = "caseType";
    public static String ISFROM = "isFrom";
    public static String CASE_ID = "caseId";
    public static String RESOURCE = "reSource";
    public static String SHOWTRUEFLAG = "showTrueFlag";
    public static String IS_SHOW_COMMUNITY_HOUSE_BUTTON = "isShowCommunityHouseButton";
    public static String IS_SHOW_COMMUNITY_EXPERT = "isShowCommunityExpert";
    public static String IS_SHOW_BOTTOM_BAR = "isShowBottomBar";
    public static String IS_SHOW_NEARBY_HOUSE = "isShowNearByHouse";
    public static String IS_REPORT = "is_report";
    public static String INTENT_PARAM_CITY_ID = "intent_param_city_id";
    public static String INTENT_PARAM_ARCHIVE_ID = "intent_param_archive_id";
    public static String INTENT_PARAM_PLATEFORM_TYPE= "intent_param_plateform_type";
    private String caseType;
    private String caseId;
    private String cityId;
    private String reSource;
    private String dataCityId;
    private boolean isShowBottomBar; // 是否展示底部栏,true展示，默认为false
    private boolean isShowCommunityExpert; // 是否展示小区专家，true展示，默认为true
    private boolean isShowCommunityHouseButton; // 是否展示小区里的房间按钮，默认为true 展示
    private boolean isShowNearByHouse; //是否显示猜你喜欢的房源，默认显示，true,false不显示
    private boolean isReport; //默认为false
    // 该Activity的启动来源
    private int isFrom;
    private boolean isShowTrueFlag;
    @BindView(R.id.scrollview_house_detail)
    CustomScrollViewForActionBar mScrollviewHouseDetail;
    @BindView(R.id.custom_actionbar)
    CustomActionBar mCustomActionBar;
    private HouseDetailsModel mHouseDetails;
    @BindView(R.id.rel_bottom)
    RelativeLayout mRelBottom;
    //提问弹窗
    private LiaoGuestPopuwindow liaoGuestPopuwindow;
    private IMMessage mIMMessage; //聊客消息
    private BroadcastReceiver mBroadcastReceiver;
    private long startTime;
    @BindView(R.id.ly_hint_black)
    View contentView;
    @BindView(R.id.tv_fromChooseArrow)
    ImageView mTvFromChooseArrow;
    @BindView(R.id.rel_layout_from)
    RelativeLayout mLayoutFromView;
    @BindView(R.id.tv_housedesc)
    LxMoreTextView mTvHouseDesc;
    private SelectPlatFromPopupWindow selectPlatFromPopupWindow;
    private List<String> imQuickList;
    /**
     * Tapping the description calls lookMore.
     */
    View.OnClickListener mListener = v -> lookMore();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        initActivityTransitions();
        setContentView(R.layout.activity_house_details);
        setImmersiveStatusBar(true, Color.TRANSPARENT);
        ButterKnife.bind(this);
        init();
        //视屏或图片
        initVideoAndPictrue();
        getHouseDetail();

        //scrollView过渡动画
        final View sview = findViewById(R.id.scrollview_house_detail);
        // The scroll view is the shared-element target. The enter transition is postponed and then
        // forced to start after 300ms, even if the details have not arrived.
        ViewCompat.setTransitionName(sview, "com.antonioleiva.materializeyourapp.extraImage");
        supportPostponeEnterTransition();
        sview.postDelayed(new Runnable() {
            @Override
            public void run() {
                supportStartPostponedEnterTransition();
            }
        }, 300);

        mTvHouseDesc.setOnclick(mListener);

        // Only auto-response messages whose remote extension has contentType "1" open the chat
        // popup. Messages without the extra are ignored.
        registerAppReceiver(mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                IMMessage intentMsg = (IMMessage) intent.getSerializableExtra("im_message_uu");
                if (intentMsg == null) {
                    return;
                }
                MsgAttachment attachment = intentMsg.getAttachment();
                Map<String, Object> remoteExtension = intentMsg.getRemoteExtension();
                if (attachment instanceof AutoResponseAttachment && remoteExtension != null && remoteExtension.containsKey("contentType") && "1".equals(remoteExtension.get("contentType").toString())) {
                    showLiaoGuestPopuwindow(intentMsg);
                }
            }
        }, new IntentFilter("BROD_CAST_NEW_MSG_ACTION_UU"));

        getImQuickMessage();

        mLayoutFromView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow is turned while the popup is open and reset to 0 in the dismiss
                // listener.
                mTvFromChooseArrow.setRotation(180);
                // The popup is built on the first click and reused afterwards, so it keeps the
                // imQuickList it got at that moment.
                if (selectPlatFromPopupWindow == null) {
                    selectPlatFromPopupWindow = new SelectPlatFromPopupWindow(HouseDetailsActivity.this, imQuickList);
                    selectPlatFromPopupWindow.setOnSelectRegion(data -> {
                        // Sending needs a logged-in user and loaded details, because the message
                        // goes to the house archive id.
                        if (needLogin() || mHouseDetails == null) {
                            return;
                        }
                        IMMessage msg = MessageBuilder.createTextMessage(mHouseDetails.getArchiveId(), SessionTypeEnum.P2P, data);
                        // Roaming is turned off on the message, and a config is created when the
                        // message has none.
                        if (msg.getConfig() != null) {
                            msg.getConfig().enableRoaming = false;
                        } else {
                            CustomMessageConfig config = new CustomMessageConfig();
                            config.enableRoaming = false;
                            msg.setConfig(config);
                        }
                        NIMClient.getService(MsgService.class).sendMessage(msg, true);
                        // The message is sent first and then handed to the P2P session that is
                        // opened.
                        SessionHelper.startP2PSession2(HouseDetailsActivity.this, mHouseDetails.getArchiveId(), false, msg);
                    });
                    selectPlatFromPopupWindow.setOnDismissListener(() -> {
                        mTvFromChooseArrow.setRotation(0);
                    });
                }
                // The dimmed background is set again on every show.
                selectPlatFromPopupWindow.setBackgroundDrawable(new ColorDrawable(0x70000000));
                selectPlatFromPopupWindow.showUp(mTvFromChooseArrow);
            }
        });
    }

    /**
     * 查询平台模板问题
     */
    private void getImQuickMessage() {
        PublishdoneRepository.getInstance().quickQuestion().subscribe(new DefaultSubscriber<List<ImQuickMessage>>() {
            @Override
            public void onNext(List<ImQuickMessage> imQuickMessages) {
                super.onNext(imQuickMessages);
                // A null or empty list hides the entry, and so does an error. A non-empty result
                // replaces the whole list.
                if (imQuickMessages != null && imQuickMessages.size() > 0) {
                    imQuickList = new ArrayList<>();
                    for (ImQuickMessage data :
                            imQuickMessages) {
                        imQuickList.add(data.getQuestionContent());
                    }
                    mLayoutFromView.setVisibility(View.VISIBLE);
                } else {
                    mLayoutFromView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLayoutFromView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 处理聊客问题
     */
    private void showLiaoGuestPopuwindow(IMMessage msg) {
        // The message is stored before the login check, because dismissLiaoGuestPopuwindow only
        // dismisses while mIMMessage is non-null.
        mIMMessage = msg;
        if (PersonalRepository.getInstance().getUserInfos() == null) {
            return;
        }
        //聊客问题
        if (mHouseDetails != null && mHouseDetails.getShareBrokerInfoModel() != null && mRelBottom != null) {
            final ShareBrokerInfoModel infoModel = mHouseDetails.getShareBrokerInfoModel();
            // Returning here leaves the whole method, so the bottom-bar branch and the
            // auto-dismiss timer are skipped for messages from any other sender.
            if (!infoModel.getShareArchiveId().equals(msg.getFromAccount())) {
                return;
            }
            // A new popup is created on every message and replaces the field.
            liaoGuestPopuwindow = new LiaoGuestPopuwindow(HouseDetailsActivity.this);
            int[] location = new int[2];
            // The location is read now, before the post. The popup is placed 10dp right of the
            // bar's left edge and one bar height above its top. For example, a y of 1800 with a
            // height of 150 gives 1650.
            mRelBottom.getLocationOnScreen(location);
            if (!liaoGuestPopuwindow.isShowing()) {
                mRelBottom.post(() -> {
                    liaoGuestPopuwindow.showAtLocation(mRelBottom, Gravity.NO_GRAVITY,
                            location[0] + ScreenHelper.dip2px(HouseDetailsActivity.this, 10),
                            location[1] - mRelBottom.getMeasuredHeight());
                    // Read state is keyed by message uuid, broker archive id and user id, and is
                    // only written once the popup is actually shown.
                    PrefUtils.setHasReadLiaoGuest(HouseDetailsActivity.this, msg.getUuid(), infoModel.getShareArchiveId(), PersonalRepository.getInstance().getUserInfos().getUserId());
                });
            }
            AutoResponseAttachment answer = (AutoResponseAttachment) msg.getAttachment();
            liaoGuestPopuwindow.setContent(answer.getContent());
            liaoGuestPopuwindow.getOnClick().subscribe(aVoid -> {
                if (needLogin()) {
                    return;
                }
                SessionHelper.startP2PSession2(HouseDetailsActivity.this, infoModel.getShareArchiveId(), true, null);
            });
        }
        // This branch can run after the broker branch above. Both then build a popup, and this one
        // replaces the field, so the timer only reaches the later popup.
        if (isShowTrueFlag ||
                (mHouseDetails != null && mHouseDetails.isOldTrueFlag()) || isShowBottomBar) { //展示底部时处理聊客逻辑
            if (mRelBottom != null) {
                // A sender other than the house archive id ends the method without starting the
                // timer. When mHouseDetails is still null, the check is passed over and the popup
                // is built anyway.
                if (mHouseDetails != null && !mHouseDetails.getArchiveId().equals(msg.getFromAccount())) {
                    return;
                }
                liaoGuestPopuwindow = new LiaoGuestPopuwindow(HouseDetailsActivity.this);
                int[] location = new int[2];
                mRelBottom.getLocationOnScreen(location);
                if (!liaoGuestPopuwindow.isShowing()) {
                    mRelBottom.post(() -> {
                        liaoGuestPopuwindow.showAtLocation(mRelBottom, Gravity.NO_GRAVITY,
                                location[0] + ScreenHelper.dip2px(HouseDetailsActivity.this, 10),
                                location[1] - mRelBottom.getMeasuredHeight());
                        PrefUtils.setHasReadLiaoGuest(HouseDetailsActivity.this, msg.getUuid(), mHouseDetails.getArchiveId(), PersonalRepository.getInstance().getUserInfos().getUserId());
                    });
                }
                AutoResponseAttachment answer = (AutoResponseAttachment) msg.getAttachment();
                liaoGuestPopuwindow.setContent(answer.getContent());
                liaoGuestPopuwindow.getOnClick().subscribe(aVoid -> {
                    if (needLogin() || mHouseDetails == null) {
                        return;
                    }
                    SessionHelper.startP2PSession2(HouseDetailsActivity.this, mHouseDetails.getArchiveId(), true, null);
                });
            }
        }
        if (mHouseDetails != null) {
            // The bubble time is in seconds and is turned into milliseconds, e.g. 5 becomes 5000L.
            // The L suffix keeps large values from overflowing int.
            RxTimerUtil.timer(mHouseDetails.getBubbleTime() * 1000L, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    dismissLiaoGuestPopuwindow();
                }
            });
        }
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From Android 13 a runtime receiver must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    private void dismissLiaoGuestPopuwindow() {
        if (liaoGuestPopuwindow == null) {
            return;
        }
        // Nothing is dismissed unless a chat message has been recorded.
        if (liaoGuestPopuwindow.isShowing() && mIMMessage != null) {
            liaoGuestPopuwindow.dismiss();
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }


    //Activity转场动画
    private void initActivityTransitions() {
        // Slide transitions need API 21. The status bar background is left out so it does not
        // slide with the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Slide transition = new Slide();
            transition.excludeTarget(android.R.id.statusBarBackground, true);
            transition.setDuration(300);
            getWindow().setEnterTransition(transition);
            getWindow().setReturnTransition(transition);
        }
    }

    private void init() {
        // The action bar starts fully transparent, and scroll callbacks change its alpha from
        // here.
        if (mCustomActionBar.getBackground() != null) {
            mCustomActionBar.getBackground().setAlpha(0);
        }
        mScrollviewHouseDetail.setOnScrollAlpha(this);
        Intent intent = getIntent();
        // isFrom defaults to 0, which takes the HouseRepository path.
        isFrom = intent.getIntExtra(ISFROM, 0);
        caseType = intent.getStringExtra(CASE_TYPE);
        caseId = intent.getStringExtra(CASE_ID);
        reSource = intent.getStringExtra(RESOURCE);
        isShowTrueFlag = intent.getBooleanExtra(SHOWTRUEFLAG, false);
        // The community button, expert and nearby sections default to shown. The bottom bar, true
        // flag and report default to hidden.
        isShowCommunityHouseButton = intent.getBooleanExtra(IS_SHOW_COMMUNITY_HOUSE_BUTTON, true);
        isShowCommunityExpert = intent.getBooleanExtra(IS_SHOW_COMMUNITY_EXPERT, true);
        isShowBottomBar = intent.getBooleanExtra(IS_SHOW_BOTTOM_BAR, false);
        isShowNearByHouse = intent.getBooleanExtra(IS_SHOW_NEARBY_HOUSE, true);
        // The city id falls back to the current location's city when the extra is null or empty.
        String cityId = getIntent().getStringExtra(INTENT_PARAM_CITY_ID);
        if (!TextUtils.isEmpty(cityId)) {
            this.cityId = cityId;
        } else {
            this.cityId = CommonRepository.getInstance().getCurrentLocate().getCityID();
        }
        isReport = intent.getBooleanExtra(IS_REPORT, false);
        // This extra is read by a literal key that has no constant.
        dataCityId = intent.getStringExtra("dataCityId");
    }

    private void getHouseDetail() {
        showLoaddingView();
        Intent intent = getIntent();
        String archiveId = intent.getStringExtra(INTENT_PARAM_ARCHIVE_ID);
        // A launch with isFrom 2 loads through EntrustResultRepository with a different argument
        // order. Every other value uses HouseRepository.
        if (isFrom == 2) {
            EntrustResultRepository
                    .getInstance()
                    .getHouseDetailsInfo(cityId, caseId, caseType, dataCityId, archiveId)
                    .compose(this.<HouseDetailsModel>bindToLifecycle())
                    .subscribe(new DefaultSubscriber<HouseDetailsModel>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoadingView();
                            // The error popup is posted on contentView so it is shown from the UI
                            // queue after pending layout work.
                            contentView.post(new Runnable() {
                                @Override
                                public void run() {
                                    showHouseDetailLoadErrorPopupWindow();
                                }
                            });
                        }

                        @Override
                        public void onNext(HouseDetailsModel houseDetailsModel) {
                            super.onNext(houseDetailsModel);
                            mHouseDetails = houseDetailsModel;
                            setHouseDetailsInfo();
                            contentView.post(new Runnable() {
                                @Override
                                public void run() {
                                    dismissHouseDetailLoadErrorPopupWindow();
                                }
                            });
                            // Only this path starts the postponed transition when data arrives.
                            // Otherwise the 300ms delayed call in onCreate starts it.
                            supportStartPostponedEnterTransition();
                            getCommunityHouseList();
                            queryAdvInfo(mHouseDetails);
                            getRecommendedBroker();
                            brokerTakesAReviewOfTheHouse();
                        }
                    });
        } else {
            HouseRepository
                    .getInstance()
                    .getHouseDetailsInfo(caseId, caseType, cityId, reSource, isFrom == 1 ? "0" : "1", dataCityId,archiveId,getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE))
                    .compose(this.<HouseDetailsModel>bindToLifecycle())
                    .subscribe(new DefaultSubscriber<HouseDetailsModel>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // On this path the error popup is dismissed on completion rather than
                            // in onNext.
                            contentView.post(new Runnable() {
                                @Override
                                public void run() {
                                    dismissHouseDetailLoadErrorPopupWindow();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoadingView();
                            contentView.post(new Runnable() {
                                @Override
                                public void run() {
                                    showHouseDetailLoadErrorPopupWindow();
                                }
                            });
                        }

                        @Override
                        public void onNext(HouseDetailsModel houseDetailsModel) {
                            super.onNext(houseDetailsModel);
                            // A house flagged "0" shows the not-exist dialog and stops.
                            // mHouseDetails keeps its old value and no follow-up requests are
                            // made.
                            if ("0".equals(houseDetailsModel.getHouseIsExist())) {
                                dismissHouseDetailLoadErrorPopupWindow();
                                dismissLoadingView();
                                showNotExitDialog();
                                return;
                            }
                            mHouseDetails = houseDetailsModel;
                            setHouseDetailsInfo();
                            getCommunityHouseList();
                            queryAdvInfo(mHouseDetails);
                            getRecommendedBroker();
                            brokerTakesAReviewOfTheHouse();
                        }
                    });
        }

    }
}
