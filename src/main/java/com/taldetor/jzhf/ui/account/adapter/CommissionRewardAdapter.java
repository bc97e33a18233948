/*
 * Feeds a list of BalanceModel.ListBean reward records to a list view, one row each with image,
 * title, time, amount and a reward-type label. Records enter only through addData and leave
 * through cleanData, and both refresh the list. getView reuses row views through a ViewHolder kept
 * in the view's tag, and the ViewHolder gets its views from the generated binder. The label's
 * colour, background and clickability depend on rewardType, and a click on types "1" or "3" passes
 * that row's record to the WithdrawDepositListener.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.BalanceModel;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

public class CommissionRewardAdapter extends BaseAdapter {
    private Context mContext;
    private List<BalanceModel.ListBean> banlancelist;
    private LayoutInflater inflater;         //用于加载布局
    /**
     * This is read only when a label is clicked, so it may be set before or after rows are built;
     * while it is null, clicks do nothing.
     */
    private WithdrawDepositListener withdrawDepositListener;

    public interface WithdrawDepositListener {
        void withdrawDeposit(BalanceModel.ListBean item);
    }

    public void setWithdrawDepositListener(WithdrawDepositListener withdrawDepositListener) {
        this.withdrawDepositListener = withdrawDepositListener;
    }

    public CommissionRewardAdapter(Context context) {
        this.mContext = context;
        this.banlancelist = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return banlancelist == null ? 0 : banlancelist.size();
    }

    @Override
    public Object getItem(int position) {
        return banlancelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id points to a different record after cleanData and
        // addData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_commission_reward_info, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This is final so the click listeners below send the record of this position, not of a
        // later row that reuses the view.
        final BalanceModel.ListBean data = banlancelist.get(position);
        //图片
        String bgImage = data.getBgImage();
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(bgImage)).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mIcon);
        //类型描述
        String desc = data.getRewardTypeDesc();
        // Empty values still set "" so a recycled row does not keep the previous row's text; the
        // same holds for time, money and title below.
        if (!TextUtils.isEmpty(desc)){
            holder.mTvDesc.setText(desc);
        }else{
            holder.mTvDesc.setText("");
        }
        //时间
        String time = data.getCreateTime();
        if (!TextUtils.isEmpty(time)){
            holder.mTvTime.setText(time);
        }else{
            holder.mTvTime.setText("");
        }
        //金额
        String money = data.getTotalFee();
        if (!TextUtils.isEmpty(money)){
            // A fee of "12.50" is shown as "12.50元".
            holder.mTvMoney.setText(money + "元");
        }else{
            holder.mTvMoney.setText("");
        }
        //标题
        String title = data.getTitle();
        if (!TextUtils.isEmpty(title)){
            holder.mTvTitle.setText(title);
        }else{
            holder.mTvTitle.setText("");
        }
        //奖励类型：1、3 可点击，其余仅改变样式
        holder.mTvDesc.setBackgroundResource(0);
        holder.mTvDesc.setOnClickListener(null);
        if (!TextUtils.isEmpty(data.getRewardType())){
            String rewardType = data.getRewardType();
            switch (rewardType) {
                // Types "1" and "3" are handled the same way: orange text, a rounded orange stroke
                // background, and a click that forwards the record.
                case "1":
                    //按钮背景
                    holder.mTvDesc.setTextColor(Color.parseColor("#ff5400"));
                    holder.mTvDesc.setBackgroundResource(R.drawable.stroke_orange_radius_22);
                    holder.mTvDesc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (withdrawDepositListener != null){
                                withdrawDepositListener.withdrawDeposit(data);
                            }
                        }
                    });
                    break;
                // Types "2", "4", "5" and "6" differ only in text colour and are not clickable.
                case "2":
                    //按钮背景
                    holder.mTvDesc.setBackgroundResource(0);
                    holder.mTvDesc.setTextColor(Color.parseColor("#69abfe"));
                    holder.mTvDesc.setOnClickListener(null);
                    break;
                case "3":
                    //按钮背景
                    holder.mTvDesc.setTextColor(Color.parseColor("#ff5400"));
                    holder.mTvDesc.setBackgroundResource(R.drawable.stroke_orange_radius_22);
                    holder.mTvDesc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (withdrawDepositListener != null){
                                withdrawDepositListener.withdrawDeposit(data);
                            }
                        }
                    });
                    break;
                case "4":
                    //按钮背景
                    holder.mTvDesc.setBackgroundResource(0);
                    holder.mTvDesc.setOnClickListener(null);
                    holder.mTvDesc.setTextColor(Color.parseColor("#FF5806"));
                    break;
                case "5":
                    //按钮背景
                    holder.mTvDesc.setBackgroundResource(0);
                    holder.mTvDesc.setOnClickListener(null);
                    holder.mTvDesc.setTextColor(Color.parseColor("#CFCFCF"));
                    break;
                case "6":
                    //按钮背景
                    holder.mTvDesc.setBackgroundResource(0);
                    holder.mTvDesc.setOnClickListener(null);
                    holder.mTvDesc.setTextColor(Color.parseColor("#FF5806"));
                    break;
            }
        }
        return convertView;
    }

    public void addData(List<BalanceModel.ListBean> data) {
        // Nothing is added when every incoming item is already in the list by equals. An empty
        // input is always "contained", so it adds nothing and does not notify. If even one item is
        // new, the whole batch is appended, including items already present.
        if (!this.banlancelist.containsAll(data)) {
            this.banlancelist.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void cleanData() {
        this.banlancelist.clear();
        notifyDataSetChanged();
    }

    /**
     * The fields are package-private so the generated binder can assign them.
     */
    static class ViewHolder {
        ImageView mIcon;
        TextView mTvTitle;
        TextView mTvTime;
        TextView mTvMoney;
        TextView mTvDesc;

        ViewHolder(View view) {
            // The returned Unbinder is not kept, so the fields stay set for as long as the holder
            // lives.
            ButterKnife.bind(this, view);
        }

    }
}
