package com.taldetor.jzhf.ui.widget.pickerview.listener;

/**
 * Wheel item selected listener
 */
public interface OnItemSelectedListener {
    /**
     * index is the position of the chosen item in the wheel's adapter.
     */
    void onItemSelected(int index);
}
