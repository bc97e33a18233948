/*
 * Feeds a grid of house-type check boxes in which at most one entry is checked at a time. setData
 * resets the selection map to all false and preselects the entry whose uuid equals the room id
 * stored by setIsAppointmented, so that call has to come first for the preselection to apply.
 * getView styles each cell and attaches a click listener that clears every flag before setting the
 * tapped one. The chosen bean is kept in checkBean, and getCheckHouseTypeBean reads it back.
 */
package com.taldetor.jzhf.ui.apartment.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.apartment.model.ChoseHouseTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AppointmentDialogGridViewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ChoseHouseTypeBean> mList=new ArrayList<>();
    /**
     * Maps a position to its checked flag. setData puts a key for every index, and getView depends
     * on that, because unboxing the null returned for a missing key would throw.
     */
    private HashMap<Integer, Boolean> isSelected=new HashMap<Integer, Boolean>();
    /**
     * When true, every cell is made non-clickable, which freezes the current selection.
     */
    private boolean isAppointmented=false;
    /**
     * Bean of the currently checked cell, or null after the user unchecks it.
     */
    private ChoseHouseTypeBean checkBean;
    private String roomId;

    public AppointmentDialogGridViewAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Also stores the room id that the next setData uses for preselection, and redraws right away.
     */
    public void setIsAppointmented(boolean isAppointmented,String roomId) {
        this.isAppointmented = isAppointmented;
        this.roomId = roomId;
        notifyDataSetChanged();
    }

    /**
     * 填充数据
     * @param data 列表数据
     */
    public void setData(List<ChoseHouseTypeBean> data){
        if(mList!=null){
            mList.clear();
        }
        mList.addAll(data);

        // Indices 0 to size-1 start unchecked, so flags set for an earlier list are overwritten.
        for (int i = 0; i < mList.size(); i++) {
            isSelected.put(i,false);
        }

        // Stops at the first uuid match, so at most one cell is preselected. If nothing matches,
        // checkBean keeps its previous value.
        if(!TextUtils.isEmpty(roomId)){
            for (int i = 0; i < mList.size(); i++) {
                if(roomId.equals(mList.get(i).getUuid())){
                    checkBean = data.get(i);
                    isSelected.put(i,true);
                    return;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(convertView==null){
            convertView=mInflater.inflate(R.layout.item_appointment_dialog_gridniew_adapter,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        ChoseHouseTypeBean bean=mList.get(position);
        holder.cbText.setText(bean.getText());

        // Lent entries are greyed out and made unclickable. Other entries get the defaults
        // captured in ViewHolder back, because a recycled view may still carry the grey style.
        if(bean.isLent()){
            holder.cbText.setBackgroundResource(R.drawable.bg_appointment_text_gray);
            holder.cbText.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.white));
            holder.cbText.setClickable(false);
        }else{
            holder.cbText.setBackgroundDrawable(holder.defaultBackground);
            holder.cbText.setTextColor(holder.defaultTextColors);
            holder.cbText.setClickable(holder.defaultClickable);
        }

         if(isSelected.get(position)){
             holder.cbText.setChecked(true);
        }
        if(isAppointmented){
            holder.cbText.setClickable(false);
        }

        // A new listener is attached only when the cell is still clickable after the lent and
        // appointment checks.
        if(holder.cbText.isClickable()){
            holder.cbText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle: tapping the checked cell gives check=false, so after all flags are
                    // cleared it stays unchecked and checkBean becomes null. Tapping another cell
                    // moves the single check to that cell.
                    boolean check =! isSelected.get(position);
                    Iterator<Integer> iterator=isSelected.keySet().iterator();
                    while (iterator.hasNext()){
                        isSelected.put(iterator.next(),false);
                    }
                    isSelected.put(position,check);
                    // Redraws every cell, so the previously checked one now shows as unchecked.
                    notifyDataSetChanged();
                    if(check){
                        checkBean=mList.get(position);
                    }else{
                        checkBean=null;
                    }

                }
            });
        }


        // The final checked state always comes from the map. This overrides whatever the CheckBox
        // toggled on its own or kept from a recycled position.
        holder.cbText.setChecked(isSelected.get(position));

        return convertView;

    }

    /**
     * Records the check box's original background, text colours and clickability once, at
     * inflation. getView uses these to undo the lent styling when the view is reused.
     */
    static class ViewHolder{
        @Bind(R.id.cb_text)
        CheckBox cbText;
        Drawable defaultBackground;
        ColorStateList defaultTextColors;
        boolean defaultClickable;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
            defaultBackground = cbText.getBackground();
            defaultTextColors = cbText.getTextColors();
            defaultClickable = cbText.isClickable();
        }
    }

    /**
     * Returns null when nothing is checked.
     */
    public ChoseHouseTypeBean getCheckHouseTypeBean() {
        return checkBean;
    }
}
