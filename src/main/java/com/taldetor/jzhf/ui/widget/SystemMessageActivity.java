/*
 * Shows a paged list of system messages with pull to refresh and load more, and keeps the ids of
 * unread messages in preferences under the key "im_system_message". onCreate binds the views,
 * shows a progress bar and loads page 1 through getMessageData. The pull listener either resets
 * the page counter and reloads, or calls loadMore for the next page. Both loaders share that
 * counter, which rises only when a response has items. Tapping a row sends a read update, then
 * removes the row's id from the stored unread list and may open an account, entrust list or
 * entrust detail screen.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.exception.ErrorMessageFactory;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.account.MyAccountActivity;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.EntrustDetailActivity;
import com.taldetor.jzhf.ui.widget.refresh.OnPullListener;
import com.taldetor.jzhf.ui.widget.refresh.RefreshLayout;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.PreventViewContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.yunxin.model.SystemMassageModel;
import com.taldetor.jzhf.yunxin.model.SystemMassageResult;
import com.taldetor.jzhf.yunxin.repository.SystemMassageRepository;
import com.taldetor.jzhf.yunxin.ui.adapter.MsgSysAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息功能
 */

public class SystemMessageActivity extends BaseActivity{
    private static final String TAG = SystemMessageActivity.class.getSimpleName();
    FrameLayout systemMessageLayout;
    ListView listSystemMessage;
    TextView noContent;
    RefreshLayout refreshLayout;
    View statusBar;
    private List<String> notReadSystemMessageIdArr;

    /**
     * Next page to request: it starts at 1, is set back to 1 on refresh and rises by one after
     * each non-empty response. After page 1 loads it holds 2, so the next loadMore asks for page
     * 2.
     */
    private int page = 1;

