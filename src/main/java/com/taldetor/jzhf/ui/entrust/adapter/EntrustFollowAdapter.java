/*
 * Flattens date-grouped follow-up records into one list and shows it as a header row at position 0
 * followed by one row per record. Tapping the header's detail text toggles between expanded and
 * collapsed. The listener is told before the flag flips, and again afterwards with the new state.
 * When the list is collapsed, the count shrinks to the header alone. Record rows show the optional
 * title and the time, the content, and a round avatar. The avatar comes from the agent's URL or
 * from the current user's head image, depending on the record's source.
 */
package com.taldetor.jzhf.ui.entrust.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.HouseFollowModel;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 委托追踪适配器
 */

public class EntrustFollowAdapter extends BaseAdapter {

    /**
     * Starts expanded. When false, getCount reports only the header row.
     */
    private boolean mShowList = true;
    /**
     * Null means there are no rows at all, not even a header. setData never leaves this as an
     * empty list.
     */
    private List<HouseFollowModel.TrackListBean.TrackInfosBean> trackInfos;
    private LayoutInflater inflater;
    private onStateChangeListener stateChangeListener;

    //带看数和推荐数
    private String pushNum;
    /**
     * These counts are shown in the header only while the list is expanded and the adapter is for
     * a sale listing.
     */
    private String lookNum;
    private String agentAvatarUrl;

    //是否是出售
    private boolean isHouseSource;

    public void setPushNum(String pushNum) {
        this.pushNum = pushNum;
    }

    public void setLookNum(String lookNum) {
        this.lookNum = lookNum;
    }

    /**
     * Merges each group's date into its records' hour strings and keeps record order group by
     * group. For example, a group date "Mon" and hour "10:30" give "Mon 10:30". The beans are
     * changed in place.
     */
    public void setData(List<HouseFollowModel.TrackListBean> list) {
        if (list == null) {
            trackInfos = null;
        } else {
            trackInfos = new ArrayList<>();
            for (HouseFollowModel.TrackListBean trackListBean : list) {
                // Null groups and groups with no record list are skipped silently.
                if (trackListBean != null && trackListBean.getTrackInfos() != null) {
                    for (HouseFollowModel.TrackListBean.TrackInfosBean trackInfosBean : trackListBean.getTrackInfos()) {
                        // 把date和hour合并
                        trackInfosBean.setHour(trackListBean.getDate() + " " + trackInfosBean.getHour());
                        trackInfos.add(trackInfosBean);
                    }
                }
            }
            // An empty result becomes null, so getCount returns 0 and no header is drawn.
            if (trackInfos.size() == 0) {
                trackInfos = null;
            }
        }
        notifyDataSetChanged();
    }

    public void setAgentAvatarUrl(String agentAvatarUrl) {
        this.agentAvatarUrl = agentAvatarUrl;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is the header and type 1 is a record row. The count must cover both so that
        // recycled views match their holder type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With null data getCount is 0, so this branch only keeps the method total.
        if (trackInfos == null) {
            return 1;
        } else {
            return position == 0 ? 0 : 1;
        }
    }

    public EntrustFollowAdapter(Context context, boolean isHouseSource) {
        inflater = LayoutInflater.from(context);
        this.isHouseSource = isHouseSource;
    }

    /**
     * 设置当前视图是否展开
     */
    private void setShowList(boolean showList) {
        mShowList = showList;
        notifyDataSetChanged();
    }

    /**
     * 当前是否展开
     */
    public boolean isShowList() {
        return mShowList;
    }

    @Override
    public int getCount() {
        // Example: with 3 records the count is 4 when expanded and 1 when collapsed.
        if (trackInfos == null) {
            return 0;
        } else {
            // 数据 + 1(标题栏)
            if (mShowList) {
                return trackInfos.size() + 1;
            } else {
                return 1;
            }
        }
    }

