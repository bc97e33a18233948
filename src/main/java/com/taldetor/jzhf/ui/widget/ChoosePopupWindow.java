/*
 * Shows a full-width popup with a list of strings, an optional cancel row and one highlighted
 * entry, and dims the owning Activity while it is open. The constructor inflates the layout and
 * makes the cancel row, and a release above the pop view, dismiss the popup. It also sets an
 * adapter that reads the caller's string list. Both show methods lower the window alpha to 0.7 and
 * the dismiss listener sets it back to 1, so the context must be an Activity. Callers get item
 * taps through setOnItemClickListener and mark the chosen row with setIndex.
 */
package com.taldetor.jzhf.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import java.util.List;

public class ChoosePopupWindow extends PopupWindow {

    private final LinearLayout rela_cancel;
    private final PopupWindowAdapter adapter;
    private final ListView pop_listView;
    private View view;
    private Context mContext;
    private List<String> strings;
    /**
     * Position drawn in the lighter gray; the default -1 matches no row, so all rows start dark.
     */
    public int index = -1;

    public ChoosePopupWindow(Context mContext, List<String> strings) {
        this.mContext = mContext;
        // The caller's list is held as given, so the adapter shows whatever it contains when rows
        // are drawn.
        this.strings = strings;
        this.view = LayoutInflater.from(mContext).inflate(R.layout.layout_choose_popupwindow, null);
        rela_cancel = (LinearLayout) view.findViewById(R.id.pop_cancel);
        pop_listView = (ListView) view.findViewById(R.id.pop_listView);
        rela_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter = new PopupWindowAdapter();
        pop_listView.setAdapter(adapter);
        // Together with focus, this lets a tap outside or the Back key close the popup, which then
        // runs the dismiss listener below.
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popwindow_anim);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.7 alpha from showAtLocation or showAsDropDown, however the popup
                // was closed.
                WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) mContext).getWindow().setAttributes(lp);
            }
        });
        // Handles touches that reach the root view without a child taking them. A finger lifted
        // above the top of the pop view closes the popup; for example, with that top at 300, a
        // release at y 120 dismisses it, while a release at 300 or lower does nothing.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                int height = view.findViewById(R.id.pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including ones that do not
                // dismiss.
                return true;
            }
        });
    }

    /**
     * The listener receives the list position, so passing it to setIndex marks the tapped row.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        pop_listView.setOnItemClickListener(listener);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The Activity is dimmed before super shows the popup, so it is already at 0.7 when the
        // popup appears.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 0.7f;
        ((Activity) mContext).getWindow().setAttributes(lp);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
//        设置半透明
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 0.7f;
        ((Activity) mContext).getWindow().setAttributes(lp);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public interface OnitemClick {
        public void onItemClick(String name);
    }

    class PopupWindowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return strings == null ? 0 : strings.size();
        }

        @Override
        public Object getItem(int position) {
            return strings.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            ViewHolder holder = null;
            // Reuses a recycled row and the holder in its tag, or else inflates a row and stores a
            // new holder in it.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_popwindow_choose, parent, false);
                holder = new ViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.pop_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textView.setText(strings.get(position));

            // With index 2, row 2 is drawn in gray 153 and every other row in dark gray 51; both
            // branches set a color, so recycled rows never keep an old one.
            if (position == index) {
                holder.textView.setTextColor(Color.rgb(153, 153, 153));
            } else {
                holder.textView.setTextColor(Color.rgb(51, 51, 51));
            }


            return convertView;
        }

        class ViewHolder {
            TextView textView;
        }
    }

    /**
     * GONE, unlike INVISIBLE, takes the cancel row out of the layout, so the wrap-content popup
     * gets shorter.
     */
    public void showCancel(boolean isShow) {
        if (isShow) {
            rela_cancel.setVisibility(View.VISIBLE);
        } else {
            rela_cancel.setVisibility(View.GONE);
        }
    }

    /**
     * notifyDataSetChanged redraws the rows, so the new highlight shows while the popup is open;
     * any int is accepted, and a value outside the list highlights nothing.
     */
    public void setIndex(int index) {
        this.index = index;
        adapter.notifyDataSetChanged();
    }
}
