/*
 * Shows SearchModel items, or any subtype, as rows of the item_search_build_online layout, with
 * the name on one text view and the sub name on the other. The list is the caller's own object,
 * held by reference: setListData swaps it and addListData appends to it. Both then call
 * notifyDataSetChanged, so the widget reads getCount and getView again. Rows are reused through a
 * ViewHolder stored in the view's tag.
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
import com.taldetor.jzhf.model.SearchModel;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter<T extends SearchModel> extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * May be null, in which case getCount reports zero rows.
     */
    private List<T> searchHistoryList;


    public SearchAdapter(Context context, List<T> searchList) {
        inflater = LayoutInflater.from(context);
        this.searchHistoryList = searchList;
    }


    @Override
    public int getCount() {
        return searchHistoryList == null ? 0 : searchHistoryList.size();
    }

    @Override
    public SearchModel getItem(int position) {
        return searchHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, whatever its position.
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

        // getItem is called once for each text view, and both calls return the same element for
        // this position.
        viewHolder.mTvBuildName.setText(getItem(position).getName());
        viewHolder.mTvTotalHouse.setText(getItem(position).getSubName());


        return convertView;
    }

    /**
     * Accepts null, which leaves the widget showing no rows.
     */
    public void setListData(List<T> list) {
        this.searchHistoryList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, which is the same object the caller passed in, so that list
     * grows too. If there is no current list yet, a new one is started.
     */
    public void addListData(List<T> list) {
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
