/*
 * Fills a ListView with call records. Each row shows the called owner's photo cropped to a circle,
 * the owner's name, the building description, the creation time and the call length. getView
 * reuses row views and keeps each row's ViewHolder in the view tag. Records come in through
 * addData, which appends a page unless every item is already present, and cleanData, which empties
 * the list; both redraw the list. mContext is passed to the circle transform, while the image
 * request itself is made with the application context.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.CallRecordsModel;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class CallRecordsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Created empty in the constructor and only changed in place by addData and cleanData.
     */
    private List<CallRecordsModel.ListBean> callRecordsList;
    private LayoutInflater inflater;

    public CallRecordsAdapter(Context mContext) {
        this.mContext = mContext;
        callRecordsList = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return callRecordsList == null ? 0 : callRecordsList.size();
    }

    @Override
    public Object getItem(int i) {
        // The index must be in range, or List.get throws.
        return callRecordsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids change when records shift.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when no view is handed back for reuse; its holder travels in
        // the tag so a reused row skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_call_records_info, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CallRecordsModel.ListBean bean = callRecordsList.get(position);
        String photo = bean.getCalledOwnerPhoto();
        // The photo is cropped to a circle, and DiskCacheStrategy.ALL keeps both the fetched and
        // the resized image on disk.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(photo))
                .bitmapTransform(new GlideCircleTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mIcon);
        // Name, building, time and length are written only when non-empty. An empty value clears
        // the view's text.
        String name = bean.getCalledOwnerName();
        if (!TextUtils.isEmpty(name)) {
            holder.mTvName.setText(name);
        } else {
            holder.mTvName.setText("");
        }
        String buildDesc = bean.getBuildDesc();
        if (!TextUtils.isEmpty(buildDesc)) {
            holder.mTvBuildDesc.setText(buildDesc);
        } else {
            holder.mTvBuildDesc.setText("");
        }
        String time = bean.getCreateTime();
        if (!TextUtils.isEmpty(time)) {
            holder.mTvTime.setText(time);
        } else {
            holder.mTvTime.setText("");
        }
        // The call length is shown as the model returns it, with no unit added.
        String minute = bean.getCallLength();
        if (!TextUtils.isEmpty(minute)) {
            holder.mTvMinutes.setText(minute);
        } else {
            holder.mTvMinutes.setText("");
        }

        return convertView;
    }

    /**
     * The batch is skipped only if every item is already present by equals; otherwise it is
     * appended whole. [a, b] plus [b, c] gives [a, b, b, c]. An empty batch counts as contained,
     * so no redraw happens.
     */
    public void addData(List<CallRecordsModel.ListBean> mList) {
        if (!callRecordsList.containsAll(mList)) {
            callRecordsList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    public void cleanData() {
        // Clearing and notifying lets the list show no rows before the next first page arrives.
        callRecordsList.clear();
        notifyDataSetChanged();
    }

    /**
     * The five fields are filled by ButterKnife.bind from the row passed to the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_buildDesc)
        TextView mTvBuildDesc;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_minutes)
        TextView mTvMinutes;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
