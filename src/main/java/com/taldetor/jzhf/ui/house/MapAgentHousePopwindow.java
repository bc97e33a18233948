/*
 * Shows a bottom popup for one nearby agent at one building: the agent's name, photo, star rating
 * and badges, plus a paged list of the agent's houses there. The constructor binds the views,
 * sizes the window to full width and half the screen height, and then fills the header and starts
 * the first refresh. A query map shared by refresh, load-more and the type filter carries city,
 * building, agent archive and case type. refreshData restarts at page 1 and replaces the list,
 * while loadData appends the next page. onClick opens a type filter dialog or toggles between two
 * window heights.
 */
package com.taldetor.jzhf.ui.house;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.model.ExpertVillageModel;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.HouseListModel;
import com.taldetor.jzhf.model.NearbyAgentModel;
import com.taldetor.jzhf.ui.house.adapter.FilterHouseTypeAdapter;
import com.taldetor.jzhf.ui.house.adapter.HouseListSimpleAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

public class MapAgentHousePopwindow extends PopupWindow {
    /**
     * Keys of the query map sent to getAgentHouseList.
     */
    private static final String CITYID = "cityId";
    private static final String BUILDID = "buildId";
    private static final String BROKERARCHIVEID = "brokerArchiveId";
    private static final String CASETYPE = "caseType";
    private static final String PAGENUM = "pageNum";
    private static final String PAGESIZE = "pageSize";
    private HouseListSimpleAdapter adapter;
    private AlertDialog dialog;
    RelativeLayout mRelaNoHouse;
    RefreshLayout refreshLayout;
    /**
     * Next page to request. refreshData sets it to 1 and each non-empty response adds one, so
     * after a refresh that returns results it is 2.
     */
    private int page;
    /**
     * True while the window has its initial half-screen height; changePop flips it on each tap of
     * the fill icon.
     */
    private boolean isFillScreen = true;
    /**
     * Query parameters shared by refresh, load-more and the filter dialog, so a case type chosen
     * in the dialog stays in force for later page loads.
     */
    private HashMap<String, String> map;
    TextView mTvBuildName;
    ImageView mIconIntegrity;
    ImageView mImageMonthPay;
    TextView mTvHouseFilter;
    ImageView mIconFillPop;
    TextView mTvAgentName;
    TextView mTvEntrustAgent;
    TextView mTvTouchAgent;
    TextView mTvAgentGrade;
    ImageView mImgHead;
    RatingBar mRatingBar;
    ListView mListView;
    /**
     * Height passed by the caller; changePop subtracts it from the screen height for the taller
     * window size.
     */
    private int height;
    private Activity mContext;
    /**
     * Anchor handed to showAtLocation whenever changePop reshows the window.
     */
    private View view;
    private Subscription houseListSubscribe;
    private HouseListRepository houseListRepository;
    private NearbyAgentModel.BuildArchiveInfosBean nearbyAgentInfo;

