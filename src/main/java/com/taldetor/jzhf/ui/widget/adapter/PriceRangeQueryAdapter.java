/*
 * Lists price-range conditions as a single-choice list, labelling each row with the condition's
 * getText and highlighting the row at selectPosition. setDatas swaps in a new list and
 * setSelectedPosition moves the highlight; both refresh the visible rows.
 */
package com.taldetor.jzhf.ui.widget.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseListQueryCondition;

import java.util.List;

/**
 * 价格区间
 */
public class PriceRangeQueryAdapter<T extends HouseListQueryCondition.PriceQueryCondition> extends BaseAdapter {

    private Context mContext;
    private List<T> mDatas;
    /**
     * -1 means no row is selected.
     */
    private int selectPosition = -1;

    public PriceRangeQueryAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * The selected index is kept across a data swap, so the same position stays highlighted in the
     * new list, and nothing is highlighted when that position is past its end.
     */
    public void setDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // The row layout is inflated and its views looked up only for new row views; recycled ones
        // read the holder from the tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_children_category_item2, null);
            vh.tvName = (TextView) convertView.findViewById(R.id.tv_children_category_name);
            vh.view = convertView.findViewById(R.id.view);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvName.setText(mDatas.get(position).getText());
        // Colours are set for both states so a recycled row drops its old highlight.
        boolean selected = position == selectPosition;
        vh.tvName.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.list_text_select_color : R.color.pop_txt));
        vh.view.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.list_text_select_color : R.color.pop_view));
        return convertView;
    }

    public void setSelectedPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView tvName;
        View view;
    }
}
