package com.taldetor.jzhf.ui.house;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import butterknife.Bind;
import butterknife.OnClick;
import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.HouseDescModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.HouseListModel;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.model.ShareItemBean;
import com.taldetor.jzhf.model.ShareWXMiniMode;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.PanoramicWebActivity;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.house.adapter.CommunityHouseAdapter;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.house.adapter.NearbyHouseAdapter;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog3;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;
import com.taldetor.jzhf.ui.widget.ShareDialog;
import com.taldetor.jzhf.yunxin.ui.activity.AVVrKFChatActivity;
import com.taldetor.jzhf.yunxin.util.YunXinIM;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * house detail info
 */
public class HouseDetailsActivity
        extends BaseWithPayActivity
        implements RadioGroup.OnCheckedChangeListener,
        CustomScrollViewForActionBar.OnScrollAlpha,
        MyPagerAdapter.VRListener,
        TabLayout.OnTabSelectedListener{
    ///////////////////////////////////////////////////////////////////////////
    // 成员变量
    ///////////////////////////////////////////////////////////////////////////
    GridViewForScrollView mGvNearbyNewHouseList;

    GridViewForScrollView mGvNearbyHouseList;

    @Bind(R.id.lin_mGvNearbyNewHouseList)
    LinearLayout mLayoutNearbyNewHouse;//周边新房

    @Bind(R.id.lin_mGVNearbyHouseList)
    LinearLayout mLayoutNearbyHouse;//周边二手房

    @Bind(R.id.recycler_view)
    RecyclerView mCommunityHouseRecyclerView;//小区二手房

    @Bind(R.id.lin_same_community_housing)
    LinearLayout mLayoutCommunityHouse;//小区二手房

    public static String INTENT_PARAM_ARCHIVE_ID = "intent_param_archive_id";//房源archiveId
    public static String INTENT_PARAM_PLATEFORM_TYPE = "intent_param_plateform_type";//房源的平台类型

    /**
     * Static, so this list is shared by every instance of this activity. Its first entry serves as
     * the panorama thumbnail.
     */
    public static ArrayList<String> pictrues = new ArrayList<>();

    private HouseDetailsModel mHouseDetails;
    private NearbyHouseAdapter mNearbyHouseAdapter;
    private CommunityHouseAdapter communityHouseAdapter;
    private boolean isShowNearByHouse;//是否显示周边房源
    private ShareDialog shareDialog;

    private ArrayList<HouseDescModel> houseDescModels = new ArrayList<>();
    private String caseType;

    private String context;//分享内容
    private String title;//分享标题
    private String imgUrl;//分享图片
    private String url;//分享链接
    private String cityId;
    private HashMap<String, String> communityRequestMap;
    private ShareWXMiniMode shareWXMiniMode;//微信小程序分享信息

    @OnClick({R.id.btn_share, R.id.btn_more, R.id.btn_720, R.id.tv_look_all,R.id.tv_look_more,
            R.id.btn_collect, R.id.btn_back,
    R.id.img_vr_online_look,R.id.img_vr_anim,R.id.tv_house_number,
            R.id.linear_huabei,R.id.tv_issuing_agency,R.id.tv_look_new_all
            ,R.id.linear_matching_map,R.id.lin_true_Rule,R.id.pager_empty_editable})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_share:
                share();
                break;
            // Three buttons open the panorama. Nothing happens when the house has no panorama
            // path.
            case R.id.btn_720:
            case R.id.img_vr_anim:
            case R.id.img_vr_online_look:
                //全景看房
                String panoramaPicsUrlPath = mHouseDetails.getPanoramaPicsUrlPath();
                if (!TextUtils.isEmpty(panoramaPicsUrlPath)) {
                    // Camera type "3" opens the VR chat screen instead of the web panorama.
                    if ("3".equals(mHouseDetails.getCameraType())) {
                        AVVrKFChatActivity.start(this, mHouseDetails, 1, YunXinIM.getMissCallIntent(mHouseDetails.getArchiveId()),
                                1, true, pictrues.get(0));
                    } else {
                        Intent intent = new Intent(this, PanoramicWebActivity.class);
                        intent.putExtra("url", panoramaPicsUrlPath);
                        // This path passes the thumbnail only when at least one picture exists.
                        if (pictrues.size() > 0) {
                            intent.putExtra("imageUrl", pictrues.get(0));
                        }
                        if (mHouseDetails != null) {
                            intent.putExtra("title", mHouseDetails.getHouseSubject());
                        }
                        startActivity(intent);
                    }
                }
                break;
            case R.id.btn_more:
                showSelectMorePopupWindow();
                break;
            case R.id.linear_matching_map:
                //进入地图
                lookAmbitus();
                jumpToMap();
                break;
            case R.id.lin_true_Rule:
                if (mHouseDetails != null) {
                    startActivity(HouseReportActivity.call2HouseReportActivity(this,mHouseDetails));
                }

                break;
            case R.id.linear_huabei:
                //花贝
                startHuabeiWeb();
                break;
            case R.id.btn_collect:
                //收藏
                collect();
                break;
            case R.id.pager_empty_editable:
                //点击加号添加
                addHouseImg();
                break;
            case R.id.tv_look_all:
                // The sale list is filtered by the current house's case type and region.
                goToSaleHouseList(mHouseDetails.getCaseType(), mHouseDetails.getRegionName());
                break;
            case R.id.tv_look_more:
                goCommunityHouseList();
                break;
            case R.id.tv_house_number:
                showCheckHouseNumberPopupWindow();
                break;
            case R.id.tv_issuing_agency:
                //网签
                if(mHouseDetails != null && !TextUtils.isEmpty(mHouseDetails.getPublishingOrganizationWebLink())) {
                    Intent issuing_Intent = new Intent(this, Web2Activity.class);
                    issuing_Intent.putExtra("url", mHouseDetails.getPublishingOrganizationWebLink());
                    startActivity(issuing_Intent);
                }
                break;
            case R.id.tv_look_new_all:
                // "6" is the case type the new-house list and its adapter use in this class.
                goToNewHouseList("6", mHouseDetails.getRegionName());
                break;
        }
    }

    void lookDescDetail(View view) {
        // Passes the description models collected for this house to the description screen.
        startActivity(HouseDescActivity.navigation(this, houseDescModels));
    }

    /* 房源已下架提示，关闭后退出页面 */
    private void showNotExitDialog() {
        final CenterTipsDialog3 tipsDialog = new CenterTipsDialog3(this);
        tipsDialog.show();
        // Outside touches cannot close the tip. The button and the dismiss listener both finish
        // the activity, so every way the dialog closes leaves the page.
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.setTitle("温馨提示");
        tipsDialog.setContents("该房源已下架，去看看其他的房源吧");
        tipsDialog.setPositive("我知道了", ContextCompat.getColor(this, R.color.title_orange));
        tipsDialog.setOnSelectListener(() -> {
            tipsDialog.dismiss();
            finish();
        });
        tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
    }

    private void getCommunityHouseList() {
        if (mHouseDetails == null) {
            return;
        }
        communityRequestMap = new HashMap<>();
        communityRequestMap.put("caseType",caseType);//caseType
        // cityId is sent only while a current location is known.
        if(CommonRepository.getInstance().getCurrentLocate()!=null){
            communityRequestMap.put("cityId", cityId);
        }
        communityRequestMap.put("caseType", caseType);
        // Only the first page is requested, since at most five items are shown.
        communityRequestMap.put("pageNum", "1");
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            communityRequestMap.put("youyouUserId", PersonalRepository.getInstance().getUserInfos().getUserId());
        }
        if (!TextUtils.isEmpty(mHouseDetails.getBuildId())) {
            communityRequestMap.put("buildId", mHouseDetails.getBuildId());
        }
        // bindToLifecycle ties the request to this activity, so the callbacks stop once it is
        // destroyed and never touch its views afterwards.
        HouseListRepository.getInstance().getHouseList(communityRequestMap,false)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseListModel>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLayoutCommunityHouse.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(HouseListModel houseListModel) {
                        super.onNext(houseListModel);
                        List<HouseListBean> houseListBeanList = houseListModel.getHouseList();
                        // A null or empty result hides the whole same-community section, just as
                        // an error does.
                        if (houseListBeanList == null || houseListBeanList.size() <= 0) {
                            mLayoutCommunityHouse.setVisibility(View.GONE);
                        } else {
                            mLayoutCommunityHouse.setVisibility(View.VISIBLE);
                            // subList returns a view of the server list, trimmed to its first five
                            // items.
                            if (houseListBeanList.size() > 5) {//最多取5条
                                houseListBeanList = houseListBeanList.subList(0, 5);
                            }
                            communityHouseAdapter = new CommunityHouseAdapter(houseListBeanList);
                            // The cache size equals the item count, at most 5, so every card in
                            // the horizontal row stays bound while scrolling.
                            mCommunityHouseRecyclerView.setItemViewCacheSize(houseListBeanList.size());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(HouseDetailsActivity.this);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            mCommunityHouseRecyclerView.setLayoutManager(layoutManager);
                            mCommunityHouseRecyclerView.setAdapter(communityHouseAdapter);
                            communityHouseAdapter.getOnItemClickSecondHouse().subscribe(houseListBean -> {
                                // The archive id of the current page goes along to the next detail
                                // page.
                                houseListJumpToHouseDetail(HouseDetailsActivity.this, caseType, houseListBean.getHouseId(),
                                        houseListBean.getReSource(), true,
                                        true, true,
                                        getIntent().getStringExtra(INTENT_PARAM_ARCHIVE_ID), houseListBean.getCityId(),
                                        houseListBean.getPlateformType());
                            });
                        }
                    }
                });
    }

    private void startHuabeiWeb() {
        String huabeiUrl = mHouseDetails.getHuabeiUrl();
        if (!TextUtils.isEmpty(huabeiUrl)) {
            startActivity(new Intent(this, Web2Activity.class).putExtra("url", huabeiUrl).putExtra("isHuaBei", true).putExtra("agentMoblie", mHouseDetails.getCurrUserMobile()));
        }
    }

    private void initShareContent() {

        // The suffix starts with "&", so the share link is expected to carry a query string
        // already.
        url = mHouseDetails.getShareInfoUrl() + "&source=groupmessage";

        // Image fallback order: the dedicated share image, then the first photo, then a fixed
        // default picture.
        if (!TextUtils.isEmpty(mHouseDetails.getShareImageUrl())) {
            imgUrl = mHouseDetails.getShareImageUrl();
        } else if (mHouseDetails.getPhotoList() != null) {
            if (mHouseDetails.getPhotoList().size() >= 1) {
                imgUrl = mHouseDetails.getPhotoList().get(0).getPicUrl();
            } else {
                imgUrl = "http://images.example/PublicC//images/share/share-06.jpg";
            }
        } else {
            imgUrl = "http://images.example/PublicC//images/share/share-06.jpg";
        }

        context = mHouseDetails.getShareBody();
        title = mHouseDetails.getShareTitle();
    }


    private void share() {
        // Sharing does nothing until all four share fields are filled. initShareContent has to run
        // before the share button can open anything.
        if (TextUtils.isEmpty(imgUrl) || TextUtils.isEmpty(context) || TextUtils.isEmpty(title) || TextUtils
                .isEmpty(url)) {
            return;
        }
        // The dialog is built once and reused. Its share text, title, image and link are fixed at
        // the first tap, so later changes to those fields do not reach it.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.show();
            ShareItemBean shareItemBean = new ShareItemBean(imgUrl, context, title, url);
            shareDialog.initShareContext(shareItemBean);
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
        if(mHouseDetails ==null){
            return;
        }
        // The mini-program share info is fetched once and kept. On error nothing is stored, so the
        // next WeChat tap asks the server again.
        if(shareWXMiniMode==null) {
            showProgressBar();
            // The platform type from the launching intent is the default. A non-empty value on the
            // house details replaces it.
            String plateformType = getIntent().getStringExtra(INTENT_PARAM_PLATEFORM_TYPE);
            if (!TextUtils.isEmpty(mHouseDetails.getPlateformType())) {
                plateformType = mHouseDetails.getPlateformType();
            }
            final String finalPlateformType = plateformType;
            HouseRepository.getInstance().getWXMiniInfo(mHouseDetails.getCityId(), mHouseDetails.getVipCaseId(), mHouseDetails.getCaseType(),
                    mHouseDetails.getResource()
                    , TextUtils.isEmpty(mHouseDetails.getVideoTopPicUrlPath()) ? "0" : "1", TextUtils.isEmpty(mHouseDetails.getHasPanorama())||Integer.parseInt(mHouseDetails.getHasPanorama())<=0 ? "0" : "1"
                    , !pictrues.isEmpty() ? "" + pictrues.size() : "0", imgUrl,
                    mHouseDetails.getBuildName(), mHouseDetails.getRegionName(), mHouseDetails.getSectionName(), mHouseDetails.getHouseTotalPrice(),
                    mHouseDetails.getPriceUnitCn(), getRoomInfo(), mHouseDetails.getHouseArea() + "㎡", url, "", plateformType)
                    .compose(bindToLifecycle())
                    .subscribe(new DefaultSubscriber<ShareWXMiniMode>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            chooseshareType(null, finalPlateformType);
                        }

                        @Override
                        public void onNext(ShareWXMiniMode shareWXMiniMode) {
                            super.onNext(shareWXMiniMode);
                            dismissProgressBar();
                            HouseDetailsActivity.this.shareWXMiniMode = shareWXMiniMode;
                            chooseshareType(HouseDetailsActivity.this.shareWXMiniMode, finalPlateformType);
                        }
                    });
        }else {
            // On the cached path the platform type is null, so chooseshareType appends no
            // plateformType parameter. The cached app path is used exactly as the server returned
            // it.
            chooseshareType(shareWXMiniMode,null);
        }
    }

    private void chooseshareType(ShareWXMiniMode shareWXMiniMode, String plateformType) {
        // Only shareType "1" uses the mini-program share. Any other type, or a null model after a
        // failed request, falls back to the normal WeChat share.
        if(shareWXMiniMode!=null&&"1".equals(shareWXMiniMode.getShareType())){
            String sharePath = shareWXMiniMode.getShareAPPPath();
            // The parameter is added only when the path is non-empty, has no plateformType yet and
            // a type is known. It is joined with "&", e.g. "p?id=9" with type "2" becomes
            // "p?id=9&plateformType=2".
            if(!TextUtils.isEmpty(sharePath)&&!sharePath.contains("plateformType")&&!TextUtils.isEmpty(plateformType)){
                sharePath = sharePath + "&plateformType=" + plateformType;
            }
            shareDialog.shareWXMiniProgram(shareWXMiniMode.getShareImage(),shareWXMiniMode.getShareAPPId(),
                    sharePath,shareWXMiniMode.getShareUrl());
        }else {
            shareDialog.shareWxNormal();
        }
    }

    private String getRoomInfo() {
        String houseUseage = mHouseDetails.getHouseUseage();
        String roomAndHall = "";
        // Usage codes 3 to 7 get no room/hall text. Other codes get it only when both room and
        // hall are set, e.g. room "3" and hall "2" give "3", the room unit, "2", the hall unit.
        if ("3".equals(houseUseage) || "4".equals(houseUseage) || "5".equals(houseUseage)||"6".equals(houseUseage)|| "7".equals(houseUseage)) {
            roomAndHall = "";
        } else {
            if(!TextUtils.isEmpty(mHouseDetails.getHouseRoom())&&!TextUtils.isEmpty(mHouseDetails.getHouseHall())){
                roomAndHall = mHouseDetails.getHouseRoom() + "\u5ba4" + mHouseDetails.getHouseHall() + "\u5385";
            }
        }
        return roomAndHall;
    }

    /*周边新房二手房请求*/
    private void setNearbyNewHouse() {
        // The new-house and second-hand requests are independent. Each one hides only its own
        // section when it fails.
        HouseRepository.getInstance().getNewHouseList(cityId,mHouseDetails.getBuildId())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<List<NewHouseListModel.NewHouseListBean>>(){

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLayoutNearbyNewHouse.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<NewHouseListModel.NewHouseListBean> list) {
                        super.onNext(list);
                        // Even a successful, non-empty response stays hidden unless
                        // isShowNearByHouse is set.
                        if (!isShowNearByHouse || list == null || list.size() == 0) {
                            mLayoutNearbyNewHouse.setVisibility(View.GONE);
                        } else {
                            // The list is stored on the details model so the adapter and the click
                            // handler read the same data. The clicked position indexes into it.
                            mHouseDetails.setNewHouseList(list);
                            mNearbyHouseAdapter = new NearbyHouseAdapter(HouseDetailsActivity.this, "6", mHouseDetails);//周边新房
                            mGvNearbyNewHouseList.setAdapter(mNearbyHouseAdapter);
                            mGvNearbyNewHouseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    goToNewHouseInfo(mHouseDetails.getNewHouseList().get(position).getBuildId(), mHouseDetails.getNewHouseList().get(position).getPlateformType());
                                }
                            });
                            mLayoutNearbyNewHouse.setVisibility(View.VISIBLE);
                        }
                    }
                });

        HouseRepository.getInstance().getSurroundSecondList(cityId,mHouseDetails.getBuildId())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<List<HouseListBean>>() {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLayoutNearbyHouse.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<HouseListBean> houseListBeen) {
                        super.onNext(houseListBeen);

                        // The list is stored before the visibility check, so it is kept even when
                        // the section stays hidden.
                        mHouseDetails.setHouseList(houseListBeen);
                        if (!isShowNearByHouse || mHouseDetails.getHouseList() == null || mHouseDetails.getHouseList().size() == 0) {
                            mLayoutNearbyHouse.setVisibility(View.GONE);
                        } else {
                            mLayoutNearbyHouse.setVisibility(View.VISIBLE);
                            // Both nearby sections assign this one field, so it holds whichever
                            // adapter was created last.
                            mNearbyHouseAdapter = new NearbyHouseAdapter(HouseDetailsActivity.this, "1", mHouseDetails);//周边二手房
                            mGvNearbyHouseList.setAdapter(mNearbyHouseAdapter);
                            mGvNearbyHouseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    goToSaleHouseInfo(mHouseDetails.getHouseList().get(position).getCaseType(),
                                            mHouseDetails.getHouseList().get(position).getHouseId(),
                                            mHouseDetails.getHouseList().get(position).getReSource(),
                                            true,
                                            true,
                                            true,
                                            true);
                                }
                            });
                            mLayoutNearbyNewHouse.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /* 点击校验码显示校验码二维码 */
    private void showCheckHouseNumberPopupWindow() {
        // A new dialog is built on every tap. If the QR code cannot be loaded, Glide shows the
        // default_error drawable.
        String checkQrcode = mHouseDetails.getCheckQrcode();
        final Dialog dialog = new Dialog(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_verfication, null);
        dialog.setContentView(view, params);
        ImageView iv_verfication = (ImageView) view.findViewById(R.id.iv_verifacation);
        Glide.with(this)
                .load(checkQrcode)
                .error(R.drawable.default_error)
                .into(iv_verfication);
        dialog.show();
    }

}
