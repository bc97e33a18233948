/*
 * Lists text and icon pairs in a popup, one row per bean. The list passed to the constructor is
 * kept as given, so addItem and deleteItem change the caller's list and then refresh the rows.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.viewholder.EntrustItemMoreBean;

import java.util.List;

public class EntrustHzMoreAdapter extends BaseAdapter {
    /**
     * Caches the two child views of a row so that a recycled row skips findViewById.
     */
    class ViewHolder {
        TextView textView;
        ImageView imageView;
    }

    private List<EntrustItemMoreBean> itemMoreBeanList;
    private LayoutInflater inflater;

    public EntrustHzMoreAdapter(List<EntrustItemMoreBean> itemMoreBeanList, Context context) {
        this.itemMoreBeanList = itemMoreBeanList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return itemMoreBeanList == null ? 0 : itemMoreBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemMoreBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public void addItem(EntrustItemMoreBean itemMoreBean) {
        // The bean is appended to the stored list, which is the same list the caller passed in.
        itemMoreBeanList.add(itemMoreBean);
        notifyDataSetChanged();
    }
    public void deleteItem(EntrustItemMoreBean itemMoreBean) {
        // Removes the first bean that equals the argument. When nothing matches the list is
        // unchanged, but the rows are still refreshed.
        itemMoreBeanList.remove(itemMoreBean);
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the parent's layout params are not applied to the row
            // root.
            convertView = inflater.inflate(R.layout.item_popup_entrust_hz_more_listview, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.list_text);
            holder.imageView = (ImageView) convertView.findViewById(R.id.list_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Text and icon are both reset on every bind, so a recycled row never keeps the previous
        // bean's content.
        holder.textView.setText(itemMoreBeanList.get(position).getText());
        holder.imageView.setImageResource(itemMoreBeanList.get(position).getResId());
        return convertView;
    }
}
