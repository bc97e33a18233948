/*
 * A full-width popup that lists sort options as text rows, highlights the selected row and dims
 * the activity behind it. The constructor builds the list with an inner adapter, forwards row
 * clicks to the caller's listener and sets the window alpha to 0.7. Showing the popup sets 0.7
 * again, and dismissing restores 1. setPos moves the highlight and refreshes the rows. The context
 * must be an Activity, because the window alpha is reached through a cast.
 */
package com.taldetor.jzhf.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetor.jzhf.R;

/**
 * @description: 排序弹窗
 */
public class SortPopupWindow extends PopupWindow {

    private final ListView pop_listView;

    private View view;
    private Context mContext;
    private String[] strings;
    private final PopupWindowAdapter adapter;
    /**
     * Position of the highlighted row, compared with each row position in getView; a value outside
     * 0 to length-1 highlights nothing.
     */
    public int index;

    /**
     * notifyDataSetChanged redraws the visible rows so the highlight moves at once. The popup
     * never changes index on a click, so the caller's item listener has to call this.
     */
    public void setPos(int pos){
        index=pos;
        adapter.notifyDataSetChanged();
    }


    @SuppressLint("InflateParams")
    @SuppressWarnings("deprecation")
    public SortPopupWindow(Context context, String[] strings, int id, AdapterView.OnItemClickListener listener){
        this.index=id;
        this.mContext = context;
        this.strings = strings;
        view = LayoutInflater.from(context).inflate(R.layout.sort_popwindow,null);
        pop_listView=(ListView)view.findViewById(R.id.pop_listView);
        // Row clicks go straight to the caller; the popup neither records the choice nor
        // dismisses.
        pop_listView.setOnItemClickListener(listener);
        adapter = new PopupWindowAdapter();
        pop_listView.setAdapter(adapter);

        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.rgb(0xff, 0xff, 0xff));
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popwindow_anim);
        // Dims the activity as soon as the popup is constructed, before it is shown; the cast
        // throws ClassCastException if the context is not an Activity.
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 0.7f;
        ((Activity) mContext).getWindow().setAttributes(params);
        // Restoring alpha to 1 on dismiss is what undoes both the constructor's dimming and the
        // dimming in showAtLocation.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
                params.alpha = 1f;
                ((Activity) mContext).getWindow().setAttributes(params);
            }
        });
        // The root only receives touches no child consumed, and returning true keeps the stream so
        // ACTION_UP arrives. A release above the top of R.id.pop dismisses the popup: for example,
        // with pop's top at 300, a release at y 100 closes it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                int bottom = view.findViewById(R.id.pop).getTop();
                int y = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (y < bottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });



    }


    /**
     * 适配器
     */

    class PopupWindowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null array gives an empty list instead of failing.
            return strings == null ? 0 : strings.length;
        }

        @Override
        public Object getItem(int position) {
            return strings[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles row views through a ViewHolder tag, so findViewById runs only when a row is
         * first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);

            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_sort_popup, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.pop_text);
                viewHolder.view=convertView.findViewById(R.id.view);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.textView.setText(strings[position]);
            // Both branches set colors, because a recycled row would otherwise keep the orange of
            // a previously selected row.
            if (position==index){
                viewHolder.textView.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
                viewHolder.view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.orange));
            }else {
                viewHolder.textView.setTextColor(ContextCompat.getColor(mContext,R.color.tv_333333));
                viewHolder.view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.tv_333333));
            }

            return convertView;
        }

        class ViewHolder {
            TextView textView;
            View view;
        }
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        // Dims again after showing, so a popup reopened after a dismissal, which reset alpha to 1,
        // is dimmed once more.
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 0.7f;
        ((Activity) mContext).getWindow().setAttributes(params);
    }

}
