/*
 * Backs the first level of a region filter as a single-choice list of RegionFristBean names,
 * drawing the row at selectPosition in the selection colour. The caller sets the choice with
 * setSelectedPosition, which refreshes the rows, and reads it back through getSelectListBeans as a
 * list of zero or one bean.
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
import com.taldetor.jzhf.ui.widget.RegionFristBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域筛选第一级（单选）
 */
public class SelectRegionAdapter1 extends BaseAdapter {

    private Context mContext;
    private List<RegionFristBean> regionFristBeanList;
    /**
     * -1 means nothing is chosen, which makes getSelectListBeans return an empty list until a
     * valid position is set.
     */
    private int selectPosition = -1;

    public SelectRegionAdapter1(Context mContext, List<RegionFristBean> regionFristBeanList) {
        this.mContext = mContext;
        this.regionFristBeanList = regionFristBeanList;
    }

    @Override
    public int getCount() {
        return regionFristBeanList == null ? 0 : regionFristBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return regionFristBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // New row views are inflated and their two child views cached in a ViewHolder tag;
        // recycled ones reuse that holder.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_children_category_item2, null);
            vh.tvChildrenCategoryName = (TextView) convertView.findViewById(R.id.tv_children_category_name);
            vh.view = convertView.findViewById(R.id.view);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvChildrenCategoryName.setText(regionFristBeanList.get(position).getName());
        // Each branch sets both the text and the indicator colour, so a recycled row loses any
        // earlier highlight.
        if (position == selectPosition) {
            vh.tvChildrenCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.list_text_select_color));
            vh.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_text_select_color));
        } else {
            vh.tvChildrenCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.pop_txt));
            vh.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.pop_view));
        }
        return convertView;
    }

    public void setSelectedPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 选中的一级区域，没有选中时为空列表
     */
    public List<RegionFristBean> getSelectListBeans() {
        List<RegionFristBean> list = new ArrayList<>();
        // A fresh list is built on each call. A null source list or a negative or out-of-range
        // index, such as 5 for a three-item list, yields an empty list rather than an exception.
        if (regionFristBeanList != null && selectPosition >= 0 && selectPosition < regionFristBeanList.size()) {
            list.add(regionFristBeanList.get(selectPosition));
        }
        return list;
    }

    private class ViewHolder {
        private TextView tvChildrenCategoryName;
        View view;
    }
}