    @Override
    public HouseFollowModel.TrackListBean.TrackInfosBean getItem(int position) {
        // Position 0 is the header, so callers must pass a position of 1 or more. Position 0 would
        // ask the list for index -1.
        if (trackInfos == null) {
            return null;
        }
        // 获取数据时需要-1才是正确索引
        return trackInfos.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids carry no meaning here.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            // 标题视图
            HeadViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.view_house_follow_head, parent, false);
                holder = new HeadViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (HeadViewHolder) convertView.getTag();
            }

            // A recycled header may have been drawn in the other state, so its visibility and
            // arrow are reapplied on every bind.
            changeHeadInfoStatus(holder);
            final HeadViewHolder finalHolder = holder;
            setTextDrawable(finalHolder.txtDetail);
            // A new listener replaces the earlier one on each bind, and it captures this holder so
            // the header it changes is the one on screen.
            finalHolder.txtDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stateChangeListener != null) {
                        // Called while mShowList still holds the old state.
                        stateChangeListener.beforeStateChange();
                    }
                    // Flipping the flag also calls notifyDataSetChanged, which adds or drops the
                    // record rows through getCount.
                    setShowList(!isShowList());

                    setTextDrawable(finalHolder.txtDetail);
                    // The header is updated directly through the captured holder right away,
                    // without waiting for the list to rebind it.
                    changeHeadInfoStatus(finalHolder);
                    if (stateChangeListener != null) {
                        stateChangeListener.onStateChange(mShowList);
                    }
                }
            });


        } else {
            // 内容视图
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_follow_house, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // This branch only runs for positions of 1 or more, so getItem maps to index position
            // - 1.
            HouseFollowModel.TrackListBean.TrackInfosBean trackInfosBean = getItem(position);
            if (!TextUtils.isEmpty(trackInfosBean.getTrackTitle())) {
                // Example: title "Visit" and hour "Mon 10:30" give "【Visit】 Mon 10:30".
                holder.txtTime.setText("【" + trackInfosBean.getTrackTitle() + "】" + " " + trackInfosBean.getHour());
            } else {
                holder.txtTime.setText(trackInfosBean.getHour());
            }
            holder.txtContent.setText(trackInfosBean.getItem());
            // Position 1 is the first record under the header and gets the highlight colours. The
            // else branch resets colours, because a recycled row may still carry them.
            if(position == 1){
                holder.txtTime.setTextColor(0xff4daaf0);
                holder.txtContent.setTextColor(0xff333333);
            }else {
                holder.txtTime.setTextColor(0xff666666);
                holder.txtContent.setTextColor(0xff999999);
            }

            // Source "1" uses the agent avatar URL set on the adapter. Any other value, null
            // included, uses the logged-in user's head image.
            if ("1".equals(trackInfosBean.getFromSource())) {
                Glide.with(convertView.getContext())
                        .load(new CustomImageSizeModelFutureStudio(agentAvatarUrl))
                        .transform(new GlideCircleTransform(convertView.getContext()))
                        .placeholder(R.drawable.default_agent_portrait)
                        .error(R.drawable.default_agent_portrait)
                        .into(holder.imgNode);
            } else {
                Glide.with(convertView.getContext())
                        .load(new CustomImageSizeModelFutureStudio(PersonalRepository.getInstance().getUserInfos().getHeadimgUrl()))
                        .transform(new GlideCircleTransform(convertView.getContext()))
                        .placeholder(R.drawable.default_agent_portrait)
                        .error(R.drawable.default_agent_portrait)
                        .into(holder.imgNode);
            }

        }
        return convertView;
    }

    /**
     * 设置Text的Drawable，需要动态旋转
     */
    private void setTextDrawable(TextView textView) {
        Drawable drawable;
        // Expanded uses the arrow image rotated by 180 degrees, and collapsed uses it unchanged. A
        // new rotated bitmap is decoded on each call.
        if (isShowList()) {
            // 展开状态箭头朝上
            drawable = getRotateDrawable(textView.getContext().getResources(), R.drawable.arrow_blue_down);
        } else {
            // 收起状态箭头朝下
            drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.arrow_blue_down);
        }

        // setCompoundDrawables uses the drawable's bounds as given, so the intrinsic size is set
        // here or the arrow would have empty bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 根据状态改变标题栏的文字显示
     */
    private void changeHeadInfoStatus(HeadViewHolder holder) {
        // When collapsed, the divider and the info block are both hidden. When expanded, only a
        // sale listing shows the info block with the push and look counts.
        if (mShowList) {
            // 列表展开状态
            holder.divider.setVisibility(View.VISIBLE);
            if (isHouseSource) {//出售状态
                holder.txtPush.setText(pushNum);
                holder.txtLook.setText(lookNum);
                holder.infoView.setVisibility(View.VISIBLE);
            } else {
                holder.infoView.setVisibility(View.GONE);
            }
        } else {
            // 列表收起状态
            holder.divider.setVisibility(View.GONE);
            holder.infoView.setVisibility(View.GONE);
        }
    }

    /**
     * 根据drawable id 生成一个旋转180度的Drawable
     */
    private Drawable getRotateDrawable(Resources resources, int id) {
        // Decodes the resource, builds a copy rotated by 180 degrees with filtering and returns it
        // wrapped in a drawable. The copy keeps the source's width and height.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, id);
        Matrix matrix = new Matrix();
        matrix.setRotate(180);
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Only the rotated copy is used from here on, so the decoded source bitmap is recycled.
        bitmap.recycle();
        return new BitmapDrawable(resources, rotateBitmap);
    }

    public void setStateChangeListener(onStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    /**
     * Both calls come from the header's click handler, in the order beforeStateChange, then
     * onStateChange with the new expanded flag.
     */
    public interface onStateChangeListener {
        // 即将改变状态
        void beforeStateChange();

        // 状态已改变
        void onStateChange(boolean mShowList);
    }

    static class ViewHolder {
        /**
         * Bound to the views txt_detail is not part of; filled and cleared through the ViewHolder
         * binder class.
         */
        ImageView imgNode;
        TextView txtTime;
        TextView txtContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class HeadViewHolder {
        /**
         * Filled from the header layout through the HeadViewHolder binder class; infoView holds
         * the push and look counts.
         */
        TextView txtDetail;
        View divider;
        TextView txtPush;
        TextView txtLook;
        LinearLayout infoView;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
