/*
 * Fills a ListView-style list with agent rows showing a photo, a name and a description. Taps on a
 * row's call icon are passed to an OnCallPhoneListener together with the row position. getView
 * reuses recycled rows through the ViewHolder stored in each row's view tag, so view lookup
 * happens once per inflated row. The listener is checked on every tap, so it can be set at any
 * time, and taps before it is set do nothing.
 */
package com.taldetor.jzhf.ui.house.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.FamousAgentModel;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;

import java.util.List;

public class FamousAgentAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Overwritten on every getView call, so it only ever refers to the holder of the most recently
     * bound row.
     */
    private ViewHolder viewHolder;
    private List<FamousAgentModel> famousAgentList;
    private OnCallPhoneListener onCallPhoneListener;

    public FamousAgentAdapter(Context mContext, List<FamousAgentModel> famousAgentList) {
        this.mContext = mContext;
        this.famousAgentList = famousAgentList;
    }

    @Override
    public int getCount() {
        return famousAgentList == null ? 0 : famousAgentList.size();
    }

    @Override
    public Object getItem(int position) {
        // Requires 0 <= position < getCount(); the list is indexed directly.
        return famousAgentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder = null;
        if (convertView == null) {
            // Inflated against the parent with attachToRoot false, so the row gets the parent's
            // layout params while the list attaches it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_famous_agent, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored in the tag so that a recycled convertView can reach its views
            // without looking them up again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FamousAgentModel famousAgentModel = famousAgentList.get(position);
        // The photo URL is wrapped in CustomImageSizeModelFutureStudio and drawn through
        // GlideCircleTransform; the placeholder and the error image are the same default avatar.
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(famousAgentModel.getFamousAgentPhoto()))
                .placeholder(R.drawable.error_touxiang)
                .error(R.drawable.error_touxiang)
                .transform(new GlideCircleTransform(mContext))
                .into(viewHolder.mAgentHead);
        viewHolder.mAgentName.setText(famousAgentModel.getFamousAgentName());
        viewHolder.mAgentCoverage.setText(famousAgentModel.getFamousAgentDesc());

        // A new listener replaces the old one on each bind, so a recycled row reports the position
        // it is showing now, not the one it was first created for.
        viewHolder.mCallAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallPhoneListener != null) {
                    onCallPhoneListener.callPosition(position);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.agent_head)
        ImageView mAgentHead;
        @BindView(R.id.agent_name)
        TextView mAgentName;
        @BindView(R.id.agent_coverage)
        TextView mAgentCoverage;
        @BindView(R.id.call_agent)
        ImageView mCallAgent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Passing null turns the call-icon taps back into no-ops.
     */
    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        this.onCallPhoneListener = onCallPhoneListener;
    }

    public interface OnCallPhoneListener {

        /**
         * 拨打电话回调
         */
        void callPosition(int position);
    }
}
