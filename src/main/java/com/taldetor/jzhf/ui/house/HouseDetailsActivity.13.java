package com.taldetor.jzhf.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CustomerDynamicRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.StoreCountModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.HouseManagerLoginActivity;
import com.taldetor.jzhf.ui.entrust.viewholder.EntrustItemMoreBean;
import com.taldetor.jzhf.ui.entrust.widget.EntrustHZMorePopupWindow;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.house.widget.LoadingView;
import com.taldetor.jzhf.ui.newhouse.NewHouseDetailActivity;
import com.taldetor.jzhf.ui.newhouse.NewHouseListActivity;
import com.taldetor.jzhf.ui.widget.CustomActionBar;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.VrImageView;
import com.taldetor.jzhf.util.ParallelViewHelper;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.utils.Reqsecurer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import java.util.ArrayList;
import java.util.List;

/**
 * 房屋详情
 *
 */
public class HouseDetailsActivity extends BaseWithPayActivity implements RadioGroup.OnCheckedChangeListener, CustomScrollViewForActionBar.OnScrollAlpha, MyPagerAdapter.VRListener,TabLayout.OnTabSelectedListener {

    /**
     * These are the intent extra keys shared by every launcher method and by the code that reads
     * them.
     */
    public static String CAN_EDIT="can_edit";
    public static String CASE_ID="caseId";
    public static String CASE_TYPE="caseType";
    public static String INTENT_PARAM_ARCHIVE_ID="intent_param_archive_id";
    public static String INTENT_PARAM_CITY_ID="intent_param_city_id";
    public static String INTENT_PARAM_PLATEFORM_TYPE="intent_param_plateform_type";
    public static String ISFROM="isFrom";
    public static String IS_REPORT="is_report";
    public static String IS_SHOW_BOTTOM_BAR="isShowBottomBar";
    public static String IS_SHOW_COMMUNITY_EXPERT="isShowCommunityExpert";
    public static String IS_SHOW_COMMUNITY_HOUSE_BUTTON="isShowCommunityHouseButton";
    public static String IS_SHOW_NEARBY_HOUSE="isShowNearByHouse";
    public static String RESOURCE="reSource";
    public static String SHOWTRUEFLAG="showTrueFlag";

    private String caseType;
    private String caseId;
    private StoreCountModel storeCountModel;
    private boolean isCollectBol;
    private String reSource;
    private ParallelViewHelper parallelViewHelper;

    ImageButton mBtnBack;
    ImageButton mBtnCollect;
    ImageButton mBtnMore;
    ImageButton mBtnShare;
    CustomActionBar mCustomActionBar;
    FrameLayout mFramLoading;
    LoadingView mLoadView;
    ViewStub mStubHouseEvaluation;
    ViewStub mStubHouseLook;
    ViewStub mStubPay;
    ViewStub mStubServiceEvaluation;
    TextView mTvTitle;

    private HouseDetailsModel mHouseDetails;



