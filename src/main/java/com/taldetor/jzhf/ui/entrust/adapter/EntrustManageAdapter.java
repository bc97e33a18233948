/*
 * Shows a list of title strings, one row each, and colours the row at checkedIndex with the line
 * colour while every other row is black. checkedIndex only marks a row; changing it does not
 * refresh the list by itself.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

import java.util.List;

/**
 * 委托管理
 */

public class EntrustManageAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> listTitle;
    /**
     * -1 matches no position, so no row is highlighted.
     */
    private int checkedIndex = -1;

    public EntrustManageAdapter(Context context, List<String> listTitle) {
        // Starts with no row highlighted.
        this(context, listTitle, -1);
    }

    public EntrustManageAdapter(Context context, List<String> listTitle, int checkedIndex) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listTitle = listTitle;
        this.checkedIndex = checkedIndex;
    }

    @Override
    public int getCount() {
        return listTitle == null ? 0 : listTitle.size();
    }

    @Override
    public String getItem(int position) {
        // No bounds check is made, so the position must lie within the list.
        return listTitle.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_entrust_manage, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvTitle.setText(listTitle.get(position));
        // Both branches set a colour because a recycled row may still hold the highlight from
        // another position.
        if (checkedIndex == position) {
            holder.mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.alLineColor));
        } else {
            holder.mTvTitle.setTextColor(ContextCompat.getColor(context, android.R.color.black));
        }
        return convertView;
    }

    /**
     * Does not call notifyDataSetChanged. Rows already on screen keep their old colours until the
     * caller refreshes the list.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }

    static class ViewHolder {
        /**
         * Bound to tv_search_type through the matching binder class.
         */
        TextView mTvTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
