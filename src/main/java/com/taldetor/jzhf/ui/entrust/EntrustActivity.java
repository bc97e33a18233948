/*
 * Shows the signed-in user's entrusts for the current city as a paged, pull-to-refresh list,
 * narrowed to one case type when the intent carries one, and lets the user publish new entrusts
 * and add photos to listed ones. Paging state lives in pageNumber and pageSize. refreshData
 * replaces the list starting at page 1, loadMoreData appends the next page, and notifyRefreshData
 * reloads every loaded row in one request after returning to the screen, on a broadcast, or when
 * the adapter asks. Adding photos goes through the picker or camera, compresses and uploads each
 * file, then submits the paths in their original order and marks the first returned photo as top
 * before reloading. In bounty mode, a one-time explanation popup is shown under the first row.
 */
package com.taldetor.jzhf.ui.entrust;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldetor.jzhf.Manifest;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.PhotoIdArrayModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UploadFileModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.account.LoginActivityForWechatOrAli;
import com.taldetor.jzhf.ui.entrust.adapter.ChooseEntrustTypePopupAdapter;
import com.taldetor.jzhf.ui.entrust.adapter.ParentAdapter;
import com.taldetor.jzhf.ui.entrust.widget.BountyEntrustExplainPopupWindow;
import com.taldetor.jzhf.ui.entrust.widget.ChooseEntrustTypePopupWindow;
import com.taldetor.jzhf.ui.house.MapActivity;
import com.taldetor.jzhf.ui.house.RegisterHouseActivity;
import com.taldetor.jzhf.ui.house.RegisterSaleOrLeaseActivity;
import com.taldetor.jzhf.ui.house.ReleaseEntrustActivity;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.calvinex.packer_lib.ui.PackerActivity;

/**
 * <p>委托列表activity</p>
 */
public class EntrustActivity extends BaseActivity {

