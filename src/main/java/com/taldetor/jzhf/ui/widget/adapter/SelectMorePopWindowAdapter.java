/*
 * Lists filter groups for a selection popup: each row shows a group name and a grid of that
 * group's SelectMoreBean options. Grid taps toggle the beans' checked flags in place. chooseData
 * later walks every checked bean and maps it by its id onto named label/value pairs. It passes
 * them to the listener chosen by tag: ChooseMoreData for tag 1 and ApartmentChooseMoreData for tag
 * 2. emptyChoose resets every flag. The listener setter for a tag must be called before chooseData
 * runs with that tag.
 */
package com.taldetor.jzhf.ui.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.SelectMoreBean;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class SelectMorePopWindowAdapter extends BaseAdapter {
    private List<List<SelectMoreBean>> lists;
    private int tag;
    private ChooseMoreData chooseMoreData;
    private ApartmentChooseMoreData apartmentChooseMoreData;

    public interface ChooseMoreData{
        void chooseData(String buildAreaLabel, String buildAreaName, String houseResaleLabel, String houseResaleName, String houseTypeLabel, String houseTypeName, String rentTypeLabel,String rentTypeName,String houseSortLabel, String houseSortName);
    }
    public interface ApartmentChooseMoreData{
        void chooseData(String priceInfoLabel, String priceInfoName, String priceLabel, String priceName, String communityTypeLabel, String communityTypeName, String preferentialInfoLabel,String preferentialInfoName,String serviceLabel, String serviceName);
    }

    private Context mContext;

    public SelectMorePopWindowAdapter(Context mContext, List<List<SelectMoreBean>> lists, int tag) {
        this.mContext = mContext;
        // Only the outer list is copied. The inner lists and beans are shared with the caller, so
        // checking options changes the caller's beans too.
        this.lists = new ArrayList<>();
        this.lists.addAll(lists);
        this.tag = tag;
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        ViewHolder viewHolder ;
        if (convertView==null){
            convertView = layoutInflater.inflate(R.layout.item_select_more, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.gridViewForScrollView = convertView.findViewById(R.id.gridView);
            viewHolder.groupName = convertView.findViewById(R.id.group);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each group must hold at least one bean, because the group name is read from the first
        // one.
        viewHolder.groupName.setText(lists.get(position).get(0).getGroupName());
        // A new grid adapter is made on each bind over the same inner list, so it always reflects
        // the current checked flags.
        GridViewAdapter adapter = new GridViewAdapter(mContext, lists.get(position));
        viewHolder.gridViewForScrollView.setAdapter(adapter);
        int size = lists==null ?0:lists.size();
        adapter.setChoosePosition(new GridViewAdapter.ChoosePosition() {
            @Override
            public void choosePosition(int position1) {
                // position is the row being bound, captured from getView, so the tap edits that
                // group's list.
                List<SelectMoreBean> list = lists.get(position);
                // If the tapped bean reports isMultipleChoice, the tap toggles it and unchecks
                // every other bean in the group, which leaves at most one checked. Otherwise only
                // the tapped bean toggles and the rest keep their state. For example, with b0
                // checked, tapping b2 leaves only b2 checked in the first case, and b0 and b2
                // checked in the second.
                if (list.get(position1).isMultipleChoice()){
                    for (int i = 0; i < list.size(); i++) {
                        if (i==position1){
                            if (list.get(position1).isChecked()) {
                                list.get(i).setChecked(false);
                            }else {
                                list.get(i).setChecked(true);
                            }
                        }else{
                            list.get(i).setChecked(false);
                        }
                    }
                }else {
                    if (list.get(position1).isChecked()) {
                        list.get(position1).setChecked(false);
                    }else {
                        list.get(position1).setChecked(true);
                    }
                }
                // Refreshing the outer adapter rebinds the rows, which rebuilds each grid from the
                // updated flags.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        GridViewForScrollView gridViewForScrollView;
        TextView groupName;
    }

    /**
     * Unchecks every option in every group and refreshes; no listener is called.
     */
    public void emptyChoose(){
        for (int i = 0; i < lists.size(); i++) {
            for (int j = 0; j < lists.get(i).size(); j++) {
                lists.get(i).get(j).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public void chooseData(){
        String buildAreaLabel = null ,buildAreaName = null ,houseResaleLabel = null ,houseResaleName = null ,houseTypeLabel = null ,houseTypeName = null ,rentTypeLabel = null ,rentTypeName = null ,houseSortLabel = null ,houseSortName = null;
        String priceInfoLabel = null,priceInfoName= null,priceLabel= null,priceName= null,communityTypeLabel = null,communityTypeName = null,preferentialInfoLabel = null;
        String preferentialInfoName = null, serviceLabel = null, serviceName = null;
        List<String> list = new ArrayList<>();
        // Groups are scanned in order, so for ids other than 4 and 9 a later checked bean with the
        // same id overwrites an earlier bean's key and value.
        for (int i = 0; i < lists.size(); i++) {
            for (int j = 0; j < lists.get(i).size(); j++) {
                if (lists.get(i).get(j).isChecked()){
                    // Ids 4 and 9 share one label: each sets both houseSortLabel and serviceLabel
                    // to its key and adds its value to a shared list. Id 6 fills both the rent
                    // type pair and the price pair from one bean.
                    switch (lists.get(i).get(j).getId()){
                        case 1: buildAreaLabel = lists.get(i).get(j).getUploadKey(); buildAreaName = lists.get(i).get(j).getUploadValue(); break;
                        case 2: houseResaleLabel = lists.get(i).get(j).getUploadKey(); houseResaleName = lists.get(i).get(j).getUploadValue(); break;
                        case 3: houseTypeLabel = lists.get(i).get(j).getUploadKey(); houseTypeName = lists.get(i).get(j).getUploadValue(); break;
                        // 4 和 9 共用同一个多选标签
                        case 4: houseSortLabel = lists.get(i).get(j).getUploadKey(); serviceLabel = houseSortLabel; list.add(lists.get(i).get(j).getUploadValue()); break;
                        case 5: priceInfoLabel = lists.get(i).get(j).getUploadKey(); priceInfoName = lists.get(i).get(j).getUploadValue(); break;
                        case 6: rentTypeLabel = lists.get(i).get(j).getUploadKey(); rentTypeName = lists.get(i).get(j).getUploadValue();
                            priceLabel = lists.get(i).get(j).getUploadKey(); priceName = lists.get(i).get(j).getUploadValue();break;
                        case 7: communityTypeLabel = lists.get(i).get(j).getUploadKey(); communityTypeName = lists.get(i).get(j).getUploadValue(); break;
                        case 8: preferentialInfoLabel = lists.get(i).get(j).getUploadKey(); preferentialInfoName = lists.get(i).get(j).getUploadValue(); break;
                        case 9: serviceLabel = lists.get(i).get(j).getUploadKey(); houseSortLabel = serviceLabel; list.add(lists.get(i).get(j).getUploadValue()); break;
                        default: break;
                    }
                }
            }
        }
        // The collected values are joined with '|', so values A and B give A|B. Both houseSortName
        // and serviceName receive the result. They stay null when the joined text is empty, as
        // happens when no bean with id 4 or 9 was checked.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            stringBuilder.append(list.get(i));
            if (i!=list.size()-1){
                stringBuilder.append("|");
            }

        }
        if (!TextUtils.isEmpty(stringBuilder.toString())){
            houseSortName = stringBuilder.toString();
            serviceName = stringBuilder.toString();
        }
        // Tags other than 1 and 2 report nothing. Each listener receives only the pairs for its
        // own form, with null for any pair left unchosen.
        switch (tag){
            case 1:
                //多选的值使用竖线分割
                chooseMoreData.chooseData(buildAreaLabel,buildAreaName,houseResaleLabel,houseResaleName,houseTypeLabel,houseTypeName,rentTypeLabel,rentTypeName,houseSortLabel,houseSortName);
                break;
            case 2:
                apartmentChooseMoreData.chooseData(priceInfoLabel,priceInfoName,priceLabel,priceName,communityTypeLabel,communityTypeName,preferentialInfoLabel,preferentialInfoName,serviceLabel,serviceName);
                break;
                default:break;
        }
    }

    public void setChooseMoreData(ChooseMoreData chooseMoreData) {
        this.chooseMoreData = chooseMoreData;
    }

    public void setApartmentChooseMoreData(ApartmentChooseMoreData apartmentChooseMoreData) {
        this.apartmentChooseMoreData = apartmentChooseMoreData;
    }
}
