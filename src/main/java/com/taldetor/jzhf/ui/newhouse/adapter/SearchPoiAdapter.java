/*
 * Shows BDLocation search results in a ListView as a name line and an address line. The name is
 * styled by KeywordUtil using the current keyword. setKeyWord swaps the keyword and redraws the
 * rows, so the same list can be restyled.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.util.KeywordUtil;

import java.util.List;

public class SearchPoiAdapter extends BaseAdapter {
    private List<BDLocation> cityPoiList;
    /**
     * Shared across calls: each getView overwrites it with the holder of the row it is drawing.
     */
    private CityPoiHolder holder;
    private Context mContext;
    private String keyWord;

    public SearchPoiAdapter(Context context, List<BDLocation> cityPoiList, String keyWord) {
        this.mContext = context;
        this.cityPoiList = cityPoiList;
        this.keyWord = keyWord;
    }

    public void setKeyWord(String keyWord){
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not asked for rows and its direct cityPoiList
        // access is not reached.
        if (cityPoiList != null) {
            return cityPoiList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (cityPoiList != null) {
            return cityPoiList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new CityPoiHolder();
            // Views are looked up once per new row and kept in the tag; recycled rows reuse them.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.mapview_location_poi_lv_item, null);
            holder.tvMLIPoiName = (TextView) convertView
                    .findViewById(R.id.tvMLIPoiName);
            holder.tvMLIPoiAddress = (TextView) convertView
                    .findViewById(R.id.tvMLIPoiAddress);
            convertView.setTag(holder);
        } else {
            holder = (CityPoiHolder) convertView.getTag();
        }
        BDLocation cityPoi = cityPoiList.get(position);
        holder.tvMLIPoiName.setText(cityPoi.getLocationDescribe());
        holder.tvMLIPoiAddress.setText(cityPoi.getAddrStr());

        // The plain description set above is replaced by the SpannableString that
        // KeywordUtil.matcherSearchTitle builds from the blue_text colour, the description and
        // keyWord.
        SpannableString sp = KeywordUtil.matcherSearchTitle(
                ContextCompat.getColor(MyApplication.getContext(),
                        R.color.blue_text), cityPoi.getLocationDescribe(), keyWord);
        holder.tvMLIPoiName.setText(sp);

        return convertView;
    }

    public class CityPoiHolder {
        public TextView tvMLIPoiName;
        public TextView tvMLIPoiAddress;
    }
}
