/*
 * Shows a list of region names and tracks the selected rows as a list of positions, highlighting
 * the text and indicator view of each selected row. In multi-select mode positions accumulate;
 * otherwise a new selection replaces the old one. getSelectListBeans maps the stored positions
 * back to region beans. setData clears the positions because they point into the list being
 * replaced.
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
import com.taldetor.jzhf.ui.widget.RegionSecondBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域筛选
 */
public class SelectRegionAdapter2 extends BaseAdapter {

    private Context mContext;
    private boolean isSelectMore;
    public SelectRegionAdapter2(Context mContext,List<RegionSecondBean> regionSecondBeenList) {
        this.mContext = mContext;
        this.regionSecondBeenList = regionSecondBeenList;
    }

    private List<RegionSecondBean> regionSecondBeenList;

    public SelectRegionAdapter2(Context mContext, List<RegionSecondBean> regionSecondBeenList, boolean isSelectMore) {
        this.mContext = mContext;
        this.regionSecondBeenList = regionSecondBeenList;
        this.isSelectMore = isSelectMore;
    }

    public void setData(List<RegionSecondBean> data) {
        regionSecondBeenList = data;
        selectPos.clear();
        notifyDataSetChanged();
    }

    public void setData(List<RegionSecondBean> data, int showHouseOrCustom) {
        regionSecondBeenList = data;
        selectPos.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return regionSecondBeenList== null ? 0 :regionSecondBeenList.size();
    }

    @Override
    public Object getItem(int i) {
        return regionSecondBeenList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_children_category_item2, null);
            vh.tvChildrenCategoryName = (TextView) convertView.findViewById(R.id.tv_children_category_name);
            vh.view = convertView.findViewById(R.id.view);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvChildrenCategoryName.setText(regionSecondBeenList.get(position).getName());
        //遍历selectPos，是否含有当前位置
        if (selectPos.contains(position)) {
            vh.tvChildrenCategoryName.setTextColor(mContext.getResources().getColor(R.color.list_text_select_color));
            vh.view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.list_text_select_color));
        } else {
            vh.tvChildrenCategoryName.setTextColor(mContext.getResources().getColor(R.color.pop_txt));
            vh.view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.pop_view));
        }
        return convertView;
    }

    private List<Integer> selectPos = new ArrayList<>();

    /**
     * With multi-select on, an already selected position is not added twice, so [0, 2] stays [0,
     * 2] after selecting 2. With it off, the list becomes just [2].
     */
    public void setSelectedPosition(int id) {
        if (isSelectMore) {
            if (!selectPos.contains(id)) {
                selectPos.add(id);
            }
        } else {
            selectPos.clear();
            selectPos.add(id);
        }
        notifyDataSetChanged();
    }

    public void removePosition(int id, boolean isUpdate) {
        // The cast makes this remove(Object), which deletes the value id rather than the element
        // at index id: [3, 5] minus 5 gives [3].
        selectPos.remove((Object)id);
        // Passing false lets callers remove several positions and refresh once.
        if (isUpdate) {
            notifyDataSetChanged();
        }
    }

    public boolean isSelected(int id) {
        return selectPos.contains(id);
    }

    public List<RegionSecondBean> getSelectListBeans() {
        List<RegionSecondBean> list = new ArrayList<>();
        if (regionSecondBeenList == null || regionSecondBeenList.isEmpty()) {
            return list;
        }
        if (selectPos.isEmpty()) {
            return list;
        }
        // Results follow the order in which positions were selected. -1 and positions past the end
        // of the current list are skipped, so 3 regions with selection [1, 4] yield one bean.
        for (int id : selectPos) {
            if (id == -1) {
                continue;
            }
            if (id > regionSecondBeenList.size() - 1) {
                continue;
            }
            list.add(regionSecondBeenList.get(id));
        }
        return list;
    }

    public void setSelectMore(boolean selectMore) {
        isSelectMore = selectMore;
    }

    private class ViewHolder {
        private TextView tvChildrenCategoryName;
        View view;
    }

    /**
     * Does not refresh the view, so highlighted rows stay until the adapter is next notified.
     */
    public void clearSelectPosition() {
        selectPos.clear();
    }

    /**
     * Returns the live list, so changes the caller makes alter the selection directly.
     */
    public List<Integer> getSelectPos(){
        return selectPos;
    }
}
