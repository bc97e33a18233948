/*
 * Shows EntrustItemMoreBean entries in a popup list through EntrustHzMoreAdapter and reports the
 * tapped entry to a ChooseItemListener. The constructor builds the list, sizes the popup and makes
 * it focusable and dismissible by a touch outside it. The same list feeds both the adapter and the
 * click handler, so each row position maps to its bean.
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
import com.taldetor.jzhf.ui.entrust.adapter.EntrustHzMoreAdapter;
import com.taldetor.jzhf.ui.entrust.viewholder.EntrustItemMoreBean;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.List;

public class EntrustHZMorePopupWindow extends PopupWindow {

    private ListView listView;
    private EntrustHzMoreAdapter adapter;
    private List<EntrustItemMoreBean> list;
    private ChooseItemListener chooseItem;

    public EntrustHZMorePopupWindow(Context context, final List<EntrustItemMoreBean> list) {
        this.list = list;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_entrust_hz_more, null);
        listView = (ListView) view.findViewById(R.id.popup_entrust_hz_more_listview);
        adapter = new EntrustHzMoreAdapter(list,context);
        listView.setAdapter(adapter);

        this.setContentView(view);
        this.setWidth(ScreenHelper.dip2px(context,80));
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A fresh 1x1 ARGB_8888 bitmap is fully transparent. Having any background lets outside
        // touches dismiss the popup on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable(context.getResources(),
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (chooseItem != null) {
                    chooseItem.chooseItem(list.get(position));
                }
            }
        });
    }

    public interface ChooseItemListener {
        void chooseItem(EntrustItemMoreBean item);
    }

    public void setChoseItemlistener(ChooseItemListener chooseItem) {
        // A null listener is ignored, so once a listener is set it cannot be removed.
        if (chooseItem == null)
            return;
        this.chooseItem = chooseItem;
    }
}
