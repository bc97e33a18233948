/*
 * Backs a list view of RegionThirdBean names and tracks which rows are selected as a list of row
 * positions. getView colors each row's text and its divider view by checking that list, so every
 * selection change ends with notifyDataSetChanged to repaint. In single-select mode a new
 * selection replaces the list, and in multi-select mode each call toggles positions on and off.
 * getSelectListBeans turns the stored positions back into beans from the current list.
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
import com.taldetor.jzhf.ui.widget.RegionThirdBean;

import java.util.ArrayList;
import java.util.List;

public class SelectRegionAdapter3 extends BaseAdapter {
    private List<RegionThirdBean> regionThirdBeanList;
    private Context mContext;
    /**
     * Positions are stored rather than beans, so they always refer to rows of whatever list is
     * current.
     */
    private List<Integer> selectPos = new ArrayList<>();
    private boolean isSelectMore;//多选

    /**
     * Leaves isSelectMore false, so an adapter built this way works in single-select mode.
     */
    public SelectRegionAdapter3(Context mContext, List<RegionThirdBean> regionThirdBeanList) {
        this.mContext = mContext;
        this.regionThirdBeanList = regionThirdBeanList;
    }

    public SelectRegionAdapter3(Context mContext, List<RegionThirdBean> regionThirdBeanList, boolean isSelectMore) {
        this.mContext = mContext;
        this.regionThirdBeanList = regionThirdBeanList;
        this.isSelectMore = isSelectMore;
    }

    public void setData(List<RegionThirdBean> regionThirdBeanList) {
        this.regionThirdBeanList = regionThirdBeanList;
        // Old positions would point at unrelated rows of the new list, so they are dropped before
        // the repaint.
        selectPos.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list instead of failing.
        return regionThirdBeanList == null ? 0 : regionThirdBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return regionThirdBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each row is inflated once and its views are cached in a ViewHolder tag. Recycled rows
        // reuse that holder, so both branches below must set the text color and the divider color.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_children_category_item2, null);
            holder.tvChildrenCategoryName = (TextView) convertView.findViewById(R.id.tv_children_category_name);
            holder.view = convertView.findViewById(R.id.view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvChildrenCategoryName.setText(regionThirdBeanList.get(position).getName());
        if (selectPos.contains(position)) {
            holder.tvChildrenCategoryName.setTextColor(mContext.getResources().getColor(R.color.list_text_select_color));
            holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_text_select_color));
        } else {
            holder.tvChildrenCategoryName.setTextColor(mContext.getResources().getColor(R.color.pop_txt));
            holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.pop_view));
        }
        return convertView;
    }

    public void setSelectedPosition(int position) {
        // Multi-select toggles: position 3 is added on the first call and removed on the second,
        // though this method never removes -1. Single-select clears first, so the list ends up
        // holding just this one position, which may be -1.
        if (isSelectMore) {
            if (!selectPos.contains(position)) {
                selectPos.add(position);
            } else {
                if (position != -1) {
                    // Integer.valueOf makes this List.remove(Object), which removes the value;
                    // remove(int) would drop whatever sits at that index.
                    selectPos.remove(Integer.valueOf(position));
                }
            }
        } else {
            selectPos.clear();
            selectPos.add(position);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(List<Integer> pos) {
        // A null or empty list changes nothing and skips the repaint.
        if (pos != null && !pos.isEmpty()) {
            if (isSelectMore) {
                // Each listed position toggles on its own, so a value listed twice ends in the
                // state where it started.
                for (Integer i : pos) {
                    if (!selectPos.contains(i)) {
                        selectPos.add(i);
                    } else {
                        // i is an Integer, so this removes the matching value, not the element at
                        // that index.
                        selectPos.remove(i);
                    }
                }
            } else {
                selectPos.clear();
                selectPos.addAll(pos);
            }
            notifyDataSetChanged();
        }
    }

    public boolean isSelected(int position) {
        return selectPos.contains(position);
    }

    public List<RegionThirdBean> getSelectListBeans() {
        List<RegionThirdBean> selectList = new ArrayList<>();
        if (regionThirdBeanList != null && !regionThirdBeanList.isEmpty()) {
            if (selectPos.isEmpty()) {
                return selectList;
            }
            for (Integer i : selectPos) {
                // Skips -1 and positions past the end: with 5 beans a stored 7 is ignored. Results
                // follow selection order, not list order.
                if (i != -1 && i <= regionThirdBeanList.size() - 1) {
                    selectList.add(regionThirdBeanList.get(i));
                }
            }
        }
        return selectList;
    }

    public void clearSelectPosition() {
        // Unlike the other mutators this does not call notifyDataSetChanged, so rows keep their
        // old colors until something refreshes the list.
        selectPos.clear();
    }

    /**
     * isNotify lets a caller remove several positions and repaint once.
     */
    public void removePosition(int pos, boolean isNotify) {
        selectPos.remove(Integer.valueOf(pos));
        if (isNotify) {
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        private TextView tvChildrenCategoryName;
        View view;
    }
}
