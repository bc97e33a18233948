/*
 * Shows home menu entries as rows, each with a name and an icon. addMenuData replaces the entries
 * and redraws. getView inflates or reuses a row, keeps its ButterKnife ViewHolder in the tag and
 * starts a Glide load for each icon.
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

public class MenuAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Starts empty, so nothing shows until addMenuData supplies entries.
     */
    private List<IndexBean> menuBeanList = new ArrayList<>();
    private Context mContext;

    public MenuAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public void addMenuData(List<IndexBean> beans) {
        // A null list keeps the current entries, while an empty list clears them.
        if (beans == null) return;
        menuBeanList.clear();
        menuBeanList.addAll(beans);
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
            convertView = inflater.inflate(R.layout.item_menu_home_guide, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Reused rows carry their holder in the tag, so their views are not looked up again.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        IndexBean indexBean = menuBeanList.get(position);
        viewHolder.menuName.setText(indexBean.getIndexName());
        // 使用默认图片
        ImageView imageView= viewHolder.menuImg;
        // The placeholder shows while loading. The error drawable is resolved by ImageRepository
        // from the bean's local drawable name on every bind, before the load even starts.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(indexBean.getIndexIcon()))
                .placeholder(R.drawable.icon_default_home_menu)
                .error(ImageRepository.getInstance().getDrawableByName(mContext,indexBean.getLocalDrawable(),R.drawable.icon_default_home_menu))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        return convertView;
    }

    /**
     * Filled by ButterKnife.bind through MenuAdapter$ViewHolder$$ViewBinder.
     */
    static class  ViewHolder {
        ImageView menuImg;
        TextView menuName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
