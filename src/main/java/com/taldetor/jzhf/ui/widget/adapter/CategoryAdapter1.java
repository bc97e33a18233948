/*
 * Shows a fixed array of strings as a single-choice list, giving the selected row's text and its
 * indicator view the selection colour. The caller picks a row with setSelectedPosition, which
 * stores the index and refreshes every visible row.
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

/**
 * 价格/户型选项列表（单选）
 */
public class CategoryAdapter1 extends BaseAdapter {

    private Context mContext;
    private String[] mItems;
    /**
     * -1 means no row is selected, and any out-of-range index likewise highlights nothing.
     */
    private int selectPosition = -1;

    public CategoryAdapter1(Context context, String[] items) {
        this.mContext = context;
        this.mItems = items;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.length;
    }

    @Override
    public Object getItem(int position) {
        return mItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Recycled rows reuse the ViewHolder stored in the tag, so the two view lookups run only
        // once per row view.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_children_category_item2, null);
            vh.tvName = (TextView) convertView.findViewById(R.id.tv_children_category_name);
            vh.view = convertView.findViewById(R.id.view);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvName.setText(mItems[position]);
        // Both colours are set on every bind so a recycled row never keeps a previous highlight.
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