    public static void houseListJumpToHouseDetail(Context context, String caseType, String caseId, String reSource,
                                                  boolean showCommunityHouseButton, boolean isShowCommunityExpert, boolean isShowBottomBar) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, reSource);
        intent.putExtra(IS_SHOW_COMMUNITY_HOUSE_BUTTON, showCommunityHouseButton);
        intent.putExtra(IS_SHOW_COMMUNITY_EXPERT, isShowCommunityExpert);
        intent.putExtra(IS_SHOW_BOTTOM_BAR, isShowBottomBar);
        ((Activity) context).startActivityForResult(intent, 120);
    }
    public static void houseListJumpToHouseDetail(Context context, String caseType, String caseId, String reSource,
                                                  boolean showCommunityHouseButton, boolean isShowCommunityExpert, boolean isShowBottomBar,String plateformType) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, reSource);
        intent.putExtra(IS_SHOW_COMMUNITY_HOUSE_BUTTON, showCommunityHouseButton);
        intent.putExtra(IS_SHOW_COMMUNITY_EXPERT, isShowCommunityExpert);
        intent.putExtra(IS_SHOW_BOTTOM_BAR, isShowBottomBar);
        intent.putExtra(INTENT_PARAM_PLATEFORM_TYPE,plateformType);
        // plateformType is also stored in the application-wide static field, so it outlives this
        // screen and is replaced by the next launch that sets it.
        MyApplication.plateformType=plateformType;
        ((Activity) context).startActivityForResult(intent, 120);
    }

    public static void houseListJumpToHouseDetail(Context context, String caseType, String caseId, String reSource,
                                                  boolean showCommunityHouseButton, boolean isShowCommunityExpert, boolean isShowBottomBar,String archiveId,String cityId,String plateformType) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, reSource);
        intent.putExtra(IS_SHOW_COMMUNITY_HOUSE_BUTTON, showCommunityHouseButton);
        intent.putExtra(IS_SHOW_COMMUNITY_EXPERT, isShowCommunityExpert);
        intent.putExtra(IS_SHOW_BOTTOM_BAR, isShowBottomBar);
        intent.putExtra(INTENT_PARAM_ARCHIVE_ID,archiveId);
        intent.putExtra(INTENT_PARAM_CITY_ID,cityId);
        intent.putExtra(INTENT_PARAM_PLATEFORM_TYPE,plateformType);
        MyApplication.plateformType=plateformType;
        ((Activity) context).startActivityForResult(intent, 120);
    }

    /**
     * 返回事件捕获
     */
    @Override
    public void onBackPressed() {
        // RESULT_OK is reported only when the house is not collected. A collected house leaves the
        // result unset for the caller waiting on request code 120.
        if (!isCollectBol) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also sets the result here before the default handling. A second setResult
        // from onBackPressed sets the same value.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            if (!isCollectBol) {
                setResult(RESULT_OK);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isBlack;


    public static void houseListJumpToHouseDetailByAnim(AppCompatActivity activity, View imageView, String caseType,
                                                        String caseId, String reSource, boolean showCommunityHouseButton, boolean isShowCommunityExpert, boolean isShowBottomBar) {
        Intent intent = new Intent(activity, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, reSource);
        intent.putExtra(IS_SHOW_COMMUNITY_HOUSE_BUTTON, showCommunityHouseButton);
        intent.putExtra(IS_SHOW_COMMUNITY_EXPERT, isShowCommunityExpert);
        intent.putExtra(IS_SHOW_BOTTOM_BAR, isShowBottomBar);
        // The transition name must equal the one set on the shared image view in the target
        // layout. This launch does not request a result, so the back result is not delivered.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                imageView, "com.antonioleiva.materializeyourapp.extraImage");
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * IM 聊天跳转更新自定义消息
     * @param context 上下文
     * @param caseType 房源类型
     * @param caseId 房源编号
     * @param isFrom 是那一个房源列表
     */
    public static void imJumpToHouseDetail(Context context, String caseType, String caseId, String isFrom) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, isFrom);
        context.startActivity(intent);
    }

    /**
     * IM 聊天跳转更新自定义消息
     * @param context 上下文
     * @param caseType 房源类型
     * @param caseId 房源编号
     * @param isFrom 是那一个房源列表
     * @param isShowNearByHouse 是否显示附近房源
     */
    public static void imJumpToHouseDetail(Context context, String caseType, String caseId, String isFrom,boolean isShowNearByHouse) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, isFrom);
        intent.putExtra(IS_SHOW_NEARBY_HOUSE, isShowNearByHouse);
        context.startActivity(intent);
    }

    /**
     * 个人信息 房产证 附近经纪人更新自定义消息
     * @param context 上下文
     * @param caseType 房源类型
     * @param caseId 房源编号
     * @param isFrom 是那一个房源列表
     */
    public static void nearByAgentJumpToHouseDetail(Context context, String caseType, String caseId, String isFrom) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, isFrom);
        intent.putExtra(SHOWTRUEFLAG, true);
        intent.putExtra(IS_SHOW_BOTTOM_BAR, true);
        context.startActivity(intent);
    }

    private void loadEntrustLayout(EntrustDetailListBean.Detabean entrustBean) {
        DynamicLoadAdapter adapter = new DynamicLoadAdapter();
        // The agent comes from the "agent" extra set by entrustNeedBuyOrNeedRentJumpToHouseDetail
        // and is null for every other entry point. entrustBean itself must not be null.
        EntrustListModel.ListBean.EntrustUsersBean agent = (EntrustListModel.ListBean.EntrustUsersBean) getIntent()
                .getSerializableExtra("agent");
        if (agent != null) {
            isBlack = NIMClient.getService(FriendService.class).isInBlackList(agent.getBrokerArchiveId());
        }
        // When pushStatus is "0" the method returns before any stub is shown or hidden, so the
        // ViewStubs keep their layout state. isBlack is still computed first.
        if (agent != null && "0".equals(agent.getPushStatus())) {
            return;
        }
        // At most one stub is shown, chosen by seeStatus: "0" look, "2" house evaluation, "3" pay,
        // "4" service evaluation. Any other status hides all four.
        if ("0".equals(entrustBean.getSeeStatus())) {
            adapter.loadHouseLook(mStubHouseLook, entrustBean);
        } else {
            mStubHouseLook.setVisibility(View.GONE);
        }
        if ("2".equals(entrustBean.getSeeStatus())) {
            adapter.loadHouseEvaluation(mStubHouseEvaluation, entrustBean, agent);
        } else {
            mStubHouseEvaluation.setVisibility(View.GONE);
        }
        // Pay is offered for any broker money above -1.0, so a value of 0.0 still shows it and
        // -1.0 does not.
        if ("3".equals(entrustBean.getSeeStatus()) && -1.0 < entrustBean.getBrokerMoney()) {
            adapter.loadPay(mStubPay, agent, entrustBean.getRecomInfoId());
        } else {
            mStubPay.setVisibility(View.GONE);
        }
        if ("4".equals(entrustBean.getSeeStatus()) && !entrustBean.getIsEvaluate()) {
            adapter.loadServiceEvaluation(mStubServiceEvaluation, agent);
        } else {
            mStubServiceEvaluation.setVisibility(View.GONE);
        }
    }

    /**
     * 求购、求租点击房源列表跳转到房源详情
     *
     * @param context
     * @param caseType
     * @param caseId
     * @param isFrom
     * @param entrustDetabean
     * @param isShowNearByHouse 是否显示附近房源
     */
    public static void entrustNeedBuyOrNeedRentJumpToHouseDetail(Context context, String caseType, String caseId, String isFrom,
                                                                 EntrustDetailListBean.Detabean entrustDetabean, EntrustListModel.ListBean.EntrustUsersBean agent, boolean isShowNearByHouse, boolean isReport) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        // ISFROM is 1 for the buy or rent entrust path and 2 for the sale or lease path.
        intent.putExtra(ISFROM, 1);
        intent.putExtra(IS_SHOW_NEARBY_HOUSE, isShowNearByHouse);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, isFrom);
        // The literal keys "entrustBean", "agent" and "dataCityId" must match the keys read in
        // this activity. entrustDetabean must not be null, since its city id is read here.
        intent.putExtra("entrustBean", entrustDetabean);
        intent.putExtra("agent", agent);
        intent.putExtra(IS_REPORT, isReport);
        intent.putExtra("dataCityId", entrustDetabean.getCityId());
        context.startActivity(intent);
    }

    /**
     * 在售在租委托跳转房源详情
     *
     * @param context
     * @param caseType
     * @param caseId
     * @param isFrom
     */
    public static void entrustSaleLeaseHezuJumpToHouseDetail(Context context, String caseType, String caseId, String isFrom) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(ISFROM, 2);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, isFrom);
        context.startActivity(intent);
    }


    public static void entrustSaleLeaseHezuJumpToHouseDetail(Context context, String caseType,
                                                             String caseId, String isFrom,
                                                             String dataCityId) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(ISFROM, 2);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, isFrom);
        intent.putExtra("dataCityId", dataCityId);
        context.startActivity(intent);
    }

    public static void entrustSaleLeaseHezuJumpToHouseDetail(Context context, String caseType,
                                                             String caseId, String isFrom,
                                                             String dataCityId, boolean canEdit) {
        Intent intent = new Intent(context, HouseDetailsActivity.class);
        intent.putExtra(ISFROM, 2);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, isFrom);
        intent.putExtra("dataCityId", dataCityId);
        intent.putExtra(CAN_EDIT, canEdit);
        context.startActivity(intent);
    }




    /**
     * 跳转到新房详情
     *
     * @param caseId
     * @param fromTag
     */
    private void goToNewHouseInfo(String caseId, String fromTag) {
        this.startActivity(NewHouseDetailActivity.callToDetail(this, caseId, null, fromTag));
    }

    /**
     * 跳转到二手房详情
     *  @param caseType
     * @param caseId
     */
    private void goToSaleHouseInfo(String caseType, String caseId, String reSource,
                                   boolean showTrueFlag, boolean showCommunityHouseButton,
                                   boolean isShowCommunityExpert, boolean isShowBottomBar) {
        // This opens another instance of this activity without a result code, so its back result
        // is not received here.
        Intent intent = new Intent(this, HouseDetailsActivity.class);
        intent.putExtra(CASE_TYPE, caseType);
        intent.putExtra(CASE_ID, caseId);
        intent.putExtra(RESOURCE, reSource);
        intent.putExtra(SHOWTRUEFLAG, showTrueFlag);
        intent.putExtra(IS_SHOW_COMMUNITY_HOUSE_BUTTON, showCommunityHouseButton);
        intent.putExtra(IS_SHOW_COMMUNITY_EXPERT, isShowCommunityExpert);
        intent.putExtra(IS_SHOW_BOTTOM_BAR, isShowBottomBar); //是否显示底部bar
        this.startActivity(intent);
    }

    /**
     * 跳转到新房列表
     *
     * @param caseType
     * @param regionName
     */
    private void goToNewHouseList(String caseType, String regionName) {
        Intent intent = new Intent(this, NewHouseListActivity.class);
        intent.putExtra("case_type", caseType);
        intent.putExtra("regionName", regionName);
        startActivity(intent);
    }

    /**
     * 跳转到二手房列表
     *
     * @param caseType
     * @param regionName
     */
    private void goToSaleHouseList(String caseType, String regionName) {
        Intent intent = new Intent(this, HouseListActivity.class);
        intent.putExtra("case_type", caseType);
        intent.putExtra("regionName", regionName);
        startActivity(intent);
    }

    private void getStoreCount() {
        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
        if (userInfos == null) {
            return;
        }
        // The request below reads mHouseDetails.getArchiveId(), so mHouseDetails has to be loaded
        // before this is called. An archive id that parses to 0 skips the query.
        if (mHouseDetails != null) {
            if (StringUtil.parseInteger(mHouseDetails.getArchiveId()) == 0) {//房源档案id为0时不查询
                return;
            }
        }
        String userId = userInfos.getUserId();
        CustomerDynamicRepository.getInstance().getStoreCount(userId,
                mHouseDetails.getArchiveId(), caseId, caseType)
                .compose(this.<StoreCountModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<StoreCountModel>() {
                    @Override
                    public void onNext(StoreCountModel model) {
                        super.onNext(model);

                        storeCountModel = model;
                        //对比历史纪录，只有大于或等于历史纪录才去覆盖数据
                        int userDynamic = PrefUtils.getUserDynamic(HouseDetailsActivity.this,
                                PersonalRepository.getInstance().
                                        getUserInfos().getUserId(), caseId, caseType);

                        // The server count and the locally stored count are merged so the shown
                        // number never drops below what this device has seen. The stored value is
                        // always one above the shown value, which counts this visit. Example:
                        // server 5, stored 3 shows 5 and stores 6; server 2, stored 4 shows 4 and
                        // stores 5.
                        if (StringUtil.getIntNumber(storeCountModel.getInStoreCount()) >= userDynamic) {
                            PrefUtils.saveUserDynamic(HouseDetailsActivity.this,
                                    StringUtil.getIntNumber(storeCountModel.getInStoreCount()) + 1,
                                    PersonalRepository.getInstance().
                                            getUserInfos().getUserId(), caseId, caseType);
                        } else {
                            storeCountModel.setInStoreCount(String.valueOf(userDynamic));
                            PrefUtils.saveUserDynamic(HouseDetailsActivity.this, userDynamic + 1,
                                    PersonalRepository.getInstance().
                                            getUserInfos().getUserId(), caseId, caseType);
                        }
                        // behaviorConfig runs only after storeCountModel and the stored count are
                        // updated.
                        behaviorConfig();
                    }

                    // On error storeCountModel is left unchanged and behaviorConfig is not called.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private List<EntrustItemMoreBean> listBean = new ArrayList<>();

    private EntrustHZMorePopupWindow popupWindow;

    private void managerChoose(EntrustItemMoreBean itemMoreBean) {
        // The ids 0, 1 and 2 must match the ids given to the items in checkChoseItemType.
        switch (itemMoreBean.getId()) {
            case 0: //分享
                popupWindow.dismiss();
                share();
                break;
            case 1://修改
                popupWindow.dismiss();
                // The modify screen gets the conversion ratio only for caseType "2" when the house
                // is not hezu. Every other case gets false.
                boolean isConversionRatio = true;
                if ("2".equals(caseType)) {
                    if (mHouseDetails.isHezu()) {
                        isConversionRatio = false;
                    }
                } else {
                    if ("3".equals(caseType)) {
                        // This rewrites the caseType field, not a local copy, so a "3" stays "2"
                        // for every later request made by this activity.
                        caseType = "2";
                    }
                    isConversionRatio = false;
                }
                startActivityForResult(RegisterSaleOrLeaseModifyActivity.navigateToModify(this,
                        caseType, mHouseDetails, isConversionRatio), 100);
                break;
            case 2://管理
                popupWindow.dismiss();
                if (mHouseDetails.IsMySelfHouse()) {
                    // Only for the user's own house is the manage request sent. Everyone else is
                    // sent to the manager login screen.
                    PublishdoneRepository.getInstance().managerMyhouse("1",getLocateCityID(), PersonalRepository.getInstance().getUserInfos().getUserId())
                            .compose(this.<Object>bindToLifecycle())
                            .subscribe(new DefaultSubscriber<Object>() {
                                @Override
                                public void onNext(Object o) {
                                    super.onNext(o);
                                    EntrustActivity.jumpToEntrustList(HouseDetailsActivity.this);
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // dismissProgressBar is called only on error. On success the
                                    // entrust list is opened instead.
                                    super.onError(e);
                                    dismissProgressBar();
                                }
                            });
                } else {
                    Intent intent = new Intent(HouseDetailsActivity.this, HouseManagerLoginActivity.class);
                    // The phone extra is omitted when no mobile is present. It is decrypted only
                    // when the model flags it as encrypted.
                    if (!TextUtils.isEmpty(mHouseDetails.getCurrUserMobile())){
                        String mobile = mHouseDetails.IsDecrypt()?Reqsecurer.decrypt(mHouseDetails.getCurrUserMobile()):mHouseDetails.getCurrUserMobile();
                        intent.putExtra("phone", mobile);
                    }
                    intent.putExtra(CASE_ID, caseId);
                    intent.putExtra(CASE_TYPE, caseType);
                    // This extra uses the literal key "resource", not the RESOURCE constant.
                    intent.putExtra("resource", reSource);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The parameter shadows the caseType field and holds the ownership mode, not a house type. A
     * value outside 0 to 2 leaves the list empty.
     */
    private void checkChoseItemType(int caseType) {//根据房源类型获取item选项 0:非自己  1：自己  2：自己管理
        listBean.clear();
        switch (caseType) {
            case 0:
                listBean.add(new EntrustItemMoreBean("分享", R.drawable.entrust_hz_share, 0));
                break;
            case 1:
                listBean.add(new EntrustItemMoreBean("分享", R.drawable.entrust_hz_share, 0));
                listBean.add(new EntrustItemMoreBean("修改", R.drawable.entrust_hz_modify, 1));
                break;
            case 2:
                listBean.add(new EntrustItemMoreBean("分享", R.drawable.entrust_hz_share, 0));
                listBean.add(new EntrustItemMoreBean("管理", R.drawable.item_more_manager, 2));
                break;
        }
    }

    //title栏的变化
    private float alphaValue = 0;//屏幕透明度
    private float changeAlphaValue = 0;//记录值

    @Override
    public void alpha(float f) {
        alphaValue = f;

        // f is scaled from the 0 to 1 range to the 0 to 255 range of Drawable.setAlpha. For
        // example, 0.5 becomes 127.
        int value = (int) (f * 255);
        mCustomActionBar.setVisibility(View.VISIBLE);
        if (mCustomActionBar.getBackground() != null) {
            mCustomActionBar.getBackground().setAlpha(value);
        }
        int imgResource;
        if (f > 0.4) {//白色
            // changeAlphaValue remembers which side of 0.4 the bar was last switched to, so icons
            // are swapped only when the threshold is crossed, not on every scroll event. It starts
            // at 0, so the first call above 0.4 switches to the opaque look, and calls at or below
            // 0.4 do nothing until then.
            if (changeAlphaValue <= 0.4) {
                changeAlphaValue = f;
                mTvTitle.setVisibility(View.VISIBLE);
                mBtnBack.setImageResource(R.drawable.icon_back_gray);
                mBtnShare.setImageResource(R.drawable.icon_share_gray);
                mBtnMore.setImageResource(R.drawable.icon_house_more);
                // The panorama hint animation is stopped while the bar is opaque. The collect icon
                // also uses a different unchecked image in each state.
                if (animation != null) {
                    animation.cancel();
                }
                imgResource = isCollectBol ? R.drawable.icon_collect_checked : R.drawable.icon_house_collect_unchecked;
                mBtnCollect.setImageResource(imgResource);
            }
        } else {//黑色
            if (changeAlphaValue > 0.4) {
                changeAlphaValue = f;
                mTvTitle.setVisibility(View.GONE);
                mBtnBack.setImageResource(R.drawable.icon_back);
                mBtnShare.setImageResource(R.drawable.icon_share);
                mBtnMore.setImageResource(R.drawable.icon_more);
                if (mHouseDetails != null) {
                    if (!TextUtils.isEmpty(mHouseDetails.getHasPanorama())) {
                        // A non-empty hasPanorama must be a plain integer here, since
                        // Integer.parseInt throws on anything else. The hint animation restarts
                        // only when the value is above 0.
                        if (Integer.parseInt(mHouseDetails.getHasPanorama()) > 0) {
                            if (animation != null) {
                                animation.start();
                            }
                        }
                    }
                }
                imgResource = isCollectBol ? R.drawable.icon_collect_checked : R.drawable.icon_collect_no_checked;
                mBtnCollect.setImageResource(imgResource);
            }
        }

    }

    @Override
    public void register(VrImageView view) {
        parallelViewHelper = new ParallelViewHelper(this, view);
        parallelViewHelper.start();
    }

    private TranslateAnimation animation;

    private void dismissLoadingView() {
        mFramLoading.setVisibility(View.GONE);
        // mLoadView is set to null after its removal animation, so later calls only hide the frame
        // again.
        if (mLoadView != null) {
            mLoadView.dismissAnimRemove();
            mLoadView = null;
        }
    }
}
