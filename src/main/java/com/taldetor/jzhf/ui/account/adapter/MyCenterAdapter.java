/*
 * Shows a RecyclerView grid or list of MenuBean entries. Each row has two layouts: a text view
 * with a drawable above it, used when the icon is a resource id, and an image-plus-text layout,
 * used when the icon is a String loaded through Glide. Taps are pushed to the public
 * itemClickSubject, which observers subscribe to. Entries whose isShowSwitch is true get no click
 * handler. Data is appended through setContentList or addContentList and removed through
 * clearList.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.model.MenuBean;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class MyCenterAdapter extends RecyclerView.Adapter<MyCenterAdapter.ViewHolder> {
    // 数据集合
    private List<MenuBean> mContentList = new ArrayList<>();

    // 点击回调
    public PublishSubject<MenuBean> itemClickSubject = PublishSubject.create();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root layout_ attributes of
        // item_mycenter_list are not turned into layout params. RecyclerView supplies default
        // params when it attaches the row.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.item_mycenter_list,null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MenuBean bean = mContentList.get(position);
        // A null entry returns before any view is touched.
        if(bean == null) return;
        holder.mTvItemCenter.setText(bean.getIndexName());
        // Both text views get the same name because only one of their layouts is made visible
        // below.
        holder.mTvItemNet.setText(bean.getIndexName());

        // setOnClickListener放在bind中
        if (!bean.isShowSwitch()) {
            // The listener is set or cleared on every bind because holders are reused. Clearing it
            // stops a switch row from firing the previous item's click.
            holder.itemView.setOnClickListener(view -> itemClickSubject.onNext(bean));
        } else {
            holder.itemView.setOnClickListener(null);
        }
        /**
         * 1. 图标为字符串时，作为网络地址通过glide加载，失败时显示本地图片
         * 2. 否则图标为资源id，作为文字上方的图片显示
         */
        try{
            // A String icon is treated as an image URL. If loading fails, Glide shows the drawable
            // that ImageRepository finds from the item's local drawable name, falling back to
            // default_loading.
            if(bean.getIndexIcon() instanceof String){
                holder.mLlItemNet.setVisibility(View.VISIBLE);
                holder.mTvItemCenter.setVisibility(View.GONE);
                Glide.with(MyApplication.getContext())
                        .load(bean.getIndexIcon())
                        .placeholder(R.drawable.default_loading)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(ImageRepository.getInstance().getDrawableByName(holder.itemView.getContext(),bean.getLocalDrawable(),R.drawable.default_loading))
                        .into(holder.mImgItemNet);
            } else {
                holder.mLlItemNet.setVisibility(View.GONE);
                holder.mTvItemCenter.setVisibility(View.VISIBLE);
                // A non-String icon is cast to Integer as a drawable resource id. A value of any
                // other type throws ClassCastException, which the catch below absorbs.
                Drawable drawable = holder.itemView.getResources().getDrawable(((Integer) bean.getIndexIcon()).intValue());
                // Bounds must be set because setCompoundDrawables draws with the drawable's
                // current bounds. Here they are taken from its minimum width and height.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                holder.mTvItemCenter.setCompoundDrawables(null,drawable,null,null);
            }
        }catch (Exception e){}
    }

    /**
     * 清空列表
     */
    public void clearList(){
        // Does not notify the adapter. Calling setContentList or addContentList afterwards
        // refreshes the display.
        mContentList.clear();
    }

    /**
     * Appends rather than replaces, so replacing the contents takes clearList followed by this
     * call. A null contentList throws NullPointerException from addAll.
     */
    public void setContentList(List<MenuBean> contentList) {
        mContentList.addAll(contentList);
        notifyDataSetChanged();
    }

    /**
     * Incoming items are appended only if at least one of them is not already in the list
     * according to equals. The adapter is notified either way.
     */
    public void addContentList(List<MenuBean> contentList) {
        if(mContentList==null){
            mContentList = contentList;
        }else{
            if(!mContentList.containsAll(contentList)){
                mContentList.addAll(contentList);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mContentList != null ? mContentList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across list changes.
        return position;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_center)
        TextView mTvItemCenter;
        @BindView(R.id.img_item_net)
        ImageView mImgItemNet;
        @BindView(R.id.tv_item_net)
        TextView mTvItemNet;
        @BindView(R.id.ll_item_net)
        LinearLayout mLlItemNet;

        public ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields from the row view through ButterKnife.
            ButterKnife.bind(this, view);
        }
    }

}
