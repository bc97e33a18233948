/*
 * Lists one check box per string and records which rows are ticked as row positions. getView binds
 * each row's box to that record, and the box's handler keeps the record in step with the box.
 * setList resets the selection, and getCheckedItem exposes it to the caller.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.taldetor.jzhf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Check boxes of CheckBoxAndEditDialog, one per string; the selections are kept as row positions.
 * In single mode ticking a box unticks the one ticked before.
 */
public class CheckBoxAndEditAdapter extends BaseAdapter {
    private List<String> list;
    /**
     * Holds positions, not strings. getCheckedItem returns this same list, so changes by the
     * caller act on the adapter.
     */
    private ArrayList<Integer> checkedItem = new ArrayList<>();
    private LayoutInflater inflater;
    private boolean single;

    public CheckBoxAndEditAdapter(Context context, boolean single) {
        this.inflater = LayoutInflater.from(context);
        this.single = single;
    }

    public void setList(List<String> list) {
        this.list = list;
        // Positions mean nothing in a new list, so the old selection is dropped.
        checkedItem.clear();
        notifyDataSetChanged();
    }

    public ArrayList<Integer> getCheckedItem() {
        return checkedItem;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_check_box_and_edit2, parent, false);
        }
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
        // A recycled row still carries the handler for its previous position; removing it first
        // stops setChecked below from changing the record for that old row.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(getItem(position));
        checkBox.setChecked(checkedItem.contains(position));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (single) {
                    checkedItem.clear();
                }
                checkedItem.add(position);
            } else {
                // The cast calls remove(Object), which removes the value. With [1, 3] and position
                // 3, remove(int) would look for index 3 and throw; this removes the 3 and leaves
                // [1].
                checkedItem.remove((Integer) position);
            }
            // In single mode the box ticked before may be on screen still ticked, so the rows are
            // redrawn from the cleared record.
            if (single) {
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
