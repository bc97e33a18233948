/*
 * Shows a full-width popup that lists the given strings, colours the entry at index orange and the
 * others grey, and can show a title header and a cancel row at the bottom. The constructor
 * inflates the layout, wires the caller's cancel and item-click listeners, and sets how the window
 * behaves. The inner adapter reads the outer strings and index fields, so setIndex has to notify
 * it before the highlight moves on screen. Releasing a touch above the header's top edge dismisses
 * the popup.
 */
package com.taldetor.jzhf.yunxin.ui.widget;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldetor.jzhf.R;

public class CustomerPopuWindow extends PopupWindow {
    private View view;
    private final ListView pop_listView;
    private RelativeLayout pop;
    private final TextView pop_title;
    private final LinearLayout rela_cancel;
    private TextView tv_bottom;
    private String[] strings;
    private Context mContext;
    private final PopupWindowAdapter adapter;
    /**
     * Position of the highlighted row; a value outside 0..length-1 highlights no row.
     */
    public int index;

    public CustomerPopuWindow(Context context, String title,String[] strings,int index, View.OnClickListener onClickListener,AdapterView.OnItemClickListener onItemClickListener) {
        super();
        this.index = index;
        mContext = context;
        this.strings = strings;
        // Inflated without a parent, so the root's own layout params are not applied; the width
        // and height set below decide the size.
        view = LayoutInflater.from(context).inflate(R.layout.customer_popupwindow, null);
        pop_title = (TextView) view.findViewById(R.id.pop_title);
        rela_cancel = (LinearLayout) view.findViewById(R.id.pop_cancel);
        tv_bottom = (TextView) view.findViewById(R.id.tv_bottom);
        pop_listView = (ListView) view.findViewById(R.id.pop_listView);
        pop = (RelativeLayout) view.findViewById(R.id.pop);

        rela_cancel.setOnClickListener(onClickListener);
        pop_listView.setOnItemClickListener(onItemClickListener);

        adapter = new PopupWindowAdapter();
        pop_listView.setAdapter(adapter);

        // A null or empty title hides the whole header instead of showing it blank.
        if(!TextUtils.isEmpty(title)){
            pop_title.setText(title);
            pop.setVisibility(View.VISIBLE);
        }else {
            pop.setVisibility(View.GONE);
        }
        setOutsideTouchable(true);
        setContentView(view);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The popup gets a solid white background drawable, which it needs before outside touches
        // can dismiss it.
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.popwindow_anim);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The header's top is read on every touch, so anything above it counts as outside;
                // with the header top at 120, releasing at y 80 dismisses and releasing at y 150
                // does not.
                int height = view.findViewById(R.id.pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true claims touches that reach the root view, so the matching up event
                // is delivered here too.
                return true;
            }
        });
    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Only changes visibility; the click listener stays the one given to the constructor.
     */
    public void showCancel(boolean show){
        if(show){
            rela_cancel.setVisibility(View.VISIBLE);
        }else{
            rela_cancel.setVisibility(View.GONE);
        }
    }
    /**
     * Always reveals the cancel row; a non-empty label replaces the bottom text and makes it
     * dismiss the popup, while an empty label leaves the text and its listener as they were.
     */
    public void setBottomText(String title){
        showCancel(true);
        if(!TextUtils.isEmpty(title)){
            tv_bottom.setText(title);
            tv_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Moves the highlight and rebinds the visible rows, since getView picks each row's colour from
     * index.
     */
    public void setIndex(int index){
        this.index = index;
        adapter.notifyDataSetChanged();
    }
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            ViewHolder viewHolder = null;
            // A new row is inflated and its holder cached in the tag, and a recycled row reuses
            // that holder to skip the findViewById lookup.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_popwindow_left, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.pop_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.textView.setText(strings[position]);
            // Both branches set a colour because a recycled row keeps the colour of its previous
            // position.
            if(position == index){
                viewHolder.textView.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
            }else {
                viewHolder.textView.setTextColor(Color.rgb(147, 147, 147));
            }
            return convertView;
        }

        class ViewHolder {
            TextView textView;
        }
    }
}
