/*
 * Adds nothing to the message module's dialog of the same simple name, which it extends by its
 * full name.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 底部选项列表（与消息模块的选项列表相同），点击的位置通过 getOnClick 发出
 */
public class MapSelectDialog extends com.taldetor.jzhf.yunxin.ui.widget.MapSelectDialog {

    public MapSelectDialog(Activity activity, ArrayList<String> items) {
        super(activity, items);
    }
}
