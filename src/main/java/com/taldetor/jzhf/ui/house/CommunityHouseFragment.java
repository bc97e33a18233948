/*
 * Shows a paged list of houses for one community and one case type ("1" uses the sale arrays, "2"
 * the lease arrays, "3" the joint-rent arrays). Above the list sit a filter bar for price, house
 * type and more options, a sort popup, a map entry and a header of community experts.
 * onViewCreated reads the arguments from newInstance, then initData builds one shared request map,
 * the adapter, the filter arrays and the pull listener. Every filter or sort choice edits that map
 * and calls autoRefresh, which resets to page 1 and reloads. Loading more reuses the same map with
 * the current page. Each successful refresh also fetches the expert list and rebuilds the list
 * header.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.taldetor.jzhf.ui.BaseFragment;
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
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CommunityHouseFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onViewCreated.
     */
    public static String ARGUS_CASE_TYPE = "argus_case_type";
    public static String ARGUS_BUILD_NAME = "argus_build_name";
    public static String ARGUS_BUILD_ID = "argus_build_id";
    public static String ARGUS_ARCHIVE_ID = "argus_archive_id";
    /**
     * Request parameter names; each is a key in the shared map, and all values are sent as
     * strings.
     */
    private final String CASE_TYPE = "caseType";
    private final String CITY_ID = "cityId";//城市id
    private final String USER_ID = "youyouUserId";
    private final String PAGE = "pageNum";
    private final String REGION_ID = "regionId";
    private final String ROOM_NUM = "room";
    private final String AREA = "area";
    private final String PRICE = "price";//价格
    private final String USEAGE_ID = "houseUseage";//住宅　别墅　商铺　写字楼　　其他    1,2,3,4,8
    private final String HOUSE_FITMENT = "houseFitment";//装修　　毛坯房　普通装修　精装修　豪华装修    1,2,3,6
    private final String TAGS_IDS = "tagId";//房屋特色   免税，花园   1,2,,3,8
    private final String KEYWORD = "buildName";//小区名称
    private final String SECTION_ID = "sectionId";
    private final String BUILD_ID = "buildId";
    private final String SORT = "sort";//排序
    private final String RE_SOURCE = "reSource";//来源: 0.业主，1.经纪人
    private final String LNG = "lng";//当前的经纬度
    private final String LAT = "lat";//当前的经纬度
    private final String RADIUS = "radius";//半径
    private final String SUBWAY = " sw_id";//地铁id,这是获取选择的地铁id
    private final String STATION = "station_id";

    /**
     * Used only by the plain phone-call option in the expert contact dialog.
     */
    private CallUtils callUtils = new CallUtils();

    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;
    @BindView(R.id.check_more)
    CheckBox check_more;
    @BindView(R.id.check_house_type)
    CheckBox check_house_type;
    @BindView(R.id.check_price)
    CheckBox check_price;
    @BindView(R.id.house_listView)
    ListView listView;
    @BindView(R.id.load_dataView)
    RefreshLayout refreshLayout;
    @BindView(R.id.rela_enpty_list)
    RelativeLayout rela_enpty_list;
    @BindView(R.id.linear_start_entrust)
    LinearLayout mLinearStartEntrust;
    @BindView(R.id.frame_list)
    FrameLayout frame_list;
    @BindView(R.id.rl_sort_map_view)
    RelativeLayout rlSortMapView;
    @BindView(R.id.sort)
    ImageView sort;

    /**
     * Holds "1", "2" or "3". It picks the price and house-type arrays, the price label and unit,
     * the "more" filter groups, the empty-result panel and the release dialog options.
     */
    private String case_type;
    private String buildId;
    private String buildName;
    private String cityId;
    /**
     * Each display array lines up by index with its _update array of request values. Index 0 means
     * no filter, and the handlers remove the key for it. For example, picking price position 2
     * puts priceArray_update[2] under "price" and shows priceArray[2] on the check box.
     */
    private String[] sortArray;
    private String[] priceArray;
    private String[] houseTypeArray;
    private String[] sortArray_update;
    private String[] priceArray_update;
    private String[] houseTypeArray_update;
    /**
     * The option groups shown in the "more" filter popup, in display order; filled by
     * initSelectMoreData according to case type.
     */
    private List<List<SelectMoreBean>> selectMoreDatas;

    private HouseListRepository houseListRepository;

    Unbinder unbinder;
    private String archiveId;
    /**
     * Next page number to request. refreshData sets it to 1, and every non-empty response adds
     * one, so after the first page it is 2.
     */
    private int page;
    private HouseListAdapter adapter;
    /**
     * The single query shared by refresh, load more and every filter and sort handler; a key is
     * removed to mean "no restriction".
     */
    private HashMap<String, String> map;
    /**
     * 小区专家信息使用的ListView的头部
     */
    private View mListViewHeaderView;
    /**
     * Rebuilt on each showReleaseDialog call; it stays null for case type "3".
     */
    private MoreMenuSelectDialog mSystemRecommendDialog;
    /**
     * Passed unchanged to every getHouseList call, in both refresh and load more.
     */
    private boolean isNearby = false;

    /**
     * Packs the four strings into the fragment arguments; any of them may be null, and
     * onViewCreated copies them into fields.
     */
    public static CommunityHouseFragment newInstance(String case_type, String build_name, String build_id, String archive_id) {
        CommunityHouseFragment communityHouseFragment = new CommunityHouseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUS_CASE_TYPE, case_type);
        bundle.putString(ARGUS_BUILD_NAME, build_name);
        bundle.putString(ARGUS_BUILD_ID, build_id);
        bundle.putString(ARGUS_ARCHIVE_ID, archive_id);
        communityHouseFragment.setArguments(bundle);
        return communityHouseFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_house, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views and listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, every field stays null; a null buildId then skips both the community
        // filter and the expert header.
        if (bundle != null) {
            case_type = bundle.getString(ARGUS_CASE_TYPE);
            buildId = bundle.getString(ARGUS_BUILD_ID);
            buildName = bundle.getString(ARGUS_BUILD_NAME);
            archiveId = bundle.getString(ARGUS_ARCHIVE_ID);
        }
        // The city comes from the current located city; if none is set, cityId stays null and is
        // still put into the map as null.
        CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
        if (currentLocate != null) {
            cityId = currentLocate.getCityID();
        }
        // initData has to run after ButterKnife.bind because it uses listView, check_price and
        // refreshLayout right away.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sets up the query and the adapter and starts the first load, then loads the case-type arrays
     * and wires the pull listener and the "more" groups.
     */
    private void initData() {
        houseListRepository = HouseListRepository.getInstance();
        page = 1;
        map = new HashMap<>();
        // The base query is case type, city and page 1; the filters add or remove keys on top of
        // these.
        map.put(CASE_TYPE, case_type);
        map.put(CITY_ID, cityId);
        map.put(PAGE, String.valueOf(page));
        // The user id is sent only when user info exists, so requests from a user who is not
        // logged in leave that key out.
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            map.put(USER_ID, PersonalRepository.getInstance().getUserInfos().getUserId());
        }
        // The community filter is added only for a non-empty buildId; without it the query is not
        // limited to one community.
        if (!TextUtils.isEmpty(buildId)) {
            map.put(BUILD_ID, buildId);
        }
        // The adapter is attached before autoRefresh because the response callback fills it.
        adapter = new HouseListAdapter(getActivity(), case_type,cityId,false);
        adapter.setIsfromCollect(true);
        adapter.setBrokerArchiveId(archiveId);
        listView.setAdapter(adapter);
        //刷新数据
        autoRefresh();

        // For any case type other than "1", "2" or "3", the price and house-type arrays stay null
        // and unit keeps its default.
        if ("1".equals(case_type)) {
            // The unit is appended to custom price labels in inputPrice and is handed to the price
            // window when it is first built.
            unit = "万元";
            check_price.setText("价格");
            //选择价格数组
            priceArray = getResources().getStringArray(R.array.sale_price_Array);
            //选择户型数组
            houseTypeArray = getResources().getStringArray(R.array.house_type_Array);

            priceArray_update = getResources().getStringArray(R.array.sale_price_Array_update);
            houseTypeArray_update = getResources().getStringArray(R.array.house_type_Array_update);
        } else if ("2".equals(case_type)) {
            unit = "元";
            check_price.setText("租金");
            //选择价格数组
            priceArray = getResources().getStringArray(R.array.lease_price_Array);
            //选择户型数组
            houseTypeArray = getResources().getStringArray(R.array.house_type_Array);

            priceArray_update = getResources().getStringArray(R.array.lease_price_Array_update);
            houseTypeArray_update = getResources().getStringArray(R.array.house_type_Array_update);
        } else if ("3".equals(case_type)) {
            unit = "元";
            check_price.setText("租金");
            //选择价格数组
            priceArray = getResources().getStringArray(R.array.joint_rent_price_Array);
            //选择户型数组
            houseTypeArray = getResources().getStringArray(R.array.joint_rent_house_type_Array);

            priceArray_update = getResources().getStringArray(R.array.joint_rent_price_Array_update);
            houseTypeArray_update = getResources().getStringArray(R.array.house_type_Array_update);
        }
        //排序
        sortArray = getResources().getStringArray(R.array.sort_array);
        sortArray_update = getResources().getStringArray(R.array.sort_array_update);
        // Pulling down reloads page 1. Loading more first writes the current page into the map,
        // then appends that page.
        refreshLayout.setPullListener(new OnPullListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData(map);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page already points past the last page loaded, because each non-empty response
                // incremented it.
                map.put(PAGE, String.valueOf(page));
                loadData(map);
            }
        });
        initSelectMoreData();
    }

    /**
     * Builds every filter group, then adds only the groups this case type uses. Each option
     * carries one of the request key constants and the value to send; the "no limit" source option
     * has a null key and a null value.
     */
    private void initSelectMoreData() {
        selectMoreDatas = new ArrayList<>();
        // 来源
        // isWrap:true== 换行状态   false==  非换行
        List<SelectMoreBean> reSourceList = new ArrayList<>();
        reSourceList.add(new SelectMoreBean(1, "不限", "来源", null, null, true));
        reSourceList.add(new SelectMoreBean(1, "业主房源", "来源", RE_SOURCE, "0", true));
        reSourceList.add(new SelectMoreBean(1, "经纪人", "来源", RE_SOURCE, "1", true));
        // 面积
        List<SelectMoreBean> areaList = new ArrayList<>();
        // Area values are "min:max" ranges in square metres; the top band uses 99999 as its open
        // upper end, so "110以上" becomes "110:99999".
        areaList.add(new SelectMoreBean(2, "50以下", "面积(平米)", AREA, "0:50", true));
        areaList.add(new SelectMoreBean(2, "50-70", "面积(平米)", AREA, "50:70", true));
        areaList.add(new SelectMoreBean(2, "70-90", "面积(平米)", AREA, "70:90", true));
        areaList.add(new SelectMoreBean(2, "90-110", "面积(平米)", AREA, "90:110", true));
        areaList.add(new SelectMoreBean(2, "110以上", "面积(平米)", AREA, "110:99999", true));
        // 类型
        List<SelectMoreBean> typeList = new ArrayList<>();
        typeList.add(new SelectMoreBean(3, "住宅", "类型", USEAGE_ID, "1", true));
        typeList.add(new SelectMoreBean(3, "别墅", "类型", USEAGE_ID, "2", true));
        typeList.add(new SelectMoreBean(3, "商铺", "类型", USEAGE_ID, "3", true));
        typeList.add(new SelectMoreBean(3, "写字楼", "类型", USEAGE_ID, "4", true));
        typeList.add(new SelectMoreBean(3, "其他", "类型", USEAGE_ID, "8", true));
        // 装修
        List<SelectMoreBean> fitmentList = new ArrayList<>();
        fitmentList.add(new SelectMoreBean(6, "毛坯房", "装修", HOUSE_FITMENT, "1", true));
        fitmentList.add(new SelectMoreBean(6, "普通装修", "装修", HOUSE_FITMENT, "2", true));
        fitmentList.add(new SelectMoreBean(6, "精装修", "装修", HOUSE_FITMENT, "3", true));
        fitmentList.add(new SelectMoreBean(6, "豪华装修", "装修", HOUSE_FITMENT, "6", true));
        // 特色
        List<SelectMoreBean> tagList = new ArrayList<>();
        // The feature tags pass false for the last flag, which the inline comment above marks as
        // the non-wrapping state; every other group passes true.
        tagList.add(new SelectMoreBean(4, "两证齐全", "特色", TAGS_IDS, "1", false));
        tagList.add(new SelectMoreBean(4, "满两年", "特色", TAGS_IDS, "2", false));
        tagList.add(new SelectMoreBean(4, "免税", "特色", TAGS_IDS, "3", false));
        tagList.add(new SelectMoreBean(4, "急售", "特色", TAGS_IDS, "4", false));
        tagList.add(new SelectMoreBean(4, "低于市价", "特色", TAGS_IDS, "6", false));
        tagList.add(new SelectMoreBean(4, "顶楼花园", "特色", TAGS_IDS, "7", false));
        tagList.add(new SelectMoreBean(4, "底楼花园", "特色", TAGS_IDS, "8", false));
        tagList.add(new SelectMoreBean(4, "带车位", "特色", TAGS_IDS, "64", false));
        tagList.add(new SelectMoreBean(4, "地下室", "特色", TAGS_IDS, "96", false));

        // For sale ("1"), the source group is shown only when the located city has a non-empty
        // open-owner-house flag other than "0". Lease ("2") always shows it. Joint rent ("3") gets
        // only area and fitment, and any other case type gets no groups at all.
        if ("1".equals(case_type)) {
            CityModel locate = CommonRepository.getInstance().getCurrentLocate();
            if (locate == null || TextUtils.isEmpty(locate.getOpenOwnerhouseFlag())
                    || "0".equals(locate.getOpenOwnerhouseFlag())) {
                selectMoreDatas.add(areaList);
                selectMoreDatas.add(typeList);
                selectMoreDatas.add(fitmentList);
                selectMoreDatas.add(tagList);
            } else {
                selectMoreDatas.add(reSourceList);
                selectMoreDatas.add(areaList);
                selectMoreDatas.add(typeList);
                selectMoreDatas.add(fitmentList);
                selectMoreDatas.add(tagList);
            }
        } else if ("2".equals(case_type)) {
            selectMoreDatas.add(reSourceList);
            selectMoreDatas.add(areaList);
            selectMoreDatas.add(typeList);
            selectMoreDatas.add(fitmentList);
        } else if ("3".equals(case_type)) {
            selectMoreDatas.add(areaList);
            selectMoreDatas.add(fitmentList);
        }
    }


    /**
     * Shared reload path for the first load, every filter or sort change and the error retry. It
     * scrolls to the top, shows the progress bar and reloads page 1 with the current map.
     */
    private void autoRefresh() {
        listView.setSelectionAfterHeaderView();
        showProgressBar();
        refreshData(map);
    }

    /**
     * Resetting page and writing it into the map before the request drops any load-more progress.
     * A sort change after three pages therefore starts again from page 1.
     */
    private void refreshData(HashMap<String, String> map) {
        page = 1;
        map.put(PAGE, String.valueOf(page));
        houseListRepository.getHouseList(map,isNearby)
                .compose(this.<HouseListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseListModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                        dismissSystemErrorPopupWindow();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the progress bar and the pull animation stop, and the error
                        // popup is shown over frame_list; its retry goes through
                        // onSystemErrorTryAgainClick.
                        super.onError(e);
                        dismissProgressBar();
                        refreshLayout.refreshComplete();
                        showSystemErrorPopupWindow(frame_list);
                    }

                    @Override
                    public void onNext(HouseListModel houseListModel) {
                        super.onNext(houseListModel);
                        List<HouseListBean> houseList = houseListModel.getHouseList();
                        // Two separate counts drive two toasts, and both show when both counts are
                        // positive.
                        if (houseListModel.getTotal() > 0) {
                            PromptUtil.showToast("该区域有" + String.valueOf(houseListModel.getTotal()) + "套房源");
                        }
                        if (houseListModel.getTrueHouseNum() > 0) {
                            PromptUtil.showToast("共" + String.valueOf(houseListModel.getTrueHouseNum()) + "套房源");
                        }
                        //小区级别的三种类型的经纪人
                        final HouseListModel.CommunityExpert communityExpert = houseListModel.getCommunityExpert();
                        //设置三种类型的小区的经纪人
                        setCommunityAgentThreeTypeInfo(communityExpert);

                        if (houseList.size() > 0) {
                            // page moves past page 1 here, so the next load more asks for page 2.
                            page++;
                            // The old rows are cleared before the new page is added, so a refresh
                            // replaces the list instead of extending it.
                            adapter.cleanData();
                            adapter.addData(houseList);
                            listView.setSelection(0);
                            frame_list.setVisibility(View.VISIBLE);
                            rela_enpty_list.setVisibility(View.GONE);
                            mLinearStartEntrust.setVisibility(View.GONE);
                            rlSortMapView.setVisibility(View.VISIBLE);
                            refreshLayout.setEnabled(true);
                        } else {
                            adapter.cleanData();
                            rlSortMapView.setVisibility(View.GONE);
                            refreshLayout.setEnabled(false);
                            frame_list.setVisibility(View.GONE);
                            if ("3".equals(case_type)) {
                                rela_enpty_list.setVisibility(View.VISIBLE);
                            } else {
                                mLinearStartEntrust.setVisibility(View.VISIBLE);
                            }
                        }
                        // The progress bar and the pull animation are stopped here already, so the
                        // UI settles as soon as data arrives.
                        dismissProgressBar();
                        refreshLayout.refreshComplete();
                    }
                });
    }

    /**
     * 设置三种类型的小区的经纪人
     *
     * @param communityAgentThreeType
     */
    private void setCommunityAgentThreeTypeInfo(HouseListModel.CommunityExpert communityAgentThreeType) {

        // Only a null buildId skips the lookup; an empty string still sends a request, unlike the
        // map filter, which tests with isEmpty.
        if (buildId != null) {
            houseListRepository.getExpertVillageList(cityId, buildId)
                    .compose(this.<ExpertVillageModel>bindToLifecycle())
                    .subscribe(new DefaultSubscriber<ExpertVillageModel>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Log.e("===z", "异常信息e = " + e.toString());
                        }

                        @Override
                        public void onNext(ExpertVillageModel expertVillageModel) {
                            super.onNext(expertVillageModel);
                            // 首先移除HeaderView
                            removeHeaderView(mListViewHeaderView);

                            List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOList = expertVillageModel.getBuildBiddInfoVOList();
                            if (buildBiddInfoVOList == null || buildBiddInfoVOList.size() == 0) {
                                return;
                            }
                            // 小区存在经纪人时显示列表
                            frame_list.setVisibility(View.VISIBLE);

                            // One expert uses the simple header, two use the two-person header,
                            // and three or more use the three-person header, which reads only the
                            // first three entries.
                            int size = buildBiddInfoVOList.size();
                            if (size == 1) {
                                // Adding only when no header exists stops the list from stacking a
                                // second header.
                                if (listView.getHeaderViewsCount() == 0) {
                                    final ExpertVillageModel.BuildBiddInfoVOListBean buildBiddInfoVOListBean = buildBiddInfoVOList.get(0);
                                    if (buildBiddInfoVOListBean != null) {
                                        String buildOwnerName = buildBiddInfoVOListBean.getBuildOwnerName();
                                        String buildOwnerPicUrl = buildBiddInfoVOListBean.getBuildOwnerPicUrl();
                                        String buildIntegrity = buildBiddInfoVOListBean.getBuildIntegrity();
                                        String isOpenRent = buildBiddInfoVOListBean.getIsOpenRent();

                                        mListViewHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_community_expert_simple_header, null);

                                        ImageView imgHead = (ImageView) mListViewHeaderView.findViewById(R.id.img_head);
                                        TextView tvCall = (TextView) mListViewHeaderView.findViewById(R.id.tv_call);
                                        ImageView imgIntegrity = (ImageView) mListViewHeaderView.findViewById(R.id.img_integrity);
                                        ImageView imageMonthPay = (ImageView) mListViewHeaderView.findViewById(R.id.image_month_pay);
                                        TextView mTextName = (TextView) mListViewHeaderView.findViewById(R.id.tv_community_expert_name);
                                        TextView mTextEntrust = (TextView) mListViewHeaderView.findViewById(R.id.tv_entrust_agent);

                                        // Clicking the simple header opens the agent detail with
                                        // no login check, unlike the multi-expert rows, which go
                                        // through itemClick.
                                        mListViewHeaderView.setOnClickListener(v ->
                                                startActivity(AgentDetailActivity.getStartIntent(buildBiddInfoVOListBean.getBuildOwnerArchiveId()))
                                        );
                                        // A null flag leaves the badge at its layout visibility;
                                        // only "1" shows it and any other value hides it.
                                        if (isOpenRent != null) {
                                            if (isOpenRent.equals("1")) {
                                                imageMonthPay.setVisibility(View.VISIBLE);
                                            } else {
                                                imageMonthPay.setVisibility(View.GONE);
                                            }
                                        }

                                        if (buildIntegrity != null) {
                                            if (buildIntegrity.equals("1")) {
                                                imgIntegrity.setVisibility(View.VISIBLE);
                                            } else {
                                                imgIntegrity.setVisibility(View.GONE);
                                            }
                                        }
                                        if (buildOwnerPicUrl != null) {

                                            // The single-expert avatar is cropped to a circle and
                                            // shows a placeholder while loading; the multi-expert
                                            // rows use an error image instead.
                                            Glide.with(getActivity()).load(new CustomImageSizeModelFutureStudio(buildOwnerPicUrl))
                                                    .bitmapTransform(new GlideCircleTransform(getActivity()))
                                                    .placeholder(R.drawable.default_agent_head)
                                                    .into(imgHead);
                                        }
                                        if (buildOwnerName != null) {
                                            mTextName.setText(buildOwnerName);
                                        }
                                        //拨打按钮点击事件:电话或者IM
                                        tvCall.setOnClickListener(v -> {
                                            if (communityAgentThreeType != null) {
                                                showHouseAgentMessageTypeChoiceDialog(communityAgentThreeType);
                                            }
                                        });

                                        // The expert passed here may be null; showReleaseDialog
                                        // then starts the activity without the "agent" extra.
                                        mTextEntrust.setOnClickListener(v ->
                                                showReleaseDialog(communityAgentThreeType)
                                        );
                                        listView.addHeaderView(mListViewHeaderView);
                                    }
                                }
                            } else if (size == 2) {
                                if (listView.getHeaderViewsCount() == 0) {
                                    mListViewHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_community_expert_two_persons_header, null);

                                    CircleImageView imgHeadOne = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_one);
                                    TextView tvNameOne = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_one);
                                    RatingBar rbvStarOne = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_one);
                                    TextView tvSaleOne = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_one);
                                    TextView tvRentOne = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_one);

                                    CircleImageView imgHeadTwo = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_two);
                                    TextView tvNameTwo = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_two);
                                    RatingBar rbvStarTwo = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_two);
                                    TextView tvSaleTwo = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_two);
                                    TextView tvRentTwo = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_two);

                                    RelativeLayout expOne = (RelativeLayout) mListViewHeaderView.findViewById(R.id.rl_item_exp_one);
                                    RelativeLayout expTwo = (RelativeLayout) mListViewHeaderView.findViewById(R.id.rl_item_exp_two);

                                    //经纪人id
                                    String buildOwnerArchiveIdOne = buildBiddInfoVOList.get(0).getBuildOwnerArchiveId();
                                    String buildOwnerArchiveIdTwo = buildBiddInfoVOList.get(1).getBuildOwnerArchiveId();

                                    itemClick(expOne, buildOwnerArchiveIdOne);
                                    itemClick(expTwo, buildOwnerArchiveIdTwo);

                                    setExpInfo(0, buildBiddInfoVOList, imgHeadOne, tvNameOne, rbvStarOne, tvSaleOne, tvRentOne);
                                    setExpInfo(1, buildBiddInfoVOList, imgHeadTwo, tvNameTwo, rbvStarTwo, tvSaleTwo, tvRentTwo);
                                    listView.addHeaderView(mListViewHeaderView);
                                }
                            } else {
                                if (listView.getHeaderViewsCount() == 0) {
                                    mListViewHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_community_expert_three_persons_header, null);

                                    CircleImageView imgHeadOne = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_one);
                                    TextView tvNameOne = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_one);
                                    RatingBar rbvStarOne = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_one);
                                    TextView tvSaleOne = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_one);
                                    TextView tvRentOne = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_one);

                                    CircleImageView imgHeadTwo = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_two);
                                    TextView tvNameTwo = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_two);
                                    RatingBar rbvStarTwo = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_two);
                                    TextView tvSaleTwo = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_two);
                                    TextView tvRentTwo = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_two);

                                    CircleImageView imgHeadThree = (CircleImageView) mListViewHeaderView.findViewById(R.id.img_head_three);
                                    TextView tvNameThree = (TextView) mListViewHeaderView.findViewById(R.id.tv_name_three);
                                    RatingBar rbvStarThree = (RatingBar) mListViewHeaderView.findViewById(R.id.rbv_star_three);
                                    TextView tvSaleThree = (TextView) mListViewHeaderView.findViewById(R.id.tv_sale_three);
                                    TextView tvRentThree = (TextView) mListViewHeaderView.findViewById(R.id.tv_rent_three);

                                    RelativeLayout expOne = (RelativeLayout) mListViewHeaderView.findViewById(R.id.rl_item_exp_one);
                                    RelativeLayout expTwo = (RelativeLayout) mListViewHeaderView.findViewById(R.id.rl_item_exp_two);
                                    RelativeLayout expThree = (RelativeLayout) mListViewHeaderView.findViewById(R.id.rl_item_exp_three);


                                    //经纪人id
                                    String buildOwnerArchiveIdOne = buildBiddInfoVOList.get(0).getBuildOwnerArchiveId();
                                    String buildOwnerArchiveIdTwo = buildBiddInfoVOList.get(1).getBuildOwnerArchiveId();
                                    String buildOwnerArchiveIdThree = buildBiddInfoVOList.get(2).getBuildOwnerArchiveId();

                                    itemClick(expOne, buildOwnerArchiveIdOne);
                                    itemClick(expTwo, buildOwnerArchiveIdTwo);
                                    itemClick(expThree, buildOwnerArchiveIdThree);

                                    // Indexes 0 to 2 are safe here because this branch runs only
                                    // when the list holds at least three entries.
                                    setExpInfo(0, buildBiddInfoVOList, imgHeadOne, tvNameOne, rbvStarOne, tvSaleOne, tvRentOne);
                                    setExpInfo(1, buildBiddInfoVOList, imgHeadTwo, tvNameTwo, rbvStarTwo, tvSaleTwo, tvRentTwo);
                                    setExpInfo(2, buildBiddInfoVOList, imgHeadThree, tvNameThree, rbvStarThree, tvSaleThree, tvRentThree);
                                    listView.addHeaderView(mListViewHeaderView);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 移除头部View
     */
    private void removeHeaderView(View mListViewHeaderView) {
        // Removal is attempted only while some header is present; the view passed in is the last
        // header this fragment inflated.
        if (listView.getHeaderViewsCount() >= 1) {
            listView.removeHeaderView(mListViewHeaderView);
        }
    }

    /**
     * Opens the agent detail for the given archive id; a null id installs no listener, and
     * needLogin() returning true blocks the navigation.
     */
    private void itemClick(RelativeLayout expOneOrTwo, final String buildOwnerArchiveId) {
        if (buildOwnerArchiveId != null) {
            expOneOrTwo.setOnClickListener(v -> {
                if (!needLogin()) {
                    startActivity(AgentDetailActivity.getStartIntent(buildOwnerArchiveId));
                }
            });
        }
    }

    /**
     * Fills one expert row. Sale and lease counts become labels such as "出售:3" and "出租:0". A star
     * level of "4.5" sets 4.5 stars, while a non-numeric value makes Float.parseFloat throw
     * NumberFormatException. A null name or picture URL leaves the layout's default.
     */
    private void setExpInfo(int index, List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOList, CircleImageView imgHeadOne, TextView tvNameOne, RatingBar rbvStarOne, TextView tvSaleOne, TextView tvRentOne) {
        ExpertVillageModel.BuildBiddInfoVOListBean buildBiddInfoVOListBean = buildBiddInfoVOList.get(index);
        String buildOwnerName = buildBiddInfoVOListBean.getBuildOwnerName();
        if (buildOwnerName != null) {
            tvNameOne.setText(buildOwnerName);
        }
        int saleNum = buildBiddInfoVOListBean.getSaleNum();
        int leaseNum = buildBiddInfoVOListBean.getLeaseNum();
        tvSaleOne.setText("出售:" + saleNum);
        tvRentOne.setText("出租:" + leaseNum);
        String starLevel = buildBiddInfoVOListBean.getStarLevel();
        if (starLevel != null) {
            rbvStarOne.setRating(Float.parseFloat(starLevel));
        }
        String buildOwnerPicUrl = buildBiddInfoVOListBean.getBuildOwnerPicUrl();
        if (buildOwnerPicUrl != null) {
            Glide.with(getActivity())
                    .load(new CustomImageSizeModelFutureStudio(buildOwnerPicUrl))
                    .error(R.drawable.default_agent_head)
                    .into(imgHeadOne);
        }
    }

    /**
     * 弹出经纪人 拨打和IM按钮的选择框
     */
    private void showHouseAgentMessageTypeChoiceDialog(HouseListModel.CommunityExpert communityAgentThreeType) {
        final ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(getActivity(), 7);
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {
            // The chat option needs login and leaves the dialog open when needLogin() is true; the
            // two call options do not check login.
            @Override
            public void onIMChoose() {
                if (needLogin()) {
                    return;
                }
                choiceMessageTypeDialog.dismiss();
                // The chat and the in-app call start only when the host activity is a
                // BaseActivity; otherwise the dialog simply closes.
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).startchat(communityAgentThreeType.getBuildOwnerArchiveId(), communityAgentThreeType.getCityId(), "2", null, case_type, null);
                }
            }

            @Override
            public void onHideCallChoose() {
                choiceMessageTypeDialog.dismiss();
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).callYunXinPhone(communityAgentThreeType.getBuildOwnerArchiveId(), communityAgentThreeType.getCityId(), "2", null, case_type, null);
                }
            }

            @Override
            public void onCallChoose() {
                choiceMessageTypeDialog.dismiss();
                    // The plain call hands the expert's mobile number and archive id, together
                    // with the "START_PHONE" tag and the case type, to CallUtils.
                    callUtils.callNromal(getActivity(),communityAgentThreeType.getBuildOwnerMobile(),
                            communityAgentThreeType.getBuildOwnerArchiveId(),"START_PHONE", communityAgentThreeType.getCityId(),"2",
                            null,case_type,null);
            }
        });
        choiceMessageTypeDialog.show();
    }

    /**
     * Offers two entry points for sale ("1") or lease ("2"). For any other case type the dialog
     * field is never assigned, so the method returns without showing anything.
     */
    private void showReleaseDialog(HouseListModel.CommunityExpert expert) {
        if ("1".equals(case_type)) {
            mSystemRecommendDialog =
                    new MoreMenuSelectDialog(getActivity(), Arrays.asList("我要买房", "我是房东，我要卖房"));
        } else if ("2".equals(case_type)) {
            mSystemRecommendDialog =
                    new MoreMenuSelectDialog(getActivity(), Arrays.asList("我要租房", "我是房东，我要出租"));
        }
        if (mSystemRecommendDialog == null) {
            return;
        }
        mSystemRecommendDialog.setOnItemSelectedListener(position -> {
            Intent intent = new Intent();
            // Position 0 goes to the entrust screen with vip_type "1", and position 1 goes to the
            // sale or lease registration screen with the case type. Both return early, with the
            // dialog still open, when checkCurrentIsRealLocate() is false.
            switch (position) {
                case 0:
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {
                        if (!((BaseActivity) getActivity()).checkCurrentIsRealLocate())
                            return;
                        intent.setClass(getActivity(), ReleaseEntrustActivity.class);
                        intent.putExtra("case_type", case_type);
                        intent.putExtra("vip_type", "1");
                    }
                    break;
                case 1:
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {
                        if (!((BaseActivity) getActivity()).checkCurrentIsRealLocate())
                            return;
                    }
                    if ("1".equals(case_type)) {
                        intent.setClass(getActivity(), RegisterSaleOrLeaseActivity.class);
                        intent.putExtra("INTENT_PARAM_CASE_TYPE", "1");
                    } else if ("2".equals(case_type)) {
                        intent.setClass(getActivity(), RegisterSaleOrLeaseActivity.class);
                        intent.putExtra("INTENT_PARAM_CASE_TYPE", "2");
                    }
                    break;
            }
            // When an expert is known, its name, id, prices and picture travel to the next screen
            // as an AgentModel. Service regions are comma-split, so "3,5" becomes {"3", "5"}, and
            // an empty value leaves the ids unset.
            if (expert != null) {
                AgentModel agentModel = new AgentModel();
                agentModel.setUserName(expert.getBuildOwnerName());
                agentModel.setId(expert.getBuildOwnerArchiveId());
                agentModel.setBuy_money(expert.getBuyMoney());
                agentModel.setRent_money(expert.getRentMoney());
                agentModel.setPortrait(expert.getBuildOwnerPicUrl());
                if (!TextUtils.isEmpty(expert.getServiceRegs())){
                    agentModel.setRegIds(expert.getServiceRegs().split(","));
                }
                intent.putExtra("agent", agentModel);
            }
            mSystemRecommendDialog.dismiss();
            startActivity(intent);
        });
        mSystemRecommendDialog.show();
    }

    /**
     * Opens the dialer with the number filled in through ACTION_DIAL, without placing the call; an
     * empty or null number does nothing.
     */
    private void call(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String uri;
        uri = "tel:" + phone;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }


    @Override
    protected void onSystemErrorTryAgainClick() {
        super.onSystemErrorTryAgainClick();
        autoRefresh();
    }

    /**
     * Appends the page written into the map by onLoadMore. Failure and completion both stop the
     * pull animation, so the footer never stays spinning.
     */
    private void loadData(HashMap<String, String> try_map) {
        houseListRepository.getHouseList(try_map,isNearby)
                .compose(this.<HouseListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseListModel>() {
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
                            // page advances only when rows arrive, so after a failed or empty load
                            // the next attempt asks for the same page again.
                            page++;
                            adapter.addData(houseList);
                        } else {
                            // A null or empty page is not appended; the pull layout is instead
                            // stopped with the true flag.
                            refreshLayout.refreshComplete(true);
                        }
                    }
                });
    }


    /**
     * Each popup is created on first use and reused afterwards, so it keeps its own selection
     * state between openings.
     */
    private SortPopupWindow sortPopupWindow;
    private SelectPriceOrHouseTypePopupWindow mPopupWindow_house_type;
    private SelectPriceOrHouseTypePopupWindow mPopupWindow_price;
    private FilterMorePopupWindow filterMorePopupWindow;
    /**
     * The default "元" is overwritten in initData for case types "1" to "3".
     */
    private String unit = "元";

    @OnClick(R.id.sort)
    void setSort() {
        // The sort window is built once with position 0 selected. Its labels come from sortArray,
        // and the request values come from sortArray_update at the same index.
        if (sortPopupWindow == null) {
            sortPopupWindow = new SortPopupWindow(getActivity(), sortArray, 0, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 drops the sort key. Any other position sends
                    // sortArray_update[position], so position 1 sends sortArray_update[1]. setPos
                    // records the choice for the next opening.
                    if (position == 0) {
                        map.remove(SORT);
                        autoRefresh();
                        sortPopupWindow.setPos(position);
                        sortPopupWindow.dismiss();
                    } else {
                        map.put(SORT, sortArray_update[position]);
                        autoRefresh();
                        sortPopupWindow.setPos(position);
                        sortPopupWindow.dismiss();
                    }
                }
            });
        }
        sortPopupWindow.showAtLocation(sort, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.btn_release)
    public void releaseEntrust() {
        Intent intent = new Intent(getActivity(), ReleaseEntrustActivity.class);
        intent.putExtra("case_type", case_type);
        startActivity(intent);
    }

    @OnCheckedChanged({R.id.check_more, R.id.check_house_type, R.id.check_price})
    void onCheckedChanged(CheckBox buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

            case R.id.check_more:
                if (isChecked) {
                    if (filterMorePopupWindow == null) {
                        filterMorePopupWindow =
                                new FilterMorePopupWindow(getActivity(), check_more, selectMoreDatas, 1);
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
            case R.id.check_house_type:
                if (isChecked) {
                    if (mPopupWindow_house_type == null) {
                        mPopupWindow_house_type = new SelectPriceOrHouseTypePopupWindow(check_house_type, houseTypeArray, getActivity(), selectCategory_houseType);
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
            case R.id.check_price:
                if (isChecked) {     //isChecked true选中     false 没有选中
                    if (mPopupWindow_price == null) {
                        // The custom-price input and the unit are set only when the price window
                        // is built, so the unit in use on first opening is the one it keeps.
                        mPopupWindow_price = new SelectPriceOrHouseTypePopupWindow(check_price, priceArray, getActivity(), selectCategory_price);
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
        }
    }

    /**
     * 来源，面积，类型，特色，装修 选中更多
     */
    private SelectMorePopWindowAdapter.ChooseMoreData chooseMoreData = new SelectMorePopWindowAdapter.ChooseMoreData() {
        @Override
        public void chooseData(String resourceKey, String resourceValue, String areaKey, String areaValue, String typeKey, String typeValue, String fitmentKey, String fitmentValue, String featureKey, String featureValue) {
            if (resourceKey == null && areaKey == null && typeKey == null && fitmentKey == null && featureKey == null) {
                //当全部为null 的时候
                check_more.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.filter_btn_color));
                cleanSelectMoreRefresh();
                return;
            }
            if (resourceKey == null) {
                map.remove(RE_SOURCE);
            } else {
                // The value goes under the key the popup supplies; the matching remove uses the
                // constant, so the two must name the same parameter.
                map.put(resourceKey, resourceValue);
            }
            if (areaKey == null) {
                map.remove(AREA);
            } else {
                map.put(areaKey, areaValue);
            }
            if (typeKey == null) {
                map.remove(USEAGE_ID);
            } else {
                map.put(typeKey, typeValue);
            }
            if (fitmentKey == null) {
                map.remove(HOUSE_FITMENT);
            } else {
                map.put(fitmentKey, fitmentValue);
            }
            if (featureKey == null) {
                map.remove(TAGS_IDS);
            } else {
                map.put(featureKey, featureValue);
            }
            // The reload runs before the label is highlighted, and the highlight marks that at
            // least one "more" filter is active.
            autoRefresh();
            check_more.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_orange));
        }
    };

    /**
     * Only the five "more" filter keys are cleared; price, room, sort and community stay in the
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

    /**
     * 选择价格
     */
    private SelectPriceOrHouseTypePopupWindow.OnChoosePriceOrHouseType selectCategory_price = new SelectPriceOrHouseTypePopupWindow.OnChoosePriceOrHouseType() {
        @Override
        public void chooseValue(final int position) {
            if (position == 0) {
                if ("1".equals(case_type)) {
                    check_price.setText("价格");
                } else {
                    check_price.setText("租金");
                }
                check_price.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.filter_btn_color));
                map.remove(PRICE);
                autoRefresh();
            } else {
                map.put(PRICE, priceArray_update[position]);
                autoRefresh();
                check_price.setText(priceArray[position]);
                check_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_orange));
            }
        }
    };

    /**
     * 自定义价格
     */
    SelectPriceOrHouseTypePopupWindow.InputPrice inputPrice = new SelectPriceOrHouseTypePopupWindow.InputPrice() {
        @Override
        public void inputPrice(String min, String max) {
            if ("".equals(min) && "".equals(max)) {
                PromptUtil.showToast("请输入价格");//两个都为空
                return;
            }
            if ("".equals(max)) {
                mPopupWindow_price.dismiss();
                check_price.setText(min + unit + "以上");
                check_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_orange));
                map.put(PRICE, min + ":1000000");
                autoRefresh();
                return;
            }
            if ("".equals(min)) {
                mPopupWindow_price.dismiss();
                check_price.setText(max + unit + "以下");
                check_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_orange));
                map.put(PRICE, "0:" + max);
                autoRefresh();
                return;
            }
            //当两个都不为空的时候
            if (Integer.valueOf(min) > Integer.valueOf(max)) {
                PromptUtil.showToast("请输入正确价格");
            } else {
                mPopupWindow_price.dismiss();
                check_price.setText(min + "-" + max + unit);
                check_price.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_orange));
                map.put(PRICE, min + ":" + max);
                autoRefresh();
            }
        }
    };

    /**
     * 选择户型
     */
    private SelectPriceOrHouseTypePopupWindow.OnChoosePriceOrHouseType selectCategory_houseType = new SelectPriceOrHouseTypePopupWindow.OnChoosePriceOrHouseType() {
        @Override
        public void chooseValue(final int position) {
            if (position == 0) {
                check_house_type.setText("户型");
                check_house_type.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.filter_btn_color));
                map.remove(ROOM_NUM);
                autoRefresh();
            } else {
                map.put(ROOM_NUM, houseTypeArray_update[position]);
                autoRefresh();
                check_house_type.setText(houseTypeArray[position]);
                check_house_type.setTextColor(ContextCompat.getColor(getActivity(), R.color.title_orange));
            }
        }
    };

    @OnClick(R.id.ibtn_map)
    void gotoMapActivity() {
        Intent intent = new Intent(getActivity(), MapActivity.class);
        intent.putExtra("case_type", case_type);
        intent.putExtra("cityId", cityId);
        startActivity(intent);
    }
}
