/*
 * Shows a holiday-property detail screen for the city id and build id carried in the launching
 * Intent. onCreate binds the views, builds one view holder per section and starts
 * getHolidayBuildDetail. That request's subscriber fills the header, price and collect state and
 * hands the model to each holder. On failure, a popup offers a retry that re-runs the same
 * request. The loaded model is the shared state: the banner, collect, call and share handlers all
 * return early until it is set. Scrolling reports a fraction to alpha(), which fades the action
 * bar and swaps icon styles. Sharing flows from the dialog through shareWXMini to chooseshareType.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustResultModel;
import com.taldetor.jzhf.model.HolidayBuildDetailModel;
import com.taldetor.jzhf.model.ShareItemBean;
import com.taldetor.jzhf.model.ShareWXMiniMode;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.house.widget.LoadingView;
import com.taldetor.jzhf.ui.newhouse.viewholder.HolidayHotDoorViewHolder;
import com.taldetor.jzhf.ui.newhouse.viewholder.HolidayHouseCommunityViewHolder;
import com.taldetor.jzhf.ui.newhouse.viewholder.HolidayHousePeripheralSupportViewHolder;
import com.taldetor.jzhf.ui.newhouse.viewholder.HolidayHouseTrafficViewHolder;
import com.taldetor.jzhf.ui.newhouse.viewholder.HolidayIntroViewHolder;
import com.taldetor.jzhf.ui.widget.CustomActionBar;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.HouseDetailLoadErrorPopupWindow;
import com.taldetor.jzhf.ui.widget.ShareDialog;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;

import javax.annotation.Nonnull;

public class HolidayHouseDetailActivity extends BaseActivity implements CustomScrollViewForActionBar.OnScrollAlpha {

    /**
     * Set by any accepted collect tap. onBackPressed reads it to return RESULT_OK to the caller.
     */
    private boolean isChangedCollectStatus;

    private static final String INTENT_PARAMS_CITY_ID = "intent_params_city_id";
    private static final String INTENT_PARAMS_BUILD_ID = "intent_params_build_id";
    public static String INTENT_PARAM_ARCHIVE_ID = "intent_param_archive_id";

    /**
     * Fields filled by the ViewBinder during ButterKnife.bind in onCreate. They are
     * package-visible so the binder can assign and clear them.
     */
    View contentView;

    ImageView mImgBuildBanner;

    TextView mTvBuildMetaInfo;

    TextView mTvBuildSalePrice;

    TextView mTvCollect;

    ImageButton mBtnBack;

    TextView mTvTitle;

    TextView mTvCall;

    ImageButton mBtnShare;

    LoadingView mLoadView;

    CustomScrollViewForActionBar mScrollviewHouseDetail;

    CustomActionBar mCustomActionBar;

    View mLayoutHolidayBuildIntro;

    View mLayoutHolidayPeripheralSupport;

    View mLayoutHolidayTraffic;

    View mLayoutHolidayCommunity;

    View mLayoutHolidayHotDoor;

    private CallUtils callUtils = new CallUtils();

    /**
     * Section holders, each wrapping one layout container. All five receive the loaded model in
     * onNext.
     */
    private HolidayHouseCommunityViewHolder mHolidayHouseCommunityHolder;
    private HolidayHousePeripheralSupportViewHolder mHolidayHousePeripheralSupportHolder;
    private HolidayHouseTrafficViewHolder mHolidayHouseTrafficHolder;
    private HolidayIntroViewHolder mHolidayIntroViewHolder;
    private HolidayHotDoorViewHolder mHolidayHotDoorViewHolder;

    private String mCityId;
    private String mBuildId;
    private HolidayBuildDetailModel mHolidayBuildDetailModel;

    private ShareDialog shareDialog;
    private HouseDetailLoadErrorPopupWindow houseDetailLoadErrorPopupWindow;
    private ShareWXMiniMode shareWXMiniMode;

    /**
     * Builds the launch intent. The extra keys must match the ones onCreate reads back.
     */
    public static Intent callToDetail(@Nonnull Context context, String cityId, String buildId) {
        Intent intent = new Intent(context, HolidayHouseDetailActivity.class);
        intent.putExtra(INTENT_PARAMS_CITY_ID, cityId);
        intent.putExtra(INTENT_PARAMS_BUILD_ID, buildId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind looks up the views in
        // it and fails if a required one is missing.
        setContentView(R.layout.activity_holiday_house_detail);
        setImmersiveStatusBar(true, 0);
        ButterKnife.bind(this);
        // Share stays hidden until a loaded model carries a non-empty share URL.
        mBtnShare.setVisibility(View.GONE);
        //解析Intent数据
        mCityId = getIntent().getStringExtra(INTENT_PARAMS_CITY_ID);
        mBuildId = getIntent().getStringExtra(INTENT_PARAMS_BUILD_ID);
        // Without a build id the screen closes before any holder is built or any request is sent.
        if (TextUtils.isEmpty(mBuildId) || TextUtils.isEmpty(mBuildId)) {
            finish();
            return;
        }
        mTvCall.setText("咨询售楼部");
        //楼栋介绍
        mHolidayIntroViewHolder = new HolidayIntroViewHolder(mLayoutHolidayBuildIntro);
        mHolidayHotDoorViewHolder = new HolidayHotDoorViewHolder(mLayoutHolidayHotDoor);
        //周边配套
        mHolidayHousePeripheralSupportHolder = new HolidayHousePeripheralSupportViewHolder(mLayoutHolidayPeripheralSupport);
        //交通
        mHolidayHouseTrafficHolder= new HolidayHouseTrafficViewHolder(mLayoutHolidayTraffic);
        //小区
        mHolidayHouseCommunityHolder = new HolidayHouseCommunityViewHolder(mLayoutHolidayCommunity,savedInstanceState);
        getLifecycle().addObserver(mHolidayHouseCommunityHolder);
        //设置滚动监听
        mScrollviewHouseDetail.setOnScrollAlpha(this);
        // Starts the detail request. Until onNext runs, mHolidayBuildDetailModel stays null and
        // the click handlers do nothing.
        getHolidayBuildDetail();

        // The action bar starts fully transparent. alpha() raises its opacity as the content
        // scrolls.
        if(mCustomActionBar.getBackground()!=null){
            mCustomActionBar.getBackground().setAlpha(0);
        }
    }

    /**
     * 获取节假日楼栋详情
     */
    private void getHolidayBuildDetail() {

        // bindToLifecycle ties the subscription to the activity lifecycle, so it is dropped when
        // the activity reaches the matching lifecycle event.
        NewHouseRepository.getInstance()
                .getHolidayBuildDetail(mCityId, mBuildId)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<HolidayBuildDetailModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Both completion and error fade out the loading view. After the first
                        // fade removes it, mLoadView is null and later calls (for example after a
                        // retry) do nothing.
                        dismissLoadingView();
                        // Posted onto the content view's queue, so the popup is handled on a later
                        // main-thread pass rather than inside the callback.
                        contentView.post(() -> dismissHouseDetailLoadErrorPopupWindow());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingView();
                        contentView.post(() -> showHouseDetailLoadErrorPopupWindow());
                    }

                    @Override
                    public void onNext(HolidayBuildDetailModel holidayBuildDetailModel) {
                        super.onNext(holidayBuildDetailModel);
                        mHolidayBuildDetailModel = holidayBuildDetailModel;
                        if(!TextUtils.isEmpty(mHolidayBuildDetailModel.getShareUrl())){
                            mBtnShare.setVisibility(View.VISIBLE);
                        }
                        //楼栋横幅图片
                        Glide.with(MyApplication.getContext())
                                .load(new CustomImageSizeModelFutureStudio(holidayBuildDetailModel.getBannerPic()))
                                .placeholder(R.drawable.default_house_details)
                                .error(R.drawable.default_house_details)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(mImgBuildBanner);

                        // Joins metaInfo and openDate with a single space only when both are
                        // present. For example, "A" and "B" give "A B", only "B" gives "B", and
                        // neither gives an empty line.
                        StringBuilder sb = new StringBuilder();
                        if (!TextUtils.isEmpty(holidayBuildDetailModel.getMetaInfo())) {
                            sb.append(holidayBuildDetailModel.getMetaInfo());
                        }
                        if (!TextUtils.isEmpty(holidayBuildDetailModel.getOpenDate())) {
                            if (sb.length() != 0) sb.append(" ");
                            sb.append(holidayBuildDetailModel.getOpenDate());
                        }
                        mTvBuildMetaInfo.setText(sb);
                        // The span runs from the end of the price to the end of the text, so only
                        // the unit is drawn at 13sp. For example, price "8000" and unit "yuan"
                        // give a span over indexes 4 to 8.
                        String priceFullText = holidayBuildDetailModel.getPrice() + holidayBuildDetailModel.getPriceUnit();
                        SpannableString priceStyledText = new SpannableString(priceFullText);
                        priceStyledText.setSpan(new AbsoluteSizeSpan(ScreenHelper.sp2px(HolidayHouseDetailActivity.this, 13)), holidayBuildDetailModel.getPrice().length(), priceFullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvBuildSalePrice.setText(priceStyledText);

                        mTvTitle.setText(mHolidayBuildDetailModel.getBuildName());
                        // Only the value 1 shows the item as collected; any other value shows it
                        // as not collected.
                        setCollect(holidayBuildDetailModel.getIsCollect() == 1);

                        //楼栋介绍
                        mHolidayIntroViewHolder.paddingData(holidayBuildDetailModel);
                        // The hot-door holder also gets the fragment manager, unlike the other
                        // holders.
                        mHolidayHotDoorViewHolder.paddingData(getSupportFragmentManager(), holidayBuildDetailModel);
                        //周边配套
                        mHolidayHousePeripheralSupportHolder.paddingData(HolidayHouseDetailActivity.this, holidayBuildDetailModel);
                        //交通
                        mHolidayHouseTrafficHolder.paddingData(HolidayHouseDetailActivity.this, holidayBuildDetailModel);
                        //小区
                        mHolidayHouseCommunityHolder.paddingData(HolidayHouseDetailActivity.this, holidayBuildDetailModel);
                    }
                });
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the bounds are set first to
     * its minimum size. The heart is placed above the text.
     */
    private void setCollect(boolean isCollect) {
        final Drawable heart = ContextCompat.getDrawable(this, isCollect ? R.drawable.yishoucang_newhouse : R.drawable.shoucang_newhouse);
        heart.setBounds(0, 0, heart.getMinimumWidth(), heart.getMinimumHeight());
        String text = isCollect ? "已收藏" : "收藏";
        mTvCollect.setCompoundDrawables(null, heart, null, null);
        mTvCollect.setText(text);
    }

    /**
     * Opens the photo viewer with a one-item list holding the banner URL, starting at index 0.
     */
    void banner() {
        if (mHolidayBuildDetailModel == null) return;
        startActivity(PhotoListActivity.callToList(this, new ArrayList<String>() {{
            add(mHolidayBuildDetailModel.getBannerPic());
        }}, 0));
    }

    void collect() {
        if (mHolidayIntroViewHolder == null || mHolidayBuildDetailModel == null) return;
        // The flag is set before the login check, so a tap that stops at needLogin still makes
        // onBackPressed return RESULT_OK.
        isChangedCollectStatus = true;
        // The request is sent only when needLogin() returns false.
        if (!needLogin()) {
            PublishdoneRepository.getInstance().collectOwnerHouse(String.valueOf(mHolidayBuildDetailModel.getCityId()),
                    PersonalRepository.getInstance().getUserInfos().getUserId(),
                    String.valueOf(mHolidayBuildDetailModel.getBuildId()),
                    "9", "9", null)
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultSubscriber<EntrustResultModel>() {
                        // onStart shows the progress bar, and both onCompleted and onError hide it
                        // again.
                        @Override
                        public void onStart() {
                            super.onStart();
                            showProgressBar();
                        }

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
                        public void onNext(EntrustResultModel entrustResultModel) {
                            super.onNext(entrustResultModel);
                            // The displayed state comes from the server's answer rather than being
                            // toggled locally.
                            setCollect(entrustResultModel.getCollect());
                        }
                    });
        }
    }

    /**
     * The popup is created once and reused. Its click re-issues the same detail request, and it is
     * shown centred over the content view.
     */
    private void showHouseDetailLoadErrorPopupWindow() {
        if (houseDetailLoadErrorPopupWindow == null) {
            houseDetailLoadErrorPopupWindow = new HouseDetailLoadErrorPopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getHolidayBuildDetail();
                }
            });
        }
        houseDetailLoadErrorPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Dismisses only when the popup exists and is showing, so it is harmless after a load that
     * never failed.
     */
    private void dismissHouseDetailLoadErrorPopupWindow() {
        if (houseDetailLoadErrorPopupWindow != null && houseDetailLoadErrorPopupWindow.isShowing()) {
            houseDetailLoadErrorPopupWindow.dismiss();
        }
    }

    /**
     * Passes the model's sale phone, city id and build id to CallUtils. The remaining literal
     * arguments go through unchanged.
     */
    void callSalePhone() {
        if (mHolidayIntroViewHolder == null || mHolidayBuildDetailModel == null) return;
        callUtils.callNromal(this, mHolidayBuildDetailModel.getSalePhone(), null, "2", "" + mHolidayBuildDetailModel.getCityId(),
                "6", mHolidayBuildDetailModel.getBuildId() + "", "6", null);
    }

    /**
     * Fades the loading view from opaque to transparent over 500 ms. When the fade ends, it stops
     * the view's own animation, detaches it from its parent and drops the reference.
     */
    private void dismissLoadingView() {
        if (mLoadView != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(500);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Checked again because the field may have been cleared between starting the
                    // fade and its end.
                    if (mLoadView != null) {
                        mLoadView.stopAnimate();
                        ViewParent parent = mLoadView.getParent();
                        if (parent != null) {
                            ((ViewGroup) parent).removeView(mLoadView);
                            mLoadView = null;
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mLoadView.startAnimation(alphaAnimation);
        }
    }

    @Override
    public void alpha(float percentage) {
        // Maps the scroll fraction onto the 0–255 alpha range. For example, 0.5 gives (int) 127.5
        // = 127.
        int alpha = (int) (percentage * 255);
        if (mCustomActionBar.getBackground() != null) {
            mCustomActionBar.getBackground().setAlpha(alpha);
        }
        // Icons and the title change only while the share button is visible. At a fraction of 0.4
        // or below, the title is hidden and the light icons show; above 0.4, the title appears
        // with the gray icons.
        if(mBtnShare.getVisibility() == View.VISIBLE){
            if(percentage <= 0.4){
                mTvTitle.setVisibility(View.GONE);
                mBtnBack.setImageResource(R.drawable.icon_back);
                mBtnShare.setImageResource(R.drawable.icon_share);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
                mBtnBack.setImageResource(R.drawable.icon_back_gray);
                mBtnShare.setImageResource(R.drawable.icon_share_gray);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Tells the caller the collect state may have changed.
        if (isChangedCollectStatus) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * The toolbar back button goes through onBackPressed, so the result flag is handled in one
     * place.
     */
    void back() {
        onBackPressed();
    }

    void shareBuildInfo() {
        if(mHolidayBuildDetailModel == null){
            return;
        }
        // The dialog is built and filled on the first tap only. Later taps just show it again with
        // the content set then.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.show();
            shareDialog.initShareContext(new ShareItemBean(mHolidayBuildDetailModel.getShareImage(), mHolidayBuildDetailModel.getShareBody(), mHolidayBuildDetailModel.getSharetitle(), mHolidayBuildDetailModel.getShareUrl()));
            // Choosing WeChat in the dialog goes through shareWXMini rather than sharing directly.
            shareDialog.setOnCheckWechatListener(new ShareDialog.OnCheckWechatListener() {

                @Override
                public void onCheckWechat() {
                    shareWXMini();
                }
            });
        } else {
            shareDialog.show();
        }
    }

    private void shareWXMini() {
        if(mHolidayBuildDetailModel == null){
            return;
        }
        // The mini-program info is fetched once. After a successful fetch the cached value is
        // reused; after a failure it stays null and the next tap fetches again.
        if (shareWXMiniMode == null) {

            showProgressBar();
            // Sends "1" when the banner URL is empty and "0" otherwise, followed by the banner,
            // name, price fields and share URL.
            HouseRepository.getInstance().getWXMiniInfo("" + mHolidayBuildDetailModel.getCityId(), "" + mHolidayBuildDetailModel.getBuildId(), "6", "6", "0", "0", TextUtils.isEmpty(mHolidayBuildDetailModel.getBannerPic()) ? "1" : "0", mHolidayBuildDetailModel.getBannerPic(), mHolidayBuildDetailModel.getBuildName(), "", "", mHolidayBuildDetailModel.getPrice(), mHolidayBuildDetailModel.getPriceUnit(), "", "", mHolidayBuildDetailModel.getShareUrl(), "", null)
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultSubscriber<ShareWXMiniMode>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            // On failure it falls back to a normal WeChat share by passing null to
                            // chooseshareType.
                            chooseshareType(null, mHolidayBuildDetailModel.getPlateformType());
                        }

                        @Override
                        public void onNext(ShareWXMiniMode shareWXMiniMode) {
                            super.onNext(shareWXMiniMode);
                            dismissProgressBar();
                            HolidayHouseDetailActivity.this.shareWXMiniMode = shareWXMiniMode;
                            chooseshareType(HolidayHouseDetailActivity.this.shareWXMiniMode, mHolidayBuildDetailModel.getPlateformType());
                        }
                    });
        } else {
            chooseshareType(shareWXMiniMode,mHolidayBuildDetailModel.getPlateformType());
        }
    }

    /**
     * Runs only from the dialog's WeChat listener, so shareDialog has already been created.
     */
    private void chooseshareType(ShareWXMiniMode shareWXMiniMode,String plateformType) {
        // Only a share type of exactly "1" uses the mini program. A null result or any other type
        // gives a normal share.
        if (shareWXMiniMode == null || !"1".equals(shareWXMiniMode.getShareType())) {
            shareDialog.shareWxNormal();
        } else {
            String miniShareAppPath = shareWXMiniMode.getShareAPPPath();
            // Appends the platform type when the path is non-empty, does not already contain
            // "plateformType", and a type is known. For example, "pages/a?id=1" with "2" becomes
            // "pages/a?id=1&plateformType=2".
            if (!TextUtils.isEmpty(miniShareAppPath) && !miniShareAppPath.contains("plateformType") && !TextUtils.isEmpty(plateformType)) {
                miniShareAppPath = miniShareAppPath + "&plateformType=" + plateformType;
            }
            shareDialog.shareWXMiniProgram(shareWXMiniMode.getShareImage(), shareWXMiniMode.getShareAPPId(), miniShareAppPath, shareWXMiniMode.getShareUrl());
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so its window does not outlive
        // the activity.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        super.onDestroy();
    }
}
