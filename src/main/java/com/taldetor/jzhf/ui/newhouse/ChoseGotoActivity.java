/*
 * Lets the user pick one development from a paged list and returns that pick to the caller. The
 * query parameters live in one shared map that both pull-to-refresh and load-more send, with only
 * the page entry rewritten per request. The page counter always holds the next page to ask for. A
 * development id passed in the launch intent marks the preselected row, while a row the user has
 * already checked survives later refreshes.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.NewHouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.NewHouseListModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.newhouse.adapter.NewHouseListAdapter;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;
import com.taldetor.jzhf.util.PromptUtil;

import java.util.HashMap;
import java.util.List;

public class ChoseGotoActivity extends BaseActivity {

    public static final String RESUTL_NEW_HOUSE_INFO = "result_new_house_info";
    private static final String PAGE = "pageNum";
    private static final String YOUYOUUSERID = "youyouUserId";
    private static final String PAGESIZE = "pageSize";
    private static final String CITY_ID = "cityId";
    private static final String USE_CAR = "usecar";
    private static final String MPAGESIZE = "20";
    private String buildId;
    /**
     * These fields are package-private so the generated binder can assign the views and call
     * makeSure.
     */
    TextView btnSure;
    RelativeLayout frameList;
    ListView listView;
    RelativeLayout relaEnptyList;
    RefreshLayout refreshLayout;
    private NewHouseListAdapter newHouseListAdapter;
    /**
     * Next page number to request. Refresh resets it to 1, and each non-empty response adds one.
     */
    private int page;
    private NewHouseRepository houseListRepository;
    private boolean isNearby = false;
    /**
     * Query parameters shared by refresh and load-more. Only the page entry changes between
     * requests.
     */
    private HashMap<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosegoto);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        if(getIntent() != null){
            buildId = getIntent().getStringExtra("buildId");
        }
        this.houseListRepository = NewHouseRepository.getInstance();
        this.page = 1;
        this.map.put(PAGE, String.valueOf(1));
        this.map.put(PAGESIZE, MPAGESIZE);
        // The user id is added only when user info exists. Otherwise the request simply lacks that
        // key.
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            this.map.put(YOUYOUUSERID, PersonalRepository.getInstance().getUserInfos().getUserId());
        }
        this.map.put(CITY_ID, getLocateCityID());
        this.map.put(USE_CAR, "1");
        this.newHouseListAdapter = new NewHouseListAdapter(this, true);
        this.listView.setAdapter(this.newHouseListAdapter);
        refreshLayout.setPullListener(new OnPullListener() {
            public void onRefresh(RefreshLayout refreshLayout) {
                ChoseGotoActivity.this.refreshData(ChoseGotoActivity.this.map);
            }

            public void onLoadMore(RefreshLayout refreshLayout) {

                // Load-more requests the current counter. For example, after a refresh that loaded
                // page 1 the counter is 2, so page 2 is asked for.
                ChoseGotoActivity.this.map.put(ChoseGotoActivity.PAGE, String.valueOf(ChoseGotoActivity.this.page));
                ChoseGotoActivity.this.loadData(ChoseGotoActivity.this.map);
            }
        });
        autoRefresh();
    }

    private void autoRefresh() {
        this.refreshLayout.autoRefresh();
    }

    private void refreshData(HashMap<String, String> map) {
        // Resets both the counter and the map entry, so a refresh starts from page 1 even after
        // several load-mores.
        this.page = 1;
        map.put(PAGE, String.valueOf(1));
        this.houseListRepository.getHouseList(map, this.isNearby).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<NewHouseListModel>() {
            public void onCompleted() {
                super.onCompleted();
                ChoseGotoActivity.this.dismissProgressBar();
                dismissSystemErrorPopupWindow();
            }

            public void onError(Throwable e) {
                super.onError(e);
                ChoseGotoActivity.this.dismissProgressBar();
                // The spinner is stopped here as well, because onCompleted does not run after
                // onError.
                ChoseGotoActivity.this.refreshLayout.refreshComplete();
                showSystemErrorPopupWindow(frameList);
            }

            public void onNext(NewHouseListModel model) {
                super.onNext(model);
                List<NewHouseListModel.NewHouseListBean> list = model.getList();
                if (list != null && list.size() > 0) {
                    ChoseGotoActivity.this.page = ChoseGotoActivity.this.page + 1;
                    // Old rows are cleared only when new rows arrive. An empty response keeps them
                    // but hides the list and shows the empty view.
                    ChoseGotoActivity.this.newHouseListAdapter.clearData();
                    // The user's current pick is kept across refreshes. Without one, a bean
                    // holding only the id from the intent is set as the chosen row.
                    if(ChoseGotoActivity.this.newHouseListAdapter.getCheckedHouseBean() != null ){
                        ChoseGotoActivity.this.newHouseListAdapter.setChoseBuildBean(ChoseGotoActivity.this.newHouseListAdapter.getCheckedHouseBean());
                    }else if(!TextUtils.isEmpty(buildId)){
                        NewHouseListModel.NewHouseListBean newHouseBean = new NewHouseListModel.NewHouseListBean();
                        newHouseBean.setBuildId(buildId);
                        ChoseGotoActivity.this.newHouseListAdapter.setChoseBuildBean(newHouseBean);
                    }
                    ChoseGotoActivity.this.newHouseListAdapter.addData(list);
                    // Scrolls back to the top after the rows are replaced.
                    ChoseGotoActivity.this.listView.setSelection(0);
                    ChoseGotoActivity.this.frameList.setVisibility(View.VISIBLE);
                    ChoseGotoActivity.this.relaEnptyList.setVisibility(View.GONE);
                    ChoseGotoActivity.this.btnSure.setVisibility(View.VISIBLE);
                } else {
                    ChoseGotoActivity.this.frameList.setVisibility(View.GONE);
                    ChoseGotoActivity.this.relaEnptyList.setVisibility(View.VISIBLE);
                }
                ChoseGotoActivity.this.refreshLayout.refreshComplete();
            }
        });
    }

    private void loadData(HashMap<String, String> map) {

        this.houseListRepository.getHouseList(map, this.isNearby).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<NewHouseListModel>() {
            public void onCompleted() {
                super.onCompleted();
                ChoseGotoActivity.this.refreshLayout.refreshComplete();
            }

            public void onError(Throwable e) {
                super.onError(e);
                ChoseGotoActivity.this.refreshLayout.refreshComplete();
            }

            public void onNext(NewHouseListModel model) {
                super.onNext(model);
                List<NewHouseListModel.NewHouseListBean> list = model.getList();
                // An empty page ends loading with the flag set to true and leaves the counter
                // unchanged, so the next load-more asks for the same page again.
                if (list == null || list.size() <= 0) {
                    ChoseGotoActivity.this.refreshLayout.refreshComplete(true);
                } else {
                    ChoseGotoActivity.this.page = ChoseGotoActivity.this.page + 1;
                    ChoseGotoActivity.this.newHouseListAdapter.addData(list);
                }
            }
        });
    }

    @Override
    protected void onSystemErrorTryAgainClick() {
        super.onSystemErrorTryAgainClick();
        autoRefresh();
    }

    /**
     * Returns the checked row under RESUTL_NEW_HOUSE_INFO with RESULT_OK. If nothing is checked,
     * it shows a toast and the screen stays open.
     */
    void makeSure(){
        NewHouseListModel.NewHouseListBean newHouseBean = this.newHouseListAdapter.getCheckedHouseBean();
        if(newHouseBean != null){
            Intent intent = new Intent();
            intent.putExtra(RESUTL_NEW_HOUSE_INFO,newHouseBean);
            setResult(RESULT_OK,intent);
            finish();
        } else {
            PromptUtil.showToast("请至少选择一个楼盘");
        }
    }
}