    /**
     * Intent extra key for the case type. Without it, the screen lists all types and shows the
     * find-house and sale/rent buttons instead of a single publish button.
     */
    public static String INTENT_PARAM_CASE_TYPE = "intent_param_case_type";
    /**
     * Extra key for the flag that makes Back open MainActivity after finishing this screen.
     */
    public static String IS_JUMP_TO_MAINACTIVITY = "is_jump_to_mainactivity";
    /**
     * A result returned with this request code makes onActivityResult reload the loaded rows.
     */
    public static final int REQUEST_MODIFICATION_ENTRUST = 2;

    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.load_dataView)
    RefreshLayout refreshLayout;
    @BindView(R.id.btn_publish_entrust)
    Button mBtnPublishEntrust;
    @BindView(R.id.btn_need_find_house)
    Button mBtnNeedFindHouse;
    @BindView(R.id.btn_sale_rent)
    Button mBtnSaleRent;
    @BindView(R.id.rela_no_entrust)
    RelativeLayout mRelaNoEntrust;
    @BindView(R.id.action_save)
    TextView mMenuText;
    @BindView(R.id.status_bar)
    View statusBar;

    /**
     * Taken from the current locate in initData. It stays null when there is no locate and is sent
     * as-is with every list request.
     */
    private String cityId;
    private String userId;
    /**
     * Kept as a string because it is sent as a query value. notifyRefreshData asks for every
     * loaded page with a wider size of its own and leaves this one at "10".
     */
    private String pageSize = "10";
    /**
     * The next page to request. Each successful refreshData or loadMoreData adds 1, so after pages
     * 1 and 2 have loaded it holds 3. notifyRefreshData derives its reload size from this value.
     */
    private int pageNumber = 1;
    private PublishdoneRepository publishdoneRepository;
    private CommonRepository commonRepository;
    private ParentAdapter parentAdapter;
    /**
     * caseId, caseType and dataCityId identify the row whose photos are being added. The adapter's
     * choosePicture callback sets them, and they are read when the uploaded paths are submitted.
     */
    private String caseId;
    private String caseType;
    private String dataCityId;
    private Unbinder unbinder;
    /**
     * The case type from the intent, one of "1" to "4", or empty. It is sent as a filter with
     * every list request and decides which buttons and title are shown.
     */
    private String mCaseType;
    private boolean isJumpToMainActivity;
    /**
     * The first onResume skips the reload, because onCreate has already started a load through
     * autoRefresh.
     */
    private boolean isFirstonResume = true;
    /**
     * Set from the intent and cleared once the bounty explanation popup has actually been shown,
     * so the popup appears at most once for each intent.
     */
    private boolean isBountyEntrust;
    private CustomerPopupWindow customerPopupWindow;
    /**
     * Created with the activity, so it posts to the main thread. onDestroy removes anything still
     * pending on it.
     */
    private Handler handler = new Handler();

    /**
     * Only the popup's cancel id is handled here. Item choices arrive through the item listener
     * passed in addHouseImage.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.pop_cancel) {
                customerPopupWindow.dismiss();
            }
        }
    };
    /**
     * Path of the camera output file. It is set before the camera starts, and onActivityResult
     * reads it because it needs the path of the captured file.
     */
    String filePath;
    private static final int PICTURE = 111;
    private static final int CAMERA = 222;
    /**
     * Registered in onCreate and unregistered in onDestroy. It only redraws the list and does not
     * reload it.
     */
    private BroadcastReceiver imBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust);
        unbinder = ButterKnife.bind(this);
        setImmersiveStatusBar(true, Color.TRANSPARENT);
        // The status bar placeholder view is shown only on API 21 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.VISIBLE);
        }
        isJumpToMainActivity = getIntent().getBooleanExtra(IS_JUMP_TO_MAINACTIVITY, false);
        isBountyEntrust = getIntent().getBooleanExtra("bounty_entrust", false);

        // mCaseType must be read before changeEntrustType and initData, because both use it: the
        // first for the buttons and title, the second for the first list request.
        mCaseType = getIntent().getStringExtra(INTENT_PARAM_CASE_TYPE);
        changeEntrustType();
        initData();

        imBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (parentAdapter != null) {
                    parentAdapter.notifyDataSetChanged();
                }
            }
        };
        // Any broadcast with this action makes the adapter redraw its current rows.
        registerReceiver(imBroadcastReceiver, new IntentFilter("BROD_CAST_NEW_MSG_ACTION_UU"));
    }

    /**
     * A null or empty mCaseType shows the find-house and sale/rent buttons. Otherwise only the
     * publish button is shown, with its text and the title picked by type. For example, "2" gives
     * "我要出租" and "出租委托". An unknown value leaves both empty.
     */
    private void changeEntrustType() {
        if (TextUtils.isEmpty(mCaseType)) {
            mBtnPublishEntrust.setVisibility(View.GONE);
            mBtnNeedFindHouse.setVisibility(View.VISIBLE);
            mBtnSaleRent.setVisibility(View.VISIBLE);
        } else {
            mBtnPublishEntrust.setVisibility(View.VISIBLE);
            mBtnNeedFindHouse.setVisibility(View.GONE);
            mBtnSaleRent.setVisibility(View.GONE);

            String buttonText = "";
            String title = "";

            // A null mCaseType cannot reach this switch, because TextUtils.isEmpty treats null as
            // empty.
            switch (mCaseType) {
                case "3":
                    buttonText = "我要买房";
                    title = "买房委托";
                    break;
                case "1":
                    buttonText = "我要卖房";
                    title = "卖房委托";
                    break;
                case "2":
                    buttonText = "我要出租";
                    title = "出租委托";
                    break;
                case "4":
                    buttonText = "我要租房";
                    title = "租房委托";
                    break;
            }
            mBtnPublishEntrust.setText(buttonText);
            setTitle(title);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On every later resume, for example after coming back from a publish screen, the rows
        // already loaded are fetched again so that they show current data.
        if (!isFirstonResume) {
            notifyRefreshData();
        }
        // Redraws the current rows even when no reload runs.
        if (null != parentAdapter) {
            parentAdapter.notifyDataSetChanged();
        }
        isFirstonResume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bounty explanation still waiting to show is dropped with the screen.
        handler.removeCallbacksAndMessages(null);
        if (null != entrustRefreshStatusReceiver) {
            unregisterReceiver(entrustRefreshStatusReceiver);
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
        if (null != imBroadcastReceiver) {
            unregisterReceiver(imBroadcastReceiver);
        }

    }

    private void initData() {
        mMenuText.setText("发布");
        mMenuText.setTextColor(ContextCompat.getColor(this, R.color.black));
        mMenuText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(EntrustActivity.this, R.drawable.icon_release), null);
        mMenuText.setCompoundDrawablePadding(10);

        // The refresh receiver is registered here and unregistered in onDestroy.
        registerEntrustRefreshStatusReceiver();

        publishdoneRepository = PublishdoneRepository.getInstance();
        commonRepository = CommonRepository.getInstance();

        int windowWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The adapter starts with no data. Every load fills it through deleteData and addData.
        parentAdapter = new ParentAdapter(this, windowWidth, null, isBountyEntrust);
        mListview.setAdapter(parentAdapter);
        // cityId and userId stay null if there is no locate or no signed-in user, and the list
        // requests are sent with those nulls.
        CityModel currentLocate = CommonRepository.getInstance().getCurrentLocate();
        if (currentLocate != null) {
            cityId = currentLocate.getCityID();
        }
        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
        if (null != userInfos) {
            userId = userInfos.getUserId();
        }


        // Records which row the photos are for, then opens the album/camera chooser. The upload
        // later reads these three values.
        parentAdapter.setOnChoosePicture(new ParentAdapter.ChoosePicture() {

            @Override
            public void choosePicture(String caseId, String caseType, String
                    cityId) {
                EntrustActivity.this.caseId = caseId;
                EntrustActivity.this.caseType = caseType;
                EntrustActivity.this.dataCityId = cityId;
                addHouseImage();
            }
        });

        parentAdapter.setOnRefreshData(new ParentAdapter.RefreshData() {

            @Override
            public void refresh() {
                notifyRefreshData();
            }
        });

        refreshLayout.setPullListener(new OnPullListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts from page 1 at the normal page size.
                pageNumber = 1;
                pageSize = "10";
                refreshData(pageNumber);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passes the field, which already holds the next page to request.
                loadMoreData(pageNumber);
            }
        });

        // Starts the first load through the refresh layout when the screen opens.
        autoRefresh();


    }

    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    /**
     * 加载下一页
     */
    private void loadMoreData(final int pageNumber) {
        // The parameter shadows the field, so the field is advanced further down through
        // EntrustActivity.this. On error the page number is unchanged, and the next load-more asks
        // for the same page again.
        publishdoneRepository.getEntrustListInfo(cityId, String.valueOf(pageNumber), userId, pageSize, mCaseType).compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustListModel>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(EntrustListModel entrustListModel) {
                        List<EntrustListModel.ListBean> entrustList = entrustListModel.getList();
                        parentAdapter.addData(entrustList);
                        EntrustActivity.this.pageNumber += 1;
                        dismissProgressBar();
                        refreshLayout.refreshComplete();
                        // A null or short page is treated as the last page. For example, 7 rows
                        // against a page size of "10" leads to refreshComplete(true).
                        if (entrustList == null || entrustList.size() < Integer.valueOf(pageSize)) {
                            refreshLayout.refreshComplete(true);
                        }
                    }
                });
    }

    /**
     * 刷新委托列表
     */
    private void refreshData(int pageNum) {
        publishdoneRepository.getEntrustListInfo(cityId, String.valueOf(pageNum), userId, pageSize, mCaseType).compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustListModel>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                        refreshLayout.refreshComplete();
                    }

                    @Override
                    public void onNext(EntrustListModel entrustListModel) {
                        // The old rows are cleared before the new ones are added, so a refresh
                        // replaces the list instead of appending to it.
                        parentAdapter.deleteData();
                        List<EntrustListModel.ListBean> rentOrSaleList = entrustListModel.getList();
                        // An empty or null result hides the list and shows the no-entrust layout
                        // instead.
                        if (rentOrSaleList != null && rentOrSaleList.size() > 0) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            mRelaNoEntrust.setVisibility(View.GONE);
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            mRelaNoEntrust.setVisibility(View.VISIBLE);
                        }
                        parentAdapter.addData(rentOrSaleList);
                        pageNumber += 1;
                        dismissProgressBar();
                        refreshLayout.refreshComplete();
                        if (rentOrSaleList == null || rentOrSaleList.size() < Integer.valueOf(pageSize)) {
                            refreshLayout.refreshComplete(true);
                        }
                        // Only the first row is checked. Its reward type "1" leads to the bounty
                        // popup, which showBountyEntrustPop shows only in bounty mode.
                        if (rentOrSaleList != null && rentOrSaleList.size() >= 1) {
                            EntrustListModel.ListBean mItemEntrustHouseInfo = rentOrSaleList.get(0);
                            if (mItemEntrustHouseInfo != null && "1".equals(mItemEntrustHouseInfo.getRewardType())) {
                                showBountyEntrustPop(mItemEntrustHouseInfo.getRewardMoney());
                            }
                        }
                    }
                });
    }

    private void showBountyEntrustPop(final String rewardMoney) {
        // The popup waits 1800 ms so that the list has laid out its first row. If no row exists by
        // then, isBountyEntrust stays true and a later load can try again.
        if (isBountyEntrust) {
            //延迟后在第一条委托的赏金图标下显示说明
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mListview.getChildCount() > 0) {
                        View childAt = mListview.getChildAt(0);
                        // The popup is anchored under the bounty icon inside the first visible
                        // row.
                        View bountyLeft = childAt.findViewById(R.id.img_bounty_entrust_icon);
                        BountyEntrustExplainPopupWindow bountyEntrustExplainPopupWindow = new BountyEntrustExplainPopupWindow(EntrustActivity.this, rewardMoney);
                        bountyEntrustExplainPopupWindow.showAsDropDown(bountyLeft);
                        isBountyEntrust = false;
                    }

                }
            }, 1800);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshLayout.setVisibility(View.VISIBLE);
        mRelaNoEntrust.setVisibility(View.GONE);
        // The case type is not read again here. The flags are refreshed, and onResume, which
        // follows, reloads the list.
        isJumpToMainActivity = intent.getBooleanExtra(IS_JUMP_TO_MAINACTIVITY, false);
        isBountyEntrust = intent.getBooleanExtra("bounty_entrust", false);

    }

    /**
     * Without a signed-in user, the login screen is started plainly, without requestCode.
     * Otherwise this screen is started for a result with that code.
     */
    public static void jumpToEntrustList(Activity cxt, int requestCode) {
        UserModel sUserInfos = PersonalRepository.getInstance().getUserInfos();
        if (sUserInfos == null) {
            Intent intent = new Intent(cxt, LoginActivityForWechatOrAli.class);
            cxt.startActivity(intent);
        } else {
            Intent intent = new Intent(cxt, EntrustActivity.class);
            cxt.startActivityForResult(intent, requestCode);
        }
    }

    public static void jumpToEntrustList(Activity cxt) {
        UserModel sUserInfos = PersonalRepository.getInstance().getUserInfos();
        if (sUserInfos == null) {
            Intent intent = new Intent(cxt, LoginActivityForWechatOrAli.class);
            cxt.startActivity(intent);
        } else {
            Intent intent = new Intent(cxt, EntrustActivity.class);
            cxt.startActivity(intent);
        }
    }

    //广播刷新数据
    private BroadcastReceiver entrustRefreshStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts with haveTips set to true reload the list. Others are ignored.
            boolean haveTips = intent.getBooleanExtra("haveTips", false);
            if (haveTips) {
                notifyRefreshData();
            }
        }
    };

    private void registerEntrustRefreshStatusReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.taldetor.uuhf.entrust_refresh_action");
        // The maximum priority only affects the order among receivers of an ordered broadcast.
        // Senders must hold RECEIVE_MSG for this receiver to get the broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(entrustRefreshStatusReceiver, intentFilter, Manifest.permission.RECEIVE_MSG, null);
    }

    //按已加载的条数重新拉取数据
    private void notifyRefreshData() {
        // The request covers every page loaded so far in one page-1 request. For example,
        // pageNumber 3 means pages 1 and 2 are loaded, so it asks for 20 rows. With pageNumber at
        // 1, nothing has loaded yet, and the normal size "10" is used.
        final String reloadSize = pageNumber != 1 ? String.valueOf((pageNumber - 1) * 10) : pageSize;
        publishdoneRepository.getEntrustListInfo(cityId, "1", userId, reloadSize, mCaseType).compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustListModel>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(EntrustListModel entrustListModel) {
                        super.onNext(entrustListModel);

                        parentAdapter.deleteData();

                        List<EntrustListModel.ListBean> rentOrSaleList = entrustListModel.getList();
                        if (rentOrSaleList != null && rentOrSaleList.size() > 0) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            mRelaNoEntrust.setVisibility(View.GONE);
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            mRelaNoEntrust.setVisibility(View.VISIBLE);
                        }
                        parentAdapter.addData(rentOrSaleList);
                        // Reloading the loaded pages keeps the next page to load; only a first
                        // page loaded here advances it.
                        if (pageNumber == 1) {
                            pageNumber += 1;
                        }
                        dismissProgressBar();
                        // The end check compares against reloadSize, so 15 rows returned for a
                        // reload of 20 mark the list as complete.
                        if (rentOrSaleList == null || rentOrSaleList.size() < Integer.valueOf(reloadSize)) {
                            refreshLayout.refreshComplete(true);
                        }

                        if (rentOrSaleList != null && rentOrSaleList.size() >= 1) {
                            EntrustListModel.ListBean mItemEntrustHouseInfo = rentOrSaleList.get(0);
                            if (mItemEntrustHouseInfo != null && "1".equals(mItemEntrustHouseInfo.getRewardType())) {
                                showBountyEntrustPop(mItemEntrustHouseInfo.getRewardMoney());
                            }
                        }


                    }
                });
    }


    /**
     * 发布，找房，出售出租
     */
    @OnClick({R.id.btn_publish_entrust, R.id.btn_need_find_house, R.id.btn_sale_rent, R.id.action_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_save:
                // With no case type, Publish opens the type chooser, but only after the location
                // check passes. With a type, it goes straight to that type's publish screen, the
                // same as the publish button.
                if (TextUtils.isEmpty(mCaseType)) {
                    if (checkCurrentIsRealLocate()) {
                        showReleaseDialog();
                    }
                } else {
                    publishEntrustByType();
                }
                break;

            case R.id.btn_need_find_house:
                jumpToMapActivity();
                break;

            case R.id.btn_publish_entrust:
                publishEntrustByType();
                break;

            case R.id.btn_sale_rent:
                jumpToRegisterHouseActivity();
                break;

        }
    }

    private void publishEntrustByType() {
        if (checkCurrentIsRealLocate()) {
            // Maps mCaseType "1" to "4" onto 0 to 3. "1" (sell) and "2" (lease) open
            // RegisterSaleOrLeaseActivity with the same code. "3" (buy) and "4" (rent) open
            // ReleaseEntrustActivity with case_type "1" and "2". Any other value stays -1 and
            // nothing opens.
            int caseType = -1;

            switch (mCaseType) {
                case "1":
                    caseType = 0;
                    break;
                case "2":
                    caseType = 1;
                    break;
                case "3":
                    caseType = 2;
                    break;
                case "4":
                    caseType = 3;
                    break;
            }

            switch (caseType) {
                case 0:
                    startActivity(RegisterSaleOrLeaseActivity.navigateToRegist(EntrustActivity.this, "1"));
                    break;
                case 1:
                    startActivity(RegisterSaleOrLeaseActivity.navigateToRegist(this, "2"));
                    break;
                case 2:
                    if (checkCurrentIsRealLocate()) {
                        Intent intent = new Intent(EntrustActivity.this, ReleaseEntrustActivity.class);
                        intent.putExtra("case_type", "1");
                        startActivity(intent);
                    }
                    break;
                case 3:
                    if (checkCurrentIsRealLocate()) {
                        Intent intent = new Intent(EntrustActivity.this, ReleaseEntrustActivity.class);
                        intent.putExtra("case_type", "2");
                        startActivity(intent);
                    }
                    break;
            }
        }
    }

    private ChooseEntrustTypePopupWindow chooseEntrustTypePopupWindow;

    private void showReleaseDialog() {
        // The chooser popup and its item listener are built on first use and reused on later
        // clicks.
        if (chooseEntrustTypePopupWindow == null) {
            List<ChooseEntrustTypePopupAdapter.ChooseEntustTypeBean> datas = new ArrayList<ChooseEntrustTypePopupAdapter.ChooseEntustTypeBean>();
            datas.add(new ChooseEntrustTypePopupAdapter.ChooseEntustTypeBean("我要租房", R.drawable.icon_choose_entrust_need_rent));
            datas.add(new ChooseEntrustTypePopupAdapter.ChooseEntustTypeBean("我要买房", R.drawable.icon_choose_entrust_need_buy));
            datas.add(new ChooseEntrustTypePopupAdapter.ChooseEntustTypeBean("我要出租", R.drawable.icon_choose_entrust_lease));
            datas.add(new ChooseEntrustTypePopupAdapter.ChooseEntustTypeBean("我要出售", R.drawable.icon_choose_entrust_sale));
            chooseEntrustTypePopupWindow = new ChooseEntrustTypePopupWindow(EntrustActivity.this, datas);
            chooseEntrustTypePopupWindow.setOnItemClick(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    // The rows map as follows: 0 (rent) and 1 (buy) open ReleaseEntrustActivity
                    // with case_type "2" and "1". 2 (lease) and 3 (sell) open
                    // RegisterSaleOrLeaseActivity with "2" and "1", the same codes
                    // publishEntrustByType uses. A failed location check returns early and leaves
                    // the popup open.
                    switch (position) {
                        case 0:
                            if (!checkCurrentIsRealLocate()) {
                                return;
                            }
                            intent.setClass(EntrustActivity.this, ReleaseEntrustActivity.class);
                            intent.putExtra("case_type", "2");
                            break;
                        case 1:
                            if (!checkCurrentIsRealLocate()) {
                                return;
                            }
                            intent.setClass(EntrustActivity.this, ReleaseEntrustActivity.class);
                            intent.putExtra("case_type", "1");
                            break;
                        case 2:
                            if (!checkCurrentIsRealLocate()) {
                                return;
                            }
                            intent.setClass(EntrustActivity.this, RegisterSaleOrLeaseActivity.class);
                            intent.putExtra("INTENT_PARAM_CASE_TYPE", "2");
                            break;
                        case 3:
                            if (!checkCurrentIsRealLocate()) {
                                return;
                            }
                            intent.setClass(EntrustActivity.this, RegisterSaleOrLeaseActivity.class);
                            intent.putExtra("INTENT_PARAM_CASE_TYPE", "1");
                            break;
                    }
                    chooseEntrustTypePopupWindow.dismiss();
                    startActivity(intent);
                }
            });
        }

        // The negative x offset of the label's width plus 20dp shifts the popup left of the
        // Publish label, and it drops 10dp below it.
        chooseEntrustTypePopupWindow.showAsDropDown(mMenuText, -(mMenuText.getWidth() + ScreenHelper.dip2px(this, 20)), ScreenHelper.dip2px(this, 10));
    }

    /**
     * 我要卖房
     */
    private void jumpToRegisterHouseActivity() {
        Intent intent = new Intent(EntrustActivity.this, RegisterHouseActivity.class);
        startActivity(intent);
    }

    /**
     * 我要找房
     */
    private void jumpToMapActivity() {
        Intent intent = new Intent(EntrustActivity.this, MapActivity.class);
        startActivity(intent);
    }

    /**
     * A new chooser popup is created on every call. Row 0 asks for album permission and opens the
     * picker, and row 1 asks for camera permission and opens the camera. The popup is dismissed
     * right after the request is made, before the permission result comes back.
     */
    public void addHouseImage() {
        String[] item = getResources().getStringArray(R.array.choosePhotoWay);
        (customerPopupWindow = new CustomerPopupWindow(this,
                getString(R.string.choosePicture), item, -1, onClickListener, (parent, v, position, id) -> {
            switch (position) {
                case 0://相册
                    MyPermissionManager.getInstance().requestAlbumPermissions(this, getString(R.string.picture), granted -> {
                        if (granted) {
                            selectPhoto();
                        } else {
                            PromptUtil.showToast("请到设置打开存储权限");
                        }
                    });
                    break;
                case 1://相机
                    MyPermissionManager.getInstance().requestCameraPermissions(this, getString(R.string.picture), granted -> {
                        if (granted) {
                            gotoCamera();
                        } else {
                            PromptUtil.showToast("请到设置打开相机权限");
                        }
                    });
                    break;
                default:
                    break;
            }
            customerPopupWindow.dismiss();
        })).showCancel(false);

        customerPopupWindow.showAtLocation(refreshLayout, Gravity.BOTTOM, 0, 0);
    }

    private void gotoCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The path is worked out from the output Uri now, because the camera result is read from
        // filePath instead of from the returned intent.
        Uri uri = ImageRepository.getInstance().getCameraPictureUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        filePath = ImageRepository.getInstance().uriToPath(uri);
        startActivityForResult(intent, CAMERA);
    }


    /**
     * select photo
     */
    private void selectPhoto() {
        Intent intent = new Intent(this, PackerActivity.class);
        // The picker allows up to 9 images and hides its own camera entry, since the camera is a
        // separate choice.
        intent.putExtra("extra_max_size", 9);
        intent.putExtra("extra_is_show_camera", false);
        startActivityForResult(intent, PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICTURE:
                    List<Uri> medias = data.getParcelableArrayListExtra("result_images");

                    ArrayList<File> files = new ArrayList<File>();
                    for (Uri uri : medias) {
                        File compress = ImageRepository.getInstance().compress(uri.getPath());
                        // Images that fail to compress are skipped, so fewer files than picked may
                        // be uploaded.
                        if (compress == null) continue;
                        files.add(new File(compress.getPath()));
                    }
                    uploadPictrue(files);
                    break;
                case CAMERA:
                    if (!TextUtils.isEmpty(filePath)) {
                        // The original capture is saved to the system album. filePath is then
                        // replaced by the compressed copy, which is what gets uploaded.
                        ImageRepository.getInstance().saveImageToSystemAlbum(this, new File(filePath));
                        File compress = ImageRepository.getInstance().compress(filePath);
                        if (compress != null) {
                            filePath = compress.getPath();
                            List<File> files1 = new ArrayList<>();
                            files1.add(new File(filePath));
                            uploadPictrue(files1);
                        }
                    }

                    break;
                case REQUEST_MODIFICATION_ENTRUST:
                    notifyRefreshData();
                    break;
            }
        }
    }

    /**
     * These counters are shared by all uploads of one batch, and checkUploadFinish resets them to
     * 0 once the batch completes.
     */
    private volatile int errorUploadImageNum = 0;//上传图片可能出错的张数
    private volatile int successUploadImageNum = 0;//上传图片成功的张数

    private void uploadPictrue(List<File> files) {
        // An empty list returns before the progress bar is shown, so nothing is left waiting for
        // dismissal.
        if (files == null || files.isEmpty()) {
            return;
        }
        showProgressBar();
        Map<Integer, String> pathMap = new HashMap<>();
        List<String> pathList = Collections.synchronizedList(new ArrayList<String>());
        for (File file : files) {
            // Every file is uploaded in its own request. Each success stores its server path under
            // the file's index, so the original order can be rebuilt however the uploads finish.
            CommonRepository.getInstance().uploadFile(file).compose(bindToLifecycle())
                    .subscribe(new DefaultSubscriber<UploadFileModel>() {
                        @Override
                        public void onError(Throwable e) {
                            errorUploadImageNum += 1;//错误数加1
                            checkUploadFinish(files, pathMap, pathList);
                        }

                        @Override
                        public void onNext(UploadFileModel uploadFileModel) {
                            super.onNext(uploadFileModel);
                            pathMap.put(files.indexOf(file), uploadFileModel.getPath());
                            successUploadImageNum += 1;//成功数加1
                            checkUploadFinish(files, pathMap, pathList);
                        }
                    });
        }
    }

    /**
     * 判断上传图片是否全部完成。完成的话按顺序提交图片
     */
    private void checkUploadFinish(List<File> files, Map<Integer, String> pathMap, List<String> pathList) {
        // Runs after every upload result, but acts only once successes plus failures equal the
        // batch size. Sorting the index keys restores picking order. For example, uploads of files
        // 0, 1 and 2 finishing as 2, 0, 1 are still joined as 0, 1, 2. Failed files leave no
        // entry.
        if (errorUploadImageNum + successUploadImageNum == files.size()) {
            dismissProgressBar();

            Object[] keys = pathMap.keySet().toArray();
            Arrays.sort(keys);
            for (Object key : keys) {
                String path = pathMap.get(key);
                pathList.add(path);
            }
            //重置失败或成功的图片数量
            errorUploadImageNum = 0;
            successUploadImageNum = 0;

            // The paths are sent as one comma-separated string, together with the row recorded by
            // choosePicture and the current locate city.
            PublishdoneRepository.getInstance().uploadPictrueWithIds(TextUtils.join(",", pathList),
                    caseId, caseType, getLocateCityID(), dataCityId).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<PhotoIdArrayModel>>() {
                @Override
                public void onNext(ResultDataWithInfoModel<PhotoIdArrayModel> resultInfo) {
                    PhotoIdArrayModel photoIds = resultInfo.getData();
                    if (photoIds != null && photoIds.getPhotoIds() != null && photoIds.getPhotoIds().length > 0) {
                        // Only the first photo id returned is marked as top.
                        updatePhotoTop(photoIds.getPhotoIds()[0]);
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

            });
        }
    }

    private void updatePhotoTop(String photoIds) {
        PublishdoneRepository.getInstance().updatePhotoTop(photoIds, dataCityId).compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(Object resultDataWithInfoModel) {
                        super.onNext(resultDataWithInfoModel);
                        // After the top photo is set, the list is loaded again from page 1 so that
                        // the row shows it.
                        pageNumber = 1;
                        refreshData(pageNumber);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static void jumpToEntrustList(Activity cxt, Boolean isToMainActivity) {
        UserModel sUserInfos = PersonalRepository.getInstance().getUserInfos();
        if (sUserInfos == null) {
            Intent intent = new Intent(cxt, LoginActivityForWechatOrAli.class);
            cxt.startActivity(intent);
        } else {
            Intent intent = new Intent(cxt, EntrustActivity.class);
            // The boolean goes into the same extra that onCreate and onNewIntent read to decide
            // Back's behavior.
            intent.putExtra(IS_JUMP_TO_MAINACTIVITY, isToMainActivity);
            cxt.startActivity(intent);
        }
    }


    public static void jumpToEntrustList(Activity cxt, Boolean isToMainActivity, Boolean isBountyEntrust) {
        UserModel sUserInfos = PersonalRepository.getInstance().getUserInfos();
        if (sUserInfos == null) {
            Intent intent = new Intent(cxt, LoginActivityForWechatOrAli.class);
            cxt.startActivity(intent);
        } else {
            Intent intent = new Intent(cxt, EntrustActivity.class);
            intent.putExtra(IS_JUMP_TO_MAINACTIVITY, isToMainActivity);
            // Sets the bounty flag read in onCreate and onNewIntent, which allows the one-time
            // explanation popup.
            intent.putExtra("bounty_entrust", isBountyEntrust);
            cxt.startActivity(intent);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the flag is set, Back finishes this screen, opens MainActivity and returns true, so
        // the key is consumed here. All other keys fall through to the default handling.
        if (keyCode == event.KEYCODE_BACK && isJumpToMainActivity) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. When the flag is set, this screen is then finished
        // and MainActivity is opened.
        super.onBackPressed();
        if (isJumpToMainActivity) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        }
    }

}
