/*
 * Lists SearchBuildModel2.ListBean entries as rows of the item_search_build_online layout, showing
 * the build name and the reg name. The list passed to the constructor or to setListData is kept by
 * reference. addListData appends to that same object and creates a new list only when none is
 * held. Both setters call notifyDataSetChanged so the widget redraws from the held list, and rows
 * are recycled through a tagged ViewHolder.
 */
package com.taldetor.jzhf.ui.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.SearchBuildModel2;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘列表
 */
public class SearchBuildAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * A null list means no rows: getCount returns zero for it.
     */
    private List<SearchBuildModel2.ListBean> searchHistoryList;


    public SearchBuildAdapter(Context context, List<SearchBuildModel2.ListBean> searchList) {
        inflater = LayoutInflater.from(context);
        this.searchHistoryList = searchList;
    }


    @Override
    public int getCount() {
        return searchHistoryList == null ? 0 : searchHistoryList.size();
    }

    @Override
    public SearchBuildModel2.ListBean getItem(int position) {
        return searchHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_build_online, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTvBuildName.setText(getItem(position).getBuildName());
        viewHolder.mTvTotalHouse.setText(getItem(position).getRegName());


        return convertView;
    }

    public void setListData(List<SearchBuildModel2.ListBean> list) {
        this.searchHistoryList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list itself, so the caller's list object grows too; a fresh list is
     * started only if none is held.
     */
    public void addListData(List<SearchBuildModel2.ListBean> list) {
        if (this.searchHistoryList == null) {
            this.searchHistoryList = new ArrayList<>();
        }
        this.searchHistoryList.addAll(list);
        notifyDataSetChanged();
    }


    static class ViewHolder {

        TextView mTvBuildName;
        TextView mTvTotalHouse;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