    /**
     * ButterKnife.bind must run before initAgentInfo and initHouseInfo, since both use the bound
     * fields. nearbyAgentInfos must be non-null because both read it without a check.
     */
    public MapAgentHousePopwindow(Activity context, int height, View view, NearbyAgentModel.BuildArchiveInfosBean nearbyAgentInfos) {
        this.mContext = context;
        this.height = height;
        this.view = view;
        this.nearbyAgentInfo = nearbyAgentInfos;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_map_agent_house, null);
        ButterKnife.bind(this, contentView);
        //获取屏幕的宽度和高度
        dm = new DisplayMetrics();
        // The metrics are kept in dm because changePop recomputes both window sizes from them.
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置弹出窗体的View
        this.setContentView(contentView);
        //设置弹出窗体的宽
        this.setWidth(dm.widthPixels);
        //设置弹出窗体的高
        this.setHeight(dm.heightPixels / 2);
        // With a background set, setOutsideTouchable and setFocusable let a touch outside the
        // popup or the back key dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        //设置弹出窗体可点击
        this.setFocusable(true);
        Rect outRect1 = new Rect();
        // 获取窗口可见区域，其顶部即状态栏高度
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
        // Saved for changePop, which subtracts it together with height when computing the taller
        // window size.
        statusBarHeight = outRect1.top;
        initAgentInfo();
        initHouseInfo();
    }

    private int statusBarHeight;
    private final DisplayMetrics dm;

    /**
     * Copies an expert's name, star level, sale and lease counts and photo into the given views. A
     * null index leaves them all unchanged, and a null name or star level leaves that view as it
     * was.
     */
    private void setExpInfo(final ExpertVillageModel.BuildBiddInfoVOListBean index, ImageView imgHead, TextView userName,RatingBar star,TextView sale,TextView rent) {
        if (index != null) {
            String buildOwnerName = index.getBuildOwnerName();
            String buildOwnerPicUrl = index.getBuildOwnerPicUrl();
            String starLevel = index.getStarLevel();
            int saleNum = index.getSaleNum();
            int leaseNum = index.getLeaseNum();
            if (buildOwnerName != null)
                userName.setText(buildOwnerName);
            if (starLevel != null) {
                // Float.parseFloat throws NumberFormatException when starLevel is not numeric
                // text.
                float rate = Float.parseFloat(starLevel);
                star.setRating(rate);
            }
            sale.setText("出售:"+saleNum);
            rent.setText("出租:"+leaseNum);
            // Only a non-empty photo URL starts a Glide load; default_agent_head is shown if that
            // load fails.
            if (!buildOwnerPicUrl.isEmpty()) {
                Glide.with(MyApplication.getContext())
                        .load(new CustomImageSizeModelFutureStudio(buildOwnerPicUrl))
                        .error(R.drawable.default_agent_head)
                        .into(imgHead);
            }
        }
    }

    /**
     * Each header view is set only when its source string is non-empty, so missing fields keep the
     * layout's defaults.
     */
    private void initAgentInfo() {
        if (!TextUtils.isEmpty(nearbyAgentInfo.getBuildingName())) {
            mTvBuildName.setText(nearbyAgentInfo.getBuildingName());
        }
        if (!TextUtils.isEmpty(nearbyAgentInfo.getBrokerName())) {
            mTvAgentName.setText(nearbyAgentInfo.getBrokerName());
        }
        if (!TextUtils.isEmpty(nearbyAgentInfo.getBrokerHeadPhotoUrl())) {
            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(nearbyAgentInfo.getBrokerHeadPhotoUrl()))
                    .error(R.drawable.error_touxiang)
                    .transform(new GlideCircleTransform(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImgHead);
        }
        if (!TextUtils.isEmpty(nearbyAgentInfo.getStarLevel())) {
            float starLevel = Float.parseFloat(nearbyAgentInfo.getStarLevel());
            // 非整数星级取整后加半颗星
            float star = starLevel - Math.floor(starLevel) == 0 ? starLevel : ((float) (Math.floor(starLevel) + .5f));
            mRatingBar.setRating(star);
            // The grade text shows the raw star string, not the rounded value.
            mTvAgentGrade.setText(nearbyAgentInfo.getStarLevel());
        }
        // Only the exact string "1" shows the integrity badge; null, empty or any other value
        // hides it.
        if (!TextUtils.isEmpty(nearbyAgentInfo.getBeSincerity()) && "1".equals(nearbyAgentInfo.getBeSincerity())) {
            mIconIntegrity.setVisibility(View.VISIBLE);
        } else {
            mIconIntegrity.setVisibility(View.GONE);
        }
        // The monthly-pay badge follows the same "1" only rule.
        if (!TextUtils.isEmpty(nearbyAgentInfo.getIsOpenRent()) && "1".equals(nearbyAgentInfo.getIsOpenRent())) {
            mImageMonthPay.setVisibility(View.VISIBLE);
        } else {
            mImageMonthPay.setVisibility(View.GONE);
        }
    }

    private void initHouseInfo() {
        map = new HashMap<>();
        map.put(CITYID, nearbyAgentInfo.getCityId());
        map.put(BUILDID, nearbyAgentInfo.getBuildId());
        map.put(BROKERARCHIVEID, nearbyAgentInfo.getBrokerArchiveId());
        // Case type 0 matches the first filter option; the dialog later overwrites it with the
        // chosen position 0, 1 or 2.
        map.put(CASETYPE, "0");
        houseListRepository = HouseListRepository.getInstance();
        adapter = new HouseListSimpleAdapter(mContext);
        adapter.setNearByAgent(true);
        mListView.setAdapter(adapter);
        refreshLayout.setPullListener(new OnPullListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData(map);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is written into the shared map just before each load, so
                // loadData sends the page left by the last response.
                map.put(PAGENUM, String.valueOf(page));
                loadData(map);
            }
        });
        autoRefresh();
    }

    /**
     * Shows the list and hides the empty view, then asks the refresh layout to refresh. Used for
     * the first load and after each filter change.
     */
    private void autoRefresh() {
        mListView.setVisibility(View.VISIBLE);
        mRelaNoHouse.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    /**
     * Requests page 1 with the current filters and replaces the adapter contents. An empty result
     * hides the refresh layout and shows the no-house view. refreshComplete runs in both onNext
     * and onError, so the indicator stops either way.
     */
    private void refreshData(HashMap<String, String> map) {
        page = 1;
        map.put(PAGENUM, String.valueOf(page));
        houseListSubscribe = houseListRepository.
                getAgentHouseList(map)
                .subscribe(new DefaultSubscriber<HouseListModel>() {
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
                    public void onNext(HouseListModel houseListBeen) {
                        super.onNext(houseListBeen);
                        List<HouseListBean> houseList = houseListBeen.getHouseList();
                        // The old data is cleared before the size check, so an empty result leaves
                        // the list empty as well as hidden.
                        adapter.cleanData();
                        if (houseList.size() > 0) {
                            // Advanced only when data arrived, so the next load-more asks for the
                            // following page, for example 2.
                            page++;
                            adapter.addData(houseList);
                            // Scrolls back to the top, since the list now holds only page 1.
                            mListView.setSelection(0);
                            refreshLayout.setVisibility(View.VISIBLE);
                            mRelaNoHouse.setVisibility(View.GONE);
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            mRelaNoHouse.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.refreshComplete();
                    }
                });
    }

    /**
     * Appends the next page to the adapter. An empty or null list calls refreshComplete(true) and
     * leaves page unchanged; otherwise page advances by one. refreshComplete is also called on
     * completion and on error.
     */
    private void loadData(HashMap<String, String> map) {
        houseListSubscribe = houseListRepository.
                getAgentHouseList(map)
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
                    public void onNext(HouseListModel houseListBeen) {
                        super.onNext(houseListBeen);
                        List<HouseListBean> houseList = houseListBeen.getHouseList();
                        if (houseList == null || houseList.size() <= 0) {
                            refreshLayout.refreshComplete(true);
                        } else {
                            page++;
                            adapter.addData(houseList);
                        }
                    }
                });
    }

    /**
     * Called by the view binder for the two bound clickable ids; any other id is ignored.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_house_filter:
                showFilterDialog(view);
                break;
            case R.id.icon_fill_pop:
                changePop();
                break;
        }
    }

    /**
     * Builds the filter dialog on first use and reuses it afterwards, then places it relative to
     * the tapped view.
     */
    private void showFilterDialog(View view) {
        int[] localtion = new int[2];
        view.getLocationOnScreen(localtion);
        // Screen position of the tapped view, read on each call and used below to place the
        // dialog.
        int x = localtion[0];
        int y = localtion[1];
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = layoutInflater.inflate(R.layout.layout_filter_pop_listview, null);
            builder.setView(contentView);
            dialog = builder.create();
            ListView listView = (ListView) contentView.findViewById(R.id.listview);
            // The chosen list position doubles as the caseType value: 0, 1 and 2 for the three
            // options in this order.
            final List<String> strings = new ArrayList<>();
            strings.add("全部");
            strings.add("出售");
            strings.add("出租");
            FilterHouseTypeAdapter adapter = new FilterHouseTypeAdapter(mContext, strings);
            listView.setAdapter(adapter);
            adapter.setOnCheckItemPosition(new FilterHouseTypeAdapter.OnCheckItemPosition() {
                @Override
                public void choosePosition(int position) {
                    mTvHouseFilter.setText(strings.get(position));
                    map.put(CASETYPE, position + "");
                    // The refresh after a filter change restarts from page 1 with the new
                    // caseType.
                    autoRefresh();
                    dialog.dismiss();
                }
            });
        }
        // The window attributes are changed after show and re-applied with setAttributes, so the
        // shown dialog takes the new size and position.
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();  //获取对话框当前的参数
        params.gravity = Gravity.TOP;
        // For example, a 200 px wide view at x=800, y=300 gives a 300 px wide dialog with params.x
        // 500 and params.y 320.
        params.width = view.getWidth() * 3 / 2;
        params.x = x - (view.getWidth() * 3 / 2);

        params.y = y + 20;
        dialog.getWindow().setAttributes(params);
    }

    private void changePop() {
        // When true (the half-height state set in the constructor), the window grows to the screen
        // height minus height and statusBarHeight, e.g. 1920 - 300 - 60 = 1560. Otherwise it
        // returns to half the screen height. The icon switches with each state.
        if (isFillScreen) {
            isFillScreen = false;
            mIconFillPop.setImageResource(R.drawable.icon_pull);
            // The popup is dismissed and shown again at the bottom of the anchor's window so that
            // the new size is applied.
            this.dismiss();
            this.setWidth(dm.widthPixels);
            this.setHeight(dm.heightPixels - height - statusBarHeight);
            this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            isFillScreen = true;
            mIconFillPop.setImageResource(R.drawable.icon_push);
            this.dismiss();
            this.setWidth(dm.widthPixels);
            this.setHeight(dm.heightPixels / 2);
            this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void update(int width, int height) {
        super.update(width, height);
    }

    /**
     * The two agent action buttons have no handler in this class; the caller supplies them.
     */
    public void setEntrustAgentOnClickListener(View.OnClickListener listener) {
        mTvEntrustAgent.setOnClickListener(listener);
    }

    public void setTouchAgentOnClickListener(View.OnClickListener listener) {
        mTvTouchAgent.setOnClickListener(listener);
    }

    /**
     * Passes cleanup on to the list adapter; call it when the popup is no longer used.
     */
    public void clearVrAnim() {
        if (adapter != null) {
            adapter.onDestory();
        }
    }
}
