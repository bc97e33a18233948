/*
 * Shows a popup list of one residential compound's listings, fetched page by page from
 * HouseListRepository, above an optional header describing one to three compound experts. The
 * constructor derives the compound id, name and starting count from the BuildModel, inflates the
 * layout, wires pull-to-refresh and the size toggle, and builds one shared query map. It then
 * calls initData, which starts an automatic refresh because houseListModel is still null at
 * construction. A refresh resets page to 1, replaces the adapter contents and separately requests
 * the expert list that rebuilds the header. Load-more sends the current page and appends, and the
 * room filter dialog edits the same map before refreshing again.
 */
package com.taldetor.jzhf.ui.house;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.BuildModel;
import com.taldetor.jzhf.model.ExpertVillageModel;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.HouseListModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;
import com.taldetor.jzhf.ui.entrust.widget.CircleImageView;
import com.taldetor.jzhf.ui.house.adapter.HouseListAdapter;
import com.taldetor.jzhf.ui.widget.ChoiceMessageTypeDialog;
import com.taldetor.jzhf.ui.widget.MoreMenuSelectDialog;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 地图上显示的小区房源列表弹窗
 */
public class MapPopwindow extends PopupWindow {
    /**
     * Inflated pop_list layout; it is the popup's content view and the root for every view lookup
     * in this class.
     */
    private View mRootView;
    /**
     * The Activity given to the constructor; the contact and release flows cast it to BaseActivity
     * and Activity, so it must be both.
     */
    private Context mContext;
    /**
     * Used only by the normal-call option of the contact dialog.
     */
    private CallUtils callUtils = new CallUtils();
    /**
     * Recreated on every showReleaseDialog call for caseType "1" or "2"; for any other caseType it
     * is never assigned, so that method returns early.
     */
    private MoreMenuSelectDialog mSystemRecommendDialog; //发布框
    /**
     * Expert entries saved after a successful expert request, so initData can rebuild the header
     * from them; null until then.
     */
    private List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOList; // 专家信息
    OnGetData mOnGetData;

    /**
     * Reads onSeclectItem from the callback as soon as it is set, so the index is captured once
     * and not re-read later; passing null keeps the previous index.
     */
    public void setOnData(OnGetData onData) {
        this.mOnGetData = onData;
        if (mOnGetData != null) {
            mnSeclectItem = mOnGetData.onSeclectItem();
        }
    }

    /**
     * Implemented by the host screen; onSeclectItem supplies an item index that setOnData reads
     * once.
     */
    public interface OnGetData {
        public void changeSize();

        public int onSeclectItem();
    }

    /**
     * "1", "2" or "3" chooses which BuildModel count is used; the value is also sent as a query
     * parameter and chooses the options of the release menu.
     */
    private String caseType;
    private TextView houseFilter;
    private TextView houseName;
    private TextView houseCount;
    /**
     * Starts from the BuildModel count for the case type, stays 0 for any other value, and is
     * replaced by the response total on each non-empty refresh.
     */
    private int buildCount;
    /**
     * The most recently inflated expert header; removeHeaderView detaches exactly this reference,
     * so it must track what was added to listView.
     */
    private View mListViewHeaderView;
    private HouseListAdapter adapter;
    /**
     * Read by initData and getInitHouseList; the onNext callbacks use a parameter of the same
     * name, so responses do not update this field.
     */
    private HouseListModel houseListModel;
    /**
     * Number of the next page to request: 0 at first, set to 1 by refreshData and incremented
     * after each non-empty response.
     */
    private int page;
    private RelativeLayout mRelaNoHouse;
    private ImageView popButton;
    private String cityId;
    private String buildId;
    private String buildName;
    /**
     * Query parameters shared by refresh, load-more and the room filter; its keys are the string
     * constants declared further down.
     */
    private HashMap<String, String> map;
    private LayoutInflater mInflater;
    private LinearLayout linearLayout;
    /**
     * Stays 0 until setOnData supplies a callback.
     */
    private int mnSeclectItem = 0;

    /**
     * Returns the field that initData checks before deciding whether to fetch.
     */
    public HouseListModel getInitHouseList() {
        return houseListModel;
    }

    /**
     * After a refresh and one load-more that both return listings this is 3: refresh sets 1 and
     * bumps it to 2, and load-more bumps it to 3.
     */
    public int getPageNuber() {
        return page;
    }

    RefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Collapsed list height; showFullHeight is the expanded height, and both are paired with
     * showWidth on linearLayout.
     */
    private int showHeight;
    private int showFullHeight;
    private int showWidth;

