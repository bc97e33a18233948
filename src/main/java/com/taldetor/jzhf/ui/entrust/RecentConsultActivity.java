/*
 * Shows the recent consultations for one entrust item and previews each chat's latest message. The
 * item comes from the launching Intent, and the consult list is fetched from
 * PublishdoneRepository. The list is then walked one chat at a time through the NIM message
 * service. Each step reads the head entry of listOld, removes it, adds one preview or null to
 * contentList and recurses. When listOld is empty, the previews are copied into listData by index
 * and handed to the adapter. Tapping a row opens a peer-to-peer chat with that user.
 */
package com.taldetor.jzhf.ui.entrust;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.RecentConsultItemModel;
import com.taldetor.jzhf.model.RecentConsultModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.entrust.adapter.RecentConsultAdapter;
import com.taldetor.jzhf.yunxin.ui.viewholder.CommonRecentViewHolder;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近咨询
 */

public class RecentConsultActivity extends BaseActivity {

    /**
     * Intent extra key for the Serializable EntrustListModel.ListBean whose consultations are
     * queried.
     */
    public static final String INTENT_PARAM_LISTBEAN = "intent_param_listbean";

    RecyclerView mRecyclerHouseIntro;

    MultipleStatusView mLayoutStatus;

    private RecentConsultAdapter mAdapter = new RecentConsultAdapter();

    private EntrustListModel.ListBean listBean;

    /**
     * Latest page returned by the server; the adapter is always given this list, with previews
     * filled in only when the walk lines up with it.
     */
    private List<RecentConsultItemModel> listData;

    /**
     * Work queue for the preview walk; entries are removed from the front as each NIM query
     * returns.
     */
    private List<RecentConsultItemModel> listOld = new ArrayList<>();

    /**
     * Previews in the order listOld was drained; a null marks a chat with no message or a failed
     * query.
     */
    private List<String> contentList = new ArrayList<>();

    private CommonRecentViewHolder commonRecentViewHolder = new CommonRecentViewHolder();

    /**
     * Lets the first onResume query at once, while later resumes wait a second before querying
     * again.
     */
    private boolean isFirstCome = true;

    /**
     * Builds the launch Intent; onCreate reads the bean back with getSerializableExtra.
     */
    public static Intent call2RecentConsultActivity(Context context, EntrustListModel.ListBean listBean) {
        Intent intent = new Intent(context, RecentConsultActivity.class);
        intent.putExtra(INTENT_PARAM_LISTBEAN, listBean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_consult);
        // Binding has to come before the RecyclerView setup below, since it is what fills
        // mRecyclerHouseIntro.
        ButterKnife.bind(this);

        mRecyclerHouseIntro.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerHouseIntro.setAdapter(mAdapter);

        Intent data = getIntent();
        if (data != null) {
            // If the extra is missing, listBean stays null and onResume never queries.
            listBean = (EntrustListModel.ListBean) getIntent().getSerializableExtra(INTENT_PARAM_LISTBEAN);
        }

        // Each row click emits that row's model, whose IM id and user name open the chat.
        mAdapter.getOnItemClickSubject()
                .subscribe(model -> {
                    SessionHelper.startUUP2PSession(this, model.getImId(),model.getUserName());
                }, Throwable::printStackTrace);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Old previews are dropped so the new walk starts empty and its count can match listData's
        // size.
        if (contentList != null) {
            contentList.clear();
        }
        if (listBean != null) {
            if(isFirstCome){
                isFirstCome = false;
                getConsultationList(listBean);
            } else {
                // On return visits the query is posted on the status view with a 1000 ms delay, so
                // it runs later on the UI thread.
                mLayoutStatus.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getConsultationList(listBean);
                    }
                },1000);
            }
        }
    }

    private void getConsultationList(EntrustListModel.ListBean listBean) {
        UserModel userInfo = PersonalRepository.getInstance().getUserInfos();
        // With no logged-in user, the request is sent with an empty broker id.
        String broberId = "";
        if (userInfo != null) {
            broberId = userInfo.getUserId();
        }
        PublishdoneRepository.getInstance().getConsultationList(broberId, listBean.getVipCaseId(), listBean.getCaseType(), listBean.getCityId())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<RecentConsultModel>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressBar();
                    }

                    @Override
                    public void onNext(RecentConsultModel result) {
                        super.onNext(result);
                        listData = result.getList();
                        // A null or empty result skips the walk, so the adapter keeps whatever it
                        // showed before.
                        if(listData!=null&&listData.size()>0){
                            // The new page is appended to listOld rather than replacing it, so the
                            // walk covers anything still queued plus this page.
                            listOld.addAll(listData);
                            getNimMessage(listOld);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }
                });
    }

    private void getNimMessage(List<RecentConsultItemModel> listDataParmas) {
        // The recursion ends when listOld has been drained.
        if (listDataParmas!=null&&listDataParmas.size()>0) {
            // An empty message stamped with the current time anchors the query, and a limit of 1
            // toward older messages returns at most the chat's newest message.
            IMMessage anchor = MessageBuilder.createEmptyMessage(listDataParmas.get(0).getImId(), SessionTypeEnum.P2P, System.currentTimeMillis());
            NIMClient.getService(MsgService.class).pullMessageHistoryEx(anchor, 0, 1, QueryDirectionEnum.QUERY_OLD, false).setCallback(new RequestCallback<List<IMMessage>>() {
                @Override
                public void onSuccess(List<IMMessage> param) {
                    // If the head chat has no messages, it gets a null preview and the walk goes
                    // on.
                    if (param == null || param.size() == 0) {
                        listOld.remove(0);
                        contentList.add(null);
                        getNimMessage(listOld);
                    } else {
                        listOld.remove(0);
                        contentList.add(commonRecentViewHolder.getRecentConsultContent(param.get(0)));
                        getNimMessage(listOld);
                    }
                }

                @Override
                public void onFailed(int code) {
                    // A failed query still consumes the head entry, so the walk keeps moving and
                    // ends.
                    listOld.remove(0);
                    contentList.add(null);
                    getNimMessage(listOld);
                }

                @Override
                public void onException(Throwable exception) {
                    listOld.remove(0);
                    contentList.add(null);
                    getNimMessage(listOld);
                }
            });
        }else{
            // Previews are matched to listData by index only when both sizes agree. For example,
            // three items with three previews get content set on items 0 to 2, while three items
            // with five previews are shown with no content set.
            if(contentList!=null&&contentList.size()>0&&listData!=null&&listData.size()>0&&contentList.size()==listData.size()){
                for (int i = 0; i < contentList.size(); i++) {
                    RecentConsultItemModel item = listData.get(i);
                    if(item!=null) {
                        item.setContent(contentList.get(i));
                    }
                }
                mAdapter.setRecentConsultItemModels(listData);
            }else{
                mAdapter.setRecentConsultItemModels(listData);
            }
        }
    }
}
