/*
 * Shows a house summary for an entrust, together with the stored star rating and the evaluation
 * tags. The fragment starts one of two ways. With a push log id, it fetches the entrust detail,
 * takes the first house and the agent, passes the agent and a report flag to
 * EntrustDetailActivity, and goes on. With serialized house and agent arguments, it uses them
 * directly. Both paths end in setHouseInfo, which fills the house-list views in the activity's
 * content, and getData, which loads the rating and the pipe-separated tags into the grid. The OK
 * button opens the entrust list and closes the host.
 */
package com.taldetor.jzhf.ui.entrust;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.EntrustPayModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.entrust.adapter.ShowEvaluateAdapter;
import com.taldetor.jzhf.ui.entrust.viewholder.HouseListViewHolder;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.List;

public class ShowLeaseSaleEvaluationFragment extends BaseFragment {
    RatingBarView customRatingbar;
    GridView mEvaluationGrid;
    private EntrustListModel.ListBean.EntrustUsersBean agent;
    private EntrustListModel.ListBean houseBean;
    private ShowEvaluateAdapter adapter;
    /**
     * Tags from the evaluation response, separated by "|"; for example "a|b" gives two grid items.
     */
    private String eveTag;
    private static final String ARGS_HOUSE = "args_house";
    private static final String ARGS_AGENT = "args_agent";
    private static final String ARGS_PUSH_LOG_ID = "args_push_log_id";
    private boolean isBlack;
    private Unbinder unbinder;

    /**
     * Used when house and agent are already known; both are stored as Serializable, and init reads
     * them only when no push log id was passed.
     */
    public static ShowLeaseSaleEvaluationFragment newInstance(EntrustListModel.ListBean.EntrustUsersBean agent
            , EntrustListModel.ListBean houseBean) {
        ShowLeaseSaleEvaluationFragment fragment = new ShowLeaseSaleEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_HOUSE, houseBean);
        bundle.putSerializable(ARGS_AGENT, agent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used when only a push log id is known; init then fetches the house and agent by this id.
     */
    public static ShowLeaseSaleEvaluationFragment newInstance(String pushLogId) {
        ShowLeaseSaleEvaluationFragment fragment = new ShowLeaseSaleEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_PUSH_LOG_ID, pushLogId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_lease_sale_evalution,container,false);
        // The binding returned here is released in onDestroy, not in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("委托详情");
        // The rating bar only displays the stored stars and does not take user input.
        customRatingbar.setClickable(false);
        init();
    }

    private void init() {
        // Both newInstance factories set arguments, so getArguments is non-null only for fragments
        // created through them.
        String pushLogId = getArguments().getString(ARGS_PUSH_LOG_ID);

        // A null or empty id selects the argument path, which fills the views at once; otherwise
        // the views are filled when the detail response arrives.
        if (!TextUtils.isEmpty(pushLogId)) {
            showProgressBar();
            getHouseAndAgentDataFromPushLogId(pushLogId);
        } else {
            houseBean = (EntrustListModel.ListBean) getArguments().getSerializable(ARGS_HOUSE);
            agent = (EntrustListModel.ListBean.EntrustUsersBean) getArguments().getSerializable(ARGS_AGENT);
            if (agent != null) {
                // The agent counts as blocked only when its archive id is in the IM blacklist and
                // its shield flag is also set.
                isBlack = NIMClient.getService(FriendService.class).isInBlackList(agent.getBrokerArchiveId()) && agent.getIsShield();
            }
            setHouseInfo();
            getData();
        }
        // agent is only loaded asynchronously when started from a push log id
        if (agent != null && "1".equals(agent.getIsUpdateRedFlag())) {
            updateRedFlag(agent.getPushLogId());
        }


    }

