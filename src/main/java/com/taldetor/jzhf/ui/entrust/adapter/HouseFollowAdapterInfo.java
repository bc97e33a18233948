/*
 * Shows one day's follow-up entries as list rows. addData swaps in that day's TrackInfosBean list
 * and notifies the list. getView then writes each entry's hour, title and item text into a
 * recycled or newly inflated row. Until addData is called, the adapter reports no rows.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseFollowModel;

import java.util.List;

/**
 * The track entries of one day in the follow-up list: hour, title and what happened.
 */
public class HouseFollowAdapterInfo extends BaseAdapter {

    private List<HouseFollowModel.TrackListBean.TrackInfosBean> trackInfos;
    private LayoutInflater inflater;

    public HouseFollowAdapterInfo(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list rather than appending to it. Passing null clears the rows, since
     * getCount treats null as empty.
     */
    public void addData(List<HouseFollowModel.TrackListBean.TrackInfosBean> trackInfos) {
        this.trackInfos = trackInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return trackInfos == null ? 0 : trackInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return trackInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused: a recycled view only has its three texts overwritten, so every field
        // must be set here for each position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_house_follow_info, parent, false);
        }
        HouseFollowModel.TrackListBean.TrackInfosBean info = trackInfos.get(position);
        ((TextView) convertView.findViewById(R.id.tv_hour)).setText(info.getHour());
        ((TextView) convertView.findViewById(R.id.tv_track_title)).setText(info.getTrackTitle());
        ((TextView) convertView.findViewById(R.id.tv_track_item)).setText(info.getItem());
        return convertView;
    }
}
