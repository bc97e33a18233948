/*
 * Lists search-type titles as text rows and colors one chosen row orange and the rest black. The
 * checked position comes from the constructor or setCheckedIndex; -1 marks none, since no position
 * matches it. getView reuses recycled rows through a ViewHolder kept in the view's tag, so the
 * title view is looked up only when a row is first inflated.
 */
package com.taldetor.jzhf.ui.business.adapter;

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

public class SearchTypeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> listTitle;
    private int checkedIndex = -1;

    public SearchTypeAdapter(Context context, List<String> listTitle, int checkedIndex) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listTitle = listTitle;
        this.checkedIndex = checkedIndex;
    }

    public SearchTypeAdapter(Context context, List<String> listTitle) {
        this(context, listTitle, -1);
    }

    @Override
    public int getCount() {
        // A null list shows as empty here, but getItem and getView still index the list directly.
        return null == listTitle ? 0 : listTitle.size();
    }

    @Override
    public String getItem(int position) {
        return listTitle.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_search_title, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.mTvTitle.setText(listTitle.get(position));
        // A row turns orange only when its position equals checkedIndex; every other row,
        // including all rows when the index is -1, is reset to black so recycled rows lose an
        // earlier highlight.
        if (checkedIndex == position) {
            holder.mTvTitle.setTextColor(ContextCompat.getColor(context,R.color.orange));
        } else {
            holder.mTvTitle.setTextColor(ContextCompat.getColor(context,android.R.color.black));
        }
        return convertView;
    }

    /**
     * Only stores the index; the colors change when the list next redraws its rows, for example
     * after notifyDataSetChanged.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }

    static class ViewHolder {
        TextView mTvTitle;

        public ViewHolder(View view) {
            // ButterKnife.bind fills mTvTitle from the row view before getView writes to it.
            ButterKnife.bind(this, view);
        }
    }

}
