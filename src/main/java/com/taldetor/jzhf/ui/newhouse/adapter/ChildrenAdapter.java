/*
 * Shows a list of sales advisers as rows with a round photo, a name, a building label and a
 * scan-code badge, and gives each row three buttons: chat, in-app call and phone dial. addData
 * appends items and deleteData empties the list, and each asks the list view to redraw. getView
 * reuses row views through a ViewHolder kept in the view's tag. The click handlers cast the
 * adapter's Context to BaseActivity, so the adapter has to be built with such an activity.
 */
package com.taldetor.jzhf.ui.newhouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.LookHousesFootpritModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.util.CallTypeUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class ChildrenAdapter extends BaseAdapter {
    private List<LookHousesFootpritModel.ListBean.SalesBean> list;
    private Context mContext;
    private final CallTypeUtil callTypeUtil;


    public ChildrenAdapter(Context mContext) {
        this.mContext = mContext;
        this.list = new ArrayList<LookHousesFootpritModel.ListBean.SalesBean>();
        callTypeUtil = new CallTypeUtil(mContext);
    }

    /**
     * Appends rather than replaces, so a caller reloading from scratch calls deleteData first;
     * items already present are kept, even if they repeat.
     */
    public void addData(List<LookHousesFootpritModel.ListBean.SalesBean> list) {
        this.list.addAll(list);
        ChildrenAdapter.this.notifyDataSetChanged();
    }

    public void deleteData() {
        this.list.clear();
        ChildrenAdapter.this.notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds check: a position outside 0..size-1 throws from the List.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so after addData or deleteData the same id can refer to a
        // different adviser.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        LayoutInflater from = LayoutInflater.from(mContext);
        // The layout is inflated with attachToRoot false because the ListView attaches the row
        // itself; the holder is stored in the tag so that recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = from.inflate(R.layout.item_look_houses_footpint_agent, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        final LookHousesFootpritModel.ListBean.SalesBean salesBean = list.get(position);
        // The load uses the application context and a circle crop; the placeholder and the error
        // image are the same default avatar, so a missing photo and a failed load look alike.
        Glide.with(MyApplication.getContext())
                .load(new CustomImageSizeModelFutureStudio(salesBean.getUserPhoto()))
                .placeholder(R.drawable.error_touxiang).error(R.drawable.error_touxiang)
                .transform(new GlideCircleTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.agentHead);
        holder.agentName.setText(salesBean.getUserName());
        holder.agentType.setText(salesBean.getBuildName() + "置业顾问");
        // Visibility is set in both branches because a recycled row may still carry the badge
        // state of the item it showed before.
        if (salesBean.isQrcodeFlag()) {
            holder.isScanCode.setVisibility(View.VISIBLE);
        } else {
            holder.isScanCode.setVisibility(View.GONE);
        }
        //发信息
        holder.messageAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) mContext).startchat("ld_" + salesBean.getUserId(),
                        salesBean.getCityId(), "2", salesBean.getBuildId(), null, null);
            }
        });
        //打电话
        holder.messageTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The in-app call is made only when a user id exists; otherwise the click does
                // nothing. Chat has no such check.
                if (!TextUtils.isEmpty(salesBean.getUserId())) {
                    ((BaseActivity) mContext).callYunXinPhone("ld_" + salesBean.getUserId(),
                            salesBean.getCityId(), "2", salesBean.getBuildId(), null, null);
                }
            }
        });
        //拨打
        holder.callAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials only when a mobile number is present; otherwise it shows a toast saying no
                // adviser phone is available.
                if (!TextUtils.isEmpty(salesBean.getSaleMobile())) {
                    callTypeUtil.jumpToCallPae(salesBean.getSaleMobile());
                } else {
                    PromptUtil.showToast("暂无置业顾问电话");
                }
            }
        });

        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, using the matching ViewBinder
     * for this holder.
     */
    static class ViewHolder {
        ImageView agentHead;
        ImageView isScanCode;
        TextView agentName;
        TextView agentType;
        ImageView callAgent;
        ImageView messageAgent;
        RelativeLayout linearChildren;
        ImageView messageTelephone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
