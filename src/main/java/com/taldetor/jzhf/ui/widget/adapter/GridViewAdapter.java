/*
 * Fills a grid with one single-line, centred TextView per SelectMoreBean, coloured by each bean's
 * checked flag. A tap only forwards the row position to the ChoosePosition callback. Nothing here
 * changes isChecked, so for a tap to show, the receiver has to update the beans and refresh the
 * adapter.
 */
package com.taldetor.jzhf.ui.widget.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.SelectMoreBean;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.List;

/**
 * 更多筛选中一组选项的格子，选中的项高亮
 */
public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<SelectMoreBean> mList;
    private ChoosePosition choosePosition;

    public interface ChoosePosition {
        void choosePosition(int position);
    }

    public GridViewAdapter(Context context, List<SelectMoreBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setChoosePosition(ChoosePosition choosePosition) {
        this.choosePosition = choosePosition;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine();
            // AbsListView.LayoutParams is the type a GridView expects from its item views; the
            // height is 32 dp converted to pixels.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenHelper.dip2px(mContext, 32)));
        } else {
            textView = (TextView) convertView;
        }
        SelectMoreBean bean = mList.get(position);
        textView.setText(bean.getName());
        // Checked beans get the selection text colour on the pop_view background, and the others
        // get the normal text colour on white.
        textView.setTextColor(ContextCompat.getColor(mContext, bean.isChecked() ? R.color.list_text_select_color : R.color.pop_txt));
        textView.setBackgroundColor(ContextCompat.getColor(mContext, bean.isChecked() ? R.color.pop_view : android.R.color.white));
        // The listener is replaced on every bind so a recycled cell reports its current position,
        // not the one it was first built for.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePosition != null) {
                    choosePosition.choosePosition(position);
                }
            }
        });
        return textView;
    }
}
