/*
 * Feeds IndexBean items into rows of the item_menu_home_tools layout, each showing a name and an
 * icon. addMenuData replaces the adapter's own list and notifies the widget, which then calls
 * getView for each row; rows are recycled with a ViewHolder kept in the view tag. Three item ids
 * map to bundled drawables. Every other item's icon is loaded by Glide from its icon url, with a
 * default drawable as the placeholder and a drawable looked up by local name as the error image.
 */
package com.taldetor.jzhf.ui.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;

import java.util.ArrayList;
import java.util.List;

public class MenuToolsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<IndexBean> menuBeanList = new ArrayList<>();
    /**
     * Kept for ImageRepository's drawable lookup when building the error image; Glide itself is
     * started with the application context.
     */
    private Context mContext;

    public MenuToolsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public void addMenuData(List<IndexBean> datas) {
        // A null input leaves the current items in place, while any other list replaces them
        // entirely.
        if (datas == null)
            return;

        menuBeanList.clear();
        menuBeanList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return menuBeanList == null ? 0 : menuBeanList.size();
    }

    @Override
    public IndexBean getItem(int position) {
        return menuBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_menu_home_tools, parent, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        IndexBean menuBean = menuBeanList.get(position);

        viewHolder.menuName.setText(menuBean.getIndexName());

        // Some tools use bundled icons, the rest are loaded from their icon url
        ImageView img = viewHolder.menuImg;
        // The comparisons call equals on the literal, so an item with a null id does not throw and
        // falls through to the Glide branch.
        if("14".equals(menuBean.getId())) {
            img.setImageResource(R.drawable.home_huseprice_btn);
        } else if("16".equals(menuBean.getId())) {
            img.setImageResource(R.drawable.home_mortgage_btn);
        } else if("21".equals(menuBean.getId())) {
            img.setImageResource(R.drawable.home_tax_btn);
        }else {
            // Loading into the recycled ImageView lets Glide replace any request still attached to
            // that view. The error drawable is resolved now, while the request is built, from the
            // item's local drawable name, with icon_default_home_tools passed as the fallback.
            Glide.with(MyApplication.getContext())
                    .load(new CustomImageSizeModelFutureStudio(menuBean.getIndexIcon()))
                    .placeholder(R.drawable.icon_default_home_tools)
                    .error(ImageRepository.getInstance().getDrawableByName(mContext, menuBean.getLocalDrawable(), R.drawable.icon_default_home_tools))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img);
        }

        return convertView;
    }

    static class ViewHolder {

        ImageView menuImg;
        TextView menuName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
