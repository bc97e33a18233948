/*
 * Lists nearby points of interest from PoiInfoCopy records. Each row shows a name, a formatted
 * distance, and either a plain address or, for bus and subway entries, one label per station in a
 * LabelFlowLayout. The constructor keeps the given list reference, and getCount treats a null list
 * as empty. getView reuses the row's ViewHolder from the view tag and rebuilds the station labels
 * on every call. The flow layout is emptied in both branches, so a reused row never keeps labels
 * from another entry.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.PoiInfoCopy;
import com.taldetor.jzhf.ui.newhouse.widget.LabelFlowLayout;
import com.taldetor.jzhf.util.NumberHelper;

import java.util.ArrayList;
import java.util.List;

public class NearbyMatingAdapter extends BaseAdapter {

    private Context mContext;
    private List<PoiInfoCopy> poiInfoCopyList;
    DisplayMetrics displayMetrics;
    private int widthPixels;

    public NearbyMatingAdapter(Context context, List<PoiInfoCopy> poiInfoCopyList, int widthPixels, DisplayMetrics displayMetrics) {
        this.mContext = context;
        this.poiInfoCopyList = poiInfoCopyList;
        this.widthPixels = widthPixels;
        this.displayMetrics = displayMetrics;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never calls getView for it.
        return poiInfoCopyList == null ? 0 : poiInfoCopyList.size();
    }

    @Override
    public Object getItem(int position) {
        return poiInfoCopyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the row is not attached here and is returned to the list
            // as is.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nearby_mating, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PoiInfoCopy poiInfoCopy = poiInfoCopyList.get(position);
        //name
        if (!TextUtils.isEmpty(poiInfoCopy.getName())) {
            viewHolder.mTvName.setText(poiInfoCopy.getName());
        }
        //distance
        viewHolder.mTvDistance.setText(getDistance(poiInfoCopy.getDistance()));
        if (poiInfoCopy.isBusOrSubway()) {
            viewHolder.mTvAddress.setVisibility(View.GONE);
            // New label views are built on each call; none are reused between rows.
            List<TextView> stationList = getStationList(poiInfoCopy.getAddress());
            // One params object serves every label in this row. The margins of 10 top and 8 left
            // are passed as raw pixel counts.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            marginLayoutParams.topMargin = 10;
            marginLayoutParams.leftMargin = 8;
            // Emptied before adding, so labels do not pile up when a row is reused.
            viewHolder.mFlowLayoutInfo.removeAllViews();
            for (int i = 0; i < stationList.size(); i++) {
                TextView textView = stationList.get(i);
                viewHolder.mFlowLayoutInfo.addView(textView, marginLayoutParams);
            }
        } else {
            viewHolder.mTvAddress.setVisibility(View.VISIBLE);
            viewHolder.mTvAddress.setText(poiInfoCopy.getAddress());
            // Cleared so a plain-address row shows no station labels left from an earlier use.
            viewHolder.mFlowLayoutInfo.removeAllViews();
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.linear_station_info)
        LinearLayout mLinearStationInfo;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;
        @BindView(R.id.flow_layout)
        LabelFlowLayout mFlowLayoutInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private String getDistance(double distance) {
        String retStr;
        // Above 3000 the distance is divided by 1000 and formatted with one optional decimal, so
        // 4200 becomes 4.2 before the kilometre suffix is added. 3000 itself takes the metre
        // branch because the test is strict.
        if (distance > 3000) {
            double distanceStr = distance / 1000;
            retStr = NumberHelper.formatNumber(distanceStr, "##0.#") + "公里";
        } else {
            // The cast truncates, so 2999.7 is shown as 2999 with the metre suffix.
            int distanceInt = (int) distance;
            retStr = distanceInt + "米";
        }
        return retStr;
    }

    // Builds one label per station from a ';'-separated address
    private List<TextView> getStationList(String address) {
        List<TextView> result = new ArrayList<>();
        // Each ';'-separated piece becomes one label; for example "X;Y" gives two. split drops
        // trailing empty pieces.
        String[] stationStr = address.split(";");
        for (int i = 0; i < stationStr.length; i++) {
            TextView textView = new TextView(mContext);
            textView.setText(stationStr[i]);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            textView.setBackgroundResource(R.drawable.bg_button_blue);
            // The size is 13 in scaled pixels, while the padding of 8 left and right and 2 top and
            // bottom is in raw pixels.
            textView.setTextSize(13);
            int paddingLeft = 8;
            int paddingRight = 8;
            int paddingTop = 2;
            int paddingBottom = 2;
            textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            result.add(textView);
        }
        return result;
    }

}
