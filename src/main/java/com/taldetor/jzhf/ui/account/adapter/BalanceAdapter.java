/*
 * Feeds a ListView with balance records. Each row shows an image from the record's bgImage URL,
 * the payment description, the creation time, the fee followed by 元, and a title. getView reuses
 * row views and keeps each row's ViewHolder in the view tag. addData appends a page of records and
 * cleanData empties the list; both trigger a redraw.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.BalanceModel;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

public class BalanceAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Created empty in the constructor and changed only in place by addData and cleanData.
     */
    private List<BalanceModel.ListBean> banlancelist;
    private LayoutInflater inflater;

    public BalanceAdapter(Context context) {
        this.mContext = context;
        banlancelist = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return banlancelist == null ? 0 : banlancelist.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must lie in the list's range; otherwise List.get throws.
        return banlancelist.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids follow positions rather than records.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and tagged with its holder only when the list gives no view to
        // reuse; reused rows get their holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_balance_info, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BalanceModel.ListBean bean = banlancelist.get(position);
        String url = bean.getBgImage();
        // DiskCacheStrategy.ALL stores both the fetched image and its resized form on disk.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mIcon);
        String title = bean.getPayDesc();
        // Each text field is set to an empty string when the value is empty, so a reused row shows
        // nothing from its previous record.
        if (!TextUtils.isEmpty(title)) {
            holder.mTvTitle.setText(title);
        } else {
            holder.mTvTitle.setText("");
        }
        String time = bean.getCreateTime();
        if (!TextUtils.isEmpty(time)) {
            holder.mTvTime.setText(time);
        } else {
            holder.mTvTime.setText("");
        }
        String money = bean.getTotalFee();
        if (!TextUtils.isEmpty(money)) {
            // A fee of "128.50" is shown as "128.50元".
            money = money + "元";
            holder.mTvMoney.setText(money);
        } else {
            holder.mTvMoney.setText("");
        }

        // Resource 0 removes any background from the description view.
        holder.mTvDesc.setBackgroundResource(0);
        String desc = bean.getTitle();
        if (!TextUtils.isEmpty(desc)) {
            holder.mTvDesc.setText(desc);
        } else {
            holder.mTvDesc.setText("");
        }

        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor using the row's ids.
     */
    static class ViewHolder {
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void addData(List<BalanceModel.ListBean> mList) {
        // The batch is skipped only when every item is already in the list, judged by the beans'
        // equals. If any item is new, the whole batch is appended, duplicates included: [a, b]
        // plus [b, c] gives [a, b, b, c]. An empty batch counts as contained, so nothing happens
        // and no redraw occurs.
        if (!banlancelist.containsAll(mList)) {
            banlancelist.addAll(mList);
            notifyDataSetChanged();
        }
    }

    public void cleanData() {
        // Emptying the list and notifying lets the ListView show zero rows before a fresh first
        // page is added.
        banlancelist.clear();
        notifyDataSetChanged();
    }
}
