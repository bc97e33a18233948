/*
 * Backs a ListView of the user's house entrusts, binding each EntrustListModel.ListBean into one
 * of three row layouts picked by getItemViewType from its case type and shared-rent flag. getView
 * fills texts, images, notices and a nested ChildrenAdapter of agents, then wires taps that open
 * other screens or the manage menu built by manageEntrust. The menu, the cancel dialog and the
 * delete paths call repositories and, on success, edit the row's bean in place and redraw, or call
 * the RefreshData callback. Rows sit in a HorizontalScrollView, and the static cacheView2 plus
 * isShowDel track which row has its delete panel revealed. Rows are appended only by addData and
 * removed only by deleteData.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.EntrustResultRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.PropertyUserVOModel;
import com.taldetor.jzhf.model.PushAgentModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UnionHouseInfoVOModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.EntrustEditActivity;
import com.taldetor.jzhf.ui.entrust.HouseFollowActivity;
import com.taldetor.jzhf.ui.entrust.PushAgentActivity;
import com.taldetor.jzhf.ui.entrust.RecentConsultActivity;
import com.taldetor.jzhf.ui.entrust.widget.BountyEntrustExplainPopupWindow;
import com.taldetor.jzhf.ui.entrust.widget.CheckBoxAndEditDialog;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.taldetor.jzhf.ui.house.RegisterSaleOrLeaseModifyActivity;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.ChoosePopupWindow;
import com.taldetor.jzhf.ui.widget.ListViewForScrollView;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ParentAdapter extends BaseAdapter {
    //出售租赁委托
    private static final int TYPE1 = 0;
    //求购求租委托
    private static final int TYPE2 = 1;
    //合租委托
    private static final int TYPE3 = 2;
    /**
     * The three type ids 0, 1 and 2 must stay contiguous from zero and below this count, because
     * ListView uses getItemViewType results as indexes into its recycle bins and only hands a
     * recycled view back to a position of the same type.
     */
    private static final int TYPE_COUNT = 3;
    /**
     * Scratch value that getView overwrites for every position it binds. It holds no per-row
     * state, so reading it outside getView only gives the type of the last row bound.
     */
    private int currentType = TYPE1;//当前条目类型
    /**
     * Screen width in pixels from the constructor. It sets the content width of every row and,
     * together with del_width, the tap threshold for deleting a swiped row.
     */
    private int screenWidth;//屏幕宽度
    /**
     * Re-read from the bound row's delete panel layout width on every getView call, so the touch
     * handlers always compare against the value of the most recently bound row.
     */
    private int del_width;
    /**
     * Static, so it is shared by every ParentAdapter instance: the HorizontalScrollView of the
     * last swipeable row that got ACTION_UP. An ACTION_DOWN on any other row scrolls this view
     * back to offset 0, so at most one delete panel stays open.
     */
    public static View cacheView2;
    private Context mContext;
    private List<EntrustListModel.ListBean> list;
    /**
     * Replaced by a new ChildrenAdapter each time a TYPE1 or TYPE2 row is bound, so this field
     * always points at the child adapter of the last such row, and setImMessage reaches only that
     * one.
     */
    private ChildrenAdapter adapter;
    private ChoosePopupWindow choosePopupWindow;
    private BountyEntrustExplainPopupWindow bountyEntrustExplainPopupWindow;
    private ChildrenAdapter.OnIntentEntrustDetail onIntentEntrustDetail;
    /**
     * Loaded once in the constructor from the chooseFitment string array resource.
     */
    private String chooseFitmentArr[];
    /**
     * Works in pair with cacheView2: true after a tap slid that row's delete panel into view. A
     * tap on a different row first resets it to false, so the first tap on a new row always
     * reveals rather than deletes.
     */
    private boolean isShowDel;//删除按钮是否显示
    /**
     * 暂无求购租原因
     */
    private static final String[] BUY_AND_WANTED_REJECT_LIST = new String[]{
            "暂无购/租房需求", "需求信息登记错误", "无合适经纪人", "长期未找到合适房源"
    };

    /**
     * vip暂无求购租原因
     */
    public static final String[] BUY_AND_WANTED_REJECT_LIST_VIP = new String[]{
            "推送房源不满意", "服务速度太慢", "暂无购/租房需求", "收费与约定不符", "经纪人态度恶劣", "感觉不够专业"
    };

    /**
     * 不出售，不出租 原因
     */
    private static final String[] SALE_AND_LEASE_REJECT_LIST = new String[]{
            "暂不出售/租", "房源信息登记错误", "无合适经纪人", "长期未出售/租"
    };

    /**
     * vip不出售，不出租 原因
     */
    public static final String[] SALE_AND_LEASE_REJECT_LIST_VIP = new String[]{
            "暂不出售/租", "房源信息登记错误", "经纪人态度恶劣", "长期未出售/租"
    };

    /**
     * Set once by the constructor and never changed afterwards.
     */
    private final boolean isBountyEntrust; //获取酬金委托标识
    /**
     * When non-null, it is deleted from and saved back into HouseRepository after each successful
     * cancel or house delete.
     */
    private HouseRegManager houseRegManager;
    /**
     * Called after deleteEntrust succeeds, so setOnRefreshData must have been given a callback
     * before any swipe-delete can complete.
     */
    private RefreshData refreshData;
    /**
     * Recomputed at the start of every manageEntrust call: false when the row already has exactly
     * five agents, which makes the re-push menu action show a toast instead of pushing.
     */
    private boolean canPushAgent = true;

    /**
     * Keeps the context for inflating, dialogs, casts and broadcasts, and the width as the row
     * content base. The list starts empty and is filled only through addData.
     */
    public ParentAdapter(Context context, int width, ChildrenAdapter.OnIntentEntrustDetail intentEntrustDetail, boolean isBountyEntrust) {
        this.mContext = context;
        this.screenWidth = width;
        this.onIntentEntrustDetail = intentEntrustDetail;
        this.chooseFitmentArr = context.getResources().getStringArray(R.array.chooseFitment);
        this.isBountyEntrust = isBountyEntrust;
        list = new ArrayList<EntrustListModel.ListBean>();
    }

    /**
     * Appends without checking for duplicates, so a bean passed twice is shown twice. The red-flag
     * check then runs over the whole list, not just the new page, before the ListView is told to
     * redraw.
     */
    public void addData(List<EntrustListModel.ListBean> data) {
        list.addAll(data);
        sendRedFlagBroadcast();
        notifyDataSetChanged();
    }

    /**
     * Forwards the message, with false as second argument, to the ChildrenAdapter built for the
     * last bound row. Before any TYPE1 or TYPE2 row has been bound the field is null and the call
     * does nothing.
     */
    public void setImMessage(IMMessage imMessage) {
        if (adapter != null) {
            adapter.setImMessage(imMessage, false);
        }
    }

    /**
     * 发送刷新红点广播
     */
    private void sendRedFlagBroadcast() {
        // Collects every agent whose isUpdateRedFlag is "1" across all rows. The broadcast is sent
        // only when none is found; when at least one exists nothing is sent. Example: two rows
        // whose agents have flags "0" and "1" give a list of size 1, so no broadcast goes out.
        List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsersBeenList = new ArrayList<>();
        List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsers = null;
        for (int i = 0; i < list.size(); i++) {
            entrustUsers = list.get(i).getEntrustUsers();
            if (entrustUsers != null) {
                for (int j = 0; j < entrustUsers.size(); j++) {
                    if ("1".equals(entrustUsers.get(j).getIsUpdateRedFlag())) {
                        entrustUsersBeenList.add(entrustUsers.get(j));
                    }
                }
            }
        }
        if (entrustUsersBeenList.size() == 0) {
            // Tells receivers of the entrust refresh action that there is nothing left to flag,
            // through the boolean extra haveTips set to false.
            Intent intent = new Intent("com.taldetor.uuhf.entrust_refresh_action");
            intent.putExtra("haveTips", false);
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Empties the list and redraws; cached row views are then recycled for whatever addData
     * supplies next.
     */
    public void deleteData() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps case type and shared-rent flag to a layout. Examples: caseType "1" gives TYPE1; "2"
        // with isHezu "0" gives TYPE1; "3" or "4" gives TYPE2; "2" with isHezu "1" gives TYPE3.
        // Anything else, such as "2" with a null isHezu, falls through to TYPE1.
        String caseType = list.get(position).getCaseType();
        String isHezu = list.get(position).getIsHezu();
        if ("1".equals(caseType) || ("2".equals(caseType) && "0".equals(isHezu))) {
            return TYPE1;
        } else if ("4".equals(caseType) || "3".equals(caseType)) {
            return TYPE2;
        } else if ("2".equals(caseType) && "1".equals(isHezu)) {
            return TYPE3;
        }
        return TYPE1;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across addData or deleteData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only the holder matching the row type is created for a freshly inflated row; the others
        // stay null.
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        ViewHolder3 holder3 = null;
        ViewHolder1 finalHolder = null;

        // A layout is inflated only when ListView supplies no view to reuse. A reused view comes
        // from the recycle bin of the same view type, which is what lets the tag casts below
        // assume the matching holder class.
        if (null == convertView) {
            currentType = getItemViewType(position);
            switch (currentType) {
                case TYPE1:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_entrust_sale_or_rent, parent, false);
                    holder1 = new ViewHolder1(convertView);
                    convertView.setTag(holder1);
                    break;
                case TYPE2:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_entrust_need_buy_or_rent, parent, false);
                    holder2 = new ViewHolder2(convertView);
                    convertView.setTag(holder2);
                    break;
                case TYPE3:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_entrust_hezu, parent, false);
                    holder3 = new ViewHolder3(convertView);
                    convertView.setTag(holder3);
                    break;
            }
        }

        // The type is computed again because the inflate block above runs only for fresh views,
        // while binding must run for reused ones as well.
        currentType = getItemViewType(position);
        switch (currentType) {
            case TYPE1:
                finalHolder = (ViewHolder1) convertView.getTag();//其实应该保持final修饰，这里无法修改

                final EntrustListModel.ListBean listBean = list.get(position);
                //不发布
                if ("1".equals(listBean.getToSend()) || isProperty(listBean)) {
                    finalHolder.linear_no_agent.setVisibility(View.GONE);
                } else {
                    finalHolder.linear_no_agent.setVisibility(View.VISIBLE);
                }

                // The notice and reward text are set only when a case type is present. The
                // property card is hidden first, so only showPropertyTips can bring it back.
                if (!TextUtils.isEmpty(listBean.getCaseType())) {
                    //通知
                    finalHolder.mLayoutPotry.setVisibility(View.GONE);
                    String caseType = listBean.getCaseType();
                    // Sale entrust. The type label is blanked and, from API 16 on, its background
                    // removed. Self-help rows show a registration-success notice on one line,
                    // property rows show the property card, and other rows hide the notice.
                    if ("1".equals(caseType)) {
                        finalHolder.entrust_type.setText("");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            finalHolder.entrust_type.setBackground(null);
                        }
                        // The self-help success notice stays visible only while the parsed
                        // consultation count is zero; once anyone has consulted, it is hidden.
                        if ("1".equals(listBean.getToSend())) {
                            finalHolder.tv_notice.setText("房源登记成功！请耐心等待有买房需求的客户联系您。");
                            finalHolder.lin_notice.setVisibility(View.VISIBLE);
                            finalHolder.tv_notice.setSingleLine(true);
                            //委托有浏览,最终消失自己
                            if (StringUtil.parseInteger(listBean.getConsultationNum()) > 0) {
                                finalHolder.lin_notice.setVisibility(View.GONE);
                            } else {
                                finalHolder.lin_notice.setVisibility(View.VISIBLE);
                            }
                        } else if (isProperty(listBean)) {
                            //显示物业类型tips
                            showPropertyTips(finalHolder, listBean, false);
                        } else {
                            finalHolder.lin_notice.setVisibility(View.GONE);
                        }
                    } else if ("2".equals(caseType)) {
                        //出租房源
                        finalHolder.entrust_type.setText("");
                        // Rent entrust, handled like the sale branch, with the self-help notice
                        // text chosen by isHezu: "1" gets the shared-rent wording, any other value
                        // the whole-rent wording.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            finalHolder.entrust_type.setBackground(null);
                        }
                        if ("1".equals(listBean.getToSend())) {
                            if ("1".equals(listBean.getIsHezu())) {
                                finalHolder.tv_notice.setText("房源登记成功！请耐心等待有合租需求的客户联系您。");
                            } else {
                                finalHolder.tv_notice.setText("房源登记成功！请耐心等待有整租需求的客户联系您。");
                            }
                            //委托有浏览,最终消失自己
                            if (StringUtil.parseInteger(listBean.getConsultationNum()) > 0) {
                                finalHolder.lin_notice.setVisibility(View.GONE);
                            } else {
                                finalHolder.lin_notice.setVisibility(View.VISIBLE);
                            }
                        } else if (isProperty(listBean)) {
                            //显示物业类型tips
                            showPropertyTips(finalHolder, listBean, false);
                        } else {
                            finalHolder.lin_notice.setVisibility(View.GONE);
                        }
                    }

                    //限时悬赏
                    if ("1".equals(caseType) && "0".equals(listBean.getToSend())) {
                        // rewardStatus "1" means the cash was earned, and the amount is
                        // highlighted. Otherwise, a parsed differPerson above zero shows how many
                        // more agents are needed, and anything else clears the text.
                        if ("1".equals(listBean.getRewardStatus())) {
                            //获取现金
                            String hintContent = "恭喜您获得" + listBean.getRewardMoney() + "元现金，可到个人钱包去提现";
                            SpannableString spannableString = new SpannableString(hintContent);
                            // The span starts at the first occurrence of the money string in the
                            // hint and ends after its length, exclusive at both ends so text typed
                            // next to it is not coloured. Example: money "30" gets a span covering
                            // its two characters.
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f25542")), hintContent.indexOf(listBean.getRewardMoney())
                                    , hintContent.indexOf(listBean.getRewardMoney()) + listBean.getRewardMoney().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            finalHolder.tv_reward_description.setText(spannableString);
                        } else if (StringUtil.parseInteger(listBean.getDifferPerson()) > 0) {
                            //还差x个诚意经纪人，即可获得x元现金
                            String hintContent = "还差" + listBean.getDifferPerson() + "个诚意经纪人，即可获得" + listBean.getRewardMoney() + "元现金";
                            SpannableString spannableString = new SpannableString(hintContent);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f25542")), hintContent.indexOf(listBean.getDifferPerson())
                                    , hintContent.indexOf(listBean.getDifferPerson()) + listBean.getDifferPerson().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f25542")), hintContent.indexOf(listBean.getRewardMoney())
                                    , hintContent.indexOf(listBean.getRewardMoney()) + listBean.getRewardMoney().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            finalHolder.tv_reward_description.setText(spannableString);
                        } else {
                            finalHolder.tv_reward_description.setText("");
                        }
                    } else {
                        finalHolder.tv_reward_description.setText("");
                    }
                }

                //是否发布标签
                if ("1".equals(listBean.getToSend())) {
                    finalHolder.entrust_tosend.setVisibility(View.VISIBLE);
                    finalHolder.entrust_tosend.setText("自助");
                    finalHolder.lin_browse_and_consultation.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(listBean.getBrowseNum())) {
                        finalHolder.tv_browse_num.setText(String.format(Locale.getDefault(), "浏览%s次", listBean.getBrowseNum()));
                    } else {
                        finalHolder.tv_browse_num.setText("");
                    }
                    if (!TextUtils.isEmpty(listBean.getConsultationNum())) {
                        finalHolder.tv_consultation_num.setText(String.format(Locale.getDefault(), "最近咨询:%s人", listBean.getConsultationNum()));
                        if (StringUtil.parseInteger(listBean.getConsultationNum()) > 0) {
                            // setCompoundDrawables draws a drawable with its existing bounds, so
                            // the bounds are set to the drawable's minimum size first; the arrow
                            // and click listener appear only when the count parses above zero.
                            Drawable drawableRight = ContextCompat.getDrawable(mContext, R.drawable.icon_consultation_next);
                            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                            finalHolder.tv_consultation_num.setCompoundDrawables(null, null, drawableRight, null);
                            finalHolder.tv_consultation_num.setOnClickListener(v -> mContext.startActivity(RecentConsultActivity.call2RecentConsultActivity(mContext,
                                    listBean)));
                        } else {
                            // The drawable and listener are cleared explicitly so a reused view
                            // does not keep the arrow or the consult link from another row.
                            finalHolder.tv_consultation_num.setCompoundDrawables(null, null, null, null);
                            finalHolder.tv_consultation_num.setOnClickListener(null);
                        }
                    } else {
                        finalHolder.tv_consultation_num.setText("");
                        finalHolder.tv_consultation_num.setCompoundDrawables(null, null, null, null);
                        finalHolder.tv_consultation_num.setOnClickListener(null);
                    }
                } else if ("0".equals(listBean.getToSend()) || isProperty(listBean) || "3".equals(listBean.getToSend())) {
                    //委托
                    finalHolder.entrust_tosend.setVisibility(View.VISIBLE);
                    finalHolder.entrust_tosend.setText("委托");
                    finalHolder.lin_browse_and_consultation.setVisibility(View.VISIBLE);
                    // Entrust rows show no consultation count, and the area moves into the browse
                    // slot, formatted with the pattern ##0.##, with house_item_area blanked so it
                    // is not shown twice.
                    finalHolder.tv_consultation_num.setText("");
                    finalHolder.tv_consultation_num.setCompoundDrawables(null, null, null, null);
                    finalHolder.tv_consultation_num.setOnClickListener(null);
                    String area = NumberHelper.formatNumber(listBean.getHouseArea(), "##0.##");
                    finalHolder.tv_browse_num.setText("面积：" + " " + area + "㎡");
                    finalHolder.house_item_area.setText("");
                } else {
                    finalHolder.entrust_tosend.setVisibility(View.GONE);
                    finalHolder.lin_browse_and_consultation.setVisibility(View.GONE);
                }

                //信息发布时间
                if (!TextUtils.isEmpty(listBean.getInfoCreateTime())) {
                    finalHolder.tv_info_createTime.setText(String.format(Locale.getDefault(), "发布于 %s ", listBean.getInfoCreateTime()));
                }

                //委托标题
                if (listBean.isHelp()) { //委托包办
                    finalHolder.entrust_houseInfo.setVisibility(View.GONE);
                    finalHolder.house_item_title.setText("委托需求由经纪人代填");
                } else {
                    finalHolder.entrust_houseInfo.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(listBean.getInfoSubject())) {
                        finalHolder.house_item_title.setText(listBean.getInfoSubject());
                    }
                }

                // Captured here so the manage-menu click passes the same agent list that was
                // bound, even if the bean's list is replaced later.
                final List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsers = listBean.getEntrustUsers();

                //自助经纪人
                adapter = new ChildrenAdapter(mContext, listBean, position, onIntentEntrustDetail);
                adapter.setOnRefreshData(position1 -> {
                    list.get(position1).setWfStatus("0");
                    List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsers1 = new ArrayList<>();
                    list.get(position1).setEntrustUsers(entrustUsers1);
                    notifyDataSetChanged();
                });
                // With agents present, the expand state is applied before the data is added. The
                // expand bar appears only above five agents: six agents show it, five do not. The
                // icon reflects the current state.
                if (entrustUsers != null && entrustUsers.size() > 0) {
                    adapter.setExtend(listBean.isExtend());
                    adapter.addData(listBean.getEntrustUsers());

                    if (entrustUsers.size() > 5) {
                        finalHolder.mLinearExpand.setVisibility(View.VISIBLE);
                        finalHolder.mImgExpand.setImageResource(listBean.isExtend() ? R.drawable.icon_entrust_list_up : R.drawable.icon_entrust_list_down);
                        finalHolder.mLinearExpand.setOnClickListener(clickedView -> {
                            // The flag lives on the bean, not the view, so the expanded state
                            // survives recycling; redrawing rebuilds the child adapter with the
                            // new state.
                            listBean.setExtend(!listBean.isExtend());
                            adapter.setExtend(listBean.isExtend());
                            notifyDataSetChanged();
                        });
                    } else {
                        finalHolder.mLinearExpand.setVisibility(View.GONE);
                    }

                    finalHolder.children_listView.setVisibility(View.VISIBLE);
                    finalHolder.children_listView.setAdapter(adapter);
                } else {
                    // Without agents the expand bar is hidden, the fresh child adapter is cleared
                    // and the nested list is hidden.
                    finalHolder.mLinearExpand.setVisibility(View.GONE);
                    adapter.clearData();
                    finalHolder.children_listView.setVisibility(View.GONE);
                }

                //房源类型
                if (!TextUtils.isEmpty(listBean.getHouseUseageCn())) {
                    finalHolder.house_item_type.setText(listBean.getHouseUseageCn());
                }

                //房源图片
                ImageView head = finalHolder.house_item_iamge;
                // No thumbnail: a placeholder photo is shown, and on active rows (wfStatus "1")
                // tapping it asks the ChoosePicture callback to add a picture for this case id,
                // case type and city. setOnChoosePicture must have been called for that tap to
                // work.
                if (TextUtils.isEmpty(listBean.getThumbUrl())) {
                    Glide.with(MyApplication.getContext())
                            .load(R.drawable.paizhao)
                            .placeholder(R.drawable.house_list_empty)
                            .error(R.drawable.house_list_empty)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(head);
                    if ("1".equals(listBean.getWfStatus())) {
                        finalHolder.house_item_iamge.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choosePicture.choosePicture(listBean.getVipCaseId(), listBean.getCaseType(), listBean.getCityId());
                            }
                        });
                    } else {
                        // Setting the image not clickable stops a listener left by a reused row
                        // from firing on tap.
                        finalHolder.house_item_iamge.setClickable(false);
                    }
                } else {
                    String url = listBean.getThumbUrl();
                    // A real thumbnail is loaded through the custom size model with the same
                    // placeholder and error image, and the image is not tappable.
                    Glide.with(MyApplication.getContext())
                            .load(new CustomImageSizeModelFutureStudio(url))
                            .placeholder(R.drawable.house_list_empty)
                            .error(R.drawable.house_list_empty)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(head);
                    finalHolder.house_item_iamge.setClickable(false);
                }

                //限时悬赏委托标识
                final ViewHolder1 finalHolder1 = finalHolder;
                // rewardType "1" marks a time-limited reward entrust and shows its icon; other
                // values hide it.
                if ("1".equals(listBean.getRewardType())) {
                    finalHolder.img_bounty_entrust_icon.setVisibility(View.VISIBLE);
                } else {
                    finalHolder.img_bounty_entrust_icon.setVisibility(View.GONE);
                }
                // The explanation popup opens only for active entrusts. It is built again on
                // every tap with this row's reward amount.
                if ("1".equals(listBean.getWfStatus())) {
                    finalHolder.img_bounty_entrust_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any popup still open from an earlier tap is dismissed and dropped
                            // before a new one is created and shown under the icon.
                            if (bountyEntrustExplainPopupWindow != null) {
                                bountyEntrustExplainPopupWindow.dismiss();
                                bountyEntrustExplainPopupWindow = null;
                            }
                            if (bountyEntrustExplainPopupWindow == null) {
                                bountyEntrustExplainPopupWindow = new BountyEntrustExplainPopupWindow(mContext, listBean.getRewardMoney());
                            }
                            bountyEntrustExplainPopupWindow.showAsDropDown(finalHolder1.img_bounty_entrust_icon);
                        }
                    });
                } else {
                    finalHolder.img_bounty_entrust_icon.setOnClickListener(null);
                }

                //几室几厅几卫
                String room, hall = "", loc = "";

                if (!TextUtils.isEmpty(String.valueOf(listBean.getHouseRoom()))) {
                    room = listBean.getHouseRoom();
                } else {
                    room = "-";
                }

                if (!TextUtils.isEmpty(String.valueOf(listBean.getHouseHall()))) {
                    hall = listBean.getHouseHall();
                }

                if (!TextUtils.isEmpty(String.valueOf(listBean.getHouseWei()))) {
                    loc = listBean.getHouseWei();
                }

                if (!TextUtils.isEmpty(room)) {
                    finalHolder.mTvHouseType.setText(room + "室");
                }

                // The room count is shown only for house usages "1", "2" and "4"; any other usage
                // hides it even if a room count exists.
                if ("1".equals(listBean.getHouseUseage())
                        || "2".equals(listBean.getHouseUseage())
                        || "4".equals(listBean.getHouseUseage())) {
                    finalHolder.mTvHouseType.setVisibility(View.VISIBLE);
                } else {
                    finalHolder.mTvHouseType.setVisibility(View.GONE);
                }

                //面积
                if (!TextUtils.isEmpty(listBean.getHouseArea()) && "1".equals(listBean.getToSend())) {
                    String area = NumberHelper.formatNumber(listBean.getHouseArea(), "##0.##");
                    finalHolder.house_item_area.setText(area + "㎡");
                } else {
                    finalHolder.house_item_area.setText("");
                }

                //价格
                if (!TextUtils.isEmpty(listBean.getHouseTotalPrice())) {
                    // Price is formatted with the pattern ##0.# and set only when present; the
                    // unit text comes separately from priceUnitCn.
                    String price = NumberHelper.formatNumber(listBean.getHouseTotalPrice(), "##0.#");
                    finalHolder.house_item_price.setText(price);
                }

                //价格单位
                if (!TextUtils.isEmpty(listBean.getPriceUnitCn())) {
                    finalHolder.house_item_price_unit.setText(listBean.getPriceUnitCn());
                }

                // The content is made as wide as the screen minus ScreenHelper.dip2px(mContext,
                // 14), so it fills the visible row and the delete panel of width del_width lies
                // past the right edge until the row scrolls.
                del_width = finalHolder.linear_delete.getLayoutParams().width;
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(screenWidth
                        - ScreenHelper.dip2px(mContext, 14), LinearLayout.LayoutParams.MATCH_PARENT);
                finalHolder.rela_content.setLayoutParams(p);

                // Default listener for rows that cannot be deleted. When a touch reaches the
                // scroll view, returning true keeps HorizontalScrollView.onTouchEvent from
                // running, so the row never drags; ACTION_DOWN only closes another row's open
                // panel.
                finalHolder.horizontalScrollView.setOnTouchListener((view, event) -> {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (cacheView2 != null && cacheView2 != view) { // 判断到不是同一个就复原
                            ((HorizontalScrollView) cacheView2).smoothScrollTo(0, 0);
                        }
                    }

                    return true;
                });

                final HorizontalScrollView horizontalScrollView = finalHolder.horizontalScrollView;

                //已取消
                String wfStatus = listBean.getWfStatus();
                if ("0".equals(wfStatus)) {
                    finalHolder.lin_notice.setVisibility(View.GONE);
                    finalHolder.mLayoutPotry.setVisibility(View.GONE);
                    finalHolder.entrust_status_img.setVisibility(View.VISIBLE);
                    finalHolder.entrust_manager.setVisibility(View.GONE);
                    finalHolder.linear_no_agent.setVisibility(View.GONE);
                    finalHolder.entrust_status_img.setImageResource(R.drawable.entrust_cancel);
                    finalHolder.horizontalScrollView.setOnTouchListener((view, event) -> {
                        // Rows are moved only by smoothScrollTo. An ACTION_DOWN while another row
                        // is open closes that row and returns false; ACTION_MOVE is consumed, so
                        // dragging does nothing; other actions such as ACTION_CANCEL return false.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if (cacheView2 != null && cacheView2 != view) { // 判断到不是同一个就复原
                                    ((HorizontalScrollView) cacheView2).smoothScrollTo(0, 0);
                                    return false;
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                int x = (int) event.getX();
                                // A tap on a row other than the last one handled resets the reveal
                                // state, so it opens this row's panel instead of deleting.
                                if (cacheView2 != view) isShowDel = false;
                                cacheView2 = view;
                                if (isShowDel) {
                                    // The second tap deletes only when its x lies inside the
                                    // revealed panel. Example: screenWidth 1080 and del_width 240
                                    // give a threshold of 840, so a tap at x 900 deletes and one
                                    // at x 500 only closes the panel.
                                    if ((x > (screenWidth - del_width))) {
                                        deleteEntrust(listBean, position);
                                    }
                                    horizontalScrollView.smoothScrollTo(0, 0);
                                    isShowDel = false;
                                } else {
                                    horizontalScrollView.smoothScrollTo(del_width, 0);
                                    isShowDel = true;
                                }
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                break;
                            default:
                                return false;
                        }

                        return true;
                    });

                    //查看房源时不进入详情
                    finalHolder.entrust_houseInfo.setClickable(false);
                } else if ("1".equals(wfStatus)) {
                    // Active entrust: the stamp is hidden and the manage button shown. The
                    // no-agent bar appears only when the row has no agents and toSend is "0"; its
                    // tap opens PushAgentActivity in order-receiving mode with the case id, type,
                    // city and send mode.
                    finalHolder.entrust_status_img.setVisibility(View.GONE);
                    finalHolder.entrust_manager.setVisibility(View.VISIBLE);
                    if (listBean.getEntrustUsers() != null && listBean.getEntrustUsers().size() != 0) {
                        finalHolder.linear_no_agent.setVisibility(View.GONE);
                    } else {
                        if ("0".equals(listBean.getToSend())) {
                            finalHolder.linear_no_agent.setVisibility(View.VISIBLE);
                        } else {
                            finalHolder.linear_no_agent.setVisibility(View.GONE);
                        }
                        finalHolder.linear_no_agent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                Intent intent = new Intent(mContext, PushAgentActivity.class);
                                intent.putExtra(PushAgentActivity.IS_ORDER_RECEIVING, true);
                                intent.putExtra("caseId", listBean.getVipCaseId());
                                intent.putExtra("caseType", listBean.getCaseType());
                                intent.putExtra("city_id", listBean.getCityId());
                                intent.putExtra("to_send", listBean.getToSend());
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    //查看房源，并进入详情
                    finalHolder.entrust_houseInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the house detail for this case through HouseDetailsActivity,
                            // passing the fixed arguments "4" and false after the city id.
                            HouseDetailsActivity.entrustSaleLeaseHezuJumpToHouseDetail(mContext, listBean.getCaseType(), listBean.getVipCaseId(), "4", listBean.getCityId(), false);
                        }
                    });
                } else if ("2".equals(wfStatus)) {
                    // Closed entrust (wfStatus "2"): property rows get the finished wording on
                    // their card, other rows hide it, and the bargain stamp replaces the manage
                    // button; house info is no longer tappable.
                    finalHolder.lin_notice.setVisibility(View.GONE);
                    if (isProperty(listBean)) {
                        showPropertyTips(finalHolder, listBean, true);
                    } else {
                        finalHolder.mLayoutPotry.setVisibility(View.GONE);
                    }
                    finalHolder.linear_no_agent.setVisibility(View.GONE);
                    finalHolder.entrust_status_img.setVisibility(View.VISIBLE);
                    finalHolder.entrust_manager.setVisibility(View.GONE);
                    finalHolder.entrust_status_img.setImageResource(R.drawable.entrust_make_a_bargain);
                    finalHolder.entrust_houseInfo.setClickable(false);
                }

                //管理委托
                final ImageView entrust_manager = finalHolder.entrust_manager;
                // The click passes the bean, the manage view as popup anchor, the agent list
                // captured at bind time and the row position used by cancel and delete to update
                // the bean.
                finalHolder.entrust_manager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        manageEntrust(listBean, entrust_manager, entrustUsers, position);
                    }
                });

                // Runs last, so for non-VIP rows with toSend "3" the audit status of the union
                // house info overrides the notice, stamp and manage button set above. Rows without
                // that info are left as the status branches set them.
                if ("3".equals(listBean.getToSend()) && !"1".equals(listBean.getIsVip())) {
                    UnionHouseInfoVOModel unionHouseInfoVO = listBean.getUnionHouseInfoVOModel();
                    if (unionHouseInfoVO != null) {
                        // Audit "0": a multi-line pending notice worded by case type. The stamp
                        // shows and the manage button hides only for wfStatus "0" or "2"; any
                        // other status shows the manage button.
                        if ("0".equals(unionHouseInfoVO.getAuditStatus())) {
                            finalHolder.lin_notice.setVisibility(View.VISIBLE);
                            if ("0".equals(wfStatus) || "2".equals(wfStatus)) {
                                finalHolder.entrust_status_img.setVisibility(View.VISIBLE);
                                finalHolder.entrust_manager.setVisibility(View.GONE);
                            } else {
                                finalHolder.entrust_status_img.setVisibility(View.GONE);
                                finalHolder.entrust_manager.setVisibility(View.VISIBLE);
                            }
                            finalHolder.tv_notice.setSingleLine(false);
                            if ("1".equals(listBean.getCaseType())) {
                                finalHolder.tv_notice.setText("我们已收到您的出售委托，客服人员会尽快联系您确认委托信息，请耐心等待！");
                            } else if ("2".equals(listBean.getCaseType())) {
                                finalHolder.tv_notice.setText("我们已收到您的出租委托，客服人员会尽快联系您确认委托信息，请耐心等待！");
                            }
                        } else if ("2".equals(unionHouseInfoVO.getAuditStatus())) {
                            // Audit "2": same stamp and button rule; the notice says agents have
                            // viewed the house when the contact count is above zero and otherwise
                            // says the house is being pushed.
                            finalHolder.lin_notice.setVisibility(View.VISIBLE);
                            if ("0".equals(wfStatus) || "2".equals(wfStatus)) {
                                finalHolder.entrust_status_img.setVisibility(View.VISIBLE);
                                finalHolder.entrust_manager.setVisibility(View.GONE);
                            } else {
                                finalHolder.entrust_status_img.setVisibility(View.GONE);
                                finalHolder.entrust_manager.setVisibility(View.VISIBLE);
                            }
                            finalHolder.tv_notice.setSingleLine(false);
                            if (unionHouseInfoVO.getContactNum() > 0) {
                                finalHolder.tv_notice.setText("已有经纪人查看委托房源，请保持电话通畅，房源成交或改变意愿，您可自主下架房源避免其他经纪人打扰");
                            } else {
                                finalHolder.tv_notice.setText("委托房源正在推送中，全城经纪人为你服务！");
                            }
                        } else if ("1".equals(unionHouseInfoVO.getAuditStatus())) {
                            // Audit "1": notice hidden, failure stamp shown, manage button hidden,
                            // and the row gets the same tap-to-reveal delete behaviour as a
                            // cancelled row.
                            finalHolder.lin_notice.setVisibility(View.GONE);
                            finalHolder.entrust_status_img.setVisibility(View.VISIBLE);
                            finalHolder.entrust_status_img.setImageResource(R.drawable.enstrust_fail);
                            finalHolder.entrust_manager.setVisibility(View.GONE);
                            finalHolder.horizontalScrollView.setOnTouchListener((view, event) -> {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        if (cacheView2 != null && cacheView2 != view) { // 判断到不是同一个就复原
                                            ((HorizontalScrollView) cacheView2).smoothScrollTo(0, 0);
                                            return false;
                                        }
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        int x = (int) event.getX();
                                        if (cacheView2 != view) isShowDel = false;
                                        cacheView2 = view;
                                        if (isShowDel) {
                                            if ((x > (screenWidth - del_width))) {
                                                deleteEntrust(listBean, position);
                                            }
                                            horizontalScrollView.smoothScrollTo(0, 0);
                                            isShowDel = false;
                                        } else {
                                            horizontalScrollView.smoothScrollTo(del_width, 0);
                                            isShowDel = true;
                                        }
                                        return true;
                                    case MotionEvent.ACTION_MOVE:
                                        break;
                                    default:
                                        return false;
                                }

                                return true;
                            });
                            //查看房源时不进入详情
                            finalHolder.entrust_houseInfo.setClickable(false);
                        } else if ("3".equals(unionHouseInfoVO.getAuditStatus())) {
                            // Audit "3": the cancel stamp with tap-to-reveal delete, as for a
                            // cancelled row.
                            finalHolder.lin_notice.setVisibility(View.GONE);
                            finalHolder.entrust_status_img.setVisibility(View.VISIBLE);
                            finalHolder.entrust_status_img.setImageResource(R.drawable.entrust_cancel);
                            finalHolder.entrust_manager.setVisibility(View.GONE);
                            finalHolder.horizontalScrollView.setOnTouchListener((view, event) -> {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        if (cacheView2 != null && cacheView2 != view) { // 判断到不是同一个就复原
                                            ((HorizontalScrollView) cacheView2).smoothScrollTo(0, 0);
                                            return false;
                                        }
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        int x = (int) event.getX();
                                        if (cacheView2 != view) isShowDel = false;
                                        cacheView2 = view;
                                        if (isShowDel) {
                                            if ((x > (screenWidth - del_width))) {
                                                deleteEntrust(listBean, position);
                                            }
                                            horizontalScrollView.smoothScrollTo(0, 0);
                                            isShowDel = false;
                                        } else {
                                            horizontalScrollView.smoothScrollTo(del_width, 0);
                                            isShowDel = true;
                                        }
                                        return true;
                                    case MotionEvent.ACTION_MOVE:
                                        break;
                                    default:
                                        return false;
                                }

                                return true;
                            });
                            finalHolder.entrust_houseInfo.setClickable(false);
                        }
                    }
                }
                break;

            case TYPE2:
                // TYPE2 rows are buy or rent-wanted entrusts and have no picture, price or
                // send-mode tag.
                holder2 = (ViewHolder2) convertView.getTag();

                final EntrustListModel.ListBean listBean2 = list.get(position);
                //信息发布时间
                if (!TextUtils.isEmpty(listBean2.getInfoCreateTime())) {
                    holder2.mTvInfoCreateTime.setText(String.format(Locale.getDefault(), "发布于 %s ", listBean2.getInfoCreateTime()));
                }
                // TYPE2 rows always carry case type "3" or "4", so one of these labels is always
                // set.
                if (!TextUtils.isEmpty(listBean2.getCaseType())) {
                    String caseType = listBean2.getCaseType();
                    if ("3".equals(caseType)) {
                        holder2.entrust_type.setText("求购");
                    } else if ("4".equals(caseType)) {
                        holder2.entrust_type.setText("求租");
                    }
                }

                // Property entrusts show the property card through showType2PropertyTips; other
                // rows hide both the notice and the card.
                if (isProperty(listBean2)) {
                    showType2PropertyTips(holder2, listBean2, false);
                } else {
                    holder2.lin_notice.setVisibility(View.GONE);
                    holder2.mLayoutPotry.setVisibility(View.GONE);
                }

                final List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsers2 = listBean2.getEntrustUsers();
                //自助
                adapter = new ChildrenAdapter(mContext, listBean2, position, onIntentEntrustDetail);
                if (entrustUsers2 != null && entrustUsers2.size() > 0) {
                    adapter.addData(listBean2.getEntrustUsers());
                    holder2.children_listView.setVisibility(View.VISIBLE);
                    holder2.children_listView.setAdapter(adapter);
                } else {
                    adapter.clearData();
                    holder2.children_listView.setVisibility(View.GONE);
                }

                if (listBean2.isHelp()) { //委托包办
                    holder2.house_item_title.setText("委托需求由经纪人代填");
                } else if (!TextUtils.isEmpty(listBean2.getInfoSubject())) {
                    holder2.house_item_title.setText(listBean2.getInfoSubject());
                }

                //小区名称拼接
                StringBuilder nameAndHouseType = new StringBuilder();
                //户型
                String houseUseageCn = !TextUtils.isEmpty(listBean2.getHouseUseageCn()) ? listBean2.getHouseUseageCn() : "-";
                String houseType = !TextUtils.isEmpty(listBean2.getHouseType()) ? listBean2.getHouseType() : "-";
                //装潢类型
                String houseFitment = !TextUtils.isEmpty(listBean2.getHouseFitmentCn()) ? listBean2.getHouseFitmentCn() : "-";
                // Builds usage, type and fitment separated by spaces, with missing usage or
                // fitment shown as "-" and a missing house type left out. Example: usage "A", no
                // type and fitment "B" give "A B "; all three missing give "- - ".
                nameAndHouseType
                        .append(houseUseageCn)
                        .append(" ");
                if (!"-".equals(houseType)) {
                    nameAndHouseType.append(houseType)
                            .append(" ");
                }
                nameAndHouseType
                        .append(houseFitment)
                        .append(" ")
                        .append("");
                holder2.entrust_title.setText(nameAndHouseType.toString());
                if (listBean2.isHelp()) { //委托包办
                    holder2.entrust_title.setVisibility(View.GONE);
                } else {
                    holder2.entrust_title.setVisibility(View.VISIBLE);
                }

                // Same width rule as TYPE1, so the delete panel starts just past the visible edge
                // of the row.
                del_width = holder2.linear_delete.getLayoutParams().width;
                LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(screenWidth
                        - ScreenHelper.dip2px(mContext, 14), LinearLayout.LayoutParams.MATCH_PARENT);
                holder2.linear_content.setLayoutParams(p2);

                final ViewHolder2 finalHolder21 = holder2;
                final HorizontalScrollView horizontalScrollView2 = finalHolder21.horizontalScrollView;
                // Default listener: when a touch reaches the scroll view the row cannot be
                // dragged, and ACTION_DOWN only closes another row's open panel.
                finalHolder21.horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (cacheView2 != null && cacheView2 != view) { // 判断到不是同一个就复原
                                ((HorizontalScrollView) cacheView2).smoothScrollTo(0, 0);
                            }
                        }

                        return true;
                    }
                });

                //已取消
                String wfStatus2 = listBean2.getWfStatus();
                // Cancelled: stamp shown, manage button, no-agent bar, notice and property card
                // hidden, and tap-to-reveal delete enabled.
                if ("0".equals(wfStatus2)) {
                    finalHolder21.entrust_status_img.setVisibility(View.VISIBLE);
                    finalHolder21.entrust_manager.setVisibility(View.GONE);
                    finalHolder21.linear_no_agent.setVisibility(View.GONE);
                    holder2.lin_notice.setVisibility(View.GONE);
                    holder2.mLayoutPotry.setVisibility(View.GONE);
                    finalHolder21.entrust_status_img.setImageResource(R.drawable.entrust_cancel);
                    // The listener parameter is named cacheView2 and hides the static field inside
                    // this method, which is why the field is reached as ParentAdapter.cacheView2
                    // in the body.
                    finalHolder21.horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View cacheView2, MotionEvent event) {

                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    if (ParentAdapter.cacheView2 != null && ParentAdapter.cacheView2 != cacheView2) { // 判断到不是同一个就复原
                                        ((HorizontalScrollView) ParentAdapter.cacheView2).smoothScrollTo(0, 0);
                                        return false;
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:
                                    int x = (int) event.getX();
                                    if (ParentAdapter.cacheView2 != cacheView2) isShowDel = false;
                                    ParentAdapter.cacheView2 = cacheView2;
                                    if (isShowDel) {
                                        if ((x > (screenWidth - del_width))) {
                                            deleteEntrust(listBean2, position);
                                        }
                                        horizontalScrollView2.smoothScrollTo(0, 0);
                                        isShowDel = false;
                                    } else {
                                        horizontalScrollView2.smoothScrollTo(del_width, 0);
                                        isShowDel = true;
                                    }
                                    return true;
                                case MotionEvent.ACTION_MOVE:
                                    break;
                                default:
                                    return false;
                            }

                            return true;
                        }
                    });
                } else if ("1".equals(wfStatus2)) {
                    // Active: property rows never show the no-agent bar. Otherwise it shows only
                    // with no agents, and its tap opens PushAgentActivity in order-receiving mode
                    // without the city id extra that TYPE1 sends.
                    finalHolder21.entrust_status_img.setVisibility(View.GONE);
                    finalHolder21.entrust_manager.setVisibility(View.VISIBLE);
                    if (isProperty(listBean2)) {
                        finalHolder21.linear_no_agent.setVisibility(View.GONE);
                    } else {
                        if (listBean2.getEntrustUsers() != null && listBean2.getEntrustUsers().size() != 0) {
                            finalHolder21.linear_no_agent.setVisibility(View.GONE);
                        } else {
                            finalHolder21.linear_no_agent.setVisibility(View.VISIBLE);
                            finalHolder21.linear_no_agent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    Intent intent = new Intent(mContext, PushAgentActivity.class);
                                    intent.putExtra(PushAgentActivity.IS_ORDER_RECEIVING, true);
                                    intent.putExtra("caseId", listBean2.getVipCaseId());
                                    intent.putExtra("caseType", listBean2.getCaseType());
                                    intent.putExtra("to_send", listBean2.getToSend());
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    }
                } else if ("2".equals(wfStatus2)) {
                    // Closed: property rows get the finished card wording, and the bargain stamp
                    // replaces the manage button.
                    if (isProperty(listBean2)) {
                        showType2PropertyTips(holder2, listBean2, true);
                    } else {
                        holder2.lin_notice.setVisibility(View.GONE);
                        holder2.mLayoutPotry.setVisibility(View.GONE);
                    }
                    finalHolder21.entrust_status_img.setVisibility(View.VISIBLE);
                    finalHolder21.entrust_manager.setVisibility(View.GONE);
                    finalHolder21.entrust_status_img.setImageResource(R.drawable.entrust_make_a_bargain);
                }

                //管理委托
                final ImageView entrust_manager2 = finalHolder21.entrust_manager;
                // Opens the manage menu with the agent list captured when this row was bound.
                finalHolder21.entrust_manager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        manageEntrust(listBean2, entrust_manager2, entrustUsers2, position);
                    }
                });
                break;
            case TYPE3:
                holder3 = (ViewHolder3) convertView.getTag();//其实应该保持final修饰，这里无法修改
                final EntrustListModel.ListBean listBean3 = list.get(position);
                // Shared-rent rows always get the same type label, since TYPE3 is only chosen for
                // case type "2" with isHezu "1".
                holder3.entrust_type.setText("合租");

                //信息发布时间
                if (!TextUtils.isEmpty(listBean3.getInfoCreateTime())) {
                    holder3.tv_info_createTime.setText(String.format(Locale.getDefault(), "发布于 %s ", listBean3.getInfoCreateTime()));
                }

                //委托有浏览,最终消失自己
                if (StringUtil.parseInteger(listBean3.getConsultationNum()) > 0) {
                    // As for self-help sale and rent rows, the notice stays only while the parsed
                    // consultation count is zero.
                    holder3.lin_notice.setVisibility(View.GONE);
                } else {
                    holder3.lin_notice.setVisibility(View.VISIBLE);
                }

                ImageView head4 = holder3.house_item_iamge;
                // Same picture rule as TYPE1: placeholder photo, and on active rows a tap asks
                // ChoosePicture for a picture; real thumbnails are not tappable.
                if (TextUtils.isEmpty(listBean3.getThumbUrl())) {
                    Glide.with(MyApplication.getContext())
                            .load(R.drawable.paizhao)
                            .placeholder(R.drawable.house_list_empty)
                            .error(R.drawable.house_list_empty)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(head4);
                    if ("1".equals(listBean3.getWfStatus())) {
                        holder3.house_item_iamge.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choosePicture.choosePicture(listBean3.getVipCaseId(), listBean3.getCaseType(), listBean3.getCityId());
                            }
                        });
                    } else {
                        holder3.house_item_iamge.setClickable(false);
                    }
                } else {
                    String url = listBean3.getThumbUrl();
                    Glide.with(MyApplication.getContext())
                            .load(new CustomImageSizeModelFutureStudio(url))
                            .placeholder(R.drawable.house_list_empty)
                            .error(R.drawable.house_list_empty)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(head4);
                    holder3.house_item_iamge.setClickable(false);
                }
                //楼盘名称
                if (!TextUtils.isEmpty(listBean3.getBuildName())) {
                    // The title is the building name, not the info subject used by the other row
                    // types.
                    holder3.house_item_title.setText(listBean3.getBuildName());
                }
                //几室几厅几卫
                String room0, hall0 = "", loc0 = "";

                if (!TextUtils.isEmpty(String.valueOf(listBean3.getHouseRoom()))) {
                    room0 = listBean3.getHouseRoom();
                } else {
                    room0 = "-";
                }
                if (!TextUtils.isEmpty(String.valueOf(listBean3.getHouseHall()))) {
                    hall0 = listBean3.getHouseHall();
                }

                if (!TextUtils.isEmpty(String.valueOf(listBean3.getHouseWei()))) {
                    loc0 = listBean3.getHouseWei();
                }
                if (!TextUtils.isEmpty(room0)) {
                    holder3.tv_house_type.setText(room0 + "室");
                }

                // The room count is shown only for house usages "1", "2" and "4".
                if ("1".equals(listBean3.getHouseUseage())
                        || "2".equals(listBean3.getHouseUseage())
                        || "4".equals(listBean3.getHouseUseage())) {
                    holder3.tv_house_type.setVisibility(View.VISIBLE);
                } else {
                    holder3.tv_house_type.setVisibility(View.GONE);
                }

                //面积
                if (!TextUtils.isEmpty(listBean3.getHouseArea())) {
                    // Area is written whenever present; the entrust branch below blanks it again
                    // because there the area moves into the browse slot.
                    String area = NumberHelper.formatNumber(listBean3.getHouseArea(), "##0.##");
                    holder3.house_item_area.setText(area + "㎡");
                }

                //房源发布
                if ("1".equals(listBean3.getToSend())) {
                    // Same send-mode tagging as TYPE1, except that toSend "2" is not treated as an
                    // entrust here and falls into the branch that hides the tag and counts.
                    holder3.entrust_tosend.setVisibility(View.VISIBLE);
                    holder3.entrust_tosend.setText("自助");
                    holder3.lin_browse_and_consultation.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(listBean3.getBrowseNum())) {
                        holder3.tv_browse_num.setText(String.format(Locale.getDefault(), "浏览%s次", listBean3.getBrowseNum()));
                    } else {
                        holder3.tv_browse_num.setText("");
                    }
                    if (!TextUtils.isEmpty(listBean3.getConsultationNum())) {
                        holder3.tv_consultation_num.setText(String.format(Locale.getDefault(), "最近咨询:%s人", listBean3.getConsultationNum()));
                        if (StringUtil.parseInteger(listBean3.getConsultationNum()) > 0) {
                            Drawable drawableRight = ContextCompat.getDrawable(mContext, R.drawable.icon_consultation_next);
                            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                            holder3.tv_consultation_num.setCompoundDrawables(null, null, drawableRight, null);
                            holder3.tv_consultation_num.setOnClickListener(v -> mContext.startActivity(RecentConsultActivity.call2RecentConsultActivity(mContext,
                                    listBean3)));
                        } else {
                            holder3.tv_consultation_num.setCompoundDrawables(null, null, null, null);
                            holder3.tv_consultation_num.setOnClickListener(null);
                        }

                    } else {
                        holder3.tv_consultation_num.setText("");
                        holder3.tv_consultation_num.setCompoundDrawables(null, null, null, null);
                        holder3.tv_consultation_num.setOnClickListener(null);
                    }
                } else if ("0".equals(listBean3.getToSend()) || "3".equals(listBean3.getToSend())) {
                    //委托
                    holder3.entrust_tosend.setVisibility(View.VISIBLE);
                    holder3.entrust_tosend.setText("委托");
                    holder3.lin_browse_and_consultation.setVisibility(View.VISIBLE);
                    holder3.tv_consultation_num.setText("");
                    holder3.tv_consultation_num.setCompoundDrawables(null, null, null, null);
                    holder3.tv_consultation_num.setOnClickListener(null);
                    String area = NumberHelper.formatNumber(listBean3.getHouseArea(), "##0.##");
                    holder3.tv_browse_num.setText("面积：" + " " + area + "㎡");
                    holder3.house_item_area.setText("");
                } else {
                    holder3.entrust_tosend.setVisibility(View.GONE);
                    holder3.lin_browse_and_consultation.setVisibility(View.GONE);
                }

                //合租
                if (!TextUtils.isEmpty(listBean3.getMasterRoomCn())) {
                    // Cleared when empty so a reused view does not keep the previous row's room
                    // text.
                    holder3.house_item_room_type.setText(listBean3.getMasterRoomCn());
                } else {
                    holder3.house_item_room_type.setText("");
                }

                //装潢类型
                if (!TextUtils.isEmpty(listBean3.getHouseFitment())) {
                    int fitment = Integer.valueOf(listBean3.getHouseFitment());
                }

                // Set without an emptiness check, so an empty usage leaves the view blank.
                holder3.house_item_type.setText(listBean3.getHouseUseageCn());

                //价格
                if (!TextUtils.isEmpty(listBean3.getHouseTotalPrice())) {
                    String price = NumberHelper.formatNumber(listBean3.getHouseTotalPrice(), "##0.#");
                    holder3.house_item_price.setText(price);
                }

                //价格单位
                if (!TextUtils.isEmpty(listBean3.getPriceUnitCn())) {
                    holder3.house_item_price_unit.setText(listBean3.getPriceUnitCn());
                }


                // This layout's content view uses RelativeLayout.LayoutParams while the other two
                // use LinearLayout.LayoutParams; the params class has to match the parent view
                // group in each layout file.
                del_width = holder3.linear_delete.getLayoutParams().width;
                RelativeLayout.LayoutParams p3 = new RelativeLayout.LayoutParams(screenWidth
                        - ScreenHelper.dip2px(mContext, 14), RelativeLayout.LayoutParams.MATCH_PARENT);
                holder3.rela_content.setLayoutParams(p3);

                final HorizontalScrollView horizontalScrollView3 = holder3.horizontalScrollView;
                // Default listener, as for the other row types.
                holder3.horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (cacheView2 != null && cacheView2 != view) { // 判断到不是同一个就复原
                                ((HorizontalScrollView) cacheView2).smoothScrollTo(0, 0);
                            }
                        }

                        return true;
                    }
                });
                String wfStatus0 = listBean3.getWfStatus();

                //已取消
                if ("0".equals(wfStatus0)) {
                    // Cancelled shared-rent row: stamp shown, manage hidden, tap-to-reveal delete
                    // enabled. Unlike TYPE1, the notice keeps the visibility set by the
                    // consultation rule above.
                    holder3.entrust_status_img.setVisibility(View.VISIBLE);
                    holder3.entrust_manager.setVisibility(View.GONE);
                    holder3.entrust_status_img.setImageResource(R.drawable.entrust_cancel);
                    holder3.horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View cacheView2, MotionEvent event) {

                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    if (ParentAdapter.cacheView2 != null && ParentAdapter.cacheView2 != cacheView2) { // 判断到不是同一个就复原
                                        ((HorizontalScrollView) ParentAdapter.cacheView2).smoothScrollTo(0, 0);
                                        return false;
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:
                                    int x = (int) event.getX();
                                    if (ParentAdapter.cacheView2 != cacheView2) isShowDel = false;
                                    ParentAdapter.cacheView2 = cacheView2;
                                    if (isShowDel) {
                                        if ((x > (screenWidth - del_width))) {
                                            deleteEntrust(listBean3, position);
                                        }

                                        horizontalScrollView3.smoothScrollTo(0, 0);
                                        isShowDel = false;
                                    } else {
                                        horizontalScrollView3.smoothScrollTo(del_width, 0);
                                        isShowDel = true;
                                    }
                                    return true;
                                case MotionEvent.ACTION_MOVE:
                                    break;
                                default:
                                    return false;
                            }

                            return true;
                        }
                    });

                    //查看房源时不进入详情
                    holder3.entrust_houseInfo.setClickable(false);
                } else if ("1".equals(wfStatus0)) {
                    // Active: stamp hidden, manage shown, and tapping the house info opens the
                    // detail through the overload without the trailing false argument.
                    holder3.entrust_status_img.setVisibility(View.GONE);
                    holder3.entrust_manager.setVisibility(View.VISIBLE);

                    holder3.entrust_houseInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HouseDetailsActivity.entrustSaleLeaseHezuJumpToHouseDetail(mContext, listBean3.getCaseType(), listBean3.getVipCaseId(), "4", listBean3.getCityId());
                        }
                    });

                } else if ("2".equals(wfStatus0)) {
                    // Closed: bargain stamp replaces the manage button.
                    holder3.entrust_status_img.setVisibility(View.VISIBLE);
                    holder3.entrust_manager.setVisibility(View.GONE);
                    holder3.entrust_status_img.setImageResource(R.drawable.entrust_make_a_bargain);
                }

                //管理委托
                final ImageView entrust_manager3 = holder3.entrust_manager;
                holder3.entrust_manager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the agent list from the bean at tap time rather than capturing it
                        // at bind time as the other row types do.
                        manageEntrust(listBean3, entrust_manager3, listBean3.getEntrustUsers(), position);
                    }
                });
                break;

        }
        return convertView;
    }

    /**
     * 是否诚选物业
     *
     * @param listModel
     * @return
     */
    private boolean isProperty(EntrustListModel.ListBean listModel) {
        // A property entrust is exactly a row whose toSend is "2"; every other value, including
        // null, gives false.
        if ("2".equals(listModel.getToSend())) {
            return true;
        }
        return false;
    }

    private void showType2PropertyTips(ViewHolder2 holder2, EntrustListModel.ListBean listModel, boolean isFinish) {
        // With a property agent, the card replaces the notice and shows the agent's round head
        // image, name, company, accept time, chat and call actions. Without one, the notice says
        // the entrust was sent to the building's property company and the card is hidden.
        PropertyUserVOModel propertyUserVOModel = listModel.getPropertyUserVOModel();
        if (propertyUserVOModel != null) {
            holder2.lin_notice.setVisibility(View.GONE);
            holder2.mLayoutPotry.setVisibility(View.VISIBLE);

            String agentName = listModel.getPropertyUserVOModel().getBrokerName();
            String propertyName = listModel.getPropertyUserVOModel().getCompName();

            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(listModel.getPropertyUserVOModel().getBrokerUserPicUrl()))
                    .placeholder(R.drawable.error_touxiang)
                    .error(R.drawable.error_touxiang)
                    .transform(new GlideCircleTransform(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder2.mAgentHead);
            holder2.mAgentName.setText(TextUtils.isEmpty(agentName) ? "" : agentName);
            holder2.mTvPropertyName.setText(TextUtils.isEmpty(propertyName) ? "" : propertyName);
            // The company name shows, with the verified badge at its start, only when
            // propertyAuthentication is "1"; otherwise the name view is hidden and the badge
            // removed.
            if ("1".equals(listModel.getPropertyUserVOModel().getPropertyAuthentication())) {
                holder2.mTvPropertyName.setVisibility(View.VISIBLE);
                Drawable dV = ContextCompat.getDrawable(holder2.mTvPropertyName.getContext(), R.drawable.icon_property_v);
                holder2.mTvPropertyName.setCompoundDrawablesWithIntrinsicBounds(dV, null, null, null);
            } else {
                holder2.mTvPropertyName.setVisibility(View.GONE);
                holder2.mTvPropertyName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // Chat opens a person-to-person session keyed by the broker archive id, read at tap
            // time.
            holder2.mTvChat.setOnClickListener(v -> {
                String archiveId = listModel.getPropertyUserVOModel().getBrokerArchiveId();
                SessionHelper.startP2PSession(mContext, archiveId, null, null);
            });
            // ACTION_DIAL only opens the dialer with the number filled in; no call is placed. An
            // empty mobile makes the tap do nothing.
            holder2.mTvCallPhone.setOnClickListener(v -> {
                String callPhone = listModel.getPropertyUserVOModel().getBrokerMobile();
                if (!TextUtils.isEmpty(callPhone)) {
                    Intent intent0 = new Intent(Intent.ACTION_DIAL);
                    intent0.setData(Uri.parse("tel:" + callPhone));
                    mContext.startActivity(intent0);
                }
            });
            String time = listModel.getPropertyUserVOModel().getPushLogTime();
            // The accept time gets a suffix and is hidden when empty, so a reused view shows no
            // stale time.
            holder2.mTvTime.setText(!TextUtils.isEmpty(time) ? time + " 接单" : "");
            holder2.mTvTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
            // isFinish picks the thank-you wording for closed entrusts; otherwise the wording
            // names the building whose property manager accepted it.
            if (isFinish) {
                holder2.mTvPropertyTips.setText("感谢您的信任，祝您生活愉快");
            } else {
                holder2.mTvPropertyTips.setText("您的委托已由" + listModel.getBuildName() + "物业公司客户经理受理");
            }
        } else {
            holder2.lin_notice.setVisibility(View.VISIBLE);
            holder2.mLayoutPotry.setVisibility(View.GONE);
            holder2.tv_notice.setSingleLine(false);
            holder2.tv_notice.setText("委托已发送至" + listModel.getBuildName() + "物业公司，客户经理正在火速赶来为您服务，请耐心等待");
        }
    }

    /**
     * 显示物业认证tips
     *
     * @param isFinish true，物业委托完成
     */
    private void showPropertyTips(ViewHolder1 holder, EntrustListModel.ListBean listModel, boolean isFinish) {
        // Same card logic as showType2PropertyTips, applied to the sale, rent or whole-rent row
        // holder.
        PropertyUserVOModel propertyUserVOModel = listModel.getPropertyUserVOModel();
        if (propertyUserVOModel != null) {
            holder.lin_notice.setVisibility(View.GONE);
            holder.mLayoutPotry.setVisibility(View.VISIBLE);

            String agentName = listModel.getPropertyUserVOModel().getBrokerName();
            String propertyName = listModel.getPropertyUserVOModel().getCompName();

            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(listModel.getPropertyUserVOModel().getBrokerUserPicUrl()))
                    .placeholder(R.drawable.error_touxiang)
                    .error(R.drawable.error_touxiang)
                    .transform(new GlideCircleTransform(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.mAgentHead);
            holder.mAgentName.setText(TextUtils.isEmpty(agentName) ? "" : agentName);
            holder.mTvPropertyName.setText(TextUtils.isEmpty(propertyName) ? "" : propertyName);
            holder.mTvChat.setOnClickListener(v -> {
                String archiveId = listModel.getPropertyUserVOModel().getBrokerArchiveId();
                SessionHelper.startP2PSession(mContext, archiveId, null, null);
            });
            //是否认证
            if ("1".equals(listModel.getPropertyUserVOModel().getPropertyAuthentication())) {
                holder.mTvPropertyName.setVisibility(View.VISIBLE);
                Drawable dV = ContextCompat.getDrawable(holder.mTvPropertyName.getContext(), R.drawable.icon_property_v);
                holder.mTvPropertyName.setCompoundDrawablesWithIntrinsicBounds(dV, null, null, null);
            } else {
                //未认证
                holder.mTvPropertyName.setVisibility(View.GONE);
                holder.mTvPropertyName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            holder.mTvCallPhone.setOnClickListener(v -> {
                String callPhone = listModel.getPropertyUserVOModel().getBrokerMobile();
                if (!TextUtils.isEmpty(callPhone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + callPhone));
                    mContext.startActivity(intent);
                }
            });
            String time = listModel.getPropertyUserVOModel().getPushLogTime();
            holder.mTvTime.setText(!TextUtils.isEmpty(time) ? time + " 接单" : "");
            holder.mTvTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
            if (isFinish) {
                holder.mTvPropertyTips.setText("感谢您的信任，祝您生活愉快");
            } else {
                holder.mTvPropertyTips.setText("您的委托已由" + listModel.getBuildName() + "物业公司客户经理受理");
            }
        } else {
            holder.lin_notice.setVisibility(View.VISIBLE);
            holder.mLayoutPotry.setVisibility(View.GONE);
            holder.tv_notice.setSingleLine(false);
            holder.tv_notice.setText("委托已发送至" + listModel.getBuildName() + "物业公司，客户经理正在火速赶来为您服务，请耐心等待");
        }
    }

    private void deleteEntrust(EntrustListModel.ListBean listModel, final int position) {
        // Removes the entrust by its queue id and case type in the currently located city, not the
        // row's own city. On success the server message is shown and the RefreshData callback
        // reloads the list; the local list is left untouched.
        PublishdoneRepository.getInstance().deleteEntrust(listModel.getVipQueueId()
                , listModel.getCaseType()
                , CommonRepository.getInstance().getCurrentLocate().getCityID()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
            @Override
            public void onNext(ResultDataWithInfoModel<Object> dataModel) {
                super.onNext(dataModel);
                Toast.makeText(mContext, dataModel.getInfo(), Toast.LENGTH_SHORT).show();
                refreshData.refresh();
            }
        });
    }

    /**
     * 委托房源取消操作
     *
     * @param listModel
     * @param position
     */
    private void cancelEntrust(final EntrustListModel.ListBean listModel, final int position) {
        // The dialog is shown first and filled afterwards. Its reason list is picked by case type
        // (3 and 4 versus the rest) and by whether isVip is "1".
        CheckBoxAndEditDialog checkBoxAndEditHZDialog = new CheckBoxAndEditDialog(mContext);
        checkBoxAndEditHZDialog.show();
        if ("4".equals(listModel.getCaseType()) || "3".equals(listModel.getCaseType())) {
            if ("1".equals(listModel.getIsVip())) {
                checkBoxAndEditHZDialog.setCheckArray(Arrays.asList(BUY_AND_WANTED_REJECT_LIST_VIP));
            } else {
                checkBoxAndEditHZDialog.setCheckArray(Arrays.asList(BUY_AND_WANTED_REJECT_LIST));
            }
        } else {
            if ("1".equals(listModel.getIsVip())) {
                checkBoxAndEditHZDialog.setCheckArray(Arrays.asList(SALE_AND_LEASE_REJECT_LIST_VIP));
            } else {
                checkBoxAndEditHZDialog.setCheckArray(Arrays.asList(SALE_AND_LEASE_REJECT_LIST));
            }
        }
        // The warning text is set once when any agent has rewardStatus "1", "2" or "4"; the loop
        // stops at the first match.
        List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsersBeenList = listModel.getEntrustUsers();
        if (entrustUsersBeenList != null) {
            for (int i = 0; i < entrustUsersBeenList.size(); i++) {
                EntrustListModel.ListBean.EntrustUsersBean entrustUsersBean = entrustUsersBeenList.get(i);
                if ("1".equals(entrustUsersBean.getRewardStatus()) || "2".equals(entrustUsersBean.getRewardStatus())
                        || "4".equals(entrustUsersBean.getRewardStatus())) {
                    checkBoxAndEditHZDialog.setDesc(mContext.getString(R.string.cancel_angent_warn_info));
                    break;
                }
            }
        }
        checkBoxAndEditHZDialog.setTitle("取消委托的原因");
        checkBoxAndEditHZDialog.setNegativeButton("确认取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values start null; either one being non-empty is enough to submit.
                String text0 = null;
                String text1 = null;
                ArrayList<Integer> checkList = checkBoxAndEditHZDialog.getCheckedItem();
                if (checkList != null) {
                    // The checked integers are joined with commas. Example: [0, 2] becomes "0,2";
                    // an empty list gives "".
                    text0 = TextUtils.join(",", checkList);
                }
                try {
                    // The typed reason is trimmed and URL-encoded as UTF-8, so spaces become "+"
                    // and non-ASCII text becomes percent escapes; an empty input stays "".
                    text1 = URLEncoder.encode(checkBoxAndEditHZDialog.getInputText().trim(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // With nothing checked and nothing typed a toast asks for a reason and the dialog
                // stays open; otherwise the request is sent and the dialog dismissed.
                if (TextUtils.isEmpty(text0) && TextUtils.isEmpty(text1)) {
                    Toast.makeText(mContext, "请选择取消委托的原因", Toast.LENGTH_SHORT).show();
                } else {
                    getCancelData(listModel, text0, text1, position);
                    checkBoxAndEditHZDialog.dismiss();
                }
            }
        });
        checkBoxAndEditHZDialog.setPositiveButton("继续委托", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBoxAndEditHZDialog.dismiss();
            }
        });
    }

    private void getCancelData(EntrustListModel.ListBean listModel, String text0, String text1, final int position) {
        // isHeZu is "1" only when the bean's isHezu is exactly "1"; null, empty or any other value
        // send "0".
        String isHeZu = "0";
        if (!TextUtils.isEmpty(listModel.getIsHezu()) && "1".equals(listModel.getIsHezu())) {
            isHeZu = "1";
        }
        // The row's city id is sent both first and last, and the user id comes from the stored
        // user info.
        PublishdoneRepository.getInstance().cancelEntrust(listModel.getCityId()
                , listModel.getVipCaseId()
                , listModel.getCaseType()
                , PersonalRepository.getInstance().getUserInfos().getUserId()
                , text0
                , text1
                , isHeZu
                , listModel.getIsVip()
                , listModel.getCityId()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResultDataWithInfoModel<Object> baseModel) {
                super.onNext(baseModel);
                Toast.makeText(mContext, "" + baseModel.getInfo(), Toast.LENGTH_SHORT).show();

                // On success the bean at the captured position is marked cancelled with an empty
                // agent list, so the redraw shows the cancel stamp. The position must still point
                // at the same bean when the response arrives.
                list.get(position).setWfStatus("0");
                List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsers = new ArrayList<EntrustListModel.ListBean.EntrustUsersBean>();
                list.get(position).setEntrustUsers(entrustUsers);
                notifyDataSetChanged();
                // The manager is deleted and then saved again, so the repository holds this
                // adapter's copy.
                if (houseRegManager != null) {
                    HouseRepository.getInstance().delHouseRegManager();
                    HouseRepository.getInstance().saveHouseRegManager(houseRegManager);
                }
            }
        });
    }

    /**
     * 删除房源
     */
    public void deleteHouse(final EntrustListModel.ListBean listModel, final int position) {
        // Asks for confirmation; cancel only dismisses, and confirm sends the delete for the
        // current located city.
        final CenterTipsDialog centerTipsHzDialog = new CenterTipsDialog(mContext);
        centerTipsHzDialog.show();
        centerTipsHzDialog.setNegative("取消");
        centerTipsHzDialog.setPositive("确定");
        centerTipsHzDialog.setContents("删除房源后不可恢复，客户将不会再看到您的这套房源。确定要删除吗？");
        centerTipsHzDialog
                .setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {

                    @Override
                    public void onSelectedCancel() {
                        centerTipsHzDialog.dismiss();
                    }

                    @Override
                    public void onSelectedOk() {
                        PublishdoneRepository.getInstance().deleteHouse(CommonRepository.getInstance().getCurrentLocate().getCityID(),
                                listModel.getVipCaseId(), listModel.getCaseType())
                                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {


                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                    }


                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }

                                    @Override
                                    public void onNext(ResultDataWithInfoModel<Object> baseModel) {
                                        super.onNext(baseModel);
                                        Toast.makeText(mContext, "" + baseModel.getInfo(), Toast.LENGTH_SHORT).show();

                                        // On success the row is shown as cancelled, exactly as
                                        // after getCancelData.
                                        list.get(position).setWfStatus("0");
                                        List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsers = new ArrayList<EntrustListModel.ListBean.EntrustUsersBean>();
                                        list.get(position).setEntrustUsers(entrustUsers);
                                        notifyDataSetChanged();
                                        if (houseRegManager != null) {
                                            HouseRepository.getInstance().delHouseRegManager();
                                            HouseRepository.getInstance().saveHouseRegManager(houseRegManager);
                                        }
                                    }
                                });

                        // The dialog is dismissed right after subscribing, before the response
                        // arrives.
                        centerTipsHzDialog.dismiss();
                    }
                });
    }

    private void sendMoreAgent(List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsers, final EntrustListModel.ListBean listData) {
        /**
         * 再次推送
         * */
        final List<PushAgentModel.ListBean> agentList = new ArrayList<>();
        // Each agent is copied into a PushAgentModel.ListBean with push status, photo, archive id
        // and push log id, so PushAgentActivity receives the agents already pushed.
        if (entrustUsers != null) {
            for (int i = 0; i < entrustUsers.size(); i++) {
                PushAgentModel.ListBean agent = new PushAgentModel.ListBean();
                EntrustListModel.ListBean.EntrustUsersBean childrenModel = entrustUsers.get(i);
                agent.setPushStatus(childrenModel.getPushStatus());
                agent.setUserPhoto(childrenModel.getBrokerUserPicUrl());
                agent.setArchiveId(childrenModel.getBrokerArchiveId());
                agent.setPushLogId(childrenModel.getPushLogId());
                agentList.add(agent);
            }
        }

        // With isIntoYouYou "0" an entrust is created first for the house in the current located
        // city, and PushAgentActivity opens only from onNext, without the city id extra. onError
        // is overridden to do nothing, so a failed creation opens nothing.
        if ("0".equals(listData.getIsIntoYouYou())) {
            PublishdoneRepository.getInstance().creatEntrust(listData.getHouseId(),
                    CommonRepository.getInstance().getCurrentLocate().getCityID(),
                    listData.getCaseType()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();

                }

                @Override
                public void onError(Throwable throwable) {
                }

                @Override
                public void onNext(ResultDataWithInfoModel<Object> baseModel) {
                    Intent intent0 = new Intent(mContext, PushAgentActivity.class);
                    intent0.putExtra("caseId", listData.getVipCaseId());
                    intent0.putExtra("caseType", listData.getCaseType());
                    intent0.putExtra("entrustAgent", (Serializable) agentList);
                    intent0.putExtra("to_send", listData.getToSend());
                    mContext.startActivity(intent0);
                }
            });
        } else {
            // Otherwise PushAgentActivity opens at once, this time with the row's city id.
            Intent intent0 = new Intent(mContext, PushAgentActivity.class);
            intent0.putExtra("caseId", listData.getVipCaseId());
            intent0.putExtra("caseType", listData.getCaseType());
            intent0.putExtra("entrustAgent", (Serializable) agentList);
            intent0.putExtra("city_id", listData.getCityId());
            intent0.putExtra("to_send", listData.getToSend());
            mContext.startActivity(intent0);
        }
    }

    private void entrust_moreover(EntrustListModel.ListBean listData) {
        // Opens HouseFollowActivity with the case id, VIP flag, case type and the whole bean as an
        // extra.
        Intent intent0 = new Intent(mContext, HouseFollowActivity.class);
        intent0.putExtra("vipCaseId", listData.getVipCaseId());
        intent0.putExtra("isVip", listData.getIsVip());
        intent0.putExtra("caseType", listData.getCaseType());
        intent0.putExtra("houseInfo", listData);
        mContext.startActivity(intent0);
    }

    /**
     * 管理委托
     */

    private void manageEntrust(final EntrustListModel.ListBean listData, final ImageView entrust_manager, final List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsers, final int position) {
        // This local list holds menu labels and hides the adapter's list field for the whole
        // method, so row data must be reached through listData here.
        final List<String> list = new ArrayList<>();
        final String caseType = listData.getCaseType();
        final String isHezu = listData.getIsHezu();
        final String isVip = listData.getIsVip();
        canPushAgent = true;
        // Exactly five agents blocks re-push; any other count, including more than five, leaves it
        // allowed.
        if (listData.getEntrustUsers() != null && listData.getEntrustUsers().size() == 5) {
            canPushAgent = false;
        }
        // Sale and rent menus: a property entrust gets cancel only; a VIP entrust gets cancel,
        // preceded by edit unless agent-filled; a non-VIP gets edit, re-push unless toSend is "3"
        // without audit "2", then delete when isIntoYouYou is "0" or cancel otherwise.
        if ("1".equals(caseType) || "2".equals(caseType)) {
            if (isProperty(listData)) { //物业委托
                list.add("取消委托");
            } else {
                if ("1".equals(isVip)) {
                    if (listData.isHelp()) {
                        list.add("取消委托");
                    } else {
                        list.add("编辑信息");
                        list.add("取消委托");
                    }
                } else {
                    list.add("编辑信息");
                    UnionHouseInfoVOModel unionHouseInfoVO = listData.getUnionHouseInfoVOModel();
                    if ("3".equals(listData.getToSend())) {
                        if (unionHouseInfoVO != null && "2".equals(unionHouseInfoVO.getAuditStatus())) {
                            list.add("再次推送");
                        }
                    } else {
                        list.add("再次推送");
                    }

                    if ("0".equals(listData.getIsIntoYouYou())) {
                        list.add("删除房源");
                    } else {
                        list.add("取消委托");
                    }
                }
            }
            // Both branches build the popup from the same labels; when push is blocked, the popup
            // is also given setIndex(0).
            if (canPushAgent) {
                choosePopupWindow = new ChoosePopupWindow(mContext, list);
            } else {
                choosePopupWindow = new ChoosePopupWindow(mContext, list);
                choosePopupWindow.setIndex(0);
            }
            choosePopupWindow.showAtLocation(entrust_manager, Gravity.BOTTOM, 0, 0);
            choosePopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    // Each index is mapped back with the same conditions used to build the labels,
                    // so the two blocks must change together. Example: non-VIP, toSend "1",
                    // isIntoYouYou "0" gives edit, re-push, delete at indexes 0, 1, 2.
                    if (isProperty(listData)) { //物业委托
                        if (position1 == 0) {
                            cancelEntrust(listData, position);
                            choosePopupWindow.dismiss();
                        }
                    } else {
                        if ("1".equals(isVip)) {
                            if (listData.isHelp()) {
                                if (position1 == 0) {
                                    cancelEntrust(listData, position);
                                    choosePopupWindow.dismiss();
                                }
                            } else {
                                if (position1 == 0) {
                                    choosePopupWindow.dismiss();
                                    ModificationSaleOrLeaseInfo(listData);
                                } else if (position1 == 1) {
                                    cancelEntrust(listData, position);
                                    choosePopupWindow.dismiss();
                                }
                            }
                        } else {
                            // When re-push was left out (toSend "3" without auditStatus "2"),
                            // index 1 is the last item, and the handler below sends it to
                            // deleteHouse or cancelEntrust as the menu says. When re-push is
                            // present, the last item is at index 2.
                            if (position1 == 0) {
                                choosePopupWindow.dismiss();
                                ModificationSaleOrLeaseInfo(listData);
                            } else if (position1 == 1) {//再次推送

                                // Self-help rows re-push through a dedicated request with the
                                // row's city twice and the current user id, or null when no user
                                // info is stored; any server message is shown as a toast.
                                if ("1".equals(listData.getToSend())) {//自助
                                    UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                                    PublishdoneRepository.getInstance().sendMoreAgentBySelfHelp(listData.getVipCaseId(),
                                            caseType,
                                            listData.getCityId(),
                                            userModel != null ? userModel.getUserId() : null,
                                            listData.getCityId(),
                                            listData.getToSend()).subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                                        @Override
                                        public void onCompleted() {
                                            super.onCompleted();

                                            // For this action the popup is dismissed only when the
                                            // request completes.
                                            choosePopupWindow.dismiss();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }

                                        @Override
                                        public void onNext(ResultDataWithInfoModel<Object> baseModel) {
                                            super.onNext(baseModel);
                                            if (!TextUtils.isEmpty(baseModel.getInfo())) {
                                                PromptUtil.showToast(baseModel.getInfo());
                                            }
                                        }
                                    });
                                } else {
                                    UnionHouseInfoVOModel unionHouseInfoVO = listData.getUnionHouseInfoVOModel();
                                    if ("3".equals(listData.getToSend())) {
                                        if (unionHouseInfoVO != null && "2".equals(unionHouseInfoVO.getAuditStatus())) {
                                            sendMoreAgent(entrustUsers, listData);
                                        } else if ("0".equals(listData.getIsIntoYouYou())) {
                                            deleteHouse(listData, position);
                                        } else {
                                            cancelEntrust(listData, position);
                                        }
                                    } else {
                                        // For other send modes a re-push with five agents only
                                        // shows a toast; the popup is then dismissed either way.
                                        if (canPushAgent) {
                                            sendMoreAgent(entrustUsers, listData);
                                        } else {
                                            Toast.makeText(mContext, "已有五个经纪人正在为您服务", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    choosePopupWindow.dismiss();
                                }
                            } else if (position1 == 2) {
                                // Index 2 exists only when re-push is in the menu; it deletes the
                                // house or cancels the entrust by isIntoYouYou.
                                if ("0".equals(listData.getIsIntoYouYou())) {
                                    deleteHouse(listData, position);
                                } else {
                                    cancelEntrust(listData, position);
                                }
                                choosePopupWindow.dismiss();
                            }
                        }
                    }
                }
            });
        } else if ("3".equals(caseType) || "4".equals(caseType)) {
            // Buy and rent-wanted menus: property or VIP entrusts get cancel only; others get
            // re-push then cancel. The popup here is a local that hides the field.
            if (isProperty(listData)) { //物业委托
                list.add("取消委托");
            } else {
                if ("1".equals(isVip)) {
                    list.add("取消委托");
                } else {
                    list.add("再次推送");
                    list.add("取消委托");
                }
            }
            ChoosePopupWindow choosePopupWindow = new ChoosePopupWindow(mContext, list);
            choosePopupWindow.showAtLocation(entrust_manager, Gravity.BOTTOM, 0, 0);
            choosePopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    // The one-item menus map index 0 to cancel; in the two-item menu index 0
                    // re-pushes unless five agents are already serving and index 1 cancels.
                    if ("1".equals(isVip) || isProperty(listData)) {
                        if (position1 == 0) {
                            cancelEntrust(listData, position);
                            choosePopupWindow.dismiss();
                        }
                    } else {
                        if (position1 == 0) {
                            if (canPushAgent) {
                                sendMoreAgent(entrustUsers, listData);
                            } else {
                                Toast.makeText(mContext, "已有五个经纪人正在为您服务", Toast.LENGTH_SHORT).show();
                            }
                            choosePopupWindow.dismiss();
                        } else if (position1 == 1) {
                            cancelEntrust(listData, position);
                            choosePopupWindow.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * 出售出租委托修改
     */
    private void ModificationSaleOrLeaseInfo(EntrustListModel.ListBean listData) {
        // mContext must be a BaseActivity for the progress bar, which is hidden on completion or
        // on error. The detail is requested for the current located city and the row's own city.
        final String caseType = listData.getCaseType();
        final String vipCaseId = listData.getVipCaseId();
        final String cityId = CommonRepository.getInstance().getCurrentLocate().getCityID();
        ((BaseActivity) mContext).showProgressBar();
        EntrustResultRepository.getInstance().getHouseDetailsInfo(cityId, vipCaseId, caseType, listData.getCityId(), null)
                .subscribe(new DefaultSubscriber<HouseDetailsModel>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                ((BaseActivity) mContext).dismissProgressBar();
            }

            @Override
            public void onNext(HouseDetailsModel houseDetailsModel) {
                super.onNext(houseDetailsModel);
                // toSend "3" opens EntrustEditActivity, passing the first agent only when the
                // detail says VIP and agents exist. Other rows open the modify screen for a
                // result, which needs mContext to be an EntrustActivity; the flag is true unless
                // isHezu is "1".
                if ("3".equals(listData.getToSend())) {
                    EntrustListModel.ListBean.EntrustUsersBean usersBean;
                    List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsersBeen = listData.getEntrustUsers();
                    if ("1".equals(houseDetailsModel.getIsVip())
                            && entrustUsersBeen != null && !entrustUsersBeen.isEmpty()) {
                        usersBean = entrustUsersBeen.get(0);
                    } else {
                        usersBean = null;
                    }
                    mContext.startActivity(EntrustEditActivity.call2EntrustEditActivity(mContext, houseDetailsModel, usersBean, listData.getCityId()));
                } else {
                    ((EntrustActivity)mContext).startActivityForResult(RegisterSaleOrLeaseModifyActivity.navigateToModify(mContext, caseType, houseDetailsModel, !"1".equals(listData.getIsHezu())), EntrustActivity.REQUEST_MODIFICATION_ENTRUST);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ((BaseActivity) mContext).dismissProgressBar();
            }
        });
    }

    /**
     * 合租委托修改
     */
    private void ModificationHeZuInfo(EntrustListModel.ListBean listData) {
        // Same request and progress handling as ModificationSaleOrLeaseInfo, but always opens the
        // modify screen with case type "2" and the flag false.
        final String caseType = listData.getCaseType();
        final String vipCaseId = listData.getVipCaseId();
        final String cityId = CommonRepository.getInstance().getCurrentLocate().getCityID();
        ((BaseActivity) mContext).showProgressBar();
        EntrustResultRepository.getInstance().getHouseDetailsInfo(cityId, vipCaseId, caseType, listData.getCityId(), null)
                .subscribe(new DefaultSubscriber<HouseDetailsModel>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                ((BaseActivity) mContext).dismissProgressBar();
            }

            @Override
            public void onNext(HouseDetailsModel houseDetailsModel) {
                super.onNext(houseDetailsModel);

                ((EntrustActivity)mContext).startActivityForResult(RegisterSaleOrLeaseModifyActivity.navigateToModify(mContext, "2", houseDetailsModel, false), EntrustActivity.REQUEST_MODIFICATION_ENTRUST);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ((BaseActivity) mContext).dismissProgressBar();
            }
        });
    }

    /**
     * Implemented by the host to add a picture to an entrust that has no thumbnail; getView calls
     * it with the case id, case type and city id.
     */
    public interface ChoosePicture {
        void choosePicture(String vipCaseId, String caseType, String cityId);
    }

    private ChoosePicture choosePicture;

    /**
     * A null argument is ignored, so an earlier callback stays in place.
     */
    public void setOnChoosePicture(ChoosePicture choosePicture1) {
        if (choosePicture1 == null) return;
        choosePicture = choosePicture1;
    }

    /**
     * Implemented by the host to reload the list after a swipe-delete succeeds.
     */
    public interface RefreshData {
        void refresh();
    }

    /**
     * Unlike setOnChoosePicture, this accepts null and replaces any earlier callback.
     */
    public void setOnRefreshData(RefreshData refreshData1) {
        this.refreshData = refreshData1;
    }

    /**
     * Views of the sale, rent and whole-rent row layout. ButterKnife binds each annotated field to
     * the view with that id, and a required id missing from the inflated layout makes binding
     * throw.
     */
    static class ViewHolder1 {
        @BindView(R.id.entrust_manager)
        ImageView entrust_manager;
        @BindView(R.id.entrust_status_img)
        ImageView entrust_status_img;
        @BindView(R.id.entrust_type)
        TextView entrust_type;
        @BindView(R.id.house_item_iamge)
        ImageView house_item_iamge;
        @BindView(R.id.house_item_price)
        TextView house_item_price;
        @BindView(R.id.house_item_price_unit)
        TextView house_item_price_unit;
        @BindView(R.id.house_item_area)
        TextView house_item_area;
        @BindView(R.id.house_item_type)
        TextView house_item_type;
        @BindView(R.id.children_listView)
        ListViewForScrollView children_listView;
        @BindView(R.id.horizontalScrollView)
        HorizontalScrollView horizontalScrollView;
        @BindView(R.id.linear_delete)
        LinearLayout linear_delete;
        @BindView(R.id.rela_content)
        LinearLayout rela_content;
        @BindView(R.id.house_item_title)
        TextView house_item_title;
        @BindView(R.id.enstrust_houseInfo)
        RelativeLayout entrust_houseInfo;
        @BindView(R.id.entrust_tosend)
        TextView entrust_tosend;
        @BindView(R.id.tv_notice)
        TextView tv_notice;
        @BindView(R.id.lin_notice)
        RelativeLayout lin_notice;
        @BindView(R.id.lin_browse_and_consultation)
        LinearLayout lin_browse_and_consultation;
        @BindView(R.id.tv_browse_num)
        TextView tv_browse_num;
        @BindView(R.id.tv_consultation_num)
        TextView tv_consultation_num;
        @BindView(R.id.tv_info_create_time)
        TextView tv_info_createTime;
        @BindView(R.id.img_bounty_entrust_icon)
        ImageView img_bounty_entrust_icon;
        @BindView(R.id.tvHouseImageTips)
        TextView tvHouseImageTips;
        @BindView(R.id.tv_reward_description)
        TextView tv_reward_description;
        @BindView(R.id.rlt_potry)
        RelativeLayout mLayoutPotry;
        @BindView(R.id.tv_property_tips)
        TextView mTvPropertyTips;
        @BindView(R.id.img_agent_head)
        ImageView mAgentHead;
        @BindView(R.id.tv_agent_name)
        TextView mAgentName;
        @BindView(R.id.tv_property_name)
        TextView mTvPropertyName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_chat)
        TextView mTvChat;
        @BindView(R.id.tv_call_phone)
        TextView mTvCallPhone;
        @BindView(R.id.lin_expand)
        LinearLayout mLinearExpand;
        @BindView(R.id.img_expand)
        ImageView mImgExpand;
        @BindView(R.id.linear_no_agent)
        LinearLayout linear_no_agent;
        @BindView(R.id.tv_house_type)
        TextView mTvHouseType;

        public ViewHolder1(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Views of the buy or rent-wanted row layout; it has no picture or price views, and its
     * content view is linear_content rather than rela_content.
     */
    static class ViewHolder2 {
        @BindView(R.id.entrust_manager)
        ImageView entrust_manager;
        @BindView(R.id.entrust_status_img)
        ImageView entrust_status_img;
        @BindView(R.id.entrust_type)
        TextView entrust_type;
        @BindView(R.id.children_listView)
        ListViewForScrollView children_listView;
        @BindView(R.id.horizontalScrollView)
        HorizontalScrollView horizontalScrollView;
        @BindView(R.id.linear_delete)
        LinearLayout linear_delete;
        @BindView(R.id.house_item_title)
        TextView house_item_title;
        @BindView(R.id.linear_content)
        LinearLayout linear_content;
        @BindView(R.id.entrust_title)
        TextView entrust_title;
        @BindView(R.id.rlt_potry)
        RelativeLayout mLayoutPotry;
        @BindView(R.id.img_agent_head)
        ImageView mAgentHead;
        @BindView(R.id.tv_agent_name)
        TextView mAgentName;
        @BindView(R.id.tv_property_name)
        TextView mTvPropertyName;
        @BindView(R.id.tv_property_tips)
        TextView mTvPropertyTips;
        @BindView(R.id.tv_chat)
        TextView mTvChat;
        @BindView(R.id.tv_call_phone)
        TextView mTvCallPhone;
        @BindView(R.id.tv_info_create_time)
        TextView mTvInfoCreateTime;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        @BindView(R.id.tv_notice)
        TextView tv_notice;

        @BindView(R.id.lin_notice)
        RelativeLayout lin_notice;

        @BindView(R.id.linear_no_agent)
        LinearLayout linear_no_agent;

        public ViewHolder2(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Views of the shared-rent row layout; it has a room-type view but no property card, reward,
     * expand or no-agent views.
     */
    static class ViewHolder3 {
        @BindView(R.id.entrust_manager)
        ImageView entrust_manager;
        @BindView(R.id.entrust_status_img)
        ImageView entrust_status_img;
        @BindView(R.id.entrust_type)
        TextView entrust_type;
        @BindView(R.id.house_item_iamge)
        ImageView house_item_iamge;
        @BindView(R.id.house_item_room_type)
        TextView house_item_room_type;
        @BindView(R.id.house_item_type)
        TextView house_item_type;
        @BindView(R.id.house_item_price)
        TextView house_item_price;
        @BindView(R.id.house_item_price_unit)
        TextView house_item_price_unit;
        @BindView(R.id.house_item_area)
        TextView house_item_area;
        @BindView(R.id.horizontalScrollView)
        HorizontalScrollView horizontalScrollView;
        @BindView(R.id.linear_delete)
        LinearLayout linear_delete;
        @BindView(R.id.rela_content)
        LinearLayout rela_content;
        /**
         * 查看房源
         */
        @BindView(R.id.enstrust_houseInfo)
        RelativeLayout entrust_houseInfo;

        /**
         * 楼盘名
         */
        @BindView(R.id.house_item_title)
        TextView house_item_title;


        @BindView(R.id.lin_notice)
        RelativeLayout lin_notice;

        @BindView(R.id.entrust_tosend)
        TextView entrust_tosend;

        @BindView(R.id.tv_browse_num)
        TextView tv_browse_num;
        @BindView(R.id.tv_consultation_num)
        TextView tv_consultation_num;

        @BindView(R.id.lin_browse_and_consultation)
        LinearLayout lin_browse_and_consultation;
        @BindView(R.id.tv_info_create_time)
        TextView tv_info_createTime;
        @BindView(R.id.tv_house_type)
        TextView tv_house_type;

        public ViewHolder3(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
