/*
 * Adapts a list of IndexBean items to rows of the item_menu_home_count_info layout for a
 * list-style widget. addMenuData replaces the held list and signals the change, and the widget
 * then reads that list through getCount and getView. Each row shows the item's index name and
 * splits its sub name into a value part and a trailing two-character unit. Rows are recycled
 * through a ViewHolder stored as the view tag, whose text views ButterKnife fills in when the
 * holder is built.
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
import com.taldetor.jzhf.model.IndexBean;

import java.util.ArrayList;
import java.util.List;

public class MenuCountInfoAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Owned by the adapter: addMenuData copies the elements in, so later adds or removes on the
     * caller's list do not show here.
     */
    private List<IndexBean> menuBeanList = new ArrayList<>();

    public MenuCountInfoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void addMenuData(List<IndexBean> datas) {
        // A null list is ignored and the current rows stay, while an empty list clears them.
        if (datas == null)
            return;

        menuBeanList.clear();
        menuBeanList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return menuBeanList == null ? 0 : menuBeanList.size();
    }

    @Override
    public IndexBean getItem(int position) {
        return menuBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A row is inflated only when there is no view to reuse; a reused view already carries its
        // holder in its tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_menu_home_count_info, parent, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        IndexBean menuBean = menuBeanList.get(position);

        viewHolder.mTvIndexName.setText(menuBean.getIndexName());

        // The last two characters of the sub name are shown separately as the unit
        if (menuBean.getIndexSubName() != null && menuBean.getIndexSubName().length() > 2) {
            // For "1250m2" (6 chars) the unit view gets "m2" and the sub name view gets "1250". A
            // name of exactly two characters fails the length test and goes whole to the sub name
            // view.
            viewHolder.mTvIndexSubNameUnit.setText(menuBean.getIndexSubName().substring(menuBean.getIndexSubName().length() - 2, menuBean.getIndexSubName().length()));
            viewHolder.mTvIndexSubName.setText(menuBean.getIndexSubName().substring(0, menuBean.getIndexSubName().length() - 2));
        } else {
            // The unit is cleared because a recycled row may still show the unit of the item it
            // held before. Null sub names and names of two characters or fewer fall into this
            // branch.
            viewHolder.mTvIndexSubNameUnit.setText("");
            viewHolder.mTvIndexSubName.setText(menuBean.getIndexSubName());
        }

        return convertView;
    }

    static class ViewHolder {

        TextView mTvIndexName;
        TextView mTvIndexSubName;
        TextView mTvIndexSubNameUnit;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
