/*
 * Binds the brokers attached to one entrusted house into list rows, showing at most five unless
 * expanded. The constructor copies house-level VIP, case type, queue id, toSend and wfStatus from
 * the house bean. getView copies several of these onto each broker entry, then chooses status
 * texts, badges and click targets from caseType, pushStatus, rewardStatus and requireStatus. Each
 * row also shows an unread count and chat entry through the NIM SessionHelper, plus a
 * latest-message line. That line is filled either by an asynchronous history query in getMessage
 * or by one pushed message passed to setImMessage. The context passed in must be an Activity.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.EntrustListModel;
import com.taldetor.jzhf.ui.entrust.EntrustDetailActivity;
import com.taldetor.jzhf.util.DateTimeHelper;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.util.TimeUtils;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.taldetor.jzhf.yunxin.ui.extension.AutoResponseAttachment;
import com.taldetor.jzhf.yunxin.ui.extension.LocationAttchment;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One adapter serves one house. Every row shares the house-level fields read in the constructor,
 * while the per-broker data lives in list.
 */
public class ChildrenAdapter extends BaseAdapter{
    private Context mContext;
    /**
     * The constructor reads the house-level values from this bean. getView reads its VIP case id
     * and queue id again on every bind, and the lease/sale click passes the bean on.
     */
    private EntrustListModel.ListBean houseBean;
    private String isVip;
    private String caseType;
    private String vipQueueId;
    private OnIntentEntrustDetail onIntentEntrustDetail;
    private int position;
    /**
     * Only read while isFromNetData is false, and then only applied to the row whose broker sent
     * it.
     */
    private IMMessage imMessage;

    private String[] REFUSE_ENTRUST = {"讲解不清晰", "专业知识不强", "反馈不及时", "服务态度不好"};
    private RefreshData refreshData;
    private List<EntrustListModel.ListBean.EntrustUsersBean> list;
    /**
     * While false, getCount caps the row count at five.
     */
    private boolean isExtend;
    /**
     * History page size for getMessage. Each row's bind starts it at 50, and it grows by 50 whenever
     * a full page holds no incoming message. The rows' answers arrive after all rows are bound, so
     * each query compares its answer with the size it asked for, not with this shared field.
     */
    private int imIndex = 50;
    /**
     * True makes every bind query message history for its broker. False makes binds only apply
     * imMessage and leave the other rows' message lines alone.
     */
    private boolean isFromNetData = true;
    /**
     * Compared with "0" and "3" throughout getView to decide whether broker lines and the refuse
     * or cancel mark appear. The accepted values differ between the two case-type branches.
     */
    private String toSend;
    /**
     * Read only for caseType "1" rows without a valid time, as one condition for the bona fide
     * badge.
     */
    private String wfStatus;

    /**
     * mContext must be an Activity, because the last statement casts it and throws
     * ClassCastException otherwise.
     */
    public ChildrenAdapter(Context context, EntrustListModel.ListBean houseBean, int position,
                           OnIntentEntrustDetail onIntentEntrustDetail) {
        mContext = context;
        this.houseBean = houseBean;
        isVip = houseBean.getIsVip();
        caseType = houseBean.getCaseType();
        vipQueueId = houseBean.getVipQueueId();
        this.position = position;
        this.onIntentEntrustDetail = onIntentEntrustDetail;
        toSend = houseBean.getToSend();
        wfStatus = houseBean.getWfStatus();
        list = new ArrayList<>();
        activity = (Activity) mContext;
    }