    /**
     * Flipped by each popButton tap and used to decide both the icon and the next height.
     */
    private boolean isFillScreen = false;


    /**
     * Builds the whole popup synchronously. A null buildModel gives buildId "0", an empty name and
     * a count of 0.
     */
    public MapPopwindow(Activity context, int modelWidth, int modelHeight, int fullHeight, String caseType, String cityId, BuildModel buildModel, boolean isFillScreen) {
        super(context);
        mContext = context;
        this.isFillScreen = isFillScreen;
        this.showWidth = modelWidth;
        this.showHeight = modelHeight;
        this.showFullHeight = fullHeight;
        this.caseType = caseType;
        this.cityId = cityId;
        buildId = buildModel == null ? "0" : buildModel.getBuildId();
        buildName = buildModel == null ? "" : buildModel.getBuildName();
        // Picks the count for the case type, e.g. caseType "2" with a lease count of 12 gives
        // buildCount 12; an unrecognised caseType leaves 0.
        if ("1".equals(caseType)) {
            buildCount = buildModel == null ? 0 : buildModel.getSaleCount();
        } else if ("2".equals(caseType)) {
            buildCount = buildModel == null ? 0 : buildModel.getLeaseCount();
        } else if ("3".equals(caseType)) {
            buildCount = buildModel == null ? 0 : buildModel.getHezuCount();
        }

        // InitData must run first because InitUI uses mRootView and refreshLayout, and InitUI ends
        // with initData, which needs listView, adapter and map ready.
        InitData(context);
        InitUI();
    }

