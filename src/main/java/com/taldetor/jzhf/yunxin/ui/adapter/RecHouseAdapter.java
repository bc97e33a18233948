/*
 * A ViewPager adapter that shows one inflated page per recommended house and wires per-house
 * actions to the house-recommendation backend and to chat messaging. The constructor inflates a
 * page for each house up front, and the instantiate and destroy callbacks hand those prebuilt
 * views to the pager. The inner loader class expands a page's ViewStub sections and attaches click
 * handlers. Those handlers either send a house card as a peer-to-peer custom chat message or call
 * repository requests. After a successful request they edit the house list and the page list
 * together and call notifyDataSetChanged, which rebuilds every page because getItemPosition
 * returns POSITION_NONE.
 */
package com.taldetor.jzhf.yunxin.ui.adapter;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.entrust.EntrustDetailActivity;
import com.taldetor.jzhf.ui.entrust.EntrustPayActivity;
import com.taldetor.jzhf.ui.entrust.viewholder.HouseDetailViewHolder;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.yunxin.ui.extension.HouseMessageAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages are kept in mListViews, in the same order as houseList, so position N in the pager, the
 * view list and the data list all refer to the same house.
 */
@Deprecated
public class RecHouseAdapter extends PagerAdapter {
    /**
     * Null when the constructor received a null house list; otherwise holds one view per house,
     * index-aligned with houseList.
     */
    private List<View> mListViews;

    private BaseActivity mContext;

    /**
     * A single agent bean shared by every page; the evaluation and pay handlers overwrite its case
     * fields with the clicked house before starting an activity.
     */
    private EntrustListModel.ListBean.EntrustUsersBean agent;
    private List<EntrustDetailListBean.Detabean> houseList;

    /**
     * Receives the house-list size each time the pager destroys a page, so after a removal it sees
     * the reduced count.
     */
    public OnPageSizeChangedListener listener;

    /**
     * With a null list no pages are built, mListViews stays null and getCount reports 0, so the
     * pager never asks for a position.
     */
    public RecHouseAdapter(BaseActivity mContext, List<EntrustDetailListBean.Detabean> houseList, EntrustListModel.ListBean.EntrustUsersBean agent) {
        this.mContext = mContext;
        this.houseList = houseList;
        this.agent=agent;
        if (houseList != null) {
            this.init(houseList.size());
        }
    }

