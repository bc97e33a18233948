/*
 * Lists string options and tracks one selected index, pos, which starts at 0. getView reuses rows
 * through a ViewHolder kept in the view tag and paints the row at pos orange and every other row
 * gray. A tap on a row stores its index, calls notifyDataSetChanged so every visible row is
 * recolored, and then reports the index to the optional OnCheckItemPosition listener.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

import java.util.List;

public class FilterHouseTypeAdapter extends BaseAdapter {
    private List<String> strings;
    private int pos ;
    private Activity mContext;
    private LayoutInflater inflater;

    public FilterHouseTypeAdapter(Activity context,List<String> strings) {
        this.pos=0;
        this.mContext = context;
        this.strings = strings;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return strings == null ? 0 : strings.size();
    }

    @Override
    public String getItem(int i) {
        return strings.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final  int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A new row is inflated and its holder is stored in the view tag. A recycled convertView
        // hands back that holder, so each row view does its view lookup only once.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_filter_house_type, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mTvContent.setText(strings.get(position));
        // Both branches set a color because a recycled row keeps the color of the item it showed
        // last. For example, after index 2 is chosen, a reused view that showed index 0 must turn
        // gray.
        if (pos==position) {
            viewHolder.mTvContent.setTextColor(mContext.getResources().getColor(R.color.orange));
        }else {
            viewHolder.mTvContent.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
        viewHolder.mTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the position this row was bound with. It is replaced on
                // every getView, so a recycled view reports its current position.
                pos=position;
                notifyDataSetChanged();
                if (onCheckItemPosition != null)
                    onCheckItemPosition.choosePosition(pos);
            }
        });
        return convertView;
    }
    private OnCheckItemPosition onCheckItemPosition;

    public void setOnCheckItemPosition(OnCheckItemPosition onCheckItemPosition) {
        this.onCheckItemPosition = onCheckItemPosition;
    }

    public interface OnCheckItemPosition{
        void choosePosition(int pos);
    }


    static class ViewHolder {
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
