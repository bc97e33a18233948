/*
 * Lists follow-up records grouped by date. Each row shows a group's date and puts that group's
 * entries into a nested list through a new HouseFollowAdapterInfo. addData keeps a reference to
 * the caller's list without copying it, and cleanData empties that list in place before
 * refreshing.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseFollowModel;
import com.taldetor.jzhf.ui.widget.ListViewForScrollView;

import java.util.List;

public class HouseFollowAdapterTime extends BaseAdapter{

    private List<HouseFollowModel.TrackListBean> trackList;
    private List<HouseFollowModel.TrackListBean.TrackInfosBean> trackInfos;
    private LayoutInflater inflater;
    private Context mContext;

    public HouseFollowAdapterTime(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Besides counting groups, the loop leaves trackInfos pointing at the last group's entry
        // list, which cleanData later empties.
        if (trackList != null) {
            for (int i = 0; i < trackList.size(); i++) {
                trackInfos = trackList.get(i).getTrackInfos();
            }
        }
        return trackList == null ? 0 : trackList.size();
    }

    @Override
    public Object getItem(int position) {
        return trackList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.item_house_follow_tiem, parent,false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvTime.setText(trackList.get(position).getDate());
        // This local shadows the field, so the row uses its own group's entries.
        List<HouseFollowModel.TrackListBean.TrackInfosBean> trackInfos = trackList.get(position).getTrackInfos();
        // A fresh nested adapter is made on every bind. The nested list is given an adapter only
        // when the group has entries.
        HouseFollowAdapterInfo adapterInfo = new HouseFollowAdapterInfo(mContext);
        if (trackInfos != null) {
            adapterInfo.addData(trackInfos);
            vh.list.setAdapter(adapterInfo);
        }
        return convertView;
    }

    public void addData(List<HouseFollowModel.TrackListBean> trackList) {
        this.trackList = trackList;
        notifyDataSetChanged();
    }

    public void cleanData() {
        // Because this is the list passed to addData, clearing it also empties the caller's list.
        if (trackList != null) {
            trackList.clear();
        }
        if (trackInfos != null) {
            trackInfos.clear();
        }
        notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView ivIcon;
        TextView tvTime;
        ListViewForScrollView list;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
