/*
 * Selectable list popup that fills a ListView from the given strings and draws the entry at index
 * in orange. While it is up, the host Activity window is dimmed to 0.7 alpha, and the dismiss
 * listener restores it to 1. The context must be an Activity because the dimming casts it. Item
 * clicks and cancel-area clicks go to the caller's listeners, while the cancel text, the bottom
 * text and taps above the content dismiss the popup.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetor.jzhf.R;

public class CustomerPopupWindow extends PopupWindow {

    private final TextView pop_title;
    private final ListView pop_listView;
    private final PopupWindowAdapter adapter;
    private final LinearLayout rela_cancel;
    /**
     * The adapter draws this position in orange, and a value that matches no row, such as -1,
     * highlights nothing. Change it through setIndex so that the list redraws.
     */
    public int index;
    private String[] strings;
    private android.content.Context mContext;
    private View view;
    private TextView tv_bottom;
    private TextView tv_cancel;


    public CustomerPopupWindow(Context context, String title, String[] strings, int position, android.view.View.OnClickListener listener,
                               AdapterView.OnItemClickListener onItemClickListener) {
        index = position;
        mContext = context;
        this.strings = strings;
        view = LayoutInflater.from(context).inflate(R.layout.customer_popupwindow, null);
        pop_title = (TextView) view.findViewById(R.id.pop_title);
        rela_cancel = (LinearLayout) view.findViewById(R.id.pop_cancel);
        tv_bottom = (TextView) view.findViewById(R.id.tv_bottom);
        pop_listView = (ListView) view.findViewById(R.id.pop_listView);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        // The whole cancel area reports to the caller's listener rather than dismissing, so
        // closing on it is up to that listener.
        rela_cancel.setOnClickListener(listener);
        pop_listView.setOnItemClickListener(onItemClickListener);

        adapter = new PopupWindowAdapter();
        pop_listView.setAdapter(adapter);

        pop_title.setText(title);

        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.rgb(255, 255, 255)));
        this.setAnimationStyle(R.style.popwindow_anim);

        // Dimming already happens at construction, before the popup is shown. showAtLocation
        // repeats it so that a popup shown again after a dismiss is dimmed again.
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 0.7f;
        ((Activity) mContext).getWindow().setAttributes(params);

        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // This restores full opacity on every dismissal path, whether from the cancel
                // text, the bottom text, a tap above the content or an outside touch.
                WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
                params.alpha = 1f;
                ((Activity) mContext).getWindow().setAttributes(params);
            }
        });
        tv_cancel.setOnClickListener(view -> {
            dismiss();
        });

        // Tapping above the popup content closes it
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the release point's y in the root view with the top of the pop view.
                // For example, y 120 with pop starting at 300 dismisses, while y 400 does not.
                int height = view.findViewById(R.id.pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returns true for every event, so the root consumes all touches that reach it,
                // not only releases above the content.
                return true;
            }
        });

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = 0.7f;
        ((Activity) mContext).getWindow().setAttributes(params);
        super.showAtLocation(parent, gravity, x, y);
    }

    public void showCancel(boolean isShow) {
        if (isShow) {
            rela_cancel.setVisibility(View.VISIBLE);
        } else {
            rela_cancel.setVisibility(View.GONE);
        }
    }

    /**
     * The cancel area is shown even when str is null or empty. Only a non-empty string replaces
     * the bottom text and makes it dismiss the popup on click.
     */
    public void setBottomText(String str) {
        showCancel(true);
        if (!TextUtils.isEmpty(str)) {
            tv_bottom.setText(str);
            tv_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    public void setIndex(int index) {
        this.index = index;
        // Notifying the adapter rebinds the visible rows so that the orange highlight moves to the
        // new position.
        adapter.notifyDataSetChanged();
    }

    class PopupWindowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null array yields an empty list instead of failing.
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater from = LayoutInflater.from(mContext);
            ViewHolder holder = null;
            // Recycled rows reuse the ViewHolder stored in their tag, which skips the findViewById
            // lookup for each row.
            if (convertView == null) {
                convertView = from.inflate(R.layout.item_popwindow, parent, false);
                holder = new ViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.pop_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(strings[position]);
            // Both colors are set on every bind because a recycled row may still carry the orange
            // highlight from another position.
            if (position == index) {
                holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            } else {
                holder.textView.setTextColor(convertView.getContext().getResources().getColor(R.color.color_primary_black_no_title));
            }
            return convertView;
        }

        class ViewHolder {
            TextView textView;
        }

    }

}