    /**
     * Inflates the content, binds the header widgets, registers the pull listener and sets the
     * window flags.
     */
    private void InitData(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's own layout attributes are not applied; the
        // container size is set later through linearLayout params.
        mRootView = mInflater.inflate(R.layout.pop_list, null);
        setContentView(mRootView);
        linearLayout = mRootView.findViewById(R.id.linear_pop);
        houseFilter = (TextView) mRootView.findViewById(R.id.house_filter);
        //条件筛选
        houseFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Screen coordinates of the tapped filter label; showDialog uses the y value as
                // the dialog's top offset so it appears level with the label.
                int[] location = new int[2];
                view.getLocationOnScreen(location);    //获取在整个屏幕内的绝对坐标
                int x = location[0];// 获取view在屏幕的位置 x
                int y = location[1];// 获取view在屏幕的位置 y
                showDialog(x, y, view.getWidth());
            }
        });
        houseName = (TextView) mRootView.findViewById(R.id.house_name);
        houseName.setText(buildName);
        houseCount = (TextView) mRootView.findViewById(R.id.house_count);
        mRelaNoHouse = (RelativeLayout) mRootView.findViewById(R.id.rela_enpty_list);
        refreshLayout = (RefreshLayout) mRootView.findViewById(R.id.load_dataView);
        // onRefresh restarts from page 1 through refreshData; onLoadMore requests the page held in
        // page and appends the result.
        refreshLayout.setPullListener(new OnPullListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData(map);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page already points at the next page because each non-empty response incremented
                // it, e.g. after the first refresh it is 2, so pageNum "2" is sent.
                map.put(PAGE, String.valueOf(page));
                loadData(map);
            }
        });
        // 设置弹窗宽高
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置可触摸
        setTouchable(true);
        // 设置点击外部可关闭
        setOutsideTouchable(true);
        // 设置可获取焦点
        setFocusable(true);
        // 设置背景
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // update() only has an effect while the popup is showing, so before display it changes
        // nothing.
        update();
        //设置可以获取焦点
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
    }

    /**
     * After the window is shown the container is always reset to the collapsed size showWidth by
     * showHeight, whatever isFillScreen holds.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(showWidth, showHeight));
    }

    /**
     * Sets up the size toggle, the adapter and the query map, then triggers the first load.
     */
    private void InitUI() {
        popButton = mRootView.findViewById(R.id.pop_button);
        // Initial icon is icon_pull when isFillScreen is true and icon_push otherwise.
        if (isFillScreen)
            popButton.setImageResource(R.drawable.icon_pull);
        else
            popButton.setImageResource(R.drawable.icon_push);
        popButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inverts isFillScreen and swaps the height: starting from true, the
                // first tap sets false with showFullHeight, and the next sets true with
                // showHeight.
                if (isFillScreen) {
                    isFillScreen = false;
                    popButton.setImageResource(R.drawable.icon_pull);
                    linearLayout.setLayoutParams(new FrameLayout.LayoutParams(showWidth, showFullHeight));
                } else {
                    isFillScreen = true;
                    popButton.setImageResource(R.drawable.icon_push);
                    linearLayout.setLayoutParams(new FrameLayout.LayoutParams(showWidth, showHeight));
                }
            }
        });

        listView = (ListView) mRootView.findViewById(R.id.listView1);
        // The adapter receives caseType and cityId together with the listings it later gets
        // through addData.
        adapter = new HouseListAdapter(mRootView.getContext(), caseType, cityId);
        listView.setAdapter(adapter);
        // Seeded with caseType, cityId, buildId and pageNum "0" because page has not been set yet;
        // refreshData overwrites pageNum with 1 before any request goes out.
        map = new HashMap<>();
        map.put(CASE_TYPE, caseType);
        map.put(CITY_ID, cityId);
        map.put(BUILD_ID, buildId);
        map.put(PAGE, String.valueOf(page));

        initData();
    }

    /**
     * With cached listings it shows them directly, rebuilds the expert header from the saved
     * expert list and ends the refresh indicator; otherwise it starts a network refresh.
     */
    private void initData() {
        if (houseListModel != null && houseListModel.getHouseList() != null && houseListModel.getHouseList().size() > 0) {
            adapter.cleanData();
            adapter.addData(houseListModel.getHouseList());
            if (buildBiddInfoVOList != null) {
                HouseListModel.CommunityExpert communityExpert = houseListModel.getCommunityExpert();
                setCommunityAgentInfoTypeThree(buildBiddInfoVOList, communityExpert);
            }
            refreshLayout.refreshComplete();
        } else {
            autoRefresh();
        }

    }

    /**
     * Resets the views to the list state first, so an earlier empty-result screen does not hide
     * the new results, then asks refreshLayout to refresh.
     */
    private void autoRefresh() {
        listView.setVisibility(View.VISIBLE);
        mRelaNoHouse.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    /**
     * Keys of the query map; in this class only CASE_TYPE, CITY_ID, BUILD_ID, PAGE and ROOM_NUM
     * are written.
     */
    private final String CASE_TYPE = "caseType";
    private final String CITY_ID = "cityId";
    private final String USER_ID = "youyouUserId";
    private final String PAGE = "pageNum";
    private final String REGION_ID = "regionId";
    /**
     * Values are "min:max" room ranges, set by the filter dialog.
     */
    private final String ROOM_NUM = "room";// 房间数
    private final String AREA = "area";//面积
    private final String PRICE = "price";//价位
    private final String USEAGE_ID = "houseUseage"; //物业类型
    private final String TAGS_IDS = "tagId";//房源标签
    private final String KEYWORD = "buildName"; //关键字搜索
    private final String SECTION_ID = "sectionId"; //板块
    private final String BUILD_ID = "buildId"; //小区id
    private final String SORT = "sort";  //排序
    private final String RE_SOURCE = "reSource"; //来源
    private final String SUBWAY = " sw_id"; //地铁线条
    private final String STATION = "station_id"; //地铁站

    //房间数选择
    private void showDialog(int clickX, int clickY, int width) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_room_count, null);
        builder.setView(view);
        // 创建对话框
        final AlertDialog dialog = builder.create();
        //显示对话框
        dialog.show();
        final TextView choiceNone = (TextView) view.findViewById(R.id.choice_none);
        final TextView choiceOne = (TextView) view.findViewById(R.id.choice_one);
        final TextView choiceTwo = (TextView) view.findViewById(R.id.choice_two);
        final TextView choiceThree = (TextView) view.findViewById(R.id.choice_three);
        final TextView choiceFour = (TextView) view.findViewById(R.id.choice_four);
        final TextView choiceFive = (TextView) view.findViewById(R.id.choice_five);


        // "No limit" removes the key entirely so the request carries no room constraint.
        choiceNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.remove(ROOM_NUM);
                houseFilter.setText(choiceNone.getText());
                autoRefresh();
                dialog.dismiss();
            }
        });
        choiceOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1:1" asks for exactly one room; the last option sends "5:100", i.e. five rooms
                // or more up to 100.
                map.put(ROOM_NUM, "1:1");

                houseFilter.setText(choiceOne.getText());
                autoRefresh();
                dialog.dismiss();
            }
        });
        choiceTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put(ROOM_NUM, "2:2");
                houseFilter.setText(choiceTwo.getText());
                autoRefresh();
                dialog.dismiss();
            }
        });
        choiceThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put(ROOM_NUM, "3:3");
                houseFilter.setText(choiceThree.getText());
                autoRefresh();
                dialog.dismiss();
            }
        });
        choiceFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put(ROOM_NUM, "4:4");
                houseFilter.setText(choiceFour.getText());
                autoRefresh();
                dialog.dismiss();
            }
        });
        choiceFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put(ROOM_NUM, "5:100");
                houseFilter.setText(choiceFive.getText());
                autoRefresh();
                dialog.dismiss();
            }
        });
        // The option whose text equals the current filter label is coloured orange and the rest
        // gray; if the label matches none, e.g. its initial layout text, all keep their layout
        // colours.
        if (houseFilter.getText().equals(choiceOne.getText())) {
            choiceNone.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceOne.setTextColor(mContext.getResources().getColor(R.color.orange));
            choiceTwo.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceThree.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceFour.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceFive.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else if (houseFilter.getText().equals(choiceNone.getText())) {
            choiceNone.setTextColor(mContext.getResources().getColor(R.color.orange));
            choiceOne.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceTwo.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceThree.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceFour.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceFive.setTextColor(mContext.getResources().getColor(R.color.gray));

        } else if (houseFilter.getText().equals(choiceTwo.getText())) {
            choiceNone.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceOne.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceTwo.setTextColor(mContext.getResources().getColor(R.color.orange));
            choiceThree.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceFour.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceFive.setTextColor(mContext.getResources().getColor(R.color.gray));

        } else if (houseFilter.getText().equals(choiceThree.getText())) {
            choiceNone.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceOne.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceTwo.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceThree.setTextColor(mContext.getResources().getColor(R.color.orange));
            choiceFour.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceFive.setTextColor(mContext.getResources().getColor(R.color.gray));

        } else if (houseFilter.getText().equals(choiceFour.getText())) {
            choiceNone.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceOne.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceTwo.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceThree.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceFour.setTextColor(mContext.getResources().getColor(R.color.orange));
            choiceFive.setTextColor(mContext.getResources().getColor(R.color.gray));

        } else if (houseFilter.getText().equals(choiceFive.getText())) {
            choiceNone.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceOne.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceTwo.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceThree.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceFour.setTextColor(mContext.getResources().getColor(R.color.gray));
            choiceFive.setTextColor(mContext.getResources().getColor(R.color.orange));
        }
        // The window attributes are changed after show() and applied again with setAttributes:
        // top-right gravity, no x offset and a y offset equal to the tapped view's screen y.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        int height = params.height;
        // Dialog width is a quarter of the screen, e.g. 270 px on a 1080 px wide screen.
        params.width = ScreenUtil.screenWidth / 4;
        params.x = 0;
        params.y = clickY;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Restarts paging at 1, replaces the adapter contents with the first page and separately
     * refreshes the expert header.
     */
    private void refreshData(HashMap<String, String> map) {
        page = 1;

        // The shared map keeps pageNum "1" afterwards; onLoadMore overwrites it with the current
        // page before its request.
        map.put(PAGE, String.valueOf(page));
        //回调得到数据
        HouseListRepository.getInstance().getHouseList(map, false).subscribe(new DefaultSubscriber<HouseListModel>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the refresh indicator stops; items already in the adapter stay
                // visible.
                refreshLayout.refreshComplete();
            }

            @Override
            public void onNext(HouseListModel houseListModel) {
                super.onNext(houseListModel);
                // Captured for the single-expert header, whose contact and release buttons act on
                // it.
                final HouseListModel.CommunityExpert communityExpert = houseListModel.getCommunityExpert();

                // The expert request is started before the listings below are bound, and its
                // callback is independent of them.
                if (buildId != null) {
                    HouseListRepository.getInstance().getExpertVillageList(cityId, buildId).subscribe(
                            new DefaultSubscriber<ExpertVillageModel>() {
                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                    Log.e("===z", "onCompleted");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    Log.e("===z", "onError");
                                }

                                @Override
                                public void onNext(ExpertVillageModel result) {
                                    super.onNext(result);
                                    Log.e("===z", "onNext : result = " + result);
                                    // The old header is detached first because the header builders
                                    // only add one when the list has no header views.
                                    removeHeaderView(mListViewHeaderView);
                                    List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOList = result.getBuildBiddInfoVOList();
                                    // A null or empty expert list leaves the list without a header
                                    // and keeps the previously saved expert entries.
                                    if (buildBiddInfoVOList != null && buildBiddInfoVOList.size() != 0) {
                                        //展示listView列表
                                        listView.setVisibility(View.VISIBLE);
                                        MapPopwindow.this.buildBiddInfoVOList = buildBiddInfoVOList; //保存专家数据
                                        setCommunityAgentInfoTypeThree(buildBiddInfoVOList, communityExpert);
                                    }
                                }
                            });
                }
                final List<HouseListBean> listBeen = houseListModel.getHouseList();
                if (listBeen.size() > 0) {
                    // Page 1 came back with items, so the next load-more asks for page 2.
                    page++;
                    listView.setVisibility(View.VISIBLE);
                    mRelaNoHouse.setVisibility(View.GONE);
                    adapter.cleanData();
                    adapter.addData(listBeen);
                    // The response total replaces buildCount; the label is hidden when the total
                    // is 0 or below and otherwise reads e.g. "共8套" for a total of 8.
                    buildCount = houseListModel.getTotal();
                    if (houseListModel.getTotal() <= 0) {
                        houseCount.setVisibility(View.GONE);
                    } else {
                        houseCount.setVisibility(View.VISIBLE);
                        houseCount.setText("共" + buildCount + "套");
                    }
                    // Pull-to-refresh stays enabled only when listings exist; an empty first page
                    // disables it, clears the adapter and shows the empty view.
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                    adapter.cleanData();
                    listView.setVisibility(View.GONE);
                    mRelaNoHouse.setVisibility(View.VISIBLE);
                }
                refreshLayout.refreshComplete();
            }
        });
    }

    /**
     * Removes the given header only when the list has at least one header view.
     */
    private void removeHeaderView(View headerView) {
        if (listView.getHeaderViewsCount() >= 1) {
            listView.removeHeaderView(headerView);
        }
    }

    /**
     * Appends one more page using the page number already in the map; a non-empty page advances
     * page, and an empty page ends loading through the refreshComplete(true) variant.
     */
    private void loadData(HashMap<String, String> map) {
        //回调得到数据
        HouseListRepository.getInstance().getHouseList(map, false).subscribe(new DefaultSubscriber<HouseListModel>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.refreshComplete();
            }

            @Override
            public void onNext(HouseListModel houseListModel) {
                super.onNext(houseListModel);
                List<HouseListBean> listBeen = houseListModel.getHouseList();
                if (listBeen.size() > 0) {
                    page++;
                    adapter.addData(listBeen);
                    refreshLayout.refreshComplete();
                } else {
                    refreshLayout.refreshComplete(true);
                }
            }
        });
    }

    /**
     * 根据专家个数 决定展示布局
     */
    private void setCommunityAgentInfoTypeThree(List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOList, HouseListModel.CommunityExpert communityExpert) {
        int size = buildBiddInfoVOList.size();
        if (size == 1) {
            setCommunityAgentInfo(buildBiddInfoVOList.get(0), communityExpert);
        } else if (size == 2) {
            setCommunityAgentTwoPersonInfo(buildBiddInfoVOList);
        } else {
            setCommunityAgentThreePersonInfo(buildBiddInfoVOList);
        }
    }

    //展示两位专家
    private void setCommunityAgentTwoPersonInfo(List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOList) {
        if (listView.getHeaderViewsCount() == 0) {
            mListViewHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_community_expert_two_persons_header, null);
            CircleImageView imgHead1 = mListViewHeaderView.findViewById(R.id.img_head_one);
            TextView tvName1 = mListViewHeaderView.findViewById(R.id.tv_name_one);
            RatingBar rbvStar1 = mListViewHeaderView.findViewById(R.id.rbv_star_one);
            TextView tvBuyNum1 = mListViewHeaderView.findViewById(R.id.tv_sale_one);
            TextView tvRentNum1 = mListViewHeaderView.findViewById(R.id.tv_rent_one);


            CircleImageView imgHead2 = mListViewHeaderView.findViewById(R.id.img_head_two);
            TextView tvName2 = mListViewHeaderView.findViewById(R.id.tv_name_two);
            RatingBar rbvStar2 = mListViewHeaderView.findViewById(R.id.rbv_star_two);
            TextView tvBuyNum2 = mListViewHeaderView.findViewById(R.id.tv_sale_two);
            TextView tvRentNum2 = mListViewHeaderView.findViewById(R.id.tv_rent_two);
            RelativeLayout rl_expOne = mListViewHeaderView.findViewById(R.id.rl_item_exp_one);
            RelativeLayout rl_expTwo = mListViewHeaderView.findViewById(R.id.rl_item_exp_two);

            String buildOwnerArchiveId_one = buildBiddInfoVOList.get(0).getBuildOwnerArchiveId();
            String buildOwnerArchiveId_two = buildBiddInfoVOList.get(1).getBuildOwnerArchiveId();
            itemClick(rl_expOne, buildOwnerArchiveId_one);
            itemClick(rl_expTwo, buildOwnerArchiveId_two);

            setExpInfo(0, buildBiddInfoVOList, imgHead1, tvName1, rbvStar1, tvBuyNum1, tvRentNum1);
            setExpInfo(1, buildBiddInfoVOList, imgHead2, tvName2, rbvStar2, tvBuyNum2, tvRentNum2);
            listView.addHeaderView(mListViewHeaderView);
        }
    }

    //展示三位专家
    private void setCommunityAgentThreePersonInfo(List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOList) {
        if (listView.getHeaderViewsCount() == 0) {
            mListViewHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_community_expert_three_persons_header, null);
            CircleImageView imgHead1 = mListViewHeaderView.findViewById(R.id.img_head_one);
            TextView tvName1 = mListViewHeaderView.findViewById(R.id.tv_name_one);
            RatingBar rbvStar1 = mListViewHeaderView.findViewById(R.id.rbv_star_one);
            TextView tvBuyNum1 = mListViewHeaderView.findViewById(R.id.tv_sale_one);
            TextView tvRentNum1 = mListViewHeaderView.findViewById(R.id.tv_rent_one);

            CircleImageView imgHead2 = mListViewHeaderView.findViewById(R.id.img_head_two);
            TextView tvName2 = mListViewHeaderView.findViewById(R.id.tv_name_two);
            RatingBar rbvStar2 = mListViewHeaderView.findViewById(R.id.rbv_star_two);
            TextView tvBuyNum2 = mListViewHeaderView.findViewById(R.id.tv_sale_two);
            TextView tvRentNum2 = mListViewHeaderView.findViewById(R.id.tv_rent_two);

            CircleImageView imgHead3 = mListViewHeaderView.findViewById(R.id.img_head_three);
            TextView tvName3 = mListViewHeaderView.findViewById(R.id.tv_name_three);
            RatingBar rbvStar3 = mListViewHeaderView.findViewById(R.id.rbv_star_three);
            TextView tvBuyNum3 = mListViewHeaderView.findViewById(R.id.tv_sale_three);
            TextView tvRentNum3 = mListViewHeaderView.findViewById(R.id.tv_rent_three);
            RelativeLayout rl_expOne = mListViewHeaderView.findViewById(R.id.rl_item_exp_one);
            RelativeLayout rl_expTwo = mListViewHeaderView.findViewById(R.id.rl_item_exp_two);
            RelativeLayout rl_expThree = mListViewHeaderView.findViewById(R.id.rl_item_exp_three);

            String buildOwnerArchiveId_one = buildBiddInfoVOList.get(0).getBuildOwnerArchiveId();
            String buildOwnerArchiveId_two = buildBiddInfoVOList.get(1).getBuildOwnerArchiveId();
            String buildOwnerArchiveId_three = buildBiddInfoVOList.get(2).getBuildOwnerArchiveId();
            itemClick(rl_expOne, buildOwnerArchiveId_one);
            itemClick(rl_expTwo, buildOwnerArchiveId_two);
            itemClick(rl_expThree, buildOwnerArchiveId_three);

            setExpInfo(0, buildBiddInfoVOList, imgHead1, tvName1, rbvStar1, tvBuyNum1, tvRentNum1);
            setExpInfo(1, buildBiddInfoVOList, imgHead2, tvName2, rbvStar2, tvBuyNum2, tvRentNum2);
            setExpInfo(2, buildBiddInfoVOList, imgHead3, tvName3, rbvStar3, tvBuyNum3, tvRentNum3);
            listView.addHeaderView(mListViewHeaderView);
        }
    }

    /**
     * A null id leaves the row without a click listener, so tapping it does nothing.
     */
    private void itemClick(RelativeLayout view, final String agentId) {
        if (agentId != null) {
            view.setOnClickListener(view1 -> {
                if (mContext != null) {
                    mContext.startActivity(AgentDetailActivity.getStartIntent(agentId));
                }
            });
        }
    }

    /**
     * type is the list index of the expert to show. Float.parseFloat throws for a null or
     * non-numeric star level, and the avatar is only loaded when a URL is present, otherwise the
     * layout's image stays.
     */
    private void setExpInfo(int type, List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOList, CircleImageView imgHead, TextView tvName, RatingBar rbvStar, TextView tvBuyNum, TextView tvRentNum) {
        ExpertVillageModel.BuildBiddInfoVOListBean buildBiddInfoVOListBean = buildBiddInfoVOList.get(type);
        final String buildOwnerName = buildBiddInfoVOListBean.getBuildOwnerName();
        if (buildOwnerName != null) {
            tvName.setText(buildOwnerName);
        }
        int saleNum = buildBiddInfoVOListBean.getSaleNum();
        int rentNum = buildBiddInfoVOListBean.getLeaseNum();
        // Shows the counts with fixed prefixes, e.g. a sale count of 5 reads "出售:5".
        tvBuyNum.setText("出售:" + saleNum);
        tvRentNum.setText("出租:" + rentNum);
        rbvStar.setRating(Float.parseFloat(buildBiddInfoVOListBean.getStarLevel()));
        final String buildOwnerPicUrl = buildBiddInfoVOListBean.getBuildOwnerPicUrl();
        if (buildOwnerPicUrl != null) {
            Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(buildOwnerPicUrl))
                    .error(R.drawable.default_agent_head)
                    .into(imgHead);
        }
    }

    /**
     * 展示一对一小区专家信息
     *
     * @param buildBiddInfoVOListBean
     * @param communityExpert
     */
    private void setCommunityAgentInfo(ExpertVillageModel.BuildBiddInfoVOListBean buildBiddInfoVOListBean,
                                       final HouseListModel.CommunityExpert communityExpert) {
        if (buildBiddInfoVOListBean == null) {
            return;
        }
        if (listView.getHeaderViewsCount() == 0) {
            String buildOwnerName = buildBiddInfoVOListBean.getBuildOwnerName();
            final String buildOwnerPicUrl = buildBiddInfoVOListBean.getBuildOwnerPicUrl();
            final String buildIntegrity = buildBiddInfoVOListBean.getBuildIntegrity(); //是否显示诚信标签
            final String isOpenRent = buildBiddInfoVOListBean.getIsOpenRent(); //是否开通月付服务

            mListViewHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_community_expert_header_info, null);
            mListViewHeaderView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            ImageView imgHead = mListViewHeaderView.findViewById(R.id.img_head);
            RelativeLayout rlHead = mListViewHeaderView.findViewById(R.id.rela_head);
            ImageView imgIntegrity = mListViewHeaderView.findViewById(R.id.img_integrity);
            ImageView imageIsOpenRent = mListViewHeaderView.findViewById(R.id.image_month_pay);

            TextView tvName = mListViewHeaderView.findViewById(R.id.tv_community_expert_name);
            TextView tvPhone = mListViewHeaderView.findViewById(R.id.tv_phone_number);
            TextView tvOfferPrice = mListViewHeaderView.findViewById(R.id.tv_entrust_agent);
            TextView tvCall = mListViewHeaderView.findViewById(R.id.tv_call);
            // Looks up the same view id as imgIntegrity, so both names refer to the integrity
            // badge.
            ImageView imgIsBig = mListViewHeaderView.findViewById(R.id.img_integrity);
            View viewSeperate = mListViewHeaderView.findViewById(R.id.view);
            viewSeperate.setVisibility(View.VISIBLE);
            // A null flag leaves the badge as the layout defines it; "1" shows it and any other
            // value hides it.
            if (buildIntegrity != null) {
                boolean isShowBigShop = buildIntegrity.equals("1");
                if (isShowBigShop) {
                    imgIsBig.setVisibility(View.VISIBLE);
                } else {
                    imgIsBig.setVisibility(View.GONE);
                }
            }

            rlHead.setOnClickListener(view -> {
                if (mContext != null) {
                    mContext.startActivity(AgentDetailActivity.getStartIntent(buildBiddInfoVOListBean.getBuildOwnerArchiveId()));
                }
            });

            // The avatar load is started even when the URL is null, in which case the error
            // drawable is shown.
            Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(buildOwnerPicUrl))
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.agent_nearby_location_default)
                    .error(R.drawable.agent_nearby_location_default)
                    .into(imgHead);

            // Same rule as the integrity badge: null keeps the layout state, "1" shows the
            // month-pay icon, anything else hides it.
            if (isOpenRent != null) {
                boolean isOpenMonthPay = isOpenRent.equals("1");
                if (isOpenMonthPay) {
                    imageIsOpenRent.setVisibility(View.VISIBLE);
                } else {
                    imageIsOpenRent.setVisibility(View.GONE);
                }
            }

            tvName.setText(buildOwnerName);
            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHouseAgentMessageTypeChoiceDialog(communityExpert);
                }
            });
            tvOfferPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When communityExpert is present and its archive id is on the NIM blacklist a
                    // toast is shown instead; a null communityExpert skips the check and opens the
                    // release menu with no agent.
                    if (communityExpert != null && NIMClient.getService(FriendService.class).isInBlackList(communityExpert.getBuildOwnerArchiveId())) {
                        Toast.makeText(mContext, "你已把对方屏蔽，暂时不能发起此服务", Toast.LENGTH_SHORT).show();
                    } else {
                        showReleaseDialog(communityExpert);
                    }
                }
            });
            listView.addHeaderView(mListViewHeaderView);
        }
    }

    /**
     * 点击 联系  选择聊天方式dialog
     *
     * @param communityExpert
     */
    private void showHouseAgentMessageTypeChoiceDialog(final HouseListModel.CommunityExpert communityExpert) {
        ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(mContext, 7);
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {
            @Override
            public void onIMChoose() {
                // When needLogin reports true, the method returns and the dialog stays open.
                if (((BaseActivity) mContext).needLogin()) {
                    return;
                }
                choiceMessageTypeDialog.dismiss();
                ((BaseActivity) mContext).startchat(communityExpert.getBuildOwnerArchiveId(), communityExpert.getCityId(), "2", null, caseType, null);

            }

            @Override
            public void onHideCallChoose() {
                ((BaseActivity) mContext).callYunXinPhone(communityExpert.getBuildOwnerArchiveId(), communityExpert.getCityId(), "2", null, caseType, null);
                choiceMessageTypeDialog.dismiss();
            }

            @Override
            public void onCallChoose() {
                choiceMessageTypeDialog.dismiss();

                callUtils.callNromal((Activity) mContext, communityExpert.getBuildOwnerMobile(), communityExpert.getBuildOwnerArchiveId(), "2", communityExpert.getCityId(), "2", null, caseType, null);
            }
        });
        choiceMessageTypeDialog.show();
    }

    //发布房源
    private void showReleaseDialog(final HouseListModel.CommunityExpert communityExpert) {
        if ("1".equals(caseType)) {
            mSystemRecommendDialog = new MoreMenuSelectDialog(mContext, Arrays.asList("我要买房", "我是房东，我要卖房"));
        } else if ("2".equals(caseType)) {
            mSystemRecommendDialog = new MoreMenuSelectDialog(mContext, Arrays.asList("我要租房", "我是房东，我要出租"));
        }
        if (mSystemRecommendDialog == null) {
            return;
        }
        mSystemRecommendDialog.setOnItemSelectedListener(itemPosition -> {
            Intent intent = new Intent();
            // agentModel carries the expert's name, id, prices, portrait and service regions as
            // the "agent" extra; it stays null when there is no expert.
            AgentModel agentModel = null;
            if (communityExpert != null) {
                agentModel = new AgentModel();
                agentModel.setUserName(communityExpert.getBuildOwnerName());
                agentModel.setId(communityExpert.getBuildOwnerArchiveId());

                agentModel.setBuy_money(communityExpert.getBuyMoney());
                agentModel.setRent_money(communityExpert.getRentMoney());
                agentModel.setPortrait(communityExpert.getBuildOwnerPicUrl());
                // A comma-separated region list such as "12,15" becomes the array {"12","15"}; an
                // empty or null value leaves the region ids unset.
                if (!TextUtils.isEmpty(communityExpert.getServiceRegs())) {
                    agentModel.setRegIds(communityExpert.getServiceRegs().split(","));
                }
                intent.putExtra("agent", agentModel);
            }

            // Both options first require checkCurrentIsRealLocate; when it fails the handler
            // returns before dismiss, so the menu stays open.
            switch (itemPosition) {
                case 0: //调启app委托页
                    if (!((BaseActivity) mContext).checkCurrentIsRealLocate()) {
                        return;
                    }
                    // The entrust page is always opened with "1", whatever caseType is.
                    mContext.startActivity(PayEntrustWillingMoneyAndChangeConditionActivity.navigationFromAgent(mContext, "1", agentModel, null));
                    break;
                case 1: //调启app房东录盘入口
                    if (!((BaseActivity) mContext).checkCurrentIsRealLocate()) {
                        return;
                    }
                    // The landlord page receives the case type as INTENT_PARAM_CASE_TYPE; the
                    // intent may already carry the "agent" extra added above.
                    if ("1".equals(caseType)) {
                        intent.setClass(mContext, RegisterSaleOrLeaseActivity.class);
                        intent.putExtra("INTENT_PARAM_CASE_TYPE", "1");
                    } else if ("2".equals(caseType)) {
                        intent.setClass(mContext, RegisterSaleOrLeaseActivity.class);
                        intent.putExtra("INTENT_PARAM_CASE_TYPE", "2");
                    }
                    mContext.startActivity(intent);
                    break;
            }
            mSystemRecommendDialog.dismiss();
        });
        mSystemRecommendDialog.show();
    }

    /**
     * Opens the dialer pre-filled with the number via ACTION_DIAL, which needs no call permission;
     * an empty or null number does nothing.
     */
    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String uriString = "tel:" + phone;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uriString));
        mContext.startActivity(intent);
    }
}
