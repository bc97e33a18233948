/*
 * Fills a ListView-style list of coupon rows from DiscountCouponModel.ListBean items. getView
 * reuses row views through a ViewHolder kept in the view's tag, fills the text fields, and resets
 * status-dependent views to a default look. It then overrides colours, background, status icon and
 * the verification button according to the item's quanType and status strings. The list is filled
 * through addData and emptied through cleanData, and each of these triggers notifyDataSetChanged
 * so the list redraws.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.DiscountCouponModel;
import com.taldetor.jzhf.ui.account.DiscountQRActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠卷适配器
 *
 */

public class DiscountCouponAdapter extends BaseAdapter {

    /**
     * Used for inflating is not enough here: the context is also needed for colour lookups and to
     * start DiscountQRActivity from the verification button.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Owned by the adapter and created empty in the constructor. It only changes through addData
     * and cleanData.
     */
    private  List<DiscountCouponModel.ListBean> discountCouponList;

    public DiscountCouponAdapter(Context context) {
        mContext = context;
        discountCouponList = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Until addData is called this returns 0, so the list shows no rows.
        return discountCouponList!=null ? discountCouponList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Reads straight from the backing list, so a position outside 0..getCount()-1 throws
        // IndexOutOfBoundsException.
        return discountCouponList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever addData or cleanData changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // The row is inflated only when there is no view to recycle, and the holder is stored in
        // the tag. A recycled view gets its holder back from the tag, which avoids repeated view
        // lookups but means every field set below must be set again for each item.
        if (convertView == null) {
            // attachToRoot is false because the list view adds the row itself.
            view = inflater.inflate(R.layout.item_discount_coupon_info_new, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final DiscountCouponModel.ListBean item = discountCouponList.get(position);
        String title = item.getQuanTitle();
        // A null or empty title hides the title view, so it takes no space (GONE), instead of
        // showing an empty line.
        if (!TextUtils.isEmpty(title)) {
            holder.mTvTitle.setText(item.getQuanTitle());
            holder.mTvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTitle.setVisibility(View.GONE);
        }

        String subTitle = item.getQuanSubTitle();
        // The subtitle is set even when null or empty, and it is never hidden.
        holder.mTvSubTitle.setText(subTitle);

        String money = item.getQuanMoney();
        if (!TextUtils.isEmpty(money)) {
            holder.mTvMoney.setText(money);
            holder.mTvMoney.setVisibility(View.VISIBLE);
        } else {
            holder.mTvMoney.setVisibility(View.GONE);
        }

        String desc = item.getQuanDesc();
        if (!TextUtils.isEmpty(desc)) {
            holder.mTvDesc.setText(desc);
            holder.mTvDesc.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDesc.setVisibility(View.GONE);
        }

        final String status = item.getStatus();
        final String quanType = item.getQuanType();

        // A discountType of "1" shows mTvMoneyDiscount and hides mTvMoneySymbol, and "2" does the
        // reverse. Any other value sets neither view, so both keep the visibility left from the
        // row's previous item.
        if ("1".equals(item.getDiscountType())){
            holder.mTvMoneyDiscount.setVisibility(View.VISIBLE);
            holder.mTvMoneySymbol.setVisibility(View.GONE);
        }else if ("2".equals(item.getDiscountType())){
            holder.mTvMoneyDiscount.setVisibility(View.GONE);
            holder.mTvMoneySymbol.setVisibility(View.VISIBLE);
        }
        // These resets undo per-status changes made for a previous item on a recycled row. Without
        // them, a row that once showed a status icon or the verification button, with its click
        // listener, would keep showing them.
        holder.mTvTimeOrFrom.setVisibility(View.VISIBLE);
        holder.mImgStatus.setVisibility(View.GONE);
        holder.mBtnVerification.setVisibility(View.GONE);
        holder.mBtnVerification.setOnClickListener(null);
        //默认value
        holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_fe4e4a));
        holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_fe4e4a));
        holder.mTvSubTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        holder.mTvMoneyDiscount.setTextColor(mContext.getResources().getColor(R.color.color_fe4e4a));
        holder.mRelaDiscountCoupon.setBackgroundResource(R.drawable.bg_disconut_coupon_red);

        // quanType "1" shows the expire time. Status "1" keeps the color_fe4e4a amounts. Status
        // "0" adds the icon_discount_lose_efficacy image, the white background and color_a7aab2
        // text. Any other status, including null, turns the text to color_a7aab2 but keeps the red
        // background and no icon.
        if ("1".equals(quanType)) {
            String time = item.getExpireTime();
            holder.mTvTimeOrFrom.setText(time);
            if (!TextUtils.isEmpty(status) && "1".equals(status)) {
                holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_fe4e4a));
                holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_fe4e4a));
            }else if (!TextUtils.isEmpty(status) && "0".equals(status)) {
                holder.mImgStatus.setVisibility(View.VISIBLE);
                holder.mImgStatus.setImageResource(R.drawable.icon_discount_lose_efficacy);
                holder.mRelaDiscountCoupon.setBackgroundResource(R.drawable.bg_disconut_coupon_white);
                holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvSubTitle.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
            }else {
                holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvSubTitle.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
            }
        } else if ("3".equals(quanType)){
            if (!TextUtils.isEmpty(status) && "1".equals(status)) {
                holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_fe4e4a));
                holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_fe4e4a));
            }else if (!TextUtils.isEmpty(status) && "0".equals(status)) {
                holder.mImgStatus.setVisibility(View.VISIBLE);
                holder.mImgStatus.setImageResource(R.drawable.icon_discount_lose_efficacy);
                holder.mRelaDiscountCoupon.setBackgroundResource(R.drawable.bg_disconut_coupon_white);

                holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvSubTitle.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
            }else {
                holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvSubTitle.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
            }
            holder.mTvTimeOrFrom.setVisibility(View.GONE);
        }   else if ("4".equals(quanType)){
            if (!TextUtils.isEmpty(status) && "1".equals(status)) {
                holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_fe4e4a));
                holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_fe4e4a));
            }else if (!TextUtils.isEmpty(status) && "0".equals(status)) {
                holder.mImgStatus.setVisibility(View.VISIBLE);
                holder.mImgStatus.setImageResource(R.drawable.icon_discount_lose_efficacy);
                holder.mRelaDiscountCoupon.setBackgroundResource(R.drawable.bg_disconut_coupon_white);

                holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneyDiscount.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvSubTitle.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
            }else {
                holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneyDiscount.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvSubTitle.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
            }
            // 来源超过15个字符时换行显示
            String from = item.getFromSource();
            // When the source is null or empty, no text is set here. A source longer than 15
            // characters is split after the 15th character. For example, a 17-character source
            // becomes its first 15 characters, a newline, then the last 2. A source of exactly 15
            // characters is shown on one line.
            if (!TextUtils.isEmpty(from)) {
                if (from.length() > 15) {
                    String start = from.substring(0, 15);
                    String end = from.substring(15, from.length());
                    StringBuilder builder = new StringBuilder(start);
                    builder.append("\n").append(end);
                    holder.mTvTimeOrFrom.setText(builder.toString());
                } else {
                    holder.mTvTimeOrFrom.setText(from);
                }
            }
        } else if ("5".equals(quanType)){
            // Here status is compared without an isEmpty check; "1".equals(null) is false, so a
            // null status falls into the inactive branch.
            if ("1".equals(status)) {
                holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_fe4e4a));

                holder.mBtnVerification.setVisibility(View.VISIBLE);
                // The click only opens DiscountQRActivity when the context is non-null and both
                // couponId and shareArchiveId are non-empty. Otherwise the tap does nothing. The
                // listener is cleared again at the top of getView for the next item.
                holder.mBtnVerification.setOnClickListener(v -> {
                    if (mContext!=null && !TextUtils.isEmpty(item.getCouponId()) && !TextUtils.isEmpty(item.getShareArchiveId())) {
                        mContext.startActivity(DiscountQRActivity.call2DiscountQRActivity(mContext,item.getCouponId(),item.getShareArchiveId()));
                    }
                });

                holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_fe4e4a));
                holder.mTvMoneyDiscount.setTextColor(mContext.getResources().getColor(R.color.color_fe4e4a));
            } else {
                if ("0".equals(status)) {
                    holder.mImgStatus.setVisibility(View.VISIBLE);
                    holder.mImgStatus.setImageResource(R.drawable.icon_discount_lose_efficacy);
                    holder.mRelaDiscountCoupon.setBackgroundResource(R.drawable.bg_disconut_coupon_white);
                } else if ("2".equals(status)) {
                    holder.mImgStatus.setVisibility(View.VISIBLE);
                    holder.mImgStatus.setImageResource(R.drawable.icon_used);
                    holder.mRelaDiscountCoupon.setBackgroundResource(R.drawable.bg_disconut_coupon_white);
                }
                holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneyDiscount.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvSubTitle.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
            }
            // 来源超过15个字符时换行显示
            String from = item.getFromSource();
            if (!TextUtils.isEmpty(from)) {
                if (from.length() > 15) {
                    String start = from.substring(0, 15);
                    String end = from.substring(15, from.length());
                    StringBuilder builder = new StringBuilder(start);
                    builder.append("\n").append(end);
                    holder.mTvTimeOrFrom.setText(builder.toString());
                } else {
                    holder.mTvTimeOrFrom.setText(from);
                }
            }

            String time = item.getExpireTime();
            holder.mTvTimeOrFrom.setText(time);
        }else if ("7".equals(quanType)){

            String time = item.getExpireTime();
            holder.mTvTimeOrFrom.setText(time);
            if ("0".equals(status)) {
                holder.mImgStatus.setVisibility(View.VISIBLE);
                holder.mImgStatus.setImageResource(R.drawable.icon_discount_lose_efficacy);
                holder.mRelaDiscountCoupon.setBackgroundResource(R.drawable.bg_disconut_coupon_white);
                holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneyDiscount.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvSubTitle.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
            } else if ("-1".equals(status)) {
                holder.mImgStatus.setVisibility(View.VISIBLE);
                holder.mImgStatus.setImageResource(R.drawable.icon_overdue);
                holder.mRelaDiscountCoupon.setBackgroundResource(R.drawable.bg_disconut_coupon_white);
                holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneyDiscount.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvSubTitle.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
            } else if ("2".equals(status)) {
                holder.mImgStatus.setVisibility(View.VISIBLE);
                holder.mImgStatus.setImageResource(R.drawable.icon_used);
                holder.mRelaDiscountCoupon.setBackgroundResource(R.drawable.bg_disconut_coupon_white);
                holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneySymbol.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvMoneyDiscount.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
                holder.mTvSubTitle.setTextColor(mContext.getResources().getColor(R.color.color_a7aab2));
            }

        }
        return view;
    }

    /**
     * Returns without change when every incoming item is already in the list according to equals,
     * which includes an empty contentList. Otherwise all incoming items are appended, even those
     * already present. For example, a list [a, b] with incoming [b, c] becomes [a, b, b, c]. A
     * null contentList throws NullPointerException from containsAll.
     */
    public void addData(List<DiscountCouponModel.ListBean> contentList) {

        if(discountCouponList.containsAll(contentList)){
            return;
        }

        discountCouponList.addAll(contentList);
        notifyDataSetChanged();
    }


    /**
     * 清除
     */
    public void cleanData(){
        // Empties the list and redraws, so getCount drops to 0 until the next addData.
        discountCouponList.clear();
        notifyDataSetChanged();
    }


    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time_or_from)
        TextView mTvTimeOrFrom;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_sub_title)
        TextView mTvSubTitle;

        @BindView(R.id.rela_discount_coupon)
        LinearLayout mRelaDiscountCoupon;
        @BindView(R.id.tv_money_symbol)
        TextView mTvMoneySymbol;
        @BindView(R.id.tv_money_discount)
        TextView mTvMoneyDiscount;
        @BindView(R.id.img_status)
        ImageView mImgStatus;
        @BindView(R.id.btn_verification)
        Button mBtnVerification;


        ViewHolder(View view) {
            // Binding fails with an exception if the inflated row lacks any of these ids or a view
            // has a different type.
            ButterKnife.bind(this, view);
        }
    }

}
