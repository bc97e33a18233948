/*
 * Lists nearby facilities as rows of an icon plus a name. Each row's look depends on whether the
 * facility is present. Present ones get the checked icon and dark plain text, while missing ones
 * get the unchecked icon and grey struck-through text. Each row sets both its flags and its
 * colour, because recycled rows carry over the previous row's styling.
 */
package com.taldetor.jzhf.ui.apartment.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.PeripheralMatchingBean;
import com.taldetor.jzhf.ui.apartment.viewholder.PeripheralMatchingViewHolder;

import java.util.List;

//家居配套adapter
public class PeripheralMatchingAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is stored as given; changes made to it later show up only after the
     * adapter is told to redraw.
     */
    private List<PeripheralMatchingBean> mList;
    private LayoutInflater inflater;

    public PeripheralMatchingAdapter(Context context, List<PeripheralMatchingBean> mList) {
        this.mContext = context;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list gives an empty adapter, but getItem and getView index mList directly.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        PeripheralMatchingViewHolder viewHolder;
        View convertView = view;
        // The holder is stored in the view tag, so only newly inflated rows need their views
        // looked up.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_apartment_peripheral, viewGroup, false);
            viewHolder = new PeripheralMatchingViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PeripheralMatchingViewHolder) convertView.getTag();
        }
        final PeripheralMatchingBean matchingBean = mList.get(position);
        if (matchingBean.isHave()) {

            // Glide loads the icon from the bean's checked drawable id into the row's image.
            Glide.with(MyApplication.getContext()).load(matchingBean.getDrawableIdChecked()).into(viewHolder.imagPeripheral);
            // 复用的视图可能带有删除线，需清除
            viewHolder.textDesc.getPaint().setFlags(viewHolder.textDesc.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.textDesc.setTextColor(ContextCompat.getColor(viewHolder.textDesc.getContext(), R.color.color_primary_black));
        } else {

            Glide.with(MyApplication.getContext()).load(matchingBean.getDrawableIdUnChecked()).into(viewHolder.imagPeripheral);
            // The bitwise OR adds the strike-through flag and keeps the paint's other flags; the
            // present branch removes it with AND NOT.
            viewHolder.textDesc.getPaint().setFlags(viewHolder.textDesc.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.textDesc.setTextColor(ContextCompat.getColor(viewHolder.textDesc.getContext(), R.color.color_b7bbc2));
        }
        // The name is set in both cases, so only its styling tells present from missing.
        viewHolder.textDesc.setText(matchingBean.getName());
        return convertView;
    }


}