    /**
     * A new adapter is built on every successful getMessageData; loadMore appends into this
     * adapter, so it needs a first load to have succeeded.
     */
    private MsgSysAdapter sysAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true, Color.TRANSPARENT);
        setContentView(R.layout.system_message);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true, Color.TRANSPARENT);
        // The status bar view is made visible only on API 21 and up; on older versions it keeps
        // the visibility set in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBar.setVisibility(View.VISIBLE);
        }
        // This progress bar is dismissed by onCompleted or onError of the first load.
        showProgressBar("请稍候...", true);
        getMessageData();
        refreshLayout.setPullListener(new OnPullListener() {

            /**
             * 刷新操作
             */
            @Override
            public void onRefresh(RefreshLayout frame) {
                // Resetting page first makes the refresh fetch page 1 again, and getMessageData
                // then rebuilds the list from that page alone.
                page = 1;
                getMessageData();
            }

            /**
             * 上拉加载更多操作
             */
            @Override
            public void onLoadMore(RefreshLayout frame) {
                loadMore();
            }
        });

    }


    /**
     * 逻辑：
     * 1，获取服务端数据在显示
     * 2，点是否有记录阅读的IDearr
     * 2，判断该条是否在阅读过的数据中
     * 3，阅读后返回，刷新adapter，
     * 4，加载更多，进行半段，是第几次加载，如果是大于1次记录idarr
     * 5,加载成功，替换IDARR
     */
    private void getMessageData() {
        // Requests the current page. On items it shows the list, saves the first item's creation
        // time and content in preferences, rebuilds the adapter and overwrites the stored unread
        // ids. An empty list shows the no-content text. A null result skips the refresh-complete
        // call.
        SystemMassageRepository.getInstance().getRemoteMessageList(String.valueOf(page)).subscribe(new DefaultSubscriber<SystemMassageResult>() {
            @Override
            public void onCompleted() {
                dismissProgressBar();
                dismissSystemErrorPopupWindow();
            }

            @Override
            public void onError(Throwable e) {
                PromptUtil.showToast(ErrorMessageFactory.create((Exception) e));
                dismissProgressBar();
                refreshLayout.refreshComplete();
                // The error popup is shown over the root layout; its retry action reaches
                // onSystemErrorTryAgainClick, which loads again.
                showSystemErrorPopupWindow(systemMessageLayout);

            }

            @Override
            public void onNext(SystemMassageResult systemMassageResult) {
                super.onNext(systemMassageResult);
                if (systemMassageResult != null) {
                    if (systemMassageResult.getList().size() > 0) {
                        page++;
                        listSystemMessage.setVisibility(View.VISIBLE);
                        noContent.setVisibility(View.GONE);
                        // Only item 0 of the page is written to these two preferences.
                        PrefUtils.setPrefSystemData(SystemMessageActivity.this, systemMassageResult.getList().get(0).getCreateTime());
                        PrefUtils.setPrefSystemDetailContent(SystemMessageActivity.this, systemMassageResult.getList().get(0).getContext());
                        initView(systemMassageResult.getList());
                        putSystemNotMessageArr(systemMassageResult);//存放未读的系统消息
                    } else {
                        noContent.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.refreshComplete();
                }
            }
        });
    }

    private void initView(final List<SystemMassageModel> list) {
        sysAdapter = new MsgSysAdapter(SystemMessageActivity.this, list);
        listSystemMessage.setAdapter(sysAdapter);
        // The handler reads from the list passed to initView, indexed by the clicked position.
        listSystemMessage.setOnItemClickListener((parent, view, position, id) -> {
            // Hands the list view and a gap of 1000 ms to the click helper before the read update
            // is sent.
            PreventViewContinueClickUtil.setViewGapOnclick(listSystemMessage, 1000);
            itemClickNetWorket(list.get(position));
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Fetches the current page and appends each item to the existing adapter, adding unread
        // ids to the stored list one at a time. An empty page calls refreshComplete(true) and then
        // refreshComplete(); a failure only ends the refresh.
        SystemMassageRepository.getInstance().getRemoteMessageList(String.valueOf(page)).subscribe(new DefaultSubscriber<SystemMassageResult>() {
            @Override
            public void onNext(SystemMassageResult systemMassageResult) {
                super.onNext(systemMassageResult);
                if (systemMassageResult.getList().size() > 0) {
                    page++;
                    // Each unread item reads and rewrites the stored list, so a page with n unread
                    // items makes n round trips to preferences.
                    for (int i = 0; i < systemMassageResult.getList().size(); i++) {
                        addSystemNotMessageArr(systemMassageResult.getList().get(i));
                        addData(systemMassageResult.getList().get(i));
                    }
                } else {
                    refreshLayout.refreshComplete(true);
                }
                refreshLayout.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.refreshComplete();
            }
        });

    }

    @Override
    protected void onSystemErrorTryAgainClick() {
        super.onSystemErrorTryAgainClick();
        showProgressBar();
        getMessageData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 加载更多添加数据操作
     */

    private void addData(SystemMassageModel list) {
        sysAdapter.add(list);
    }


    /**
     * 阅读后网路交互
     */
    private void itemClickNetWorket(SystemMassageModel systemMassageModel) {
        // Local changes and navigation happen only in onNext, after the server accepts the read
        // update; on error nothing changes locally.
        SystemMassageRepository.getInstance().UpdateSystemRead(systemMassageModel.getWfId()).subscribe(new DefaultSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                updNotRead(systemMassageModel);//刷新未读信息
                // Only items whose showDetail is "1" open another screen; all other items are only
                // marked read.
                if ("1".equals(systemMassageModel.getShowDetail())) {  //跳转到详情
                    if ("CUST_REWARD_MONEY".equals(systemMassageModel.getWfType())) {//进入我的账户
                        // A reward message opens the account screen, passing 4 as its second
                        // argument.
                        startActivity(MyAccountActivity.call2MyAccountActivity(SystemMessageActivity.this, 4));
                    } else if ("UNION_HOUSE_CREATE".equals(systemMassageModel.getWfType()) || "UNION_HOUSE_CONTACT".equals(systemMassageModel.getWfType())
                            || "UNION_HOUSE_DOWN".equals(systemMassageModel.getWfType()) || "UNION_HOUSE_CREATE_EDIT_AUDIT".equals(systemMassageModel.getWfType())) {//进入联合维护房源
                        // The four union-house types open the entrust screen only when needLogin
                        // returns false.
                        if (!needLogin()) {
                            startActivity(new Intent(SystemMessageActivity.this, EntrustActivity.class));
                        }
                    } else {
                        // For any other type, a pushLogId that is empty or "0" opens the entrust
                        // list. Any other value opens the detail screen for that id, with an empty
                        // string as the last argument.
                        if (TextUtils.isEmpty(systemMassageModel.getPushLogId()) || "0".equals(systemMassageModel.getPushLogId())) { //当pushlogid 0或为空时，跳至委托列表
                            EntrustActivity.jumpToEntrustList(SystemMessageActivity.this);
                        } else {                                        //显示详情
                            Intent detailIntent = EntrustDetailActivity.getCallDetail(SystemMessageActivity.this, systemMassageModel.getPushLogId(), "");
                            startActivity(detailIntent);
                        }
                    }


                }
            }
        });

    }

    /**
     * @param systemMassageResult 将第一次获取的集合中未读的消息ID保存在本地，
     */
    private void putSystemNotMessageArr(SystemMassageResult systemMassageResult) {
        // A new list replaces the stored one, so after a refresh only unread ids from page 1
        // remain. For example, a page with read flags "0", "1", "0" stores two ids.
        notReadSystemMessageIdArr = new ArrayList<String>();
        for (int i = 0; i < systemMassageResult.getList().size(); i++) {
            if ("0".equals(systemMassageResult.getList().get(i).getReadFlag())) {
                notReadSystemMessageIdArr.add(systemMassageResult.getList().get(i).getWfId());
            }
        }
        PrefUtils.putHouseListBuildId(SystemMessageActivity.this, notReadSystemMessageIdArr, "im_system_message");
    }

    /**
     * 加载更多的数据保存并且添加Id
     */
    private void addSystemNotMessageArr(SystemMassageModel data) {
        // Only items with readFlag "0" are added; when nothing is stored yet, a new list is
        // started.
        if ("0".equals(data.getReadFlag())) {
            List<String> houseListBuildid = PrefUtils.getHouseListBuildId(SystemMessageActivity.this, "im_system_message");
            if (houseListBuildid == null) {
                houseListBuildid = new ArrayList<String>();
            }
            houseListBuildid.add(data.getWfId());
            PrefUtils.putHouseListBuildId(SystemMessageActivity.this, houseListBuildid, "im_system_message");
        }
    }

    /**
     * 判断该条是否在未读的数据中，是则标记为已读
     */
    private void updNotRead(SystemMassageModel systemMassageModel) {
        // The item is set to read in memory and the list is redrawn only when its id is in the
        // stored list. The list is written back in every case.
        List<String> houseListBuildid = PrefUtils.getHouseListBuildId(SystemMessageActivity.this, "im_system_message");
        if (houseListBuildid != null && houseListBuildid.size() > 0 && houseListBuildid.contains(systemMassageModel.getWfId())) {
            houseListBuildid.remove(systemMassageModel.getWfId());
            systemMassageModel.setReadFlag("1");
            sysAdapter.notifyDataSetChanged();
        }
        PrefUtils.putHouseListBuildId(SystemMessageActivity.this, houseListBuildid, "im_system_message");
    }
}
