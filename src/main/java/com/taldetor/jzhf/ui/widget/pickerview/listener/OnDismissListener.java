/*
 * Callback that receives one object of any type on dismissal.
 */
package com.taldetor.jzhf.ui.widget.pickerview.listener;

/**
 * Dismiss listener
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