    private void setHouseInfo() {
        HouseListViewHolder housFragmenttListViewHolder = new HouseListViewHolder(getActivity().
                findViewById(android.R.id.content));
        ImageView thumbView = housFragmenttListViewHolder.ivIcon;
        String url;
        if (!TextUtils.isEmpty(houseBean.getThumbUrl())) {
            url = houseBean.getThumbUrl();
        } else {
            url = "";
        }
        // A missing thumbnail becomes an empty URL; backslashes are turned into slashes, so
        // "img\a.jpg" becomes "img/a.jpg".
        url = url.replace("\\", "/");
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(url))
                .placeholder(R.drawable.house_list_empty).
                error(R.drawable.house_list_empty).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbView);
        if (!TextUtils.isEmpty(houseBean.getBuildName())) {
            housFragmenttListViewHolder.house_item_title.setText(houseBean.getBuildName());
        }

        if (!TextUtils.isEmpty(houseBean.getCaseType())) {
            housFragmenttListViewHolder.mTvHouseUse.setText(houseBean.getHouseUseageCn());
        }
        String room;
        if (!TextUtils.isEmpty(String.valueOf(houseBean.getHouseRoom()))) {
            room = houseBean.getHouseRoom();
        } else {
            room = "-";
        }
        String hall;
        if (!TextUtils.isEmpty(String.valueOf(houseBean.getHouseHall()))) {
            hall = houseBean.getHouseHall();
        } else {
            hall = "-";
        }
        String bath;
        if (!TextUtils.isEmpty(String.valueOf(houseBean.getHouseWei()))) {
            bath = houseBean.getHouseWei();
        } else {
            bath = "-";
        }
        // Layout text joins the three counts, so room 3, hall 2 and bath 1 give "3室2厅1卫".
        housFragmenttListViewHolder.mTvHouseType.setText(room + "室" + hall + "厅" + bath + "卫");
        // House use "3" hides the layout line; any other value shows it.
        if ("3".equals(houseBean.getHouseUseage())) {
            housFragmenttListViewHolder.mTvHouseType.setVisibility(View.GONE);
        } else {
            housFragmenttListViewHolder.mTvHouseType.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(String.valueOf(houseBean.getHouseArea()))) {
            housFragmenttListViewHolder.house_item_area.setText(String.valueOf(houseBean.getHouseArea()));
            housFragmenttListViewHolder.house_item_area.getPaint().setFakeBoldText(true);
        }

        if (!TextUtils. isEmpty(houseBean.getHouseTotalPrice())) {
            String s =String.valueOf (houseBean.getHouseTotalPrice());
            String price_str = NumberHelper.formatNumber(s,"##0.#");
            housFragmenttListViewHolder.house_item_price.setText(price_str);
        }
        // The unit follows the agent's case type: "1" shows 万, "2" shows the house's unit text
        // when present, and any other value leaves the unit as laid out.
        if ("1".equals(agent.getCaseType())) {
            housFragmenttListViewHolder.house_item_price_unit.setText("万");
        } else if ("2".equals(agent.getCaseType()) && !TextUtils.isEmpty(houseBean.getPriceUnitCn())) {
            housFragmenttListViewHolder.house_item_price_unit.setText(houseBean.getPriceUnitCn());
        }
        if (!TextUtils.isEmpty(houseBean.getHouseFloor())) {
            housFragmenttListViewHolder.TvFloor.setText(houseBean.getHouseFloor());

        }
        if (!TextUtils.isEmpty(houseBean.getHouseFloors())) {
            housFragmenttListViewHolder.TvFloors.setText("/" + houseBean.getHouseFloors());

        }

    }

    public void getData() {
        // The evaluation is looked up by the agent's push log id, so agent must already be set;
        // both init paths assign it before calling this method.
        PublishdoneRepository.getInstance().getPayEvaluation(agent.getPushLogId())
                .compose(this.<EntrustPayModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustPayModel>() {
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

                    @Override
                    public void onNext(EntrustPayModel entrustPayModel) {
                        super.onNext(entrustPayModel);
                        customRatingbar.setStar(entrustPayModel.getEvaStar(), false);
                        eveTag = entrustPayModel.getEvaTag();
                        initData();
                        // Only an EntrustDetailActivity host receives the push time, commission
                        // rate and case type; other hosts show just the rating and tags.
                        if (getActivity() instanceof EntrustDetailActivity) {
                            ((EntrustDetailActivity) getActivity()).
                                    setPushTimeAndBroberComitionRage(
                                            entrustPayModel.getPushLogTime(),
                                            entrustPayModel.getBroberComitionRage(),
                                            entrustPayModel.getCaseType()
                                    );
                        }
                    }
                });
    }

    private void initData() {
        // Null or empty tags leave the grid unchanged; the adapter is created once and reused, so
        // a later response replaces its list.
        if (!TextUtils.isEmpty(eveTag)) {
            String[] str = eveTag.split("\\|");
            if (adapter == null) {
                adapter = new ShowEvaluateAdapter(getActivity());
                mEvaluationGrid.setAdapter(adapter);
            }
            adapter.setEvaluateList(str);
        }

    }

    /**
     * 根据PushLogId来设置委托信息
     */
    private void getHouseAndAgentDataFromPushLogId(String pushLogId) {
        PublishdoneRepository.getInstance().getEntrustInfo(pushLogId, "")
                .compose(this.<EntrustDetailListBean>bindToLifecycle())
                .subscribe(new DefaultSubscriber<EntrustDetailListBean>() {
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

                    @Override
                    public void onNext(EntrustDetailListBean listBean) {
                        super.onNext(listBean);
                        // agent and houseBean are assigned before setHouseInfo and getData,
                        // because both of those methods read them.
                        agent = listBean.getEntrustUsers();

                        // Only the first house of the entrust is shown, so the list must hold at
                        // least one entry.
                        houseBean = listBean.getEntrustHouseList().get(0);
                        setAgentInfo(agent);
                        setHouseInfo();
                        getData();
                        List<EntrustDetailListBean.Detabean> recomHouseStatusBeanList = listBean.getHouseList();
                        boolean isReport = false;
                        // The report flag is set when any house has status "5" or the agent is
                        // complaining; for example, statuses ["2","5"] give true.
                        if (recomHouseStatusBeanList != null && recomHouseStatusBeanList.size() > 0) {
                            for (EntrustDetailListBean.Detabean bean : recomHouseStatusBeanList) {
                                if ("5".equals(bean.getRecomHouseStatus())) {
                                    isReport = true;
                                    break;
                                }
                            }
                        }
                        if (agent != null) {
                            isReport = isReport || agent.getIsComplainting();
                        }
                        // The response can arrive after the fragment has detached, in which case
                        // getActivity is null and no flag is passed on.
                        if (getActivity() != null) {

                            if (getActivity() instanceof EntrustDetailActivity) {
                                ((EntrustDetailActivity) getActivity()).setReport(isReport);
                            }
                        }
                    }
                });
    }

    private void setAgentInfo(EntrustListModel.ListBean.EntrustUsersBean agent) {
        // Only in an EntrustDetailActivity host is isBlack computed and the agent handed over; any
        // other host leaves both untouched.
        if (getActivity() instanceof EntrustDetailActivity) {
            EntrustDetailActivity entrustDetailActivity = (EntrustDetailActivity) getActivity();
            if (agent != null) {
                isBlack = NIMClient.getService(FriendService.class).isInBlackList(agent.getBrokerArchiveId()) && agent.getIsShield();
            }
            entrustDetailActivity.setAgentInfo(agent);
        }
    }


    public void onClick() {
        // Opens the entrust list and then finishes the host activity, so back does not return to
        // this screen.
        EntrustActivity.jumpToEntrustList(getActivity());
        getActivity().finish();
    }
    @Override
    public void onDestroy() {
        // Releases the views bound in onCreateView; the unbinder rejects a second unbind.
        unbinder.unbind();
        super.onDestroy();

    }
}
