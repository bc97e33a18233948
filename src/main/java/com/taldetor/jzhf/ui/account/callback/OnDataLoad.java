/*
 * Single-method callback that receives an untyped parameter array for a data load.
 */
package com.taldetor.jzhf.ui.account.callback;

public interface OnDataLoad {
    void loadData(Object[] params);
}
