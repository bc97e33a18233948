/*
 * ListView adapter for nearby Baidu map POI results that shows each entry's name and address and
 * marks at most one selected row. selected holds the marked position, with -1 meaning none. The
 * two-argument setNewList replaces the data and the selection together, while the one-argument
 * form only moves the selection. getView reuses recycled rows through a RecordHolder stored in the
 * view tag.
 */
package com.taldetor.jzhf.yunxin.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.taldetor.jzhf.R;

import java.util.List;

/**
 * 附近兴趣点列表
 *
 */
public class AroundPoiAdapter extends BaseAdapter {

    private Context mContext;
    private List<PoiInfo> mkPoiInfoList;

    /**
     * Any negative value means no row is marked, because getView tests selected >= 0.
     */
    private int selected = -1;// 选中索引默认值-1
    private boolean isFirst = false;

    public AroundPoiAdapter(Context akContext,
                                List<PoiInfo> akPoiInfoList) {
        this.mContext = akContext;
        this.mkPoiInfoList = akPoiInfoList;
    }

    /**
     * The list must be non-null whenever the ListView asks for the count.
     */
    public int getCount() {
        return mkPoiInfoList.size();
    }

    public Object getItem(int position) {
        if (mkPoiInfoList != null)
            return mkPoiInfoList.get(position);
        else
            return null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * 加入一组数据
     *
     * @param poiInfoList
     */
    public void setNewList(List<PoiInfo> poiInfoList, int sele) {
        // The caller's list is stored by reference, not copied, so later changes to it appear on
        // the next refresh.
        this.mkPoiInfoList = poiInfoList;
        this.selected = sele;
        notifyDataSetChanged();
        isFirst = true;
    }

    /**
     * 选中指定的一项
     *
     * @param sele
     */
    public void setNewList(int sele) {
        // A selection change is ignored while no data has been supplied.
        if (mkPoiInfoList == null)
            return;
        this.selected = sele;
        notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RecordHolder holder;
        if (convertView == null) {
            holder = new RecordHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mapview_location_poi_lv_item, null);
            holder.ivMLISelected = (ImageView) convertView.findViewById(R.id.ivMLISelected);
            holder.tvMLIPoiName = (TextView) convertView.findViewById(R.id.tvMLIPoiName);
            holder.tvMLIPoiAddress = (TextView) convertView.findViewById(R.id.tvMLIPoiAddress);
            holder.rlMLPIItem = (RelativeLayout) convertView.findViewById(R.id.rlMLPIItem);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }

        // The address line is hidden when the address is null or only whitespace. The trimmed
        // value is used only for this test; the text shown is the original.
        if (mkPoiInfoList.get(position).address != null && !TextUtils.isEmpty(mkPoiInfoList.get(position).address.trim())) {
            holder.tvMLIPoiAddress.setVisibility(View.VISIBLE);
            holder.tvMLIPoiAddress.setText(mkPoiInfoList.get(position).address);
        } else
            holder.tvMLIPoiAddress.setVisibility(View.GONE);

        // A null or empty name hides the name line.
        if (!TextUtils.isEmpty(mkPoiInfoList.get(position).name)) {
            holder.tvMLIPoiName.setText(mkPoiInfoList.get(position).name);
            holder.tvMLIPoiName.setVisibility(View.VISIBLE);
        } else
            holder.tvMLIPoiName.setVisibility(View.GONE);

        // Both branches set the marker's selected state and its visibility, so a recycled row
        // never keeps the mark from its previous position.
        if (selected >= 0 && selected == position) {
            holder.ivMLISelected.setSelected(true);
            holder.ivMLISelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivMLISelected.setSelected(false);
            holder.ivMLISelected.setVisibility(View.GONE);
        }

        return convertView;
    }

    public class RecordHolder {
        public ImageView ivMLISelected;
        public TextView tvMLIPoiName;
        public TextView tvMLIPoiAddress;
        public RelativeLayout rlMLPIItem;
    }
}
