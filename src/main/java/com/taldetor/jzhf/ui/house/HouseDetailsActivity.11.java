package com.taldetor.jzhf.ui.house;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ijkplayer.media.ExtendIjkVideoView;
import com.taldetor.jzhf.model.HouseDescModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.entrust.widget.ExtensionTabLayout;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.house.adapter.VideoItem;
import com.taldetor.jzhf.ui.house.viewholder.HouseDetailLeaseDesc1ViewHolder;
import com.taldetor.jzhf.ui.house.viewholder.HouseDetailSaleDesc1ViewHolder;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.LxMoreTextView;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.StringUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class HouseDetailsActivity extends BaseWithPayActivity implements
        RadioGroup.OnCheckedChangeListener, CustomScrollViewForActionBar.OnScrollAlpha,
        MyPagerAdapter.VRListener, TabLayout.OnTabSelectedListener {
    /**
     * The order of entries here is the order of the description tabs.
     */
    private ArrayList<HouseDescModel> houseDescModels = new ArrayList<HouseDescModel>();
    private HouseDetailsModel mHouseDetails;                    //房屋详情

    private String caseType;                  //caseType为"1"时为二手房,为"2"时为租房
    private boolean isCollectBol;               //是否已收藏


    @BindView(R.id.hsc_photo_type)
    HorizontalScrollView mHscPhotoType;
    /*标题,收藏栏*/
    @BindView(R.id.ib_collect)
    ImageButton mBtnCollect;
    /*视频,图片*/
    @BindView(R.id.fp_pager_parent)
    FrameLayout mPagerParent;
    @BindView(R.id.vp_adv)
    ViewPager mAdvPager;
    @BindView(R.id.extye_photo_type)
    ExtensionTabLayout mExtensionTabLayout;
    @BindView(R.id.rg_photo_type)
    RadioGroup mRadioGroup;
    @BindView(R.id.viewExtendVideo)
    ExtendIjkVideoView mViewExtendVideo;         //视频播放控件
    /*价格 面积 户型 楼盘 面积 */
    @BindView(R.id.tv_price_type)
    TextView mTvPriceType;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_house_room)
    TextView mTvHouseRoom;
    /*房屋描述*/
    @BindView(R.id.linear_house_desc)
    LinearLayout mLinearHouseDesc;
    @BindView(R.id.ltv_house_desc)
    LxMoreTextView mTvHouseDesc;
    /*类型的描述*/
    @BindView(R.id.view_stub_sale_desc_1)
    ViewStub mStubSaleDesc1;
    private View mStubSaleDesc1Inflate;
    /*类型的描述*/
    @BindView(R.id.view_stub_lease_desc_1)
    ViewStub mStubLeaseDesc1;
    private View mStubLeaseDesc1Inflate;
    /*户型*/
    @BindView(R.id.linear_house_type)
    LinearLayout mLinearHouseType;

    /**
     * Media type labels are added in the order VR, 视频, 图片. The page index math in changeSelected
     * and the default selection both depend on this order.
     */
    public List<String> typeSet = new ArrayList<>();
    private float alphaValue = 0.0F;

    /**
     * These lists are static, so every instance of this activity shares them.
     * setVideoAndPictruesInfo clears both before refilling them.
     */
    public static ArrayList<VideoItem> videos = new ArrayList<>();       //视频集合
    public static ArrayList<String> pictrues = new ArrayList<>();

    /**
     * 初始化租房描述
     */
    private void initLeaseDesc1() {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // calls.
        if (mStubLeaseDesc1Inflate == null) {
            mStubLeaseDesc1Inflate = mStubLeaseDesc1.inflate();
        }
        HouseDetailLeaseDesc1ViewHolder houseDetailDesc1ViewHolder = new HouseDetailLeaseDesc1ViewHolder(mStubLeaseDesc1Inflate);
        //装修信息
        String houseFitmentCn = mHouseDetails.getHouseFitmentCn();
        if (!TextUtils.isEmpty(houseFitmentCn)) {
            houseDetailDesc1ViewHolder.mTvDecoration.setText(houseFitmentCn);
        }
        //楼层
        if (!TextUtils.isEmpty(mHouseDetails.getHouseFloor())) {
            // Floor "5" with total "18" shows "5/18层". If the total is empty or does not parse
            // above zero, only "5" is shown.
            houseDetailDesc1ViewHolder.mTvFloor.setText(mHouseDetails.getHouseFloor() + (
                    !TextUtils.isEmpty(mHouseDetails.getHouseFloors()) && StringUtil.parseInteger(mHouseDetails.getHouseFloors()) > 0 ? "/" + mHouseDetails.getHouseFloors() + "层" : ""));
        } else {
            houseDetailDesc1ViewHolder.mTvFloor.setText("--");
        }
        //房龄
        String houseYear = mHouseDetails.getHouseYear();
        if (!TextUtils.isEmpty(houseYear)) {
            houseDetailDesc1ViewHolder.mTvHouseYear.setText(houseYear);
        }
        //朝向
        String houseDirectCn = mHouseDetails.getHouseDirectCn();
        if (!TextUtils.isEmpty(houseDirectCn)) {
            houseDetailDesc1ViewHolder.mTvOrientation.setText(houseDirectCn);
        }
        //付款类型
        String caseAccountCn = mHouseDetails.getCaseAccountCn();
        if (!TextUtils.isEmpty(caseAccountCn)) {
            houseDetailDesc1ViewHolder.mTvPayType.setText(caseAccountCn);
        }
        //押金
        String leaseDeposit = mHouseDetails.getLeaseDeposit();
        if (!TextUtils.isEmpty(leaseDeposit)) {
            houseDetailDesc1ViewHolder.mTvCashPledge.setText(leaseDeposit);
        }
        //楼盘
        if (!TextUtils.isEmpty(mHouseDetails.getBuildName())) {
            houseDetailDesc1ViewHolder.mTvBuildName.setText(mHouseDetails.getBuildName());
        }
    }

    /**
     * 初始化二手房描述
     */
    private void initSaleDesc1() {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // calls.
        if (mStubSaleDesc1Inflate == null) {
            mStubSaleDesc1Inflate = mStubSaleDesc1.inflate();
        }
        HouseDetailSaleDesc1ViewHolder houseDetailDesc1ViewHolder = new HouseDetailSaleDesc1ViewHolder(mStubSaleDesc1Inflate);


        //装修信息
        String houseFitmentCn = mHouseDetails.getHouseFitmentCn();
        if (!TextUtils.isEmpty(houseFitmentCn)) {
            houseDetailDesc1ViewHolder.mTvDecoration.setText(houseFitmentCn);
        }
        //楼层
        if (!TextUtils.isEmpty(mHouseDetails.getHouseFloor())) {
            houseDetailDesc1ViewHolder.mTvFloor.setText(mHouseDetails.getHouseFloor() + (
                    !TextUtils.isEmpty(mHouseDetails.getHouseFloors()) && StringUtil.parseInteger(mHouseDetails.getHouseFloors()) > 0 ? "/" + mHouseDetails.getHouseFloors() + "层" : ""));
        } else {
            houseDetailDesc1ViewHolder.mTvFloor.setText("--");
        }
        //房龄
        String houseYear = mHouseDetails.getHouseYear();
        if (!TextUtils.isEmpty(houseYear)) {
            houseDetailDesc1ViewHolder.mTvHouseYear.setText(houseYear);
        }
        //朝向
        String houseDirectCn = mHouseDetails.getHouseDirectCn();
        if (!TextUtils.isEmpty(houseDirectCn)) {
            houseDetailDesc1ViewHolder.mTvOrientation.setText(houseDirectCn);
        }
        //单价
        if (caseType.equals("1")) {
            String houseUnitPrice = mHouseDetails.getHouseUnitPrice();
            if (!TextUtils.isEmpty(houseUnitPrice)) {
                houseDetailDesc1ViewHolder.mTvUnitPrice.setText(houseUnitPrice + "元/㎡");
            }
            // This replaces the unit price written just above, so it has to come after it.
            if (mHouseDetails.isAbove()) {
                houseDetailDesc1ViewHolder.mTvUnitPrice.setText("暂无");
            }
        }
        //楼盘
        if (!TextUtils.isEmpty(mHouseDetails.getBuildName())) {
            houseDetailDesc1ViewHolder.mTvBuildName.setText(mHouseDetails.getBuildName());
        }
        //用途
        if (!TextUtils.isEmpty(mHouseDetails.getHouseUseageCn())) {
            houseDetailDesc1ViewHolder.mTvHouseUsage.setText(mHouseDetails.getHouseUseageCn());
        }
    }

    /**
     * 初始化房屋详情
     */
    private void setHouseDetail() {
        houseDescModels.clear();
        // Only "1" takes the sale branch. Any other value, including null, falls through to lease.
        if ("1".equals(caseType)) {     //二手房
            //核心卖点优先取houseDesc,为空时取saleCharact
            if (!TextUtils.isEmpty(mHouseDetails.getHouseDesc())) {
                houseDescModels.add(new HouseDescModel("核心卖点", mHouseDetails.getHouseDesc()));
            } else if (!TextUtils.isEmpty(mHouseDetails.getSaleCharact())) {
                houseDescModels.add(new HouseDescModel("核心卖点", mHouseDetails.getSaleCharact()));
            }
            if (!TextUtils.isEmpty(mHouseDetails.getOnlyTextLayout())) {
                houseDescModels.add(new HouseDescModel("户型介绍", mHouseDetails.getOnlyTextLayout()));
            }
            if (!TextUtils.isEmpty(mHouseDetails.getOnlyTextRights())) {
                houseDescModels.add(new HouseDescModel("税费解析", mHouseDetails.getOnlyTextRights()));
            }
            if (!TextUtils.isEmpty(mHouseDetails.getOnlyTextFitment())) {
                houseDescModels.add(new HouseDescModel("装修描述", mHouseDetails.getOnlyTextFitment()));
            }
        } else {    //租房
            //房屋优势优先取houseDesc,为空时取leaseCharact
            if (!TextUtils.isEmpty(mHouseDetails.getHouseDesc())) {
                houseDescModels.add(new HouseDescModel("房屋优势", mHouseDetails.getHouseDesc()));
            } else if (!TextUtils.isEmpty(mHouseDetails.getLeaseCharact())) {
                houseDescModels.add(new HouseDescModel("房屋优势", mHouseDetails.getLeaseCharact()));
            }
            if (!TextUtils.isEmpty(mHouseDetails.getOnlyTextFitment())) {
                houseDescModels.add(new HouseDescModel("装修描述", mHouseDetails.getOnlyTextFitment()));
            }
            if (!TextUtils.isEmpty(mHouseDetails.getOnlyTextLayout())) {
                houseDescModels.add(new HouseDescModel("户型介绍", mHouseDetails.getOnlyTextLayout()));
            }

        }
        // Traffic and surroundings apply to both house types and always come last.
        if (!TextUtils.isEmpty(mHouseDetails.getBusLine())) {
            houseDescModels.add(new HouseDescModel("交通出行", mHouseDetails.getBusLine()));
        }
        if (!TextUtils.isEmpty(mHouseDetails.getAddCase())) {
            houseDescModels.add(new HouseDescModel("周边配套", mHouseDetails.getAddCase()));
        }
        for (int i = 0; i < houseDescModels.size(); i++) {
            TabLayout.Tab tab = mExtensionTabLayout.newTab();
            tab.setText(houseDescModels.get(i).getTitle());
            mExtensionTabLayout.addTab(tab);
        }
        mExtensionTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The listener is added only after the tabs exist. TabLayout selects the first tab added
        // without calling this listener, so the first description is set directly below.
        mExtensionTabLayout.addOnTabSelectedListener(this);
        if (houseDescModels.isEmpty()) {
            mLinearHouseDesc.setVisibility(View.GONE);
        } else {
            try {
                mLinearHouseDesc.setVisibility(View.VISIBLE);
                // Descriptions are stored URL-encoded and decoded as UTF-8, and URLDecoder also
                // turns '+' into a space. Index 0 is the entry shown under the first tab.
                mTvHouseDesc.setText(URLDecoder.decode(houseDescModels.get(0).getDesc(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                mLinearHouseDesc.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Tab positions match houseDescModels order because the tabs are added in one pass over
        // that list. The bounds check ignores any tab past its end.
        if (position < houseDescModels.size()) {
            HouseDescModel houseDescModel = houseDescModels.get(position);
            try {
                mTvHouseDesc.setText(URLDecoder.decode(houseDescModel.getDesc(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置建面
     */
    private void setArea() {
        String houseArea = mHouseDetails.getHouseArea();
        if (!TextUtils.isEmpty(houseArea)) {
            mTvArea.setText(houseArea + "㎡");
        }
    }

    /**
     * 设置户型
     */
    private void setHouseType() {
        //用途为3到7时不显示户型
        String houseUseage = mHouseDetails.getHouseUseage();
        // Usages "3" to "7" hide the layout row, but the room text below is still built and set.
        if (!TextUtils.isEmpty(houseUseage) && ("3".equals(houseUseage)
                || "4".equals(houseUseage) || "5".equals(houseUseage) ||
                "6".equals(houseUseage) || "7".equals(houseUseage))) {
            mLinearHouseType.setVisibility(View.GONE);
        }
        StringBuilder di = new StringBuilder();
        // Room and hall counts are used only when they are not "-" and parse above zero, while the
        // bath count is appended whenever it is non-empty. Example: room "3", hall "0", bath "2"
        // gives "3室2卫".
        if (!TextUtils.isEmpty(mHouseDetails.getHouseRoom()) && !"-".equals(mHouseDetails.getHouseRoom()) && StringUtil.parseInteger(mHouseDetails.getHouseRoom()) > 0) {
            di.append(!"-".equals(mHouseDetails.getHouseRoom()) ? mHouseDetails.getHouseRoom() : "");
            di.append("室");
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseHall()) && !"-".equals(mHouseDetails.getHouseHall()) && StringUtil.parseInteger(mHouseDetails.getHouseHall()) > 0) {
            di.append(!"-".equals(mHouseDetails.getHouseHall()) ? mHouseDetails.getHouseHall() : "");
            di.append("厅");
        }
        if (!TextUtils.isEmpty(mHouseDetails.getHouseWei())) {
            di.append(mHouseDetails.getHouseWei());
            di.append("卫");
        }
        // If every part is missing, the room text keeps its layout value.
        if (!TextUtils.isEmpty(di.toString())) {
            mTvHouseRoom.setText(di.toString());
        }
    }

    /**
     * 设置房屋价格/租金
     * caseType(1二手房,2租房)    priceUnitCn有可能为空
     */
    private void setPrice() {
        if ("1".equals(caseType)) {
            mTvPriceType.setText("售价");
        } else {
            mTvPriceType.setText("租金");
        }
        String housePrice = mHouseDetails.getHouseTotalPrice();
        String priceUnitCn = mHouseDetails.getPriceUnitCn();
        // The default unit is 万 for sale and 元/月 for lease. Any other caseType leaves the unit
        // empty, the composed price at the next check is skipped, and the text view keeps its
        // previous value.
        if (TextUtils.isEmpty(priceUnitCn)) {
            if ("1".equals(caseType)) {
                priceUnitCn = "万";
            } else if ("2".equals(caseType)) {
                priceUnitCn = "元/月";
            }
        }
        if (TextUtils.isEmpty(housePrice)) {
            mTvTotalPrice.setText("面议");
            return;
        }
        if (!TextUtils.isEmpty(housePrice) && !TextUtils.isEmpty(priceUnitCn)) {
            // For example, "元/平米" becomes "元/㎡", and price "120" with unit "万" shows "120万".
            priceUnitCn = priceUnitCn.replace("平米", "㎡");
            mTvTotalPrice.setText(housePrice + priceUnitCn);
        }
        // This must stay after the price text is set, because when isAbove is true "暂无" replaces
        // the composed price. An empty price has already returned with "面议", so that case never
        // shows "暂无".
        if (mHouseDetails.isAbove()) {
            mTvTotalPrice.setText("暂无");
        }
    }

    /**
     * 根据滚动透明度设置状态栏和收藏图标
     *
     * @param collected
     */
    private void isCollect(boolean collected) {
        //当滚动高度大于某个值时改变图标颜色
        if (alphaValue <= 0.4) {
            //设置状态栏透明
            setImmersiveStatusBar(true, 0);
            // At an alpha of 0.4 or less the status bar stays transparent. Above it, the bar turns
            // title_orange and a different unchecked icon is used.
            mBtnCollect.setImageResource(collected ? R.drawable.icon_collect_checked
                    : R.drawable.icon_collect_no_checked);
        } else {
            setImmersiveStatusBar(true, ContextCompat.getColor(this, R.color.title_orange));

            mBtnCollect.setImageResource(isCollectBol ? R.drawable.icon_collect_checked : R.drawable.icon_house_collect_unchecked);
        }
    }

    private void initVideoAndPictrue() {
        //高度为屏宽的3/4
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The multiplication comes before the integer division, so a 1080 px width gives a height
        // of 810.
        mPagerParent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth * 3 / 4));

        mViewExtendVideo.setOnCloseButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewExtendVideo.getVideoView().pause();
                mViewExtendVideo.setVisibility(View.GONE);
                // Closing the video puts the activity back in portrait if playback left it in
                // another orientation.
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

            }
        });

        mViewExtendVideo.setOnCompletionListener(new ExtendIjkVideoView.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // When playback ends, the player is hidden and the activity returns to portrait,
                // the same as the close button.
                mViewExtendVideo.setVisibility(View.GONE);
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    private void setVideoAndPictruesInfo(String videoImg, String videoUrl, List<HouseDetailsModel.PhotoListBean> photoList) {
        videos.clear();
        //设置视频
        if (!TextUtils.isEmpty(videoImg) && !TextUtils.isEmpty(videoUrl)) {
            // A video page needs both a cover image and a URL. If either is missing, there is no
            // video entry.
            VideoItem videoItem = new VideoItem();
            videoItem.path = videoUrl;
            videoItem.imgpath = videoImg;
            videos.add(videoItem);
        }

        // The panorama thumbnail is added before the photos, so it is always the first picture.
        pictrues.clear();
        //设置全景图
        if (!TextUtils.isEmpty(mHouseDetails.getPanoramaThumbUrl())) {
            pictrues.add(mHouseDetails.getPanoramaThumbUrl());
        }
        //设置图片集合
        if (photoList != null) {
            for (int i = 0; i < photoList.size(); i++) {
                pictrues.add(photoList.get(i).getPicUrl());

            }
        }
        if ((videos != null && videos.size() > 0) || pictrues.size() > 0) {
            initViewPager(videos, pictrues);
            // The indicator is set here only when every page is a photo, counting from page 1.
            if (TextUtils.isEmpty(mHouseDetails.getPanoramaThumbUrl()) && videos.size() == 0) {
                setPageIndicator(1, videos.size() + pictrues.size());

            }
        }
        // With no media, the pager is hidden and the indicator reads page 1 of 0.
        if ((videos == null || videos.isEmpty()) && (pictrues.isEmpty())) {
            mAdvPager.setVisibility(View.GONE);
            setPageIndicator(1, 0);
        }
        //设置tab条目
        if (!TextUtils.isEmpty(mHouseDetails.getPanoramaThumbUrl())) {
            typeSet.add("VR");
        }
        if (videos != null && videos.size() > 0) {
            typeSet.add("视频");
        }
        if (photoList != null && photoList.size() > 0) {
            typeSet.add("图片");
        }
        changeSelectPosition();
        mRadioGroup.removeAllViews();
        //只有一种类型时不显示切换按钮
        if (typeSet.size() == 1 && "图片".equals(typeSet.get(0))) {
            return;
        }
        if (typeSet.size() == 1) {
            return;
        }
        for (final String type : typeSet) {
            final RadioButton radioButton = new RadioButton(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ScreenHelper.dip2px(this, 40), ScreenHelper.dip2px(this, 20));
            radioButton.setLayoutParams(layoutParams);
            radioButton.setBackgroundResource(R.drawable.house_detail_photo_shape_un_checked);
            // This removes the radio circle so only the background drawable marks the state.
            radioButton.setButtonDrawable(0);
            radioButton.setTextColor(ContextCompat.getColor(this, R.color.tv_666666));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            radioButton.setText(type);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button text is passed as the type, so the labels must match the case
                    // strings in changeSelected.
                    changeSelected((String) radioButton.getText());
                }
            });
            mRadioGroup.addView(radioButton);
            LinearLayout.LayoutParams radioButtonLayoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
        }
    }

    /**
     * The page indexes assume the pager holds a VR page, then a video page, then the pictures. For
     * example, with both VR and video present the first picture is page 2, and with only one of
     * them it is page 1.
     */
    private void changeSelected(String type) {
        if (typeSet.size() > 0) {
            switch (type) {
                case "VR":
                    if (typeSet.contains("VR")) {
                        mAdvPager.setCurrentItem(0);
                    }
                    break;
                case "视频":
                    if (typeSet.contains("VR")) {
                        mAdvPager.setCurrentItem(1);
                    } else {
                        mAdvPager.setCurrentItem(0);
                    }
                    break;
                case "图片":
                    if (typeSet.contains("VR") && typeSet.contains("视频")) {
                        mAdvPager.setCurrentItem(2);
                    } else if (typeSet.contains("VR") || typeSet.contains("视频")) {
                        mAdvPager.setCurrentItem(1);
                    } else {
                        mAdvPager.setCurrentItem(0);
                    }
                    break;
            }
        }
    }

    //item居中显示
    private void changeSelectPosition() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        final int screenHalf = display.getWidth() / 2;
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int scrollX = mHscPhotoType.getScrollX();
                // RadioGroup gives a generated id to any child added without one, so the checked
                // id can be looked up here.
                RadioButton radioButton = (RadioButton) findViewById(i);
                int left = radioButton.getLeft();
                // rbleft is the button's left edge measured from the visible part of the strip.
                // Scrolling by rbleft minus half the screen width moves that edge to the screen
                // centre. Example: left 500, scrollX 100 and a 1080 px screen give 400 − 540 =
                // −140, a 140 px scroll to the left.
                int rbleft = left - scrollX;
                mHscPhotoType.smoothScrollBy(rbleft - screenHalf, 0);
            }
        });
        //延迟一段时间设置默认选中项
        new Handler().postDelayed(new Runnable() {
            // The 100 ms delay lets this run after setVideoAndPictruesInfo has rebuilt the radio
            // buttons. Run at once, it would find the group still empty and highlight nothing.
            // Checking a button here also fires the scroll listener above.
            public void run() {
                //执行延迟方法
                if (typeSet.size() > 0) {
                    changePhotoTypeNmae(typeSet.get(0));
                }
            }
        }, 100);

    }

    private void changePhotoTypeNmae(String name) {
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            RadioButton childAt = (RadioButton) mRadioGroup.getChildAt(i);
            // The matching button gets the checked background and white text. Every other button
            // loses its background and uses the primary black text.
            if (!TextUtils.isEmpty(name) && name.equals(childAt.getText())) {
                childAt.setChecked(true);
                childAt.setBackgroundResource(R.drawable.house_detail_photo_shape_checked);

                childAt.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                childAt.setChecked(false);
                childAt.setBackgroundResource(0);
                childAt.setTextColor(ContextCompat.getColor(this, R.color.color_primary_black));
            }
        }
    }
}
