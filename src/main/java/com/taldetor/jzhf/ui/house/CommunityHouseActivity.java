/*
 * Lists the houses of one building for a case type, with sort, price, house-type and extra filters
 * and paged loading. One parameter map, seeded in initData from the intent extras, the current
 * locate and the logged-in user, is shared by every request. Each filter callback adds or removes
 * its key and calls autoRefresh, which refetches page 1 through refreshData; pulling up sends the
 * same map with the next page through loadData. Each page-1 response also fetches the building's
 * experts and shows them as a one-, two- or three-person list header.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.ExpertVillageModel;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.HouseListModel;
import com.taldetor.jzhf.model.SelectMoreBean;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;
import com.taldetor.jzhf.ui.entrust.widget.CircleImageView;
import com.taldetor.jzhf.ui.house.adapter.HouseListAdapter;
import com.taldetor.jzhf.ui.widget.ChoiceMessageTypeDialog;
import com.taldetor.jzhf.ui.widget.FilterMorePopupWindow;
import com.taldetor.jzhf.ui.widget.MoreMenuSelectDialog;
import com.taldetor.jzhf.ui.widget.SelectPriceOrHouseTypePopupWindow;
import com.taldetor.jzhf.ui.widget.SortPopupWindow;
import com.taldetor.jzhf.ui.widget.adapter.SelectMorePopWindowAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.HouseActivityManager;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 小区房源列表
 */
public class CommunityHouseActivity extends BaseActivity {
    /**
     * Keys of the request map passed to getHouseList. Filters write or remove these keys, and
     * refreshData and the load-more listener overwrite PAGE before each request.
     */
    private final String CASE_TYPE = "caseType";
    private final String CITY_ID = "cityId";
    private final String USER_ID = "youyouUserId";
    private final String PAGE = "pageNum";

    private final String REGION_ID = "regionId";
    private final String ROOM_NUM = "room";
    private final String AREA = "area";
    private final String PRICE = "price";
    private final String USEAGE_ID = "houseUseage";
    private final String HOUSE_FITMENT = "houseFitment";
    private final String TAGS_IDS = "tagId";
    private final String KEYWORD = "buildName";
    private final String SECTION_ID = "sectionId";
    private final String BUILD_ID = "buildId";
    private final String SORT = "sort";
    private final String RE_SOURCE = "reSource";

    private final String LNG = "lng";
    private final String LAT = "lat";
    private final String RADIUS = "radius";

    private final String SUBWAY = " sw_id";
    private final String STATION = "station_id";
    private HouseListRepository houseListRepository;
    /**
     * The single parameter map behind every list request. Filters change it in place, so a later
     * load-more keeps whatever filters are active.
     */
    private HashMap<String, String> map;
    private HouseListAdapter adapter;
    /**
     * These come from the intent extras in onCreate, except cityId, which comes from the current
     * locate and stays null when there is none.
     */
    private String case_type, cityId, buildId, buildName;

    CheckBox check_more;
    CheckBox check_house_type;
    CheckBox check_price;
    ListView listView;
    RefreshLayout refreshLayout;
    RelativeLayout rela_enpty_list;
    LinearLayout mLinearStartEntrust;
    FrameLayout frame_list;
    LinearLayout mLinearTitle;
    RelativeLayout rlSortMapView;
    ImageView sort;


    /**
     * Holds the next page to request, not the last page loaded. refreshData sets it to 1, and a
     * non-empty first page moves it to 2, so the first pull-up asks for page 2. An empty or failed
     * load leaves it unchanged, so the next pull retries the same page.
     */
    private int page;//当前页码
    private List<List<SelectMoreBean>> selectMoreDatas;
    /**
     * Display labels and server values are parallel arrays. The popups report a position, and the
     * code reads the label from the plain array and the value from the _update array at that same
     * index, so each pair must keep the same order and length.
     */
    private String[] sortArray, houseTypeArray, priceArray;
    private String[] sortArray_update, houseTypeArray_update, priceArray_update;
    /**
     * Suffix for user-typed price labels. initData sets it to 万元 for case type "1" and to 元 for
     * "2" and "3".
     */
    private String unit = "元";
    /**
     * Each popup is created on first use in setSort or onCheckedChanged and then reused, so its
     * arrays and listener are fixed when it is created.
     */
    private SortPopupWindow sortPopupWindow;
    private SelectPriceOrHouseTypePopupWindow mPopupWindow_price;
    private SelectPriceOrHouseTypePopupWindow mPopupWindow_house_type;
    private FilterMorePopupWindow filterMorePopupWindow;

    //专家
    private View mListViewHeaderView;
    /**
     * showReleaseDialog builds this anew for case types "1" and "2". For any other case type, the
     * dialog from an earlier call is reused if one exists.
     */
    private MoreMenuSelectDialog mSystemRecommendDialog;//发布房源弹窗
    /**
     * Extra key whose value initData passes to the adapter through setBrokerArchiveId. A missing
     * extra passes null.
     */
    public static String INTENT_PARAM_ARCHIVE_ID = "intent_param_archive_id";

    /**
     * 默认参数
     */
    private boolean isNearby = false;

