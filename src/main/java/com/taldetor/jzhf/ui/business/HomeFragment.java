/*
 * Drives the home screen: it inflates the layout, binds views with ButterKnife, and hands the main
 * menu, recommended houses and tools sections to three view holders. City data comes from
 * CommonRepository; showCurrentLocate picks the city label, and loadMenuInfo sizes the header and
 * banners and fetches the index menu, and both run again when the switch-city broadcast arrives. A
 * scroll listener cross-fades a pinned header bar and reports the state to the hosting activity. A
 * multi-item activity banner advances on an RxJava timer that touch pauses, and a discount entry
 * opens a dialog that changes the user's mobile and then claims a coupon.
 */
package com.taldetor.jzhf.ui.business;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.EntrustResultRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.BottomBannerBean;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.model.MenuBean;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.TopBannerModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.business.adapter.BannerPagerAdapter;
import com.taldetor.jzhf.ui.business.viewholder.HomeMainViewHolder;
import com.taldetor.jzhf.ui.business.viewholder.HomeRecommendHouseViewHolder;
import com.taldetor.jzhf.ui.business.viewholder.HomeToolsViewHolder;
import com.taldetor.jzhf.ui.entrust.DiscountGetDialog;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.ui.house.PrivilegeFindHouseActivity;
import com.taldetor.jzhf.ui.widget.WrapContentHeightViewPager;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.Reqsecurer;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe 首页
 */