    /**
     * Inflates with a null parent because the pager attaches each view later in instantiateItem;
     * for example, a size of 3 yields three independent item_rec_house views.
     */
    private void init(int size) {
        this.mListViews = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_rec_house, null);
            this.mListViews.add(view);
        }
    }

    public void setOnPageSizeChangedListener(OnPageSizeChangedListener listener) {
        this.listener = listener;
    }

    public List<EntrustDetailListBean.Detabean> getHouseList() {
        return houseList;
    }

    @Override
    public int getCount() {
        return null == mListViews ? 0 : mListViews.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mListViews.get(position), 0);
        View convertView = mListViews.get(position);
        HouseDetailViewHolder holder = (HouseDetailViewHolder) convertView.getTag();
        // The holder is created only on first use of a view and kept in the view's tag, so later
        // calls for the same position find it already set.
        if (null == holder) {
            convertView.setTag(new HouseDetailViewHolder(convertView));
        }
        DynamicLoadAdapter adapter=new DynamicLoadAdapter();
        EntrustDetailListBean.Detabean houseListBean = houseList.get(position);
        // An empty or null thumbnail becomes "", and backslashes become forward slashes, e.g.
        // "img\\a.jpg" becomes "img/a.jpg".
        String url = TextUtils.isEmpty(houseListBean.getThumbUrl()) ? "" : houseListBean.getThumbUrl();
        if (url != null) {
            url = url.replace("\\", "/");
        }
        // Returning the view itself as the page key is what lets isViewFromObject compare by
        // identity.
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Reports houseList.size(), not getCount(); the two are equal only while removals update
        // both lists.
        if (listener != null) {
            listener.onPageSizeChanged(houseList.size());
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * Implemented by the host to react to the number of remaining houses, for example to hide the
     * pager when it reaches 0.
     */
    public interface OnPageSizeChangedListener {
        void onPageSizeChanged(int size);
    }

    /**
     * 封装一个发送房源信息到发送端的方法
     */
    private IMMessage getImMessage(String otherUser,EntrustDetailListBean.Detabean house){
        // Builds the card, sends it immediately through the SDK's MsgService and returns the same
        // message object so the caller can broadcast it. Attachment type 14 marks this custom
        // message as a house card.
        HouseMessageAttachment attachment = new HouseMessageAttachment(14);
        String imageUrl=house.getThumbUrl();
        attachment.setPhoto(imageUrl);
        // For build "A", 3 rooms, 2 halls, 1 bath, area 89 and floor 5 of 18, this yields
        // "A3室2厅1卫面积89㎡楼层5/18" before the price suffix.
        String content=house.getBuildName()+house.getHouseRoom()+"室"+
                house.getHouseHall()+"厅"+house.getHouseWei()+"卫"+
                "面积"+house.getHouseArea()+"㎡楼层"+house.getHouseFloor()+"/"+house.getHouseFloors();
        String title = null;
        // Case type "1" is a sale priced in 万 and "2" is a rental using the house's own price
        // unit; any other value leaves the title null and the content without a price.
        if ("1".equals(house.getCaseType())) {
            title = "[出售]" + house.getHouseSubject();
            content +="售价"+house.getHouseTotalPrice()+"万";
        } else if ("2".equals(house.getCaseType())) {
            title = "[出租]" + house.getHouseSubject();
            content += "租金"+ house.getHouseTotalPrice()+ house.getPriceUnitCn();
        }
        attachment.setContent(content);
        attachment.setTitle(title);
        IMMessage message = MessageBuilder.createCustomMessage(otherUser, SessionTypeEnum.P2P, attachment);
        //设置扩展字段
        Map<String, Object> pushPayload = new HashMap<>();
        pushPayload.put("USER_TYPE", "经纪人");
        pushPayload.put("USER_FROM_TYPE", "2");
        pushPayload.put("CASE_ID",house.getHouseId());
        pushPayload.put("CASE_NO", "");
        pushPayload.put("CASE_TYPE", house.getCaseType());
        message.setRemoteExtension(pushPayload);

        //设置发送推送
        Map<String, Object> payload = new HashMap<>();
        // The push payload carries the sender's account so a tapped notification can open the
        // matching session.
        payload.put("NIM_USER_SESSIONID", message.getFromAccount());
        message.setPushPayload(payload);

        // Roaming is turned off for peer-to-peer messages, reusing an existing config when there
        // is one, so the card is not synced to the recipient's other devices.
        if (SessionTypeEnum.P2P == message.getSessionType()) {
            if (message.getConfig() != null) {
                message.getConfig().enableRoaming = false;
            } else {
                CustomMessageConfig config = new CustomMessageConfig();
                config.enableRoaming = false;
                message.setConfig(config);
            }
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        return message;
    }

    /**
     * 动态加载方法
     */
    class DynamicLoadAdapter{
        /**
         * The share button is optional in a section layout; when present, a click sends the house
         * card to the agent's broker archive id and broadcasts the sent message so a chat screen
         * can refresh.
         */
        void sendHouseInfo(View rootView, EntrustDetailListBean.Detabean houseListBean){
            //分享房源
            View shareBtn = rootView.findViewById(R.id.btn_share_house);
            if (null != shareBtn){
                shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IMMessage message=getImMessage(agent.getBrokerArchiveId(),houseListBean);
                        MyApplication.getContext().sendBroadcast(new Intent("com.taldetor.jzhf.MessageRefreshAction").putExtra("message",message));
                    }
                });
            }
        }
        /**
         * ViewStub.inflate succeeds only once; a second call throws because the stub is no longer
         * in the hierarchy. The first call stores the inflated root in the stub's tag, and the
         * catch path makes the stub visible again and reads that root back.
         */
        void loadHouseLook(ViewStub stub, final int postion) {
            View rootView = null;
            try {
                rootView = stub.inflate();
                stub.setTag(rootView);
                // An early return still runs the finally block, which then skips all wiring
                // because rootView is null.
                if (null == rootView){
                    return;
                }
            } catch (Exception e) {
                stub.setVisibility(View.VISIBLE);
                rootView =(View) stub.getTag();
                if (null == rootView){
                    return;
                }
            } finally {
                if (null != rootView){
                    // The position is captured when the handlers are attached and is used later to
                    // remove the matching page view.
                    final EntrustDetailListBean.Detabean houseListBean = houseList.get(postion);
                    sendHouseInfo(rootView,houseListBean);
                    Button look = (Button) rootView.findViewById(R.id.btn_look_house);
                    Button noLook =(Button) rootView.findViewById(R.id.btn_no_look_house);

                    // Agreeing to view sends the recommendation id, the current user's id and the
                    // VIP flag. The progress bar is dismissed on either completion or error.
                    look.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.showProgressBar();
                            PublishdoneRepository.getInstance().agreeLookHouseOfCustomer(houseListBean.getRecomInfoId(), PersonalRepository.getInstance().getUserInfos().getUserId(),houseListBean.getIsVip())
                                    .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>(){
                                        @Override
                                        public void onCompleted() {
                                            super.onCompleted();
                                            mContext.dismissProgressBar();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            mContext.dismissProgressBar();
                                        }

                                        @Override
                                        public void onNext(ResultDataWithInfoModel<Object> resultDataWithInfoModel) {
                                            super.onNext(resultDataWithInfoModel);
                                            PromptUtil.showToast(resultDataWithInfoModel.getInfo());
                                            // Marks the house as seen locally;
                                            // notifyDataSetChanged then rebuilds every page
                                            // through POSITION_NONE so the new state is shown.
                                            houseListBean.setSeeStatus("1");
                                            notifyDataSetChanged();
                                        }
                                    });
                        }
                    });
                    noLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining first asks for confirmation; only the positive button
                            // sends the request, and cancel just closes the dialog.
                            final CenterTipsDialog dialog = new CenterTipsDialog(mContext);
                            dialog.show();
                            dialog.setContents("确定不看该房吗？");
                            dialog.setNegative("取消");
                            dialog.setPositive("确定");
                            dialog.setContentCenter();
                            dialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {

                                @Override
                                public void onSelectedCancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onSelectedOk() {
                                    dialog.dismiss();
                                    mContext.showProgressBar();
                                    PublishdoneRepository.getInstance().noLookHouseOfCustomer(houseListBean.getRecomInfoId(),houseListBean.getIsVip())
                                            .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>(){
                                                @Override
                                                public void onCompleted() {
                                                    super.onCompleted();
                                                    mContext.dismissProgressBar();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    mContext.dismissProgressBar();
                                                }

                                                @Override
                                                public void onNext(ResultDataWithInfoModel<Object> resultDataWithInfoModel) {
                                                    super.onNext(resultDataWithInfoModel);
                                                    PromptUtil.showToast(resultDataWithInfoModel.getInfo());
                                                    // Removing the house and its page view together
                                                    // keeps houseList and mListViews the same length and
                                                    // order that getCount, instantiateItem and
                                                    // destroyItem rely on.
                                                    houseList.remove(houseListBean);
                                                    mListViews.remove(postion);
                                                    notifyDataSetChanged();
                                                }
                                            });

                                }
                            });

                        }
                    });
                }
            }
        }
        /**
         * Status sections that have no actions of their own only get the optional share button.
         */
        void loadStatusInfo(ViewStub stub, EntrustDetailListBean.Detabean houseListBean) {
            View rootView = null;
            try {
                rootView = stub.inflate();
                stub.setTag(rootView);
                if (null == rootView){
                    return;
                }
            } catch (Exception e) {
                stub.setVisibility(View.VISIBLE);
                rootView =(View) stub.getTag();
                if (null == rootView){
                    return;
                }
            } finally {
                if (null != rootView){
                    sendHouseInfo(rootView,houseListBean);
                }
            }
        }

        /**
         * Expands the set-price status section with the same inflate-or-reuse steps as
         * loadStatusInfo and wires only the optional share button.
         */
        void loadStatusInfoOfSetPrice(ViewStub stub, EntrustDetailListBean.Detabean houseListBean) {
            View rootView = null;
            try {
                rootView = stub.inflate();
                stub.setTag(rootView);
                if (null == rootView){
                    return;
                }
            } catch (Exception e) {
                stub.setVisibility(View.VISIBLE);
                rootView =(View) stub.getTag();
                if (null == rootView){
                    return;
                }
            } finally {
                if (null != rootView){
                    sendHouseInfo(rootView,houseListBean);
                }
            }
        }

        /**
         * Besides sharing, this section opens the house-evaluation screen for the clicked house.
         */
        void loadHouseEvaluation(ViewStub stub, EntrustDetailListBean.Detabean houseListBean) {
            View rootView = null;
            try {
                rootView = stub.inflate();
                stub.setTag(rootView);
                if (null == rootView){
                    return;
                }
            } catch (Exception e) {
                stub.setVisibility(View.VISIBLE);
                rootView =(View) stub.getTag();
                if (null == rootView){
                    return;
                }
            } finally {
                if (null != rootView){
                    sendHouseInfo(rootView,houseListBean);
                    final EntrustDetailListBean.Detabean finalHouseListBean = houseListBean;
                    rootView.findViewById(R.id.btn_house_evaluate).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the clicked house's case type, recommendation id, push log id
                            // and VIP flag into the shared agent bean, so the screen receives the
                            // values of whichever house was tapped last.
                            agent.setCaseType(finalHouseListBean.getCaseType());
                            agent.setRecomInfoId(finalHouseListBean.getRecomInfoId());
                            agent.setPushLogId(finalHouseListBean.getPushLogId());
                            agent.setIsVip(finalHouseListBean.getIsVip());
                            mContext.startActivity(EntrustDetailActivity.getCallHouseEvaluation(mContext,agent,finalHouseListBean));
                        }
                    });

                }
            }
        }

        /**
         * Opens the service-evaluation screen, which receives only the agent bean, after filling
         * in the same four house fields.
         */
        void loadServiceEvaluation(ViewStub stub, EntrustDetailListBean.Detabean houseListBean) {
            View rootView = null;
            try {
                rootView = stub.inflate();
                stub.setTag(rootView);
                if (null == rootView){
                    return;
                }
            } catch (Exception e) {
                stub.setVisibility(View.VISIBLE);
                rootView =(View) stub.getTag();
                if (null == rootView){
                    return;
                }
            } finally {
                if (null != rootView){
                    sendHouseInfo(rootView,houseListBean);
                    final EntrustDetailListBean.Detabean finalHouseListBean = houseListBean;
                    rootView.findViewById(R.id.btn_service_evaluate).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            agent.setCaseType(finalHouseListBean.getCaseType());
                            agent.setRecomInfoId(finalHouseListBean.getRecomInfoId());
                            agent.setPushLogId(finalHouseListBean.getPushLogId());
                            agent.setIsVip(finalHouseListBean.getIsVip());
                            mContext.startActivity(EntrustDetailActivity.getCallToServiceEvaluation(mContext,agent));
                        }
                    });

                }
            }
        }

        /**
         * The pay button passes the shared agent bean, updated from this house, to
         * EntrustPayActivity under the intent_params_agent key.
         */
        void loadPay(ViewStub stub, EntrustDetailListBean.Detabean houseListBean) {
            View rootView = null;
            try {
                rootView = stub.inflate();
                stub.setTag(rootView);
                if (null == rootView){
                    return;
                }
            } catch (Exception e) {
                stub.setVisibility(View.VISIBLE);
                rootView =(View) stub.getTag();
                if (null == rootView){
                    return;
                }
            } finally {
                if (null != rootView){
                    sendHouseInfo(rootView,houseListBean);
                    final EntrustDetailListBean.Detabean finalHouseListBean = houseListBean;
                    ((Button)rootView.findViewById(R.id.button_pay)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            agent.setCaseType(finalHouseListBean.getCaseType());
                            agent.setPushLogId(finalHouseListBean.getPushLogId());
                            agent.setRecomInfoId(finalHouseListBean.getRecomInfoId());
                            agent.setIsVip(finalHouseListBean.getIsVip());
                            Intent intent = new Intent(mContext, EntrustPayActivity.class);
                            intent.putExtra("intent_params_agent", agent);
                            mContext.startActivity(intent);
                        }
                    });

                }
            }
        }

        /**
         * The deal section uses the same inflate-or-reuse steps and wires nothing beyond the
         * optional share button.
         */
        void loadHouseDeal(ViewStub stub, EntrustDetailListBean.Detabean houseListBean) {
            View rootView = null;
            try {
                rootView = stub.inflate();
                stub.setTag(rootView);
                if (null == rootView){
                    return;
                }
            } catch (Exception e) {
                stub.setVisibility(View.VISIBLE);
                rootView =(View) stub.getTag();
                if (null == rootView){
                    return;
                }
            } finally {
                if (null != rootView){
                    sendHouseInfo(rootView,houseListBean);
                }
            }
        }


    }



}
