/*
 * Adapts a caller-supplied list of text-and-icon pairs into list rows: each ChooseEntustTypeBean
 * holds one row's label and drawable resource id, and getView fills the row layout's text and icon
 * from the bean at that position. The adapter keeps a reference to the caller's list, so the row
 * count follows that list.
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

import java.util.List;

/**
 * Rows of the "publish" chooser on my entrusts: text plus icon.
 */
public class ChooseEntrustTypePopupAdapter extends BaseAdapter {

    /**
     * A fixed pair of label and drawable id. resId goes straight to setImageResource, so it must
     * name a drawable.
     */
    public static class ChooseEntustTypeBean {
        private String text;
        private int resId;

        public ChooseEntustTypeBean(String text, int resId) {
            this.text = text;
            this.resId = resId;
        }

        public String getText() {
            return text;
        }

        public int getResId() {
            return resId;
        }
    }

    private List<ChooseEntustTypeBean> datas;
    private LayoutInflater inflater;

    public ChooseEntrustTypePopupAdapter(Context context, List<ChooseEntustTypeBean> datas) {
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row arrives as convertView and is refilled in place. The layout is inflated
        // only when there is none, with attachToRoot false so that the ListView adds the row
        // itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_popup_entrust_hz_more_listview, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.list_text)).setText(datas.get(position).getText());
        ((ImageView) convertView.findViewById(R.id.list_icon)).setImageResource(datas.get(position).getResId());
        return convertView;
    }
}