public class HomeFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and reset to null by unbind in onDestroyView, so
     * these fields are usable only while a view exists.
     */
    @BindView(R.id.tv_city_name)
    TextView mTvCityName;
    @BindView(R.id.frame_city_info)
    ViewGroup mFrameCityInfo;
    @BindView(R.id.tv_bar_city_name)
    TextView mTvBarCityName;
    @BindView(R.id.ibtn_find_entrust)
    ImageView mIbtnFindEntrust;
    @BindView(R.id.linear_home_new_header_hidden_bar)
    ViewGroup mLinearHeaderHiddenBar;
    @BindView(R.id.rela_header_home_new)
    ViewGroup mRelaHeaderHomeNew;
    /**
     * The pinned bar that the scroll listener fades; its visibility doubles as the record of which
     * header state is showing.
     */
    @BindView(R.id.frame_header_bar_container)
    ViewGroup mFrameHeaderBarContainer;
    @BindView(R.id.linear_home_hot_activity)
    ViewGroup mLinearHomeHotActivity;
    @BindView(R.id.linear_home_recom_house)
    ViewGroup mLinearHomeRecomHouse;
    @BindView(R.id.linear_home_tools)
    ViewGroup mLinearHomeTools;
    @BindView(R.id.scroll_home_main)
    ScrollView mScrollHomeMain;
    @BindView(R.id.pager_hot_activity_img)
    ImageView mPagerHotActivityImg;
    @BindView(R.id.pager_hot_activity)
    WrapContentHeightViewPager mPagerHotActivity;
    @BindView(R.id.cv_hot_activity_img)
    CardView mCvHotActivityImg;
    @BindView(R.id.tv_discount_money)
    TextView mTvDiscountMoney;
    @BindView(R.id.frame_discount)
    FrameLayout mFrameDiscount;
    /**
     * Remains a stub until configDebugBtns inflates it.
     */
    @BindView(R.id.layout_btn)
    ViewStub mLayoutBtns;
    @BindView(R.id.indicator)
    LinearLayout mlayoutIndicator;

    /**
     * Replaced on each onCreateView and used once in onDestroyView.
     */
    private Unbinder unbinder;
    private HomeMainViewHolder homeMainViewHolder;
    private HomeRecommendHouseViewHolder homeRecommendHouseViewHolder;
    private HomeToolsViewHolder homeToolsViewHolder;

    /**
     * Last city read by showCurrentLocate; loadMenuInfo and giftCoupon read the repository again
     * instead of this field.
     */
    private CityModel currentLocate;

    private int mAnimationTime;
    /**
     * Host callback, assigned only in onAttach when the host is a MainActivity.
     */
    private OnScrollChanged onScrollChanged;
    private DiscountGetDialog discountGetDialog;
    /**
     * Set once the discount dialog has actually opened; afterwards showDiscountDialog does
     * nothing.
     */
    private boolean isShowDiscountDialog;
    private int mDiscountMoney;
    /**
     * One dot per banner item, rebuilt by initIndicator and read by onPageSelected.
     */
    private List<ImageView> IndicatorArr;
    /**
     * True while auto-advance may run; the pager's touch listener clears it on down and move and
     * sets it again on up, and both the timer's takeWhile and its tick handler read it.
     */
    private AtomicBoolean isTouchedPager = new AtomicBoolean(true);
    /**
     * The current auto-advance timer, or null before the first start; cancelled by onPause,
     * onDestroyView and every restart.
     */
    private Subscription indicatorSubscribe;

    /**
     * Seconds between automatic banner advances.
     */
    private final long BANNER_TIME_ROLL = 3;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Implemented by the host; true means the page is scrolled past the city info frame, false
     * means at or above it.
     */
    public interface OnScrollChanged{
        void setToolBarColor(boolean bottom);
    }

    /**
     * Retained across configuration changes, so fields like the city and discount amount outlive
     * the views; the views themselves are rebound in every onCreateView, and the dialog is dropped
     * in every onDestroyView.
     */
    public HomeFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance and used as the duration of each header fade.
        mAnimationTime = getResources().getInteger(
                android.R.integer.config_shortAnimTime);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        // The returned Unbinder is the only way to release these bindings; onDestroyView calls it
        // once.
        unbinder = ButterKnife.bind(this,view);
        // The main holder gets the whole root view, while the other two get only their section
        // containers, so they must be built after bind has filled mLinearHomeRecomHouse and
        // mLinearHomeTools.
        homeMainViewHolder=new HomeMainViewHolder(view);
        homeRecommendHouseViewHolder=new HomeRecommendHouseViewHolder(mLinearHomeRecomHouse);
        homeToolsViewHolder=new HomeToolsViewHolder(mLinearHomeTools);

        // Added to the scroll view's observer, so onDestroyView must remove it from that same
        // observer before unbinding nulls mScrollHomeMain.
        mScrollHomeMain.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);

        // Starts INVISIBLE to match the at-top layout, because the scroll listener only acts at
        // the top when the bar is VISIBLE and below it when the bar is INVISIBLE.
        mFrameHeaderBarContainer.setVisibility(View.INVISIBLE);
        // From API 19 the container is pushed down by the status bar height and the header gains
        // 10dp on top of its own top padding; setPadding also zeroes left, right and bottom. The
        // view is freshly inflated each time, so the extra 10dp does not pile up across
        // recreations.
        if (Build.VERSION.SDK_INT >= 19) {
            mFrameHeaderBarContainer
                    .setPadding(0, ScreenHelper.getStatusBarHeight(getContext()), 0, 0);
            mRelaHeaderHomeNew.setPadding(0, mRelaHeaderHomeNew.getPaddingTop()+ ScreenHelper.dip2px(getContext(),10), 0, 0);
        }

        // Registered on each view creation and unregistered in onDestroyView, keeping one
        // registration per view.
        registerSwitchCityReceiver();
        return view;
    }

    private void configDebugBtns() {
        // Inflating the ViewStub replaces it in the hierarchy, so a second inflate of the same
        // stub throws; this can run at most once per view.
        View debugView = mLayoutBtns.inflate();
        debugView.findViewById(R.id.btn4).setOnClickListener(v -> {

            HouseDetailsActivity.entrustSaleLeaseHezuJumpToHouseDetail(getActivity(),"1","7981212","1");

        });

        debugView.findViewById(R.id.btn5).setOnClickListener(v -> {

        });
    }

    /**
     * The action string must match the one the sender broadcasts; the maximum priority only
     * affects ordered broadcasts. The receiver is registered on the activity, so onDestroyView
     * unregisters it there too.
     */
    private void registerSwitchCityReceiver() {
        IntentFilter switchCityFilter = new IntentFilter();
        switchCityFilter.addAction("com.taldetor.uuhf.switch_city_action");
        switchCityFilter.setPriority(Integer.MAX_VALUE);
        getActivity().registerReceiver(switchCityReceiver, switchCityFilter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves the field unassigned, and the scroll listener checks it for null
        // before each call.
        if(activity instanceof  MainActivity){
            onScrollChanged= (OnScrollChanged) activity;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Both calls write into bound views, so they run here after the view exists; the
        // switch-city receiver repeats the same pair.
        showCurrentLocate();
        loadMenuInfo();
    }

    /**
     * Sizes the entrust banner and header from the screen width and loads the centre banner image.
     * When a current city exists, it then refreshes the recommended houses and tools and fetches
     * the index menu, whose callback fills the menu grid and rebuilds the activity banner.
     */
    public void loadMenuInfo() {

        mFrameHeaderBarContainer.setBackgroundResource(R.drawable.bg_actionbar_theme);
        int screenWidth = ScreenHelper.getScreenWidth(getActivity());
        // The entrust banner keeps a 710:234 ratio over the screen width minus two 10dp gutters; a
        // 1080px screen at 3x density gives 1020px wide and 1020 / 710 * 234 = 336px high, the
        // cast dropping the fraction.
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(screenWidth - ScreenHelper.dip2px(getActivity(), 10) * 2,
                (int) ((float) (screenWidth - ScreenHelper.dip2px(getActivity(), 10) * 2) / 710.0F * 234));

        linearParams1.setMargins(ScreenHelper.dip2px(getActivity(), 10),
                0, ScreenHelper.dip2px(getActivity(), 20), 0);
        mIbtnFindEntrust.setLayoutParams(linearParams1);
        // The bundled entrust banner drawable shows while the image loads and if loading fails.
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(CommonRepository.getInstance().getCurrentLocate().getCenterBanner()))
                .placeholder(R.drawable.icon_home_new_entrust_banner).error(R.drawable.icon_home_new_entrust_banner).into(mIbtnFindEntrust);

        CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
        if (currentLocate != null) {
            TopBannerModel topBannerModel = currentLocate.getTopBannerModel();
            // The header is resized only when the city has a top banner icon; it spans the full
            // screen width with a height at a 375:202 ratio of the gutter-reduced width, e.g. 1020
            // / 375 * 202 = 549px.
            if (topBannerModel != null && !TextUtils.isEmpty(topBannerModel.getIcon())) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ScreenHelper.getScreenWidth(getActivity()),
                        (int) ((float) (screenWidth - ScreenHelper.dip2px(getActivity(), 10) * 2) / 375.0F * 202));
                mRelaHeaderHomeNew.setLayoutParams(linearParams);
            }
            homeRecommendHouseViewHolder.loadReomHouseList();
            homeToolsViewHolder.setToolsInfo();
            // Because the callback also calls initializeHotActivityBanner, each city switch
            // rebuilds the indicator dots and restarts the banner timer.
            CommonRepository.getInstance().getIndexMenu(new CommonRepository.ResultListener() {
                @Override
                public void onIndexMenuSuccess(List<IndexBean> indexBeanList, List<BottomBannerBean> bannerBeanList) {
                    homeMainViewHolder.setMenuInfo(indexBeanList);
                    initializeHotActivityBanner(bannerBeanList);
                }

                @Override
                public void onUcenterMenuSuccess(List<MenuBean> menuBeanList) {
                }
            });
        }
    }

    /**
     * Reloads only the recommended-house section, leaving the menu and banner as they are.
     */
    public void showCurrentRecommendHouse() {
        homeRecommendHouseViewHolder.loadReomHouseList();
    }

    /**
     * Scrolls back to the top, which the scroll listener sees like any other scroll, then
     * refetches the menu with the extra true flag. Unlike loadMenuInfo it neither rebuilds the
     * activity banner nor resizes the header.
     */
    public void refreshCurrentUI() {
        mScrollHomeMain.fullScroll(ScrollView.FOCUS_UP);
        CommonRepository.getInstance().getIndexMenu(new CommonRepository.ResultListener() {
            @Override
            public void onIndexMenuSuccess(List<IndexBean> indexBeanList, List<BottomBannerBean> bannerBeanList) {
                homeMainViewHolder.setMenuInfo(indexBeanList, true);
            }

            @Override
            public void onUcenterMenuSuccess(List<MenuBean> menuBeanList) {
            }
        });
    }


    /**
     * Compares the scroll offset with the top of the city info frame: at or above it the pinned
     * bar fades out and the host is told false, below it the bar fades in and the host is told
     * true. The visibility checks make each fade run once per crossing, e.g. with the frame top at
     * 300px, scrolling from 0 to 301 fires one fade-in and scrolling on to 800 fires nothing more.
     */
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (mScrollHomeMain.getScrollY() <= mFrameCityInfo.getTop()) {
                        if (mFrameHeaderBarContainer.getVisibility() == View.VISIBLE) {
                            crossFadeToHeaderHiddenBar(true);
                            if(onScrollChanged!=null){
                                onScrollChanged.setToolBarColor(false);
                            }
                        }
                    } else {
                        if (mFrameHeaderBarContainer.getVisibility() == View.INVISIBLE) {
                            crossFadeToHeaderHiddenBar(false);
                            if(onScrollChanged!=null){
                                onScrollChanged.setToolBarColor(true);
                            }
                        }
                    }
                }
            };

    /**
     * Visibility is switched at the start rather than when the animation ends, because the scroll
     * listener reads it as the bar's state; fading out therefore hides the bar at once, while
     * fading in starts at alpha 0 and rises to 1 over mAnimationTime. Passing a null listener
     * drops any listener left from an earlier animation on this view.
     */
    private void crossFadeToHeaderHiddenBar(boolean fromTop) {
        if (fromTop) {
            mFrameHeaderBarContainer.setAlpha(1);
            mFrameHeaderBarContainer.setVisibility(View.INVISIBLE);
            mFrameHeaderBarContainer.animate().alpha(0f)
                    .setDuration(mAnimationTime).setListener(null);
        } else {
            mFrameHeaderBarContainer.setAlpha(0f);
            mFrameHeaderBarContainer.setVisibility(View.VISIBLE);
            mFrameHeaderBarContainer.animate().alpha(1f)
                    .setDuration(mAnimationTime).setListener(null);
        }
    }

    /**
     * Picks the displayed city in three steps: the stored current city when the user has
     * explicitly selected one, otherwise the located city, otherwise the repository default. In
     * the located case the located city is saved as current when there is no current city or the
     * ids differ, e.g. stored id 2 and located id 5 makes 5 current.
     */
    public void showCurrentLocate() {
        currentLocate = CommonRepository.getInstance().getCurrentLocate();
        // 当前一次都没有保存过位置信息，判断是否有当前位置信息
        if (currentLocate != null && PrefUtils.getIsSelectLocate(getActivity())) {
            // The header label and the pinned bar's label are both set, since either may be on
            // screen.
            mTvCityName.setText(currentLocate.getCityName());
            mTvBarCityName.setText(currentLocate.getCityName());
        } else {
            CityModel locate = CommonRepository.getInstance().getRealLocate();
            if (locate != null) {
                mTvCityName.setText(locate.getCityName());
                mTvBarCityName.setText(locate.getCityName());
                //当前城市与selectedLocate城市不一致替换默认城市对象
                if (currentLocate != null) {
                    if (!locate.getCityID().equals(currentLocate.getCityID())) {
                        saveCityData(locate, true);
                    }
                } else {
                    //首次安装打开，将第一次定位默认城市则设置为选中城市
                    saveCityData(locate, true);
                }
            } else {
                CityModel defaultLocate = CommonRepository.getInstance().getDefaultLocate();
                if (defaultLocate != null) {
                    mTvCityName.setText(defaultLocate.getCityName());
                    mTvBarCityName.setText(defaultLocate.getCityName());
                }

                //首次安装打开，保存首页默认城市
                saveCityData(defaultLocate, true);
            }
        }
    }

    /**
     * A null or empty list hides the whole section. More than one item uses the paged banner with
     * dots and starts the auto-advance timer; exactly one item hides the pager and dots and shows
     * a single card image instead.
     */
    private void initializeHotActivityBanner(final List<BottomBannerBean> bannerBeanList) {
        if (bannerBeanList != null && !bannerBeanList.isEmpty()) {
            mLinearHomeHotActivity.setVisibility(View.VISIBLE);

            if (bannerBeanList.size() > 1) {
                mPagerHotActivityImg.setVisibility(View.GONE);
                mCvHotActivityImg.setVisibility(View.GONE);
                mlayoutIndicator.setVisibility(View.VISIBLE);
                mPagerHotActivity.setVisibility(View.VISIBLE);
                initIndicator(bannerBeanList.size());
                BannerPagerAdapter adapter = new BannerPagerAdapter(getContext(),
                        bannerBeanList, onClickListener);
                mPagerHotActivity.setAdapter(adapter);
                startBannerLoop();
            } else {
                mPagerHotActivityImg.setVisibility(View.VISIBLE);
                mCvHotActivityImg.setVisibility(View.VISIBLE);
                mPagerHotActivity.setVisibility(View.GONE);
                mlayoutIndicator.setVisibility(View.GONE);

                // The single card spans the screen minus two 20dp gutters at a 335:115 ratio; a
                // 1080px screen at 3x density gives 960px wide and 960 / 335 * 115 = 329px high,
                // with 15dp above and 35dp below.
                int screenWidth = ScreenHelper.getScreenWidth(getActivity()) - ScreenHelper.dip2px(getActivity(), 20) * 2;
                RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(screenWidth,
                        (int) ((float) screenWidth / 335.0F * 115));
                linearParams.setMargins(0, ScreenHelper.dip2px(getActivity(), 15), 0,
                        ScreenHelper.dip2px(getActivity(), 35));
                mCvHotActivityImg.setLayoutParams(linearParams);
                // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so
                // later loads of the same banner can skip the network.
                Glide.with(MyApplication.getContext())
                        .load(new CustomImageSizeModelFutureStudio(bannerBeanList.get(0).getIndexIcon()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(mPagerHotActivityImg);

                mPagerHotActivityImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickResponse(bannerBeanList.get(0));
                    }
                });
            }
        } else {
            mLinearHomeHotActivity.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty url leaves the screen unchanged; otherwise Web2Activity receives it under
     * the url and title extras.
     */
    private void navigateToWeb(String url, String title) {
        if ((url == null) || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(getActivity(), Web2Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * The banner's Android action string is used as an implicit Intent action. An empty action
     * does nothing, and any exception from startActivity, such as no activity matching the action,
     * is printed rather than propagated.
     */
    private void navigateToActivity(BottomBannerBean item) {
        if ((item.getAction4Android() == null) || TextUtils.isEmpty(item.getAction4Android())) {
            return;
        }
		try {
            startActivity(new Intent(item.getAction4Android()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds one dot per banner item, 18x18 in raw pixels, with a 10dp left margin after the
     * first; only the first starts red. The dots are kept in IndicatorArr for the page listener.
     */
    private void initIndicator(int size) {
        mlayoutIndicator.removeAllViews();
        IndicatorArr = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ImageView img = new ImageView(getContext());
            img.setBackgroundResource(R.drawable.shape_point_gray);

            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                    18,
                    18);
            if (i > 0) {
                imgParams.leftMargin = ScreenHelper.dip2px(getContext(), 10);
            } else {
                img.setBackgroundResource(R.drawable.shape_point_red);
            }
            img.setLayoutParams(imgParams);
            IndicatorArr.add(img);
            mlayoutIndicator.addView(img);
        }
        // Selection maps the pager position onto the dots modulo their count, so with 3 dots
        // position 4 lights dot 1 and turns the others gray.
        mPagerHotActivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < IndicatorArr.size(); i++) {
                    if (i == position % IndicatorArr.size()) {
                        IndicatorArr.get(i).setImageResource(R.drawable.shape_point_red);
                    } else {
                        IndicatorArr.get(i).setImageResource(R.drawable.shape_point_gray);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //触摸时暂停自动播放
        mPagerHotActivity.setOnTouchListener((v,event)-> {
                // Down and move clear the flag, which ends the timer at its next takeWhile check;
                // up sets it again and starts a fresh timer. Down returns true to claim the
                // gesture for this listener, while the other actions return false and pass on to
                // the pager.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isTouchedPager.set(false);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        isTouchedPager.set(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        isTouchedPager.set(true);
                        startBannerLoop();
                        break;
                }
            return false;
            });
    }

    @OnClick({R.id.tv_city_name, R.id.tv_bar_city_name})
    void selectCity() {
            // Started from the activity with MainActivity.REQUEST_LOCATE, so the result goes to
            // the activity's onActivityResult, not this fragment's.
            getActivity().startActivityForResult(new Intent(getActivity(), CityListActivity.class), MainActivity.REQUEST_LOCATE);
    }

    @OnClick({R.id.btn_search, R.id.tv_search_top})
    void callToSearch() {
        // Both search entries open SearchActivity with is_show_popup set to true.
        Intent intent=new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("is_show_popup",true);
        startActivity(intent);
    }

    @OnClick(R.id.ibtn_find_entrust)
    void callToFindEntrust(){
        startActivity(new Intent(getContext(), PrivilegeFindHouseActivity.class));
    }

    /**
     * Does nothing if the entry is hidden or the dialog is already open. The dialog is created
     * once per view and reused, and its listeners are reassigned on each opening.
     */
    @OnClick(R.id.frame_discount)
    public void clickDiscount() {
        // After onDestroyView has unbound, mFrameDiscount is null, so a call with no view returns
        // here.
        if (mFrameDiscount == null || mFrameDiscount.getVisibility() == View.GONE) {
            return;
        }
        // Created against the current context; onDestroyView nulls the field so the next view
        // builds a new dialog.
        if (discountGetDialog == null) {
            discountGetDialog = new DiscountGetDialog(getContext());
        }
        if(discountGetDialog.isShowing()) {
            return;
        }
        discountGetDialog.show();
        // Nothing in this class clears this flag, so it makes showDiscountDialog a one-time
        // trigger for this fragment instance.
        isShowDiscountDialog = true;
        // The amount is whatever showDiscountView last stored, or 0 if it has not run.
        discountGetDialog.setDiscountMoney(mDiscountMoney);
        // On commit the mobile and code go to changeMobile with the stored user's id and type. The
        // request is tied to the fragment lifecycle and the progress bar brackets it. giftCoupon
        // runs only from onCompleted, so a failed change never claims a coupon.
        discountGetDialog.setCommitListener((mobile, code) ->
                PersonalRepository.getInstance()
                        .changeMobile(mobile, code, PersonalRepository.getInstance().getUserInfos().getUserId(),
                                PersonalRepository.getInstance().getUserInfos().getType())
                        .compose(HomeFragment.this.bindToLifecycle())
                        .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                showProgressBar();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                dismissProgressBar();
                                // 领取优惠券
                                giftCoupon(discountGetDialog, mobile);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dismissProgressBar();
                            }
                        })
        );

        // However the dialog is dismissed, its countdown timer is stopped.
        discountGetDialog.setOnDismissListener((dialog)->{
            discountGetDialog.cancelCountDownTimer();
        });
    }

    /**
     * Claims the coupon for the stored user and current city, passing the literal "3" as it
     * stands; with no user or no current city it returns without a request. On success it saves
     * the mobile, closes the dialog, shows a toast and hides the discount entry, which in this
     * class only showDiscountView can show again.
     */
    private void giftCoupon(final DiscountGetDialog discountGetDialog, String mobile) {
        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
        if (userModel == null) {
            return;
        }
        final CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
        if (currentLocate == null) {
            return;
        }
        EntrustResultRepository.getInstance().giftCoupon(userModel.getUserId(), "3", currentLocate.getCityID())
                .compose(HomeFragment.this.<Object>bindToLifecycle())
                .subscribe(new DefaultSubscriber<Object>() {

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // 保存用户电话
                        UserModel userModel=PersonalRepository.getInstance().getUserInfos();
                        // The stored mobile is the Reqsecurer-encrypted form, not the raw number
                        // entered.
                        userModel.setMobile(Reqsecurer.encrypt(mobile));
                        PersonalRepository.getInstance().saveUserInfo(userModel);

                        discountGetDialog.dismiss();
                        ToastUtils.show("领取成功");
                        mFrameDiscount.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onPause() {
        // Stops the banner timer while the page is not in the foreground; onResume starts a new
        // one.
        super.onPause();
        if(indicatorSubscribe !=null){
            indicatorSubscribe.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer restarts on every resume, independent of the restarts from touch release and
        // banner rebuilds.
        startBannerLoop();
    }

    /**
     * Any running timer is cancelled first, so repeated calls leave at most one. Ticks every
     * BANNER_TIME_ROLL seconds, timed off the main thread and observed on it for the pager call.
     * takeWhile completes the stream at the first tick after a touch clears the flag, and the
     * inner check guards that same tick. Each tick moves one item forward, e.g. from 4 to 5, with
     * no wrap applied here.
     */
    private void startBannerLoop() {
        if(indicatorSubscribe!=null){
            indicatorSubscribe.unsubscribe();
        }
        indicatorSubscribe = Observable.interval(BANNER_TIME_ROLL, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(it -> isTouchedPager.get())
                .subscribe(integer -> {
                    if (isTouchedPager.get()) {
                        int position=mPagerHotActivity.getCurrentItem() + 1;
                        mPagerHotActivity.setCurrentItem(position);
                    }
                });
    }

    private void clickResponse(BottomBannerBean item) {
        // Type "1" launches by Intent action and "2" opens the item's url titled with its index
        // name; any other value is ignored.
        switch (item.getActionType()) {
            case "1": // native
                navigateToActivity(item);
                break;
            case "2": // web
                navigateToWeb(item.getUrl(), item.getIndexName());
                break;
        }
    }

    /**
     * Used by the multi-item adapter; a single-item banner calls clickResponse directly from its
     * own click listener.
     */
    BannerPagerAdapter.BannerClickListener onClickListener=new BannerPagerAdapter.BannerClickListener() {

        @Override
        public void onClick(BottomBannerBean item) {
            clickResponse(item);
        }
    };

    /**
     * Repeats the city label choice and the full menu load whenever the switch-city action
     * arrives.
     */
    private BroadcastReceiver switchCityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showCurrentLocate();
            loadMenuInfo();
        }
    };

    @Override
    public void onDestroyView() {
        // The receiver and scroll listener are removed while mScrollHomeMain is still bound,
        // because unbind nulls every bound field. The timer is then cancelled so no later tick
        // reaches the unbound pager, and the dialog is dismissed and dropped so it does not
        // outlive the view.
        getActivity().unregisterReceiver(switchCityReceiver);
        mScrollHomeMain.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        unbinder.unbind();
        if(indicatorSubscribe !=null){
            indicatorSubscribe.unsubscribe();
        }
        if(discountGetDialog !=null && discountGetDialog.isShowing()){
            discountGetDialog.dismiss();
        }
        discountGetDialog = null;
        super.onDestroyView();
    }

    public void showDiscountView(int money) {
        // Stores the amount for the dialog and shows the entry only when it is positive and a
        // stored user has no mobile yet; e.g. money 0 hides it, as does a user who already has a
        // mobile. The amount text is updated in every case.
        this.mDiscountMoney = money;
        UserModel userModel = PersonalRepository.getInstance().getUserInfos();
        if (money > 0 && userModel != null && TextUtils.isEmpty(userModel.getMobile())) {
            mFrameDiscount.setVisibility(View.VISIBLE);
        } else {
            mFrameDiscount.setVisibility(View.GONE);
        }
        mTvDiscountMoney.setText(String.valueOf(money));
    }

    public void showDiscountDialog() {
        // The flag is set only when clickDiscount actually opens the dialog, so a call made while
        // the entry is hidden does not block a later one that opens it.
        if (isShowDiscountDialog) {
            return;
        }
        clickDiscount();
    }

}