    /**
     * Used only by the contact dialog's normal-call option.
     */
    private CallUtils callUtils = new CallUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Panning instead of resizing keeps the layout steady when the soft keyboard opens, for
        // example while typing a custom price.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_community_house);
        // Binding has to come before initData, which reads listView, check_price and
        // refreshLayout.
        ButterKnife.bind(this);
        case_type = getIntent().getStringExtra("case_type");
        buildId = getIntent().getStringExtra("build_id");
        buildName = getIntent().getStringExtra("build_name");
        // Without a build_name extra, the title is left at its default.
        if (!TextUtils.isEmpty(buildName)) {
            setTitle(buildName);
        }

        CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
        // When there is no current locate, cityId stays null and is sent as a null CITY_ID value.
        if (currentLocate != null) {
            cityId = currentLocate.getCityID();
        }
        initData();
    }

    private void initData() {
        houseListRepository = HouseListRepository.getInstance();
        // The map is filled before autoRefresh below, so the very first request already carries
        // case type, city, page 1, the user and the building.
        page = 1;
        map = new HashMap<>();
        map.put(CASE_TYPE, case_type);
        map.put(CITY_ID, cityId);
        map.put(PAGE, String.valueOf(page));
        // The user id is added only when user info exists; otherwise the key is absent from the
        // request.
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            map.put(USER_ID, PersonalRepository.getInstance().getUserInfos().getUserId());
        }
        if (!TextUtils.isEmpty(buildId)) {
            map.put(BUILD_ID, buildId);
        }

        HouseActivityManager.getAppManager().addListActivity(this);
        adapter = new HouseListAdapter(this, case_type, cityId, false);
        adapter.setIsfromCollect(true);
        String archiveId = getIntent().getStringExtra(INTENT_PARAM_ARCHIVE_ID);
        adapter.setBrokerArchiveId(archiveId);
        listView.setAdapter(adapter);
        // The first request starts here. The filter arrays loaded below are read only later, when
        // a popup opens or a filter is chosen.
        autoRefresh();

        // case_type picks the price unit, the price button label and the label/value arrays. For a
        // case type other than "1", "2" or "3", none of these arrays is loaded.
        if ("1".equals(case_type)) {
            unit = "万元";
            check_price.setText("价格");
            priceArray = getResources().getStringArray(R.array.sale_price_Array);
            houseTypeArray = getResources().getStringArray(R.array.house_type_Array);
            priceArray_update = getResources().getStringArray(R.array.sale_price_Array_update);
            houseTypeArray_update = getResources().getStringArray(R.array.house_type_Array_update);
        } else if ("2".equals(case_type)) {
            unit = "元";
            check_price.setText("租金");
            priceArray = getResources().getStringArray(R.array.lease_price_Array);
            houseTypeArray = getResources().getStringArray(R.array.house_type_Array);
            priceArray_update = getResources().getStringArray(R.array.lease_price_Array_update);
            houseTypeArray_update = getResources().getStringArray(R.array.house_type_Array_update);
        } else if ("3".equals(case_type)) {
            unit = "元";
            check_price.setText("租金");

            priceArray = getResources().getStringArray(R.array.joint_rent_price_Array);
            houseTypeArray = getResources().getStringArray(R.array.joint_rent_house_type_Array);
            priceArray_update = getResources().getStringArray(R.array.joint_rent_price_Array_update);
            houseTypeArray_update = getResources().getStringArray(R.array.house_type_Array_update);
        }

        sortArray = getResources().getStringArray(R.array.sort_array);
        sortArray_update = getResources().getStringArray(R.array.sort_array_update);

        // Pull-down goes back to page 1 through refreshData. Pull-up writes the current page,
        // which the last successful response has already advanced, and appends results through
        // loadData.
        refreshLayout.setPullListener(new OnPullListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData(map);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                map.put(PAGE, String.valueOf(page));
                loadData(map);
            }
        });
        // The filter groups depend on case_type, so this runs after case_type is read.
        initSelectMoreData();
    }


    private void initSelectMoreData() {
        // Builds the groups offered by the more-filter popup. Each SelectMoreBean pairs a visible
        // label and group title with a map key constant and the value to send. The unrestricted
        // source entry carries a null key and a null value.
        selectMoreDatas = new ArrayList<>();
        List<SelectMoreBean> list1 = new ArrayList<>();
        list1.add(new SelectMoreBean(1, "不限", "来源", null, null, true));
        list1.add(new SelectMoreBean(1, "业主房源", "来源", RE_SOURCE, "0", true));
        list1.add(new SelectMoreBean(1, "经纪人", "来源", RE_SOURCE, "1", true));
        List<SelectMoreBean> list22 = new ArrayList<>();

        // Area values are "min:max" strings, for example "50:70" for the 50-70 square meter
        // bracket. The open-ended top bracket uses 99999 as its maximum.
        list22.add(new SelectMoreBean(2, "50以下", "面积(平米)", AREA, "0:50", true));
        list22.add(new SelectMoreBean(2, "50-70", "面积(平米)", AREA, "50:70", true));
        list22.add(new SelectMoreBean(2, "70-90", "面积(平米)", AREA, "70:90", true));
        list22.add(new SelectMoreBean(2, "90-110", "面积(平米)", AREA, "90:110", true));
        list22.add(new SelectMoreBean(2, "110以上", "面积(平米)", AREA, "110:99999", true));

        List<SelectMoreBean> list3 = new ArrayList<>();
        list3.add(new SelectMoreBean(3, "住宅", "类型", USEAGE_ID, "1", true));
        list3.add(new SelectMoreBean(3, "别墅", "类型", USEAGE_ID, "2", true));
        list3.add(new SelectMoreBean(3, "商铺", "类型", USEAGE_ID, "3", true));
        list3.add(new SelectMoreBean(3, "写字楼", "类型", USEAGE_ID, "4", true));
        list3.add(new SelectMoreBean(3, "其他", "类型", USEAGE_ID, "8", true));

        List<SelectMoreBean> list5 = new ArrayList<>();
        list5.add(new SelectMoreBean(6, "毛坯房", "装修", HOUSE_FITMENT, "1", true));
        list5.add(new SelectMoreBean(6, "普通装修", "装修", HOUSE_FITMENT, "2", true));
        list5.add(new SelectMoreBean(6, "精装修", "装修", HOUSE_FITMENT, "3", true));
        list5.add(new SelectMoreBean(6, "豪华装修", "装修", HOUSE_FITMENT, "6", true));

        List<SelectMoreBean> list4 = new ArrayList<>();
        list4.add(new SelectMoreBean(4, "两证齐全", "特色", TAGS_IDS, "1", false));
        list4.add(new SelectMoreBean(4, "满两年", "特色", TAGS_IDS, "2", false));
        list4.add(new SelectMoreBean(4, "免税", "特色", TAGS_IDS, "3", false));
        list4.add(new SelectMoreBean(4, "急售", "特色", TAGS_IDS, "4", false));
        list4.add(new SelectMoreBean(4, "低于市价", "特色", TAGS_IDS, "6", false));
        list4.add(new SelectMoreBean(4, "顶楼花园", "特色", TAGS_IDS, "7", false));
        list4.add(new SelectMoreBean(4, "底楼花园", "特色", TAGS_IDS, "8", false));
        list4.add(new SelectMoreBean(4, "带车位", "特色", TAGS_IDS, "64", false));
        list4.add(new SelectMoreBean(4, "地下室", "特色", TAGS_IDS, "96", false));

        // For "1", the source group is included only when the locate's openOwnerhouseFlag is
        // neither empty nor "0"; a missing locate counts as empty. "2" gets every group except
        // tags, "3" gets only area and fitment, and any other case type gets no groups.
        if ("1".equals(case_type)) {
            CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
            String openOwnerhouseFlag = currentLocate == null ? null : currentLocate.getOpenOwnerhouseFlag();
            if (TextUtils.isEmpty(openOwnerhouseFlag) || "0".equals(openOwnerhouseFlag)) {
                selectMoreDatas.add(list22);
                selectMoreDatas.add(list3);
                selectMoreDatas.add(list5);
                selectMoreDatas.add(list4);
            } else {
                selectMoreDatas.add(list1);
                selectMoreDatas.add(list22);
                selectMoreDatas.add(list3);
                selectMoreDatas.add(list5);
                selectMoreDatas.add(list4);
            }
        } else if ("2".equals(case_type)) {
            selectMoreDatas.add(list1);
            selectMoreDatas.add(list22);
            selectMoreDatas.add(list3);
            selectMoreDatas.add(list5);
        } else if ("3".equals(case_type)) {
            selectMoreDatas.add(list22);
            selectMoreDatas.add(list5);
        }
    }

    /**
     * 刷新数据
     */
    private void autoRefresh() {
        // Scrolls back to the top, shows the progress bar and reloads page 1. Every filter change
        // and the error retry come through here, so changing a filter always restarts paging.
        listView.setSelectionAfterHeaderView();
        showProgressBar();
        refreshData(map);
    }

    /**
     * Forcing page 1 into the map makes a refresh after several load-mores ask for the first page
     * again. For example, page drops from 4 to 1, then becomes 2 once results arrive.
     */
    private void refreshData(HashMap<String, String> map) {
        page = 1;
        map.put(PAGE, String.valueOf(page));
        houseListRepository.getHouseList(map,isNearby).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<HouseListModel>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgressBar();
                dismissSystemErrorPopupWindow();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressBar();
                // On failure the pull indicator is stopped and an error popup covers frame_list.
                // Its retry ends in autoRefresh with the same map.
                refreshLayout.refreshComplete();
                showSystemErrorPopupWindow(frame_list);
            }

            @Override
            public void onNext(HouseListModel houseListModel) {
                super.onNext(houseListModel);
                List<HouseListBean> houseList = houseListModel.getHouseList();
                // The two counts are checked separately, so one response can produce two toasts.
                if (houseListModel.getTotal() > 0) {
                    PromptUtil.showToast("该区域有" + String.valueOf(houseListModel.getTotal()) + "套房源");
                }
                if (houseListModel.getTrueHouseNum() > 0) {
                    PromptUtil.showToast("共" + String.valueOf(houseListModel.getTrueHouseNum()) + "套房源");
                }
                HouseListModel.CommunityExpert communityExpert = houseListModel.getCommunityExpert();
                // The expert header is requested on every page-1 response, including empty ones,
                // and does not depend on the list contents.
                setCommunityAgentThreeTypeInfo(communityExpert);
                // A non-empty page replaces the adapter contents, moves page from 1 to 2, shows
                // the list and its sort/map bar, and enables pulling.
                if (houseList.size() > 0) {
                    page++;
                    adapter.cleanData();
                    adapter.addData(houseList);
                    listView.setSelection(0);
                    frame_list.setVisibility(View.VISIBLE);
                    rela_enpty_list.setVisibility(View.GONE);
                    mLinearStartEntrust.setVisibility(View.GONE);
                    rlSortMapView.setVisibility(View.VISIBLE);
                    refreshLayout.setEnabled(true);
                } else {
                    // An empty result disables pulling and hides the list. It then shows
                    // rela_enpty_list for case type "3" and the entrust prompt for any other case
                    // type.
                    rlSortMapView.setVisibility(View.GONE);
                    refreshLayout.setEnabled(false);
                    adapter.cleanData();
                    frame_list.setVisibility(View.GONE);
                    if ("3".equals(case_type)) {
                        rela_enpty_list.setVisibility(View.VISIBLE);
                    } else {
                        mLinearStartEntrust.setVisibility(View.VISIBLE);
                    }
                }
                dismissProgressBar();
                refreshLayout.refreshComplete();
            }
        });
    }

    /**
     * Runs only when a build id was given. Each response drops the current header, then builds a
     * new one from the expert count: one expert gives the simple header with call and entrust
     * buttons, two give the two-person header, and three or more give the three-person header. A
     * failed request leaves the existing header in place.
     */
    private void setCommunityAgentThreeTypeInfo(final HouseListModel.CommunityExpert communityExpert) {
        if (buildId != null) {
            houseListRepository.getExpertVillageList(cityId, buildId).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<ExpertVillageModel>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(ExpertVillageModel model) {
                    super.onNext(model);
                    removeHeaderView(mListViewHeaderView);
                    List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOListBeans = model.getBuildBiddInfoVOList();
                    // A null or empty expert list stops here, after the old header has already
                    // been removed, so the list shows no header.
                    if (buildBiddInfoVOListBeans != null && buildBiddInfoVOListBeans.size() != 0) {
                        frame_list.setVisibility(View.VISIBLE);
                        int trueSize = buildBiddInfoVOListBeans.size();
                        Log.e("===z", "专家列表size = " + trueSize);
                        // For example, four experts fall into the last branch, and only indexes 0
                        // to 2 are shown.
                        if (trueSize == 1) {
                            final ExpertVillageModel.BuildBiddInfoVOListBean bean = buildBiddInfoVOListBeans.get(0);
                            // The header count check keeps at most one header in the list, even if
                            // the earlier removal found nothing to remove.
                            if (listView.getHeaderViewsCount() == 0 && bean != null) {
                                String name = bean.getBuildOwnerName();
                                String icon = bean.getBuildOwnerPicUrl();
                                String isShowgret = bean.getBuildIntegrity();//诚信经纪人   非空（1表示是 0或空表示否）
                                String isShowManPay = bean.getIsOpenRent();//月付宝  非空（1表示是 0或空表示否）

                                mListViewHeaderView = LayoutInflater.from(CommunityHouseActivity.this).inflate(R.layout.layout_community_expert_simple_header, null);
                                ImageView userHeadImage = (ImageView) mListViewHeaderView.findViewById(R.id.img_head);
                                TextView call_only = (TextView) mListViewHeaderView.findViewById(R.id.tv_call);
                                TextView expertName_only = (TextView) mListViewHeaderView.findViewById(R.id.tv_community_expert_name);
                                TextView entrust_only = (TextView) mListViewHeaderView.findViewById(R.id.tv_entrust_agent);
                                ImageView img_integrity = (ImageView) mListViewHeaderView.findViewById(R.id.img_integrity);
                                ImageView image_month_pay = (ImageView) mListViewHeaderView.findViewById(R.id.image_month_pay);
                                // The head image opens this bean's archive id. The call and
                                // entrust buttons below use communityExpert from the house-list
                                // response instead.
                                userHeadImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(AgentDetailActivity.getStartIntent(bean.getBuildOwnerArchiveId()));
                                    }
                                });
                                // "1" shows the badge and any other value hides it. A null value
                                // leaves the layout's own visibility.
                                if (isShowManPay != null) {
                                    if (isShowManPay.equals("1")) {
                                        image_month_pay.setVisibility(View.VISIBLE);
                                    } else {
                                        image_month_pay.setVisibility(View.GONE);
                                    }
                                }
                                if (isShowgret != null) {
                                    if (isShowgret.equals("1")) {
                                        img_integrity.setVisibility(View.VISIBLE);
                                    } else {
                                        img_integrity.setVisibility(View.GONE);
                                    }
                                }
                                Glide.with(CommunityHouseActivity.this).load(new CustomImageSizeModelFutureStudio(icon)).
                                        bitmapTransform(new GlideCircleTransform(CommunityHouseActivity.this)).
                                        placeholder(R.drawable.default_agent_head).error(R.drawable.default_agent_head).
                                        into(userHeadImage);
                                expertName_only.setText(name);

                                call_only.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showHouseAgentMessageTypeChoiceDialog(communityExpert);
                                    }
                                });

                                entrust_only.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showReleaseDialog(communityExpert);
                                    }
                                });
                                listView.addHeaderView(mListViewHeaderView);
                            }
                        } else if (trueSize == 2) {
                            if (listView.getHeaderViewsCount() == 0) { //没有表头
                                mListViewHeaderView = LayoutInflater.from(CommunityHouseActivity.this).inflate(R.layout.layout_community_expert_two_persons_header, null);
                                CircleImageView headImageOne = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_one);
                                TextView nameTxtOne = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_one);
                                RatingBar starBarOne = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_one);
                                TextView sellNumTxtOne = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_one);
                                TextView rentNumTxtOne = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_one);

                                CircleImageView headImageTwo = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_two);
                                TextView nameTxtTwo = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_two);
                                RatingBar starBarTwo = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_two);
                                TextView sellNumTxtTwo = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_two);
                                TextView rentNumTxtTwo = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_two);


                                RelativeLayout itemLayoutOne = (RelativeLayout) mListViewHeaderView.
                                        findViewById(R.id.rl_item_exp_one);

                                RelativeLayout itemLayoutTwo = (RelativeLayout) mListViewHeaderView.
                                        findViewById(R.id.rl_item_exp_two);

                                String archiveIdOne = buildBiddInfoVOListBeans.get(0).getBuildOwnerArchiveId();//一个小经纪人档案id
                                String archiveIdTwo = buildBiddInfoVOListBeans.get(1).getBuildOwnerArchiveId();//二个小经纪人档案id

                                // itemClick attaches nothing when the archive id is null, so that
                                // row is not clickable.
                                itemClick(itemLayoutOne, archiveIdOne);
                                itemClick(itemLayoutTwo, archiveIdTwo);

                                // Each row is filled from the bean at the same index as its
                                // archive id, so clicks and contents refer to the same expert.
                                setExpInfo(0, buildBiddInfoVOListBeans, headImageOne, nameTxtOne, starBarOne, sellNumTxtOne, rentNumTxtOne);
                                setExpInfo(1, buildBiddInfoVOListBeans, headImageTwo, nameTxtTwo, starBarTwo, sellNumTxtTwo, rentNumTxtTwo);
                                listView.addHeaderView(mListViewHeaderView);
                            }
                        } else {
                            if (listView.getHeaderViewsCount() == 0) { //没有表头
                                mListViewHeaderView = LayoutInflater.from(CommunityHouseActivity.this).inflate(R.layout.layout_community_expert_three_persons_header, null);
                                CircleImageView headImageOne = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_one);
                                TextView nameTxtOne = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_one);
                                RatingBar starBarOne = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_one);
                                TextView sellNumTxtOne = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_one);
                                TextView rentNumTxtOne = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_one);

                                CircleImageView headImageTwo = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_two);
                                TextView nameTxtTwo = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_two);
                                RatingBar starBarTwo = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_two);
                                TextView sellNumTxtTwo = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_two);
                                TextView rentNumTxtTwo = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_two);

                                CircleImageView headImageThree = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_three);
                                TextView nameTxtThree = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_three);
                                RatingBar starBarThree = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_three);
                                TextView sellNumTxtThree = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_three);
                                TextView rentNumTxtThree = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_three);

                                RelativeLayout itemLayoutOne = (RelativeLayout) mListViewHeaderView.
                                        findViewById(R.id.rl_item_exp_one);

                                RelativeLayout itemLayoutTwo = (RelativeLayout) mListViewHeaderView.
                                        findViewById(R.id.rl_item_exp_two);

                                RelativeLayout itemLayoutThree = (RelativeLayout) mListViewHeaderView.
                                        findViewById(R.id.rl_item_exp_three);

                                String archiveIdOne = buildBiddInfoVOListBeans.get(0).getBuildOwnerArchiveId();//一个小经纪人档案id
                                String archiveIdTwo = buildBiddInfoVOListBeans.get(1).getBuildOwnerArchiveId();//二个小经纪人档案id
                                String archiveIdThree = buildBiddInfoVOListBeans.get(2).getBuildOwnerArchiveId();//三个小经纪人档案id

                                itemClick(itemLayoutOne, archiveIdOne);
                                itemClick(itemLayoutTwo, archiveIdTwo);
                                itemClick(itemLayoutThree, archiveIdThree);

                                setExpInfo(0, buildBiddInfoVOListBeans, headImageOne, nameTxtOne, starBarOne, sellNumTxtOne, rentNumTxtOne);
                                setExpInfo(1, buildBiddInfoVOListBeans, headImageTwo, nameTxtTwo, starBarTwo, sellNumTxtTwo, rentNumTxtTwo);
                                setExpInfo(2, buildBiddInfoVOListBeans, headImageThree, nameTxtThree, starBarThree, sellNumTxtThree, rentNumTxtThree);
                                listView.addHeaderView(mListViewHeaderView);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Skipped when the list has no header. This also covers the first response, when
     * mListViewHeaderView is still null.
     */
    private void removeHeaderView(View viewToRemove) {
        if (listView.getHeaderViewsCount() >= 1) {
            listView.removeHeaderView(viewToRemove);
        }
    }

    private void itemClick(RelativeLayout layoutOne, final String archiveIdOne) {
        if (archiveIdOne != null) {
            layoutOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(AgentDetailActivity.getStartIntent(archiveIdOne));
                }
            });
        }
    }

    /**
     * Fills one expert row from the bean at position. Counts are shown with labels: saleNum 3 and
     * leaseNum 0 give 出售:3 and 出租:0. The star level string is parsed to a float, so "4.5" shows
     * four and a half stars. Name and picture are set only when non-null; otherwise the layout
     * defaults remain.
     */
    private void setExpInfo(int position, List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOListBeans,
                            CircleImageView headImageOne, TextView nameTxtOne, RatingBar starBarOne,
                            TextView sellNumTxtOne, TextView rentNumTxtOne) {
        ExpertVillageModel.BuildBiddInfoVOListBean temBuildBiddInfoVOListBean = buildBiddInfoVOListBeans.get(position);
        String name = temBuildBiddInfoVOListBean.getBuildOwnerName();
        if (name != null) {
            nameTxtOne.setText(name);
        }
        int saleNum = temBuildBiddInfoVOListBean.getSaleNum();
        int leaseNum = temBuildBiddInfoVOListBean.getLeaseNum();
        sellNumTxtOne.setText("出售:" + saleNum);
        rentNumTxtOne.setText("出租:" + leaseNum);
        starBarOne.setRating(Float.parseFloat(temBuildBiddInfoVOListBean.getStarLevel()));
        String headUrl = temBuildBiddInfoVOListBean.getBuildOwnerPicUrl();
        if (headUrl != null) {
            Glide.with(CommunityHouseActivity.this).load(new CustomImageSizeModelFutureStudio(headUrl)).
                    error(R.drawable.default_agent_head).
                    into(headImageOne);
        }
    }

    /**
     * Offers three ways to reach the expert: in-app chat, a hidden-number call, or a normal call
     * through CallUtils. Each option passes the expert's archive id and city id along with
     * case_type.
     */
    private void showHouseAgentMessageTypeChoiceDialog(
            final HouseListModel.CommunityExpert communityExpert) {
        final ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(CommunityHouseActivity.this, 7);
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {
            @Override
            public void onIMChoose() {
                // When a login is needed, the method returns without dismissing, so the dialog
                // stays open.
                if (needLogin()) {
                    return;
                }
                //进入聊天室
                choiceMessageTypeDialog.dismiss();
                startchat(communityExpert.getBuildOwnerArchiveId(), communityExpert.getCityId(), "2", null, case_type, null);
            }

            @Override
            public void onHideCallChoose() {
                //专家电话隐号
                choiceMessageTypeDialog.dismiss();
                callYunXinPhone(communityExpert.getBuildOwnerArchiveId(), communityExpert.getCityId(), "2", null, case_type, null);
            }

            @Override
            public void onCallChoose() {
                choiceMessageTypeDialog.dismiss();
                //其他专家常规打电话
                callUtils.callNromal(CommunityHouseActivity.this, communityExpert.getBuildOwnerMobile(), communityExpert.getBuildOwnerArchiveId(), "START_PHONE", communityExpert.getCityId(), "2", null, case_type, null);
            }
        });
        choiceMessageTypeDialog.show();
    }


    /**
     * Shows a two-item menu whose wording depends on case_type. For any other case type the
     * earlier dialog is reused, and the method returns if no dialog was ever made.
     */
    private void showReleaseDialog(final HouseListModel.CommunityExpert communityExpert) {
        if ("1".equals(case_type)) { // 二手
            mSystemRecommendDialog = new MoreMenuSelectDialog(CommunityHouseActivity.this,
                    Arrays.asList("我要买房", "我是房东，我要卖房"));
        } else if ("2".equals(case_type)) {
            //租房
            mSystemRecommendDialog = new MoreMenuSelectDialog(CommunityHouseActivity.this,
                    Arrays.asList("我要租房", "我是房东，我要出租"));
        }
        if (mSystemRecommendDialog == null) {
            return;
        }

        mSystemRecommendDialog.setOnItemSelectedListener(new MoreMenuSelectDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Item 0 opens ReleaseEntrustActivity with vip_type "1", and item 1 opens
                // RegisterSaleOrLeaseActivity with the case type. Both stop first when
                // checkCurrentIsRealLocate fails; the dialog then stays open and nothing starts.
                Intent it = new Intent();
                switch (position) {
                    case 0:
                        if (!checkCurrentIsRealLocate()) {
                            return;
                        }
                        it.setClass(CommunityHouseActivity.this, ReleaseEntrustActivity.class);
                        it.putExtra("case_type", case_type);
                        it.putExtra("vip_type","1");
                        break;
                    case 1:
                        if (!checkCurrentIsRealLocate()) {
                            return;
                        }

                        if ("1".equals(case_type)) { // 二手  我是房东，我要卖房
                            it.setClass(CommunityHouseActivity.this, RegisterSaleOrLeaseActivity.class);
                            it.putExtra("INTENT_PARAM_CASE_TYPE", "1");
                        } else if ("2".equals(case_type)) { // 租房 我是房东，我要出租
                            it.setClass(CommunityHouseActivity.this, RegisterSaleOrLeaseActivity.class);
                            it.putExtra("INTENT_PARAM_CASE_TYPE", "2");
                        }
                        break;

                }
                // When an expert is known, it is attached under "agent" as an AgentModel.
                // serviceRegs is a comma list, so "12,15" becomes the array {"12", "15"}. An empty
                // value sets no region ids.
                if (communityExpert != null) {
                    AgentModel eventData = new AgentModel();
                    eventData.setUserName(communityExpert.getBuildOwnerName());
                    eventData.setId(communityExpert.getBuildOwnerArchiveId());
                    eventData.setBuy_money(communityExpert.getBuyMoney());
                    eventData.setRent_money(communityExpert.getRentMoney());
                    eventData.setPortrait(communityExpert.getBuildOwnerPicUrl());

                    if (!TextUtils.isEmpty(communityExpert.getServiceRegs())) {
                        eventData.setRegIds(communityExpert.getServiceRegs().split(","));
                    }
                    it.putExtra("agent", eventData);
                }

                mSystemRecommendDialog.dismiss();
                startActivity(it);
            }
        });
        mSystemRecommendDialog.show();
    }

    /**
     * Opens the dialer with the number filled in rather than placing the call. Does nothing for an
     * empty or null number.
     */
    private void call(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String data = "tel:" + phone;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(data));
        startActivity(intent);
    }


    @Override
    protected void onSystemErrorTryAgainClick() {
        super.onSystemErrorTryAgainClick();
        autoRefresh();
    }

    /**
     * Appends the page the caller wrote into the map. Only a non-empty result advances page. A
     * null or empty list calls refreshComplete(true) instead, and an error only stops the
     * indicator, so the next pull asks for the same page.
     */
    private void loadData(HashMap<String, String> map) {
        houseListRepository.getHouseList(map,isNearby).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<HouseListModel>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshLayout.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.refreshComplete();
            }

            @Override
            public void onNext(HouseListModel houseListModel) {
                super.onNext(houseListModel);
                List<HouseListBean> houseList = houseListModel.getHouseList();
                if (houseList != null && houseList.size() > 0) {
                    page++;
                    adapter.addData(houseList);
                } else {
                    refreshLayout.refreshComplete(true);
                }
            }
        });
    }

    /**
     * 排序选择
     */
    void setSort() {
        // The popup is made once and starts at position 0. Position 0 removes the sort key; any
        // other position sends sortArray_update at that index, so position 2 sends
        // sortArray_update[2]. setPos records the choice before the popup closes.
        if (sortPopupWindow == null) {
            sortPopupWindow = new SortPopupWindow(this, sortArray, 0, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    if (position == 0) {
                        map.remove(SORT);
                        autoRefresh();
                        sortPopupWindow.setPos(position);
                        sortPopupWindow.dismiss();
                        return;
                    }
                    map.put(SORT, sortArray_update[position]);
                    autoRefresh();
                    sortPopupWindow.setPos(position);
                    sortPopupWindow.dismiss();
                }
            });
        }
        // The popup appears at the bottom of the window; the sort image serves only as its anchor
        // parent.
        sortPopupWindow.showAtLocation(sort, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Passes case_type and cityId so the map screen matches this list. cityId may be null when
     * there was no locate.
     */
    void gotoMapActivity() {
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("case_type", case_type);
        intent.putExtra("cityId", cityId);
        startActivity(intent);
    }

    public void releaseEntrust() {
        Intent intent = new Intent(this, ReleaseEntrustActivity.class);
        intent.putExtra("case_type", case_type);
        startActivity(intent);
    }

    /**
     * Position 0 clears the price filter and restores the plain label and color. Any other
     * position sends priceArray_update at that index and shows priceArray's label at the same
     * index in orange.
     */
    private SelectPriceOrHouseTypePopupWindow.OnChoosePriceOrHouseType selectCategory_price = new SelectPriceOrHouseTypePopupWindow.OnChoosePriceOrHouseType() {
        @Override
        public void chooseValue(int position) {

            if (position == 0) {
                if ("1".equals(case_type)) {
                    // The reset label follows case_type: "1" gets 价格 and every other case type
                    // gets 租金, matching initData.
                    check_price.setText("价格");
                } else {
                    check_price.setText("租金");
                }
                check_price.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
                map.remove(PRICE);
                autoRefresh();
            } else {
                map.put(PRICE, priceArray_update[position]);
                autoRefresh();
                check_price.setText(priceArray[position]);
                check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
            }
        }
    };

    /**
     * Handles a typed price range. An empty start sends "0:end", and an empty end sends
     * "start:1000000", so 1000000 acts as the open upper bound. For example, start 200 and no end
     * with unit 万元 sends "200:1000000" and labels the button 200万元以上.
     */
    SelectPriceOrHouseTypePopupWindow.InputPrice inputPrice = new SelectPriceOrHouseTypePopupWindow.InputPrice() {
        @Override
        public void inputPrice(String startPrice, String endPrice) {
            if ("".equals(startPrice) && "".equals(endPrice)) {
                PromptUtil.showToast("请输入价格");
                return;
            }
            if ("".equals(endPrice)) {
                mPopupWindow_price.dismiss();
                check_price.setText(startPrice + unit + "以上");
                check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
                map.put(PRICE, startPrice + ":" + "1000000");
                autoRefresh();
            } else if ("".equals(startPrice)) {
                mPopupWindow_price.dismiss();
                check_price.setText(endPrice + unit + "以下");
                check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
                map.put(PRICE, "0" + ":" + endPrice);
                autoRefresh();
            } else if (Integer.valueOf(startPrice) > Integer.valueOf(endPrice)) {
                PromptUtil.showToast("请输入正确价格");
            } else {
                mPopupWindow_price.dismiss();
                check_price.setText(startPrice + "-" + endPrice + unit);
                check_price.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
                map.put(PRICE, startPrice + ":" + endPrice);
                autoRefresh();
            }
        }
    };

    /**
     * Same pattern as the price callback. Position 0 removes the room key and resets the label to
     * 户型; other positions send houseTypeArray_update and show houseTypeArray at that index.
     */
    private SelectPriceOrHouseTypePopupWindow.OnChoosePriceOrHouseType selectCategory_houseType = new SelectPriceOrHouseTypePopupWindow.OnChoosePriceOrHouseType() {
        @Override
        public void chooseValue(int position) {
            if (position == 0) {
                check_house_type.setText("户型");
                check_house_type.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
                map.remove(ROOM_NUM);
                autoRefresh();

            } else {
                map.put(ROOM_NUM, houseTypeArray_update[position]);
                autoRefresh();
                check_house_type.setText(houseTypeArray[position]);
                check_house_type.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));

            }
        }
    };

    /**
     * Each filter box opens its own popup under the title bar when checked and closes it when
     * unchecked. Opening one dismisses the other two, so only one of these popups drops down at a
     * time. Popups are created on first check, and the price popup also gets the custom-price
     * input with the current unit.
     */
    void onCheckedChanged(CheckBox button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.check_price:
                if (isChecked) {
                    if (mPopupWindow_price == null) {
                        mPopupWindow_price = new SelectPriceOrHouseTypePopupWindow(check_price, priceArray, this, selectCategory_price);
                        mPopupWindow_price.showCustomPrice(unit);
                        mPopupWindow_price.setInputPriceListener(inputPrice);
                    }
                    if (mPopupWindow_house_type != null) {
                        mPopupWindow_house_type.dismiss();
                    }
                    if (filterMorePopupWindow != null) {
                        filterMorePopupWindow.dismiss();
                    }
                    mPopupWindow_price.showAsDropDown(mLinearTitle);
                } else {
                    if (mPopupWindow_price != null) {
                        mPopupWindow_price.dismiss();
                    }
                }
                break;
            case R.id.check_house_type:
                if (isChecked) {
                    if (mPopupWindow_house_type == null) {
                        mPopupWindow_house_type = new SelectPriceOrHouseTypePopupWindow(check_house_type, houseTypeArray, this, selectCategory_houseType);
                    }
                    if (mPopupWindow_price != null) {
                        mPopupWindow_price.dismiss();
                    }
                    if (filterMorePopupWindow != null) {
                        filterMorePopupWindow.dismiss();
                    }
                    mPopupWindow_house_type.showAsDropDown(mLinearTitle);
                } else {
                    if (mPopupWindow_house_type != null) {
                        mPopupWindow_house_type.dismiss();
                    }
                }
                break;
            case R.id.check_more:

                if (isChecked) {
                    if (filterMorePopupWindow == null) {
                        filterMorePopupWindow = new FilterMorePopupWindow(this, check_more, selectMoreDatas, 1);
                        filterMorePopupWindow.setChooseMoreDataListener(chooseMoreData);
                    }
                    if (mPopupWindow_price != null) {
                        mPopupWindow_price.dismiss();
                    }
                    if (mPopupWindow_house_type != null) {
                        mPopupWindow_house_type.dismiss();
                    }
                    filterMorePopupWindow.showAsDropDown(mLinearTitle);
                } else {
                    if (filterMorePopupWindow != null) {
                        filterMorePopupWindow.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * Receives the key and value picked in each more-filter group; a null key means that group is
     * unrestricted. If every key is null, all more-filter keys are cleared and the button color
     * resets. Otherwise each null key removes its group's constant, each non-null key is written
     * with its value, and then the list reloads.
     */
    private SelectMorePopWindowAdapter.ChooseMoreData chooseMoreData = new SelectMorePopWindowAdapter.ChooseMoreData() {
        @Override
        public void chooseData(String reSourceKey, String reSourceValue, String areaKey, String areaValue, String useageKey, String useageValue, String fitmentKey, String fitmentValue, String tagKey, String tagValue) {
            if (reSourceKey == null && areaKey == null && useageKey == null && fitmentKey == null && tagKey == null) {
                check_more.setTextColor(ContextCompat.getColorStateList(getBaseContext(), R.color.filter_btn_color));
                cleanSelectMoreRefresh();
            } else {
                if (reSourceKey == null) {
                    map.remove(RE_SOURCE);
                } else {
                    // The key passed in is used rather than the constant, so the entry goes under
                    // whatever key the chosen item carries.
                    map.put(reSourceKey, reSourceValue);
                }

                if (areaKey == null) {
                    map.remove(AREA);
                } else {
                    map.put(areaKey, areaValue);
                }

                if (useageKey == null) {
                    map.remove(USEAGE_ID);
                } else {
                    map.put(useageKey, useageValue);
                }
                if (fitmentKey == null) {
                    map.remove(HOUSE_FITMENT);
                } else {
                    map.put(fitmentKey, fitmentValue);
                }

                if (tagKey == null) {
                    map.remove(TAGS_IDS);
                } else {
                    map.put(tagKey, tagValue);
                }
                autoRefresh();
                check_more.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.title_orange));
            }
        }
    };

    /**
     * Removes only the five keys the more-filter writes. Price, room and sort filters stay in the
     * map for the reload.
     */
    private void cleanSelectMoreRefresh() {

        map.remove(RE_SOURCE);
        map.remove(AREA);
        map.remove(USEAGE_ID);
        map.remove(HOUSE_FITMENT);
        map.remove(TAGS_IDS);
        autoRefresh();

    }

}
