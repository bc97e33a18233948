/*
 * Turns an array of text labels into check box rows and records which rows the user has ticked, by
 * position, in one list that callers read through getCheckedEvaluate. setEvaluateList swaps in new
 * labels and empties that selection. getView inflates either a default row layout or the one
 * passed to the constructor. Each check change updates the list and then notifies the optional
 * SelectChangedListener.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

import java.util.ArrayList;

public class EvaluateAdapter extends BaseAdapter {
    private String[] evaluteList;
    /**
     * Holds the positions of ticked rows, not their labels. The same list object is handed to
     * callers, so they see later changes.
     */
    private ArrayList<Integer> checkedEvaluate;
    private LayoutInflater inflater;
    private int layoutId;
    private SelectChangedListener selectChangedListener;

    public EvaluateAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        //预置
        checkedEvaluate = new ArrayList<>();
    }

    public EvaluateAdapter(Context context, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        //预置
        checkedEvaluate = new ArrayList<>();
        this.layoutId = layoutId;
    }

    public void setEvaluateList(String[] evaluateList) {
        this.evaluteList = evaluateList;
        // Old positions would point at different labels in the new array, so the selection is
        // reset.
        checkedEvaluate.clear();
        notifyDataSetChanged();
    }

    public ArrayList<Integer> getCheckedEvaluate() {
        return checkedEvaluate;
    }

    @Override
    public int getCount() {
        return evaluteList == null ? 0 : evaluteList.length;
    }

    @Override
    public String getItem(int position) {
        return evaluteList[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // A layoutId of 0, as left by the one-argument constructor, selects the default row
            // layout.
            if (layoutId == 0) {
                convertView = inflater.inflate(R.layout.item_check_box_and_edit2, parent, false);
            } else {
                convertView = inflater.inflate(layoutId, parent, false);
            }
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // A recycled box still holds the listener from its previous row, so it is detached before
        // the box is set to this row's state.
        vh.checkBox.setOnCheckedChangeListener(null);
        // Restoring the state from checkedEvaluate keeps a recycled box from showing the tick of
        // the row it last displayed.
        vh.checkBox.setChecked(checkedEvaluate.contains(position));
        vh.checkBox.setText(getItem(position));
        vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedEvaluate.add(position);
                } else {
                    // The Integer cast picks remove(Object), so position 2 removes the value 2
                    // rather than the third element of the list.
                    checkedEvaluate.remove((Integer) position);
                }
                if (selectChangedListener != null)
                    selectChangedListener.onSelectChange();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        CheckBox checkBox;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setSelectChangedListener(SelectChangedListener selectChangedListener) {
        this.selectChangedListener = selectChangedListener;
    }

    public interface SelectChangedListener {
        void onSelectChange();
    }
}
