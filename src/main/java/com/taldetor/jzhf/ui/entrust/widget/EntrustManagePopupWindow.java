/*
 * Builds a fixed-width drop-down list of strings that dismisses when tapped outside. Each
 * constructor inflates the same layout, wires an EntrustManageAdapter into its ListView, and
 * differs only in whether a starting checked index is passed to that adapter. Item clicks and
 * later checked-index changes are passed through to the list and adapter.
 */
package com.taldetor.jzhf.ui.entrust.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.entrust.adapter.EntrustManageAdapter;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.List;

public class EntrustManagePopupWindow extends PopupWindow {

    private ListView listView;

    private EntrustManageAdapter adapter;

    /**
     * Width is fixed at 100 dp converted to pixels, and the height wraps the list. The adapter is
     * built without a checked index.
     */
    public EntrustManagePopupWindow(Context context, List<String> listData) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_entrust_manage, null);
        setContentView(view);
        setWidth(ScreenHelper.dip2px(context, 100));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup gets a 1x1 bitmap as a non-null background. On older Android versions, a
        // PopupWindow needs a background before outside touches and Back will dismiss it.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        adapter = new EntrustManageAdapter(context, listData);
        listView = (ListView) view.findViewById(R.id.list);
        listView.setAdapter(adapter);
        // Focusable plus outside-touchable means a tap outside closes the popup. The update() call
        // applies these flags to a popup that may already be showing.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
    }

    /**
     * Same setup as the other constructor, except checkedIndex goes to the adapter so one row
     * starts out marked as checked.
     */
    public EntrustManagePopupWindow(Context context, List<String> listData, int checkedIndex) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_entrust_manage, null);
        setContentView(view);
        setWidth(ScreenHelper.dip2px(context, 100));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        adapter = new EntrustManageAdapter(context, listData, checkedIndex);
        listView = (ListView) view.findViewById(R.id.list);
        listView.setAdapter(adapter);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
    }

    /**
     * A null listener is ignored, so whatever listener was set before stays active.
     */
    public void setOnItemClick(AdapterView.OnItemClickListener onItemClick) {
        if (onItemClick == null) {
            return;
        }
        listView.setOnItemClickListener(onItemClick);
    }

    /**
     * Only forwards the index to the adapter. Whether the list redraws depends on the adapter.
     */
    public void setCheckedIndex(int checkedIndex) {
        adapter.setCheckedIndex(checkedIndex);
    }
}
