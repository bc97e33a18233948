/*
 * Shows one entrust's detail, identified by the push log id and city id passed to newInstance.
 * onViewCreated registers a refresh broadcast receiver and calls initData, which reads the
 * arguments and calls getEntrustDetailData. That result either ends in a non-cancelable
 * cancellation dialog when pushStatus is "0", or goes to setHouseInfo, which builds the main list
 * adapter and shows stored push-message dialogs. getHouseFollowInfo then loads follow-up tracks
 * into the second list. The progress bar shown at fetch start is hidden on a detail error, when
 * the detail has no entrust users, or when the follow fetch completes or fails. onDestroyView
 * undoes both the receiver registration and the ButterKnife binding.
 */
package com.taldetor.jzhf.ui.entrust;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.Manifest;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.data.repository.PushMessageRepository;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.HouseFollowModel;
import com.taldetor.jzhf.model.PushMessageModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.entrust.adapter.EntrustDetailAdapter;
import com.taldetor.jzhf.ui.entrust.adapter.EntrustFollowAdapter;
import com.taldetor.jzhf.ui.entrust.widget.ComplaintNotifyDialog;
import com.taldetor.jzhf.ui.entrust.widget.PayBountyNotifyDialog;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.List;

public class EntrustDetailFragment extends BaseFragment {
    /**
     * When an entrust's isUpdateRedFlag equals this value, setHouseInfo calls updateRedFlag with
     * its push log id.
     */
    public static final String UPDATEREDFLAG = "1";
    /**
     * These argument keys are written by newInstance and read back in initData.
     */
    private static final String ARGS_PUSH_LOG_ID = "args_push_log_id";
    private static final String ARGS_IS_BLACK = "args_is_black";
    private static final String ARGS_CITY_ID = "args_city_id";
    /**
     * These view fields are package-private so the generated binder can assign them. They are
     * valid only between onCreateView and onDestroyView.
     */
    ListView mListView;
    ListView mListFollowInfo;
    LinearLayout mEmptyView;
    TextView mTvDesc;
    View mContent;
    NestedScrollView mScroll;
    TextView mTvHead;
    private Unbinder unbinder;
    private EntrustDetailAdapter mAdapter;
    private EntrustFollowAdapter mFollowAdapter;
    private String pushLogId;
    private String cityId;
    /**
     * This starts as the argument value, but setAgentInfo may overwrite it before the adapter is
     * built, so the adapter receives the recomputed value.
     */
    private boolean isBlack;
    /**
     * The broker avatar from the latest detail that had one, handed to the follow adapter on every
     * addFollowInfo.
     */
    private String entrustAgentAvatarUrl;
    private PublishdoneRepository publishdoneRepository;
    /**
     * Nothing ever resets this to false, so once any load marks the entrust as reported, later
     * refreshes in the same fragment keep it reported.
     */
    private boolean isReport = false;
    /**
     * Each matching broadcast reloads the whole detail through getEntrustDetailData.
     */
    private BroadcastReceiver entrustRefreshStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getEntrustDetailData();
        }
    };

    public static EntrustDetailFragment newInstance(String logId, boolean isBlack, String cityId) {
        EntrustDetailFragment fragment = new EntrustDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_PUSH_LOG_ID, logId);
        args.putBoolean(ARGS_IS_BLACK, isBlack);
        args.putString(ARGS_CITY_ID, cityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_entrust_detail, container, false);
        // The unbinder is kept so onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("委托详情");
        // Registration here is paired with unregisterReceiver in onDestroyView; each view creation
        // must have exactly one of each.
        registerEntrustRefreshStatusReceiver();
        initData();
    }

    public EntrustDetailAdapter getAdapter() {
        return mAdapter;
    }

    private void registerEntrustRefreshStatusReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.taldetor.uuhf.entrust_refresh_action");
        // The highest priority puts this receiver first among ordered receivers for the action.
        // The permission argument admits only senders holding RECEIVE_MSG.
        intentFilter.setPriority(Integer.MAX_VALUE);
        getActivity().registerReceiver(entrustRefreshStatusReceiver, intentFilter, Manifest.permission.RECEIVE_MSG, null);
    }

    private void initData() {
        // The repository and the arguments must be set before getEntrustDetailData runs, because
        // both the receiver and onActivityResult call it later with these fields.
        publishdoneRepository = PublishdoneRepository.getInstance();
        pushLogId = getArguments().getString(ARGS_PUSH_LOG_ID);
        isBlack = getArguments().getBoolean(ARGS_IS_BLACK);
        cityId = getArguments().getString(ARGS_CITY_ID);
        getEntrustDetailData();
    }

    private void setHouseInfo(EntrustDetailListBean detailListBean) {
        EntrustDetailListBean.EntrustUsersBean entrustUsersBean = detailListBean.getEntrustUsers();
        // Comparing from the constant side keeps a null flag from throwing; it simply skips the
        // update.
        if (UPDATEREDFLAG.equals(entrustUsersBean.getIsUpdateRedFlag())) {
            updateRedFlag(entrustUsersBean.getPushLogId());
        }
        // setAgentInfo runs before the adapter is constructed, so the blacklist check it performs
        // reaches the adapter through isBlack.
        setAgentInfo(entrustUsersBean);
        List<EntrustDetailListBean.Detabean> data = detailListBean.getHouseList();
        // The scan stops at the first recommended house with status "5". For example, statuses
        // "1","5","2" set isReport at the second item.
        if (data != null && data.size() > 0) {
            for (EntrustDetailListBean.Detabean listBean : data) {
                if ("5".equals(listBean.getRecomHouseStatus())) {
                    isReport = true;
                    break;
                }
            }
        }
        // An ongoing complaint also marks the entrust as reported even if no house has status "5".
        isReport = isReport || entrustUsersBean.getIsComplainting();
        if (getActivity() != null && getActivity() instanceof EntrustDetailActivity) {
            ((EntrustDetailActivity) getActivity()).setReport(isReport);
        }
        // A new adapter is built on every load, so a refresh replaces all previous list state.
        mAdapter = new EntrustDetailAdapter(this, detailListBean.getEntrustUsers().getCaseType(), isBlack, isReport, detailListBean.getCompHouseNumModel());
        mAdapter.setAgentInfo(entrustUsersBean);
        // Case types "1" and "2" list the owner's houses without dividers, while "3" and "4" list
        // agent recommendations. Any other case type gets an adapter with neither list set.
        if ("1".equals(detailListBean.getEntrustUsers().getCaseType()) || "2".equals(detailListBean.getEntrustUsers().getCaseType())) {
            mListView.setDivider(null);
            //显示业主房源列表
            mAdapter.setOwnerHouse(detailListBean.getEntrustHouseList());
        } else if ("3".equals(detailListBean.getEntrustUsers().getCaseType())
                || "4".equals(detailListBean.getEntrustUsers().getCaseType())) {
            //显示经纪人推荐列表
            mAdapter.setAgentHouse(detailListBean.getHouseList());
            // The header shows only when there are recommendations; for caseType "3" with an empty
            // house list it is GONE.
            mTvHead.setVisibility(detailListBean.getHouseList() != null && detailListBean.getHouseList().size() > 0 ? View.VISIBLE : View.GONE);
        }
        mListView.setAdapter(mAdapter);

        initPushMessagePopupWindow(detailListBean);
    }

    private void initPushMessagePopupWindow(EntrustDetailListBean detailListBean){
        // Every stored push message is checked against this entrust, so several dialogs can open
        // in one load.
        List<PushMessageModel> pushMessageModelList = PushMessageRepository.getInstance().getPushMessageList();
        if(pushMessageModelList != null){
            for(int i=0;i<pushMessageModelList.size();i++){
                showPushMessagePopupWindow(pushMessageModelList.get(i), detailListBean);
            }
        }
    }

    private void showPushMessagePopupWindow(PushMessageModel pushMessageModel, EntrustDetailListBean detailListBean) {
        if(pushMessageModel == null){
            return;
        }
        // A message qualifies only if its push log id matches this entrust's and isShow is "0".
        // Each handled type sets isShow to "1" and saves it, so it appears once; messages of any
        // other type stay at "0".
        if (!TextUtils.isEmpty(pushMessageModel.getPushLogId())
                && pushMessageModel.getPushLogId().equals(detailListBean.getEntrustUsers().getPushLogId())
                && "0".equals(pushMessageModel.getIsShow())) {
            if("ENTRUST_B_PAY_ITENT_MONEY".equals(pushMessageModel.getMessageType())){
                PayBountyNotifyDialog payBountyNotifyDialog = new PayBountyNotifyDialog(getActivity(), pushMessageModel.getIntentionMoney(), pushMessageModel.getMessageDesc());
                payBountyNotifyDialog.show();
                pushMessageModel.setIsShow("1");
                PushMessageRepository.getInstance().updatePushMessage(pushMessageModel);
            } else if("BROKER_COMPLAINT_CUSTER".equals(pushMessageModel.getMessageType())){
                ComplaintNotifyDialog complaintNotifyDialog = new ComplaintNotifyDialog(getActivity(), pushMessageModel.getMessageDesc());
                complaintNotifyDialog.show();
                pushMessageModel.setIsShow("1");
                PushMessageRepository.getInstance().updatePushMessage(pushMessageModel);
            }else if ("BROKER_COMPLAINT_DEAL_RESULT".equals(pushMessageModel.getMessageType())) {
                final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(getActivity());
                centerTipsDialog.show();
                centerTipsDialog.setContents(pushMessageModel.getMessageDesc());
                centerTipsDialog.setDialogTitle(pushMessageModel.getTitle());
                // This leaves a single acknowledge button, and setCancelable(false) means only
                // that button, whose listener dismisses it, closes the dialog.
                centerTipsDialog.setPositive("知道了").dissmisNegativeBtn();
                centerTipsDialog.setCancelable(false);
                centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                    @Override
                    public void onSelectedOk() {
                        centerTipsDialog.dismiss();
                    }

                    @Override
                    public void onSelectedCancel() {

                    }
                });
                pushMessageModel.setIsShow("1");
                PushMessageRepository.getInstance().updatePushMessage(pushMessageModel);
            }
        }
    }

    /**
     * Besides initData, this is called by the refresh receiver and by onActivityResult, so it must
     * work after the view has already been filled once.
     */
    public void getEntrustDetailData() {
        showProgressBar();
        publishdoneRepository.getEntrustInfo(pushLogId, cityId)
                .compose(this.<EntrustDetailListBean>bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustDetailListBean>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a failed detail load no follow fetch starts, so the progress bar is
                        // hidden here.
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(EntrustDetailListBean listBean) {
                        super.onNext(listBean);
                        // pushStatus "0" opens a dialog and returns before any view is filled.
                        // Case types "1" and "2" get one message and all others another. OK hands
                        // back through EntrustDetailActivity.handleBack or otherwise finishes the
                        // activity.
                        if (listBean.getEntrustUsers() != null && "0".equals(listBean.getEntrustUsers().getPushStatus())) {
                            final CenterTipsDialog centerTipsDialog = new CenterTipsDialog(getActivity());
                            centerTipsDialog.show();
                            if ("1".equals(listBean.getEntrustUsers().getCaseType())
                                    || "2".equals(listBean.getEntrustUsers().getCaseType())) {
                                centerTipsDialog.setContents("经纪人没有找到符合您要求的客户，已取消该订单");
                            } else {
                                centerTipsDialog.setContents("经纪人没有找到符合您要求的房源，已取消该订单");
                            }
                            centerTipsDialog.setPositive("知道了").dissmisNegativeBtn();
                            centerTipsDialog.setCancelable(false);
                            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                                @Override
                                public void onSelectedOk() {
                                    FragmentActivity activity = getActivity();
                                    if (activity instanceof EntrustDetailActivity) {
                                        ((EntrustDetailActivity) activity).handleBack();
                                    } else if (activity != null) {
                                        activity.finish();
                                    }
                                }

                                @Override
                                public void onSelectedCancel() {

                                }
                            });
                            return;
                        }
                        // setHouseInfo dereferences the entrust users bean throughout, so it is
                        // called only when that bean is present.
                        if (listBean.getEntrustUsers() != null) {
                            setHouseInfo(listBean);
                        }
                        if (listBean.getEntrustUsers() != null) {
                            if (listBean.getEntrustUsers().getBrokerUserPicUrl() != null) {
                                entrustAgentAvatarUrl = listBean.getEntrustUsers().getBrokerUserPicUrl();
                            }
                            // The follow request's completion or error hides the progress bar,
                            // which is why it is hidden here only in the else branch.
                            getHouseFollowInfo(listBean.getEntrustUsers().getVipCaseId(),
                                    listBean.getEntrustUsers().getCaseType(),
                                    listBean.getEntrustUsers().getCityId(),
                                    listBean.getEntrustUsers().getBrokerArchiveId());
                        } else {
                            dismissProgressBar();
                        }
                        // Hooking up the empty view lets the list show it when the adapter has no
                        // rows, such as an unsupported case type.
                        mListView.setEmptyView(mEmptyView);
                        // Case types "1" and "2" use description string entrust_detail3 and all
                        // others entrust_detail2, including when entrust users is null.
                        if (listBean.getEntrustUsers() != null && ("1".equals(listBean.getEntrustUsers().getCaseType())
                                || "2".equals(listBean.getEntrustUsers().getCaseType()))) {
                            mTvDesc.setText(getString(R.string.entrust_detail3));
                        } else {
                            mTvDesc.setText(getString(R.string.entrust_detail2));
                        }
                    }
                });
    }

    private void getHouseFollowInfo(String vipCaseId, final String caseType, String cityId, String brokerArchiveId) {
        // The current user's id is added to the request, read through
        // PersonalRepository.getUserInfos().
        publishdoneRepository.getHouseFollowInfo(vipCaseId, caseType, cityId,
                PersonalRepository.getInstance().getUserInfos().getUserId(), brokerArchiveId)
                .compose(this.<HouseFollowModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<HouseFollowModel>() {

                    private List<HouseFollowModel.TrackListBean.TrackInfosBean> trackInfos;

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // On the successful path, this is where the progress bar started by
                        // getEntrustDetailData is hidden.
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(HouseFollowModel houseFollowModel) {
                        super.onNext(houseFollowModel);
                        // caseType is captured as a final parameter so onNext can pass it on to
                        // the adapter.
                        addFollowInfo(houseFollowModel, caseType);
                    }
                });
    }

    private void addFollowInfo(HouseFollowModel houseFollowModel, String caseType) {
        // A null model or an empty track list hides the follow list and keeps any existing adapter
        // untouched.
        if (houseFollowModel == null || houseFollowModel.getTrackList() == null
                || houseFollowModel.getTrackList().size() == 0) {
            mListFollowInfo.setVisibility(View.GONE);
            return;
        }
        // The adapter is created once and reused, so the owner/agent flag derived from caseType
        // comes from the first call only.
        if (mFollowAdapter == null) {
            mFollowAdapter = new EntrustFollowAdapter(getActivity(), "1".equals(caseType) || "2".equals(caseType));
            mFollowAdapter.setStateChangeListener(new EntrustFollowAdapter.onStateChangeListener() {
                int top = 0;

                @Override
                public void beforeStateChange() {
                    top = mListFollowInfo.getTop();
                }

                @Override
                public void onStateChange(boolean opened) {
                }
            });
        }
        // The avatar is set again on each call because a refresh may have changed
        // entrustAgentAvatarUrl.
        mFollowAdapter.setAgentAvatarUrl(entrustAgentAvatarUrl);
        mListFollowInfo.setVisibility(View.VISIBLE);
        List<HouseFollowModel.TrackListBean> data = houseFollowModel.getTrackList();
        mFollowAdapter.setData(data);
        mFollowAdapter.setLookNum(houseFollowModel.getDaikanSum());
        mFollowAdapter.setPushNum(houseFollowModel.getPushCount());
        // Re-setting the adapter makes the list pick up the new data, look count and push count.
        mListFollowInfo.setAdapter(mFollowAdapter);
    }

    private void setAgentInfo(EntrustDetailListBean.EntrustUsersBean entrustUsersBean) {
        if (getActivity() instanceof EntrustDetailActivity) {
            EntrustDetailActivity activity = (EntrustDetailActivity) getActivity();
            if (entrustUsersBean != null) {
                //判断经纪人是否被拉黑
                boolean inBlackList = NIMClient.getService(FriendService.class).isInBlackList(entrustUsersBean.getBrokerArchiveId());
                isBlack = inBlackList && entrustUsersBean.getIsShield();
            }
            activity.setAgentInfo(entrustUsersBean);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Integer.parseInt("2") yields 2, so only request code 2 triggers a reload.
        if (requestCode == Integer.parseInt("2")) {
            showProgressBar();
            getEntrustDetailData();
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered before the views are unbound. Calling this a second time
        // for the same view would throw from both the unregister and the unbinder.
        getActivity().unregisterReceiver(entrustRefreshStatusReceiver);
        unbinder.unbind();
        super.onDestroyView();
    }
}
