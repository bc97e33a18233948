/*
 * Shows an array of any element type as a single-choice list, labelling each row with
 * String.valueOf of its element, so a null element shows as "null". The row at selectPosition
 * takes the selection colour for its text and indicator view, and setSelectedPosition moves it and
 * refreshes the rows.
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
 * 价格类型（均价/总价）
 */
public class PriceTypeQueryAdapter<T> extends BaseAdapter {

    private Context mContext;
    private T[] mPriceTypes;
    /**
     * Starts at 0, so the first entry is highlighted before any selection is made.
     */
    private int selectPosition = 0;

    public PriceTypeQueryAdapter(Context context, T[] priceTypes) {
        this.mContext = context;
        this.mPriceTypes = priceTypes;
    }

    @Override
    public int getCount() {
        return mPriceTypes == null ? 0 : mPriceTypes.length;
    }

    @Override
    public Object getItem(int position) {
        return mPriceTypes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Only new row views are inflated and looked up; a recycled view brings its ViewHolder in
        // the tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_children_category_item2, null);
            vh.tvName = (TextView) convertView.findViewById(R.id.tv_children_category_name);
            vh.view = convertView.findViewById(R.id.view);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvName.setText(String.valueOf(mPriceTypes[position]));
        // Both outcomes of the colour choice are applied on every bind, so recycled rows never
        // keep an old highlight.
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
