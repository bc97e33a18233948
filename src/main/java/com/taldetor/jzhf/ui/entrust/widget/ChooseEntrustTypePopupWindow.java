/*
 * A popup that shows the caller's text-and-icon list through ChooseEntrustTypePopupAdapter, 120dp
 * wide and as tall as its rows. The caller shows it and handles taps through setOnItemClick, whose
 * position indexes the same list it passed in.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.adapter.ChooseEntrustTypePopupAdapter;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.List;

/**
 * The "publish" chooser of my entrusts: rent, buy, lease out, sell.
 */
public class ChooseEntrustTypePopupWindow extends PopupWindow {

    private ListView listView;

    public ChooseEntrustTypePopupWindow(Context context, List<ChooseEntrustTypePopupAdapter.ChooseEntustTypeBean> datas) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_entrust_hz_more, null);
        listView = (ListView) view.findViewById(R.id.popup_entrust_hz_more_listview);
        listView.setAdapter(new ChooseEntrustTypePopupAdapter(context, datas));
        this.setContentView(view);
        this.setWidth(ScreenHelper.dip2px(context, 120));
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 1x1 bitmap drawable serves as the background, because PopupWindow on older platform
        // versions only dismisses on an outside touch or back press when it has one.
        this.setBackgroundDrawable(new BitmapDrawable(context.getResources(),
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // Focusable lets the popup take the back key and its own touches; outside touches then
        // close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    public void setOnItemClick(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