    /**
     * This setter does not call notifyDataSetChanged, so the new cap only takes effect on the next
     * refresh of the list.
     */
    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    /**
     * Appends after the existing entries. Reloading the same data without calling clearData first
     * would list every broker twice.
     */
    public void addData(List<EntrustListModel.ListBean.EntrustUsersBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * After this call getCount returns 0 until addData supplies entries again.
     */
    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Passing false switches later binds to push mode: they stop querying history and show this
     * message only on the matching broker's row. Passing true makes binds query history again.
     */
    public void setImMessage(IMMessage imMessage, boolean isFormNetData) {
        this.imMessage = imMessage;
        this.isFromNetData = isFormNetData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        if (list == null) {
            count = 0;
        } else {
            if (isExtend) {
                count = list.size();
            } else {
                if (list.size() < 5) {
                    count = list.size();
                } else {
                    count = 5;
                }
            }
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        // This reads the full list rather than the capped count, so i must lie within the list
        // size.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a different broker after clearData and
        // addData.
        return i;
    }

    private final Activity activity;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        if (view == null) {
            // attachToRoot is false because the list adds the row itself; the parent is passed
            // only so the layout params resolve.
            view = layoutInflater.inflate(R.layout.item_agent_info, viewGroup, false);
            holder = new ViewHolder(view);
            // Storing the holder as the tag lets later binds of a recycled view skip all the id
            // lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // i comes from getCount, so when collapsed it stays below the five-row cap.
        final EntrustListModel.ListBean.EntrustUsersBean entrustUsersBean = list.get(i);
        // Copies house-level values onto the entry. The chat click below reads getCaseType from
        // this entry, and the evaluation screen receives the whole entry.
        entrustUsersBean.setIsVip(isVip);
        entrustUsersBean.setCaseType(caseType);
        entrustUsersBean.setVipCaseId(houseBean.getVipCaseId());
        entrustUsersBean.setVipQueueId(houseBean.getVipQueueId());

        // Only "1" touches image_entrust_exclusive. "0" hides the VIP mark but leaves that badge
        // alone.
        if ("1".equals(isVip)) {
            holder.agent_vip.setVisibility(View.VISIBLE);
            holder.image_entrust_exclusive.setVisibility(View.VISIBLE);
        } else if ("0".equals(isVip)) {
            holder.agent_vip.setVisibility(View.GONE);
        }

        // An empty flag leaves the red dot as it was. Any non-empty value other than "1" hides it.
        if (!TextUtils.isEmpty(entrustUsersBean.getIsUpdateRedFlag())) {
            if ("1".equals(entrustUsersBean.getIsUpdateRedFlag())) {
                holder.msg_notify.setVisibility(View.VISIBLE);
            } else {
                holder.msg_notify.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(entrustUsersBean.getBrokerName())) {
            holder.angent_name.setText(entrustUsersBean.getBrokerName());
        }
        if (!TextUtils.isEmpty(entrustUsersBean.getStarLevel())) {
            // 设置星级
            float starLevel = Float.parseFloat(entrustUsersBean.getStarLevel());
            // The star text must parse as a float, or parseFloat throws NumberFormatException. Any
            // fraction becomes a half star: 3.2 and 3.8 both become 3.5, while 4.0 stays 4.0. The
            // grade label still shows the raw string.
            if (starLevel - Math.floor(starLevel) != 0) {
                starLevel = (float) (Math.floor(starLevel) + 0.5D);
            }

            holder.rating_bar.setRating(starLevel);
            holder.tv_agent_grade.setText(entrustUsersBean.getStarLevel());
        }

        // The avatar load uses the application context, a circular transform, and the same
        // drawable as placeholder and error image. DiskCacheStrategy.ALL caches both the source
        // image and the transformed result.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(entrustUsersBean.getBrokerUserPicUrl()))
                .placeholder(R.drawable.error_touxiang) //占位图
                .error(R.drawable.error_touxiang)  //错误图
                .transform(new GlideCircleTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.agent_head);

        if (entrustUsersBean.isIntegrity()) {
            holder.iv_integrity.setVisibility(View.VISIBLE);
        } else {
            holder.iv_integrity.setVisibility(View.GONE);
        }

        // Final so that the click handlers created below capture this row's value.
        final String pushStatus = entrustUsersBean.getPushStatus();
        // Case types "3"/"4" and "1"/"2" take separate branches. Any other caseType skips both, so
        // this bind sets no status text and no click handler.
        if ("3".equals(caseType) || "4".equals(caseType)) {
            holder.mTvBountyEntrustStatus.setVisibility(View.GONE); //隐藏悬赏委托的状态
            // pushStatus "0" with toSend "0" or "3" shows a mark: cancelStatus "1" selects the
            // cancelled text and icon, and any other value selects the refused ones.
            if ("0".equals(pushStatus)) {
                if ("0".equals(toSend) || "3".equals(toSend)) {
                    if ("1".equals(entrustUsersBean.getCancelStatus())) {
                        holder.entrust_status.setText("该经纪人已取消委托服务");
                        holder.img_entrust_refuse.setImageResource(R.drawable.icon_entrust_cancel);
                    } else {
                        holder.entrust_status.setText("已拒绝该经纪人继续为您提供服务");
                        holder.img_entrust_refuse.setImageResource(R.drawable.icon_entrust_refuse);
                    }
                    holder.entrust_status.setVisibility(View.VISIBLE);
                    setBrokerInfo(holder.mTvBrokerInfo, holder.mTvBrokerProportion, entrustUsersBean);
                    holder.img_entrust_refuse.setVisibility(View.VISIBLE);
                } else {
                    // Any other toSend clears the status text and both broker lines and hides the
                    // refuse icon.
                    holder.entrust_status.setText("");
                    hideBrokerInfo(holder.mTvBrokerInfo, holder.mTvBrokerProportion);
                    holder.img_entrust_refuse.setVisibility(View.GONE);
                }
            } else {
                // For any pushStatus other than "0", the icon and text are cleared first; the
                // chain below may then set a new text.
                holder.img_entrust_refuse.setVisibility(View.GONE);
                holder.entrust_status.setText("");
            }

            // This chain runs after the block above and overwrites its text for pushStatus "2" to
            // "5". For "0" it refills the broker texts even after hideBrokerInfo, but
            // mTvBrokerProportion stays hidden because setBrokerInfo never changes visibility.
            if ("0".equals(pushStatus)) {
                setBrokerInfo(holder.mTvBrokerInfo, holder.mTvBrokerProportion, entrustUsersBean);
            } else if ("2".equals(pushStatus) || "5".equals(pushStatus)) {
                setBrokerInfo(holder.mTvBrokerInfo, holder.mTvBrokerProportion, entrustUsersBean);
                String entrustHouseNum = entrustUsersBean.getEntrustHouseNum();
                holder.entrust_status.setVisibility(View.VISIBLE);
                // entrustHouseNum must be a decimal integer string, or Integer.valueOf throws. For
                // example, "3" gives the three-listings text in the link colour, and "0" gives the
                // waiting text in the normal colour.
                if (Integer.valueOf(entrustHouseNum) > 0) {
                    holder.entrust_status.setText("推荐了" + entrustHouseNum + "套房源 >");
                    holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_text_7695b6));
                } else {
                    holder.entrust_status.setText("正在为您推荐房源，请耐心等待");
                    holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                }
            } else if ("3".equals(pushStatus)) {
                setBrokerInfo(holder.mTvBrokerInfo, holder.mTvBrokerProportion, entrustUsersBean);
                String entrustHouseNum = entrustUsersBean.getEntrustHouseNum();
                holder.entrust_status.setVisibility(View.VISIBLE);
                if (Integer.valueOf(entrustHouseNum) > 0) {
                    // Same rule as the branch above. Only the text for a positive count differs,
                    // adding the already-viewed marker.
                    holder.entrust_status.setText("推荐了" + entrustHouseNum + "套房源【已带看】 >");
                    holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_text_7695b6));
                } else {
                    holder.entrust_status.setText("正在为您推荐房源，请耐心等待");
                    holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                }
            } else if ("4".equals(pushStatus)) {
                setBrokerInfo(holder.mTvBrokerInfo, holder.mTvBrokerProportion, entrustUsersBean);
                holder.entrust_status.setVisibility(View.VISIBLE);
                // isEvaluate "1" shows the thank-you text; any other value, including null, asks
                // for an evaluation.
                if ("1".equals(entrustUsersBean.getIsEvaluate())) {
                    holder.entrust_status.setText("感谢您的信任，祝您生活愉快");
                    holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                } else {
                    //待评价
                    holder.entrust_status.setText("请您对本次服务做出评价 >");
                    holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_text_7695b6));
                }
            }

            //按下时把其他已滑开的条目滚回原位
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The cached view must be a HorizontalScrollView or the cast throws.
                            // Comparing it with the touched view avoids scrolling back the row
                            // being pressed.
                            if (ParentAdapter.cacheView2 != null && ParentAdapter.cacheView2 != view) {
                                HorizontalScrollView scrollView = (HorizontalScrollView) ParentAdapter.cacheView2;
                                scrollView.smoothScrollTo(0, 0);
                            }
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the click listener below
                    // still fires.
                    return false;
                }
            });

            //跳转详情的点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows with pushStatus "0" ignore clicks. For "4", an evaluated entry opens
                    // the evaluation screen with the whole entry; every other state opens the
                    // detail screen by push log id and city id.
                    if ("0".equals(pushStatus)) {
                        //取消
                        return;
                    }
                    if ("4".equals(pushStatus)) {
                        if ("1".equals(entrustUsersBean.getIsEvaluate())) {
                            mContext.startActivity(EntrustDetailActivity.getCallTransactionEvaluation(mContext, entrustUsersBean));
                        } else {
                            //跳转详情页
                            mContext.startActivity(EntrustDetailActivity.getCallDetail(mContext, entrustUsersBean.getPushLogId(), entrustUsersBean.getCityId()));
                        }
                    } else {
                        //跳转详情页
                        mContext.startActivity(EntrustDetailActivity.getCallDetail(mContext, entrustUsersBean.getPushLogId(), entrustUsersBean.getCityId()));
                    }
                }
            });
        } else if ("1".equals(caseType) || "2".equals(caseType)) {

            // In these case types only toSend "0" shows the broker lines. The remaining-time text
            // and the bona fide badge are then decided for caseType "1" only.
            if ("0".equals(toSend)) {
                setBrokerInfo(holder.mTvBrokerInfo, holder.mTvBrokerProportion, entrustUsersBean);
                if ("1".equals(caseType)) {
                    if (!TextUtils.isEmpty(entrustUsersBean.getValidTime())) {
                        holder.img_bona_fide_broker.setVisibility(View.GONE);
                        // validTime is read as seconds and multiplied by 1000 before formatting;
                        // for example, "3600" passes 3600000 to getElapseTimeForShow.
                        String elapseTimeForShow = TimeUtil.getElapseTimeForShow(StringUtil.parseInteger(entrustUsersBean.getValidTime()) * 1000);
                        String time = "还剩" + elapseTimeForShow + "成为诚意经纪人";
                        SpannableString spannableString = new SpannableString(time);
                        // The colour span starts at the first occurrence of the elapsed-time text
                        // in the sentence and ends after its length, so only that part is
                        // highlighted.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f25542")), time.indexOf(elapseTimeForShow), time.indexOf(elapseTimeForShow) + elapseTimeForShow.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tv_remaining_time.setText(spannableString);
                    } else {
                        // Without a valid time, the badge needs a positive pushStatus and house
                        // wfStatus "1"; otherwise it is hidden and the remaining-time text
                        // cleared.
                        if (StringUtil.parseInteger(pushStatus) > 0 && "1".equals(wfStatus)) {
                            holder.img_bona_fide_broker.setVisibility(View.VISIBLE);
                        } else {
                            holder.img_bona_fide_broker.setVisibility(View.GONE);
                        }
                        holder.tv_remaining_time.setText("");
                    }
                } else {
                    holder.img_bona_fide_broker.setVisibility(View.GONE);
                    holder.tv_remaining_time.setText("");
                }
            } else {
                hideBrokerInfo(holder.mTvBrokerInfo, holder.mTvBrokerProportion);
                holder.img_bona_fide_broker.setVisibility(View.GONE);
            }

            // Unlike the "3"/"4" branch, only toSend "0" shows the refuse or cancel mark here, and
            // it also hides the chat entry.
            if ("0".equals(pushStatus)) {
                if ("0".equals(toSend)) {
                    if ("1".equals(entrustUsersBean.getCancelStatus())) {
                        holder.entrust_status.setText("该经纪人已取消委托服务");
                        holder.img_entrust_refuse.setImageResource(R.drawable.icon_entrust_cancel);
                    } else {
                        holder.entrust_status.setText("已拒绝该经纪人继续为您提供服务");
                        holder.img_entrust_refuse.setImageResource(R.drawable.icon_entrust_refuse);
                    }
                    holder.entrust_status.setVisibility(View.VISIBLE);
                    setBrokerInfo(holder.mTvBrokerInfo, holder.mTvBrokerProportion, entrustUsersBean);
                    holder.img_entrust_refuse.setVisibility(View.VISIBLE);
                    // The unread-count step further down runs afterwards and shows the chat entry
                    // again for this case when the broker has unread messages.
                    showImUi(holder, false);
                } else {
                    holder.entrust_status.setText("");
                    hideBrokerInfo(holder.mTvBrokerInfo, holder.mTvBrokerProportion);
                    holder.img_entrust_refuse.setVisibility(View.GONE);
                }
            } else {
                holder.img_entrust_refuse.setVisibility(View.GONE);
                holder.entrust_status.setText("");
            }

            // Case types "1" and "2" never show the commission line, even when setBrokerInfo
            // filled it above.
            holder.mTvBrokerProportion.setVisibility(View.GONE);
            // rewardStatus "1" and "4" get the same label and colour, "2" and "3" get their own
            // colours, and "0" hides the label.
            if ("0".equals(entrustUsersBean.getRewardStatus())) {
                //无悬赏金额
                holder.mTvBountyEntrustStatus.setVisibility(View.GONE);
            } else if ("1".equals(entrustUsersBean.getRewardStatus())) {
                //已支付悬赏金额
                holder.mTvBountyEntrustStatus.setVisibility(View.VISIBLE);
                holder.mTvBountyEntrustStatus.setText("已支付奖励金");
                holder.mTvBountyEntrustStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange));
            } else if ("2".equals(entrustUsersBean.getRewardStatus())) {
                //投诉中
                holder.mTvBountyEntrustStatus.setVisibility(View.VISIBLE);
                holder.mTvBountyEntrustStatus.setText("投诉中");
                holder.mTvBountyEntrustStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bounty_entrust_status2_bg));
            } else if ("3".equals(entrustUsersBean.getRewardStatus())) {
                //投诉结束
                holder.mTvBountyEntrustStatus.setVisibility(View.VISIBLE);
                holder.mTvBountyEntrustStatus.setText("投诉结束");
                holder.mTvBountyEntrustStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bounty_entrust_status3_bg));
            } else if ("4".equals(entrustUsersBean.getRewardStatus())) {
                holder.mTvBountyEntrustStatus.setVisibility(View.VISIBLE);
                holder.mTvBountyEntrustStatus.setText("已支付奖励金");
                holder.mTvBountyEntrustStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.orange));
            }

            // requireStatus "2" takes precedence over every pushStatus text, including the refused
            // or cancelled text set above.
            if ("2".equals(entrustUsersBean.getRequireStatus())) {
                if ("0".equals(entrustUsersBean.getIsEvaluate())) {
                    //待评价
                    holder.entrust_status.setText("请您对本次服务做出评价 >");
                    holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_text_7695b6));
                } else {
                    holder.entrust_status.setText("感谢您的信任，祝您生活愉快");
                    holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                }
            } else {
                // pushStatus "0" keeps the text set earlier. For "2" through "9", rewardStatus "2"
                // or "3" replaces the state text with the matching string resource. "10" looks
                // only at isEvaluate.
                if ("0".equals(pushStatus)) {
                    //取消
                } else if ("2".equals(pushStatus)) {
                    if ("2".equals(entrustUsersBean.getRewardStatus())) {
                        holder.entrust_status.setText(R.string.entrust_list_desc_status2);
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else if ("3".equals(entrustUsersBean.getRewardStatus())) {
                        holder.entrust_status.setText(R.string.entrust_list_desc_status3);
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else {
                        holder.entrust_status.setText("正在火速赶来为您服务，请耐心等待");
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    }
                } else if ("3".equals(pushStatus)) {
                    //沟通中
                    if ("2".equals(entrustUsersBean.getRewardStatus())) {
                        holder.entrust_status.setText(R.string.entrust_list_desc_status2);
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else if ("3".equals(entrustUsersBean.getRewardStatus())) {
                        holder.entrust_status.setText(R.string.entrust_list_desc_status3);
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else {
                        holder.entrust_status.setText("沟通中");
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    }
                } else if ("4".equals(pushStatus)) {
                    if ("2".equals(entrustUsersBean.getRewardStatus())) {
                        holder.entrust_status.setText(R.string.entrust_list_desc_status2);
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else if ("3".equals(entrustUsersBean.getRewardStatus())) {
                        holder.entrust_status.setText(R.string.entrust_list_desc_status3);
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else {
                        holder.entrust_status.setText("看房申请中，希望现场了解房源 >");
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_text_7695b6));
                    }
                } else if ("5".equals(pushStatus)) {
                    if ("2".equals(entrustUsersBean.getRewardStatus())) {
                        holder.entrust_status.setText(R.string.entrust_list_desc_status2);
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else if ("3".equals(entrustUsersBean.getRewardStatus())) {
                        holder.entrust_status.setText(R.string.entrust_list_desc_status3);
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else {
                        // For pushStatus "5", "6", "7" and "9" without a complaint state, the text
                        // comes from the entry's recorded times.
                        setStatusText(holder, entrustUsersBean);
                    }
                } else if ("6".equals(pushStatus)) {
                    if ("2".equals(entrustUsersBean.getRewardStatus())) {
                        holder.entrust_status.setText(R.string.entrust_list_desc_status2);
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else if ("3".equals(entrustUsersBean.getRewardStatus())) {
                        holder.entrust_status.setText(R.string.entrust_list_desc_status3);
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else {
                        setStatusText(holder, entrustUsersBean);
                    }
                } else if ("7".equals(pushStatus)) {
                    if ("2".equals(entrustUsersBean.getRewardStatus())) {
                        holder.entrust_status.setText(R.string.entrust_list_desc_status2);
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else if ("3".equals(entrustUsersBean.getRewardStatus())) {
                        holder.entrust_status.setText(R.string.entrust_list_desc_status3);
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else {
                        setStatusText(holder, entrustUsersBean);
                    }
                } else if ("9".equals(pushStatus)) {
                    if ("2".equals(entrustUsersBean.getRewardStatus())) {
                        holder.entrust_status.setText(R.string.entrust_list_desc_status2);
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else if ("3".equals(entrustUsersBean.getRewardStatus())) {
                        holder.entrust_status.setText(R.string.entrust_list_desc_status3);
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else {
                        setStatusText(holder, entrustUsersBean);
                    }
                } else if ("10".equals(pushStatus)) {
                    if ("1".equals(entrustUsersBean.getIsEvaluate())) {
                        holder.entrust_status.setText("感谢您的信任，祝您生活愉快");
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
                    } else {
                        //待评价
                        holder.entrust_status.setText("请您对本次服务做出评价 >");
                        holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_text_7695b6));
                    }
                }
            }
            //跳转详情的点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("0".equals(pushStatus)) {
                        //取消
                        return;
                    }
                    // requireStatus "2" with isEvaluate "0" opens the detail screen. Any other
                    // isEvaluate opens the lease/sale screen, which also receives the house bean.
                    if ("2".equals(entrustUsersBean.getRequireStatus())) {
                        if ("0".equals(entrustUsersBean.getIsEvaluate())) {
                            //待评价
                            mContext.startActivity(EntrustDetailActivity.getCallDetail(mContext, entrustUsersBean.getPushLogId(), entrustUsersBean.getCityId()));
                        } else {
                            mContext.startActivity(EntrustDetailActivity.getCallShowLeaseSale(mContext, entrustUsersBean, houseBean));
                        }
                    } else {
                        //跳转详情页
                        mContext.startActivity(EntrustDetailActivity.getCallDetail(mContext, entrustUsersBean.getPushLogId(), entrustUsersBean.getCityId()));
                    }
                }
            });
        }

        //设置消息提示
        Integer count = SessionHelper.unReadMsgCountFromBroker(entrustUsersBean.getBrokerArchiveId()); //获取会话未读数量
        if (count > 0) {
            // The condition reduces to pushStatus "0" with toSend other than "0". Those rows hide
            // the chat entry even with unread messages, while pushStatus "0" with toSend "0" still
            // shows it.
            if ("0".equals(pushStatus) && !("0".equals(pushStatus) && "0".equals(toSend))) {
                showImUi(holder, false);
            } else {
                showImUi(holder, true);
                // The badge caps at 99; for example, 120 unread messages show "99".
                holder.tv_red_num.setText(String.valueOf(count >= 99 ? 99 : count));
                final Context context = view.getContext();
                holder.frame_im.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A shielded broker or a broker under complaint gets a toast instead of a
                        // session. The case type passed to the session is the house value copied
                        // onto the entry at the top of getView.
                        if (entrustUsersBean.getIsShield()) {
                            PromptUtil.showToast("您已把对方屏蔽，解除屏蔽后才能进行联系");
                            return;
                        }
                        if (entrustUsersBean.getIsComplainting()) {
                            PromptUtil.showToast("举报期暂时不能联系该经纪人");
                            return;
                        }
                        if (context != null) {
                            SessionHelper.startP2PSession(context, entrustUsersBean.getBrokerArchiveId(), entrustUsersBean.getCaseType(), entrustUsersBean.getPushLogId());
                        }
                    }
                });
            }
        } else {
            showImUi(holder, false);
        }

        if (isFromNetData) {
            imIndex = 50;
            getMessage(entrustUsersBean.getBrokerArchiveId(), holder.tv_im_message_new);
        } else {
            // Push mode updates only the row whose broker archive id equals the sender account,
            // and other rows keep their text. The message must have a sender account, because
            // equals is called on it.
            if (imMessage != null && imMessage.getFromAccount().equals(entrustUsersBean.getBrokerArchiveId())) {
                List<IMMessage> messages = new ArrayList<>();
                messages.add(imMessage);
                onImMessage(messages, holder.tv_im_message_new);
            }
        }

        // When both badges would show, only the bona fide badge remains. For example, an integrity
        // broker on a caseType "1" row that meets the badge rule loses the integrity mark.
        if (holder.iv_integrity.getVisibility() == View.VISIBLE && holder.img_bona_fide_broker.getVisibility() == View.VISIBLE) {
            holder.iv_integrity.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Chooses a state text from three optional times. With shift-house and fangkan times it
     * compares them; with only a shift-house time it shows the viewing-request text; with only a
     * fangkan time it picks by the shift-house string; with neither it only sets the colour.
     */
    private void setStatusText(ViewHolder holder, EntrustListModel.ListBean.EntrustUsersBean entrustUsersBean) {
        Date date = null;
        Date afterFragmentDate = null;
        Date dateTime = null;
        if (!TextUtils.isEmpty(entrustUsersBean.getShiftHouseTime()))
            date = DateTimeHelper.parseToDate(entrustUsersBean.getShiftHouseTime());
        if (!TextUtils.isEmpty(entrustUsersBean.getFangkanTime()))
            afterFragmentDate = DateTimeHelper.parseToDate(entrustUsersBean.getFangkanTime());
        if (!TextUtils.isEmpty(entrustUsersBean.getServiceTime()))
            dateTime = DateTimeHelper.parseToDate(entrustUsersBean.getServiceTime());
        if (date != null && afterFragmentDate != null) {
            // A shift-house time later than the fangkan time selects the client-introduction text.
            if (date.getTime() > afterFragmentDate.getTime()) {
                if (!TextUtils.isEmpty(entrustUsersBean.getShiftHouseTime())) {
                    holder.entrust_status.setText("正在为您介绍客户，请耐心等待");
                } else {
                    holder.entrust_status.setText("房勘申请通过，即将联系您现场勘察");
                }
            } else {
                if (dateTime != null) {
                    // 86400000 ms is 24 hours. A service time at least one day after the fangkan
                    // time selects the client-introduction text; for example, fangkan at 10:00 and
                    // service at 10:00 the next day qualifies. Anything shorter, or no service
                    // time, gives the inspection text.
                    if (dateTime.getTime() - afterFragmentDate.getTime() >= 86400000) {
                        holder.entrust_status.setText("正在为您介绍客户，请耐心等待");
                    } else {
                        holder.entrust_status.setText("房勘申请通过，即将联系您现场勘察");
                    }
                } else {
                    holder.entrust_status.setText("房勘申请通过，即将联系您现场勘察");
                }
            }
            holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
        } else if (date != null) {
            holder.entrust_status.setText("看房申请中，希望现场了解房源 >");
            holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
        } else if (afterFragmentDate != null) {
            if (!TextUtils.isEmpty(entrustUsersBean.getShiftHouseTime())) {
                holder.entrust_status.setText("正在为您介绍客户，请耐心等待");
            } else {
                holder.entrust_status.setText("房勘申请通过，即将联系您现场勘察");
            }

            holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
        } else {
            // With no parseable time the previous text stays in place and only the colour changes.
            holder.entrust_status.setTextColor(mContext.getResources().getColor(R.color.entrust_status_txt_color));
        }
    }

    /**
     * Switches the triangle, the chat frame and the unread badge as one unit, so callers never set
     * them separately.
     */
    private void showImUi(ViewHolder holder, boolean isVisible) {
        holder.img_list_im_triangle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        holder.frame_im.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        holder.tv_red_num.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void getMessage(final String brokerArchiveId, final TextView tv_notice) {
        final int pageSize = imIndex;
        // The anchor is an empty P2P message for the broker's account with time 0. The query asks
        // for pageSize messages in the QUERY_NEW direction from that anchor.
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(brokerArchiveId, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_NEW, pageSize, false).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> messages) {
                if (messages != null && messages.size() > 0) {
                    // isReceive becomes true for any incoming message, even one whose type is
                    // skipped below. A page containing such a message therefore stops the paging
                    // without setting a notice.
                    boolean isReceive = false;
                    // Null and outgoing messages are skipped. The first incoming text, image,
                    // audio, video, location or auto-response message sets the notice, and the
                    // break below ends the loop there.
                    for (IMMessage message : messages) {
                        if (message == null) {
                            continue;
                        }
                        StringBuilder messageBuilder = new StringBuilder();
                        if (message.getDirect() != MsgDirectionEnum.In) {
                            continue;
                        }
                        String timeString = "";
                        isReceive = true;
                        if (MsgTypeEnum.text == message.getMsgType()) {
                            if (message.getTime() > 0) {
                                timeString = TimeUtils.getTimeShowString(message.getTime());
                                messageBuilder.append(timeString);
                                messageBuilder.append(" ");
                            }
                            if (!TextUtils.isEmpty(message.getContent())) {
                                messageBuilder.append(message.getContent());
                            }

                            setNotice(messageBuilder.toString(), timeString, tv_notice);
                        } else if (MsgTypeEnum.image == message.getMsgType()) {
                            // For image, audio and video, a message without a positive time builds
                            // an empty notice, which setNotice ignores, yet the loop still stops
                            // at it.
                            if (message.getTime() > 0) {
                                timeString = TimeUtils.getTimeShowString(message.getTime());
                                messageBuilder.append(timeString);
                                messageBuilder.append(" ");
                                messageBuilder.append("发来一张图片");
                            }

                            setNotice(messageBuilder.toString(), timeString, tv_notice);
                        } else if (MsgTypeEnum.audio == message.getMsgType()) {
                            if (message.getTime() > 0) {
                                timeString = TimeUtils.getTimeShowString(message.getTime());
                                messageBuilder.append(timeString);
                                messageBuilder.append(" ");
                                messageBuilder.append("发来一段语音");
                            }

                            setNotice(messageBuilder.toString(), timeString, tv_notice);
                        } else if (MsgTypeEnum.video == message.getMsgType()) {

                            if (message.getTime() > 0) {
                                timeString = TimeUtils.getTimeShowString(message.getTime());
                                messageBuilder.append(timeString);
                                messageBuilder.append(" ");
                                messageBuilder.append("发来一段视频");
                            }
                            setNotice(messageBuilder.toString(), timeString, tv_notice);
                        } else if (MsgTypeEnum.custom == message.getMsgType()) {
                            MsgAttachment msgAttachment = message.getAttachment();
                            if (msgAttachment instanceof LocationAttchment) {
                                if (message.getTime() > 0) {
                                    timeString = TimeUtils.getTimeShowString(message.getTime());
                                    messageBuilder.append(timeString);
                                    messageBuilder.append(" ");
                                    messageBuilder.append("发来一个地理位置");
                                }

                                setNotice(messageBuilder.toString(), timeString, tv_notice);
                            } else if (msgAttachment instanceof AutoResponseAttachment) {
                                AutoResponseAttachment autoResponseAttachment = (AutoResponseAttachment) msgAttachment;
                                String content = autoResponseAttachment.getContent();

                                if (message.getTime() > 0) {
                                    timeString = TimeUtils.getTimeShowString(message.getTime());
                                    messageBuilder.append(timeString);
                                    messageBuilder.append(" ");
                                    messageBuilder.append(TextUtils.isEmpty(content) ? "" : content);
                                }
                                setNotice(messageBuilder.toString(), timeString, tv_notice);
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }
                        break;
                    }
                    // Example: a full page of 50 with no incoming message queries 100 next, then
                    // 150 if that page is also full; a shorter page ends the search.
                    if (!isReceive && messages.size() == pageSize) {
                        imIndex = pageSize + 50;
                        getMessage(brokerArchiveId, tv_notice);
                    }
                } else {
                    // Only the first query, with 50 messages, shows the empty-chat prompt; an
                    // empty result from a larger query changes nothing.
                    if (pageSize == 50) {
                        tv_notice.setText("暂无聊天消息，赶紧发起聊天，让经纪人更了解你的需求吧");
                    }
                }
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {
                // An exception only prints the stack trace, and the notice keeps its current text.
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Colours the leading time prefix. For timeString "10:30" and notice "10:30 hi", characters
     * [0, 5) are coloured. An empty notice leaves the view unchanged.
     */
    private void setNotice(String notice, String timeString, TextView tv_notice) {
        if (!TextUtils.isEmpty(notice)) {
            if (!TextUtils.isEmpty(timeString)) {
                SpannableString ss = new SpannableString(notice);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3396fb")), 0, timeString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_notice.setText(ss);
            } else {
                tv_notice.setText(notice);
            }
        }
    }

    /**
     * 显示该经纪人发来的最新消息
     *
     * @param imMessages 新消息
     */
    private void onImMessage(List<IMMessage> imMessages, TextView tv_notice) {
        for (IMMessage message : imMessages) {
            if (message == null) {
                continue;
            }
            StringBuilder messageBuilder = new StringBuilder();
            if (message.getDirect() != MsgDirectionEnum.In) {
                continue;
            }

            String timeString = "";
            if (MsgTypeEnum.text == message.getMsgType()) {
                if (message.getTime() > 0) {
                    timeString = TimeUtils.getTimeShowString(message.getTime());
                    messageBuilder.append(timeString);
                    messageBuilder.append(" ");
                }

                if (!TextUtils.isEmpty(message.getContent())) {
                    messageBuilder.append(message.getContent());
                }
                setNotice(messageBuilder.toString(), timeString, tv_notice);
            } else if (MsgTypeEnum.image == message.getMsgType()) {

                if (message.getTime() > 0) {
                    timeString = TimeUtils.getTimeShowString(message.getTime());
                    messageBuilder.append(timeString);
                    messageBuilder.append(" ");
                    messageBuilder.append("发来一张图片");
                }
                setNotice(messageBuilder.toString(), timeString, tv_notice);
            } else if (MsgTypeEnum.audio == message.getMsgType()) {

                if (message.getTime() > 0) {
                    timeString = TimeUtils.getTimeShowString(message.getTime());
                    messageBuilder.append(timeString);
                    messageBuilder.append(" ");
                    messageBuilder.append("发来一段语音");
                }
                setNotice(messageBuilder.toString(), timeString, tv_notice);
            } else if (MsgTypeEnum.video == message.getMsgType()) {

                if (message.getTime() > 0) {
                    timeString = TimeUtils.getTimeShowString(message.getTime());
                    messageBuilder.append(timeString);
                    messageBuilder.append(" ");
                    messageBuilder.append("发来一段视频");
                }
                setNotice(messageBuilder.toString(), timeString, tv_notice);
            } else if (MsgTypeEnum.custom == message.getMsgType() &&
                    message.getAttachment() instanceof LocationAttchment) {
                if (message.getTime() > 0) {
                    timeString = TimeUtils.getTimeShowString(message.getTime());
                    messageBuilder.append(timeString);
                    messageBuilder.append(" ");
                    messageBuilder.append("发来一个地理位置");
                }
                setNotice(messageBuilder.toString(), timeString, tv_notice);
            } else {
                continue;
            }
            // Reached only after a supported incoming message was formatted, so just the first
            // such message is shown.
            break;
        }
    }

    /**
     * Writes the accept-time line and the commission line but never changes visibility; the
     * callers decide whether mTvBrokerProportion shows.
     */
    private void setBrokerInfo(TextView mTvBrokerInfo, TextView mTvBrokerProportion, EntrustListModel.ListBean.EntrustUsersBean entrustUsersBean) {
        String info = String.format(Locale.getDefault(), "%s 接单", entrustUsersBean.getPushLogTime());
        mTvBrokerInfo.setText(info);

        String bonus = entrustUsersBean.getBroberComitionRage();
        // For caseType "4", the rent suffix is appended unless the value already contains it or is
        // null.
        if ("4".equals(caseType) && !(bonus == null || bonus.contains("租金"))) {
            bonus += "租金";
        }
        info = String.format(Locale.getDefault(), "佣金%s", bonus);
        String number = StringUtil.extractNumber(bonus);
        // start 2 skips the two-character commission prefix of the format. The colour span runs
        // from there to the end. The size span covers as many characters as the extracted number,
        // or the whole rest when extractNumber returns null; if it returns "1.5", that span is [2,
        // 5).
        int start = 2;
        SpannableString spannableString = new SpannableString(info);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5400")), start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(ScreenHelper.sp2px(mContext, 16)), start, start + (number == null ? info.length() - start : number.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvBrokerProportion.setText(spannableString);
    }

    /**
     * Hides only the commission line; the accept-time view stays visible with empty text.
     */
    private void hideBrokerInfo(TextView mTvBrokerInfo, TextView mTvBrokerProportion) {
        mTvBrokerInfo.setText("");
        mTvBrokerProportion.setText("");
        mTvBrokerProportion.setVisibility(View.GONE);
    }

    public void setOnRefreshData(RefreshData refreshData) {
        // A null listener is ignored, so any earlier listener stays in place.
        if (refreshData == null) {
            return;
        }

        this.refreshData = refreshData;
    }

    public void setOnIntentEntrustDetail(OnIntentEntrustDetail onIntentEntrustDetail) {
        this.onIntentEntrustDetail = onIntentEntrustDetail;
    }

    public interface RefreshData {
        void refresh(int position);
    }

    public interface OnIntentEntrustDetail {
        void onIntentEntrustDetail(EntrustListModel.ListBean.EntrustUsersBean entrustUsersBean, EntrustListModel.ListBean houseBean);
    }

    /**
     * ButterKnife fills these fields in the constructor from the inflated item_agent_info row.
     * Every id must be present there, or the bind throws.
     */
    static class ViewHolder {
        @Bind(R.id.agent_head)
        ImageView agent_head;
        @Bind(R.id.agent_vip)
        ImageView agent_vip;
        @Bind(R.id.msg_notify)
        ImageView msg_notify;
        @Bind(R.id.agent_name)
        TextView angent_name;
        @Bind(R.id.entrust_status)
        TextView entrust_status;
        @Bind(R.id.linear_children)
        LinearLayout linear_children;
        @Bind(R.id.rating_bar)
        RatingBar rating_bar;
        @Bind(R.id.tv_agent_grade)
        TextView tv_agent_grade;
        @Bind(R.id.view)
        View view;
        @Bind(R.id.iv_integrity)
        ImageView iv_integrity;
        @Bind(R.id.image_entrust_exclusive)
        ImageView image_entrust_exclusive;
        @Bind(R.id.tv_bounty_entrust_status)
        TextView mTvBountyEntrustStatus;
        @Bind(R.id.tv_broker_info)
        TextView mTvBrokerInfo;
        @Bind(R.id.tv_broker_proportion)
        TextView mTvBrokerProportion;
        @Bind(R.id.tv_bg_more_than_72_hour)
        TextView tv_bg_more_than_72_hour;
        @Bind(R.id.img_entrust_refuse)
        ImageView img_entrust_refuse;
        @Bind(R.id.img_bona_fide_broker)
        ImageView img_bona_fide_broker;
        @Bind(R.id.tv_remaining_time)
        TextView tv_remaining_time;
        @Bind(R.id.img_list_im_triangle)
        ImageView img_list_im_triangle;
        @Bind(R.id.frame_im)
        FrameLayout frame_im;
        @Bind(R.id.tv_red_num)
        TextView tv_red_num;
        @Bind(R.id.tv_im_message_new)
        TextView tv_im_message_new;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
