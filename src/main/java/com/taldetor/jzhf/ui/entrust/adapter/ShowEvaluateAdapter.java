/*
 * Lists an array of tag strings as checkboxes that are all ticked and disabled. setEvaluateList
 * replaces the array and refreshes the list, and a null array shows nothing.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.taldetor.jzhf.R;

/**
 * The tags of a rating already given, shown ticked and not changeable.
 */
public class ShowEvaluateAdapter extends BaseAdapter {
    private String[] evaluateList;
    private LayoutInflater inflater;

    public ShowEvaluateAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setEvaluateList(String[] evaluateList) {
        this.evaluateList = evaluateList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return evaluateList == null ? 0 : evaluateList.length;
    }

    /**
     * Narrowed to String so that getView can pass the tag text straight to the checkbox.
     */
    @Override
    public String getItem(int position) {
        return evaluateList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_check_box_and_edit2, parent, false);
        }
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
        checkBox.setText(getItem(position));
        // Set on every bind, because a recycled row keeps whatever state it last had. Disabling
        // stops the user from unticking a shown tag.
        checkBox.setChecked(true);
        checkBox.setEnabled(false);
        return convertView;
    }
}
