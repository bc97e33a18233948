/*
 * Builds a 100dp-wide drop-down list of search type strings backed by SearchTypeAdapter. One entry
 * is marked as checked when an index is given. Both constructors set up the window the same way
 * and differ only in the adapter constructor they call. Clicks reach the caller through
 * setOnItemClick, and setCheckedIndex moves the mark later.
 */
package com.taldetor.jzhf.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.business.adapter.SearchTypeAdapter;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.List;

public class SearchTypePopupWindow extends PopupWindow {

    private SearchTypeAdapter adapter;
    private ListView listView;

    public SearchTypePopupWindow(Context context, List<String> list) {
        super();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_search_type, null);

        setContentView(view);
        setWidth(ScreenHelper.dip2px(context, 100.0F));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A new 1x1 ARGB_8888 bitmap starts fully transparent, which gives the window an invisible
        // background. Together with outside touch, this lets a tap outside the popup dismiss it.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(),
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        adapter = new SearchTypeAdapter(context, list);
        listView = (ListView) view.findViewById(R.id.list);
        listView.setAdapter(adapter);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

    }

    public SearchTypePopupWindow(Context context, List<String> list, int checkedIndex) {
        super();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_search_type, null);

        setContentView(view);
        setWidth(ScreenHelper.dip2px(context, 100.0F));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable(context.getResources(),
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // Passes the starting checked index to the adapter.
        adapter = new SearchTypeAdapter(context,list,checkedIndex);
        listView = (ListView) view.findViewById(R.id.list);
        listView.setAdapter(adapter);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
    }

    /**
     * A null listener is ignored rather than clearing the current one, so once a listener is set
     * it stays.
     */
    public void setOnItemClick(AdapterView.OnItemClickListener listener) {
        if (null == listener) {
            return;
        }
        listView.setOnItemClickListener(listener);
    }

    public void setCheckedIndex(int checkedIndex){
        adapter.setCheckedIndex(checkedIndex);
    }
}
