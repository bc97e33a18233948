/*
 * Lets a picker wheel read items by index and find an item's index.
 */
package com.taldetor.jzhf.ui.widget.pickerview.adapter;

/**
 * Wheel adapter
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
