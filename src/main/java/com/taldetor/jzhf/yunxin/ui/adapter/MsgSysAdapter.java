package com.taldetor.jzhf.yunxin.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.yunxin.model.SystemMassageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists system messages. Each row shows a title, a time, HTML content, an expired marker, and a
 * detail and unread state taken from the row's string flags.
 */
public class MsgSysAdapter extends BaseAdapter {
    private Context mContext;
    private List<SystemMassageModel> datas = new ArrayList<>();

    public MsgSysAdapter(Context context, List<SystemMassageModel> datas) {
        this.mContext = context;
        // The caller's list is kept as given and replaces the field's initial list, so add() and
        // outside changes act on the same list. A null list makes getCount throw.
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position >= getCount() || position < 0) {
            return null;
        }
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_im_system_message, null);
            holder = new ViewHolder(convertView);
            // The holder is kept in the view tag so recycled rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        /***
         * 设置标题/时间/内容
         */
        holder.messaget_title.setText(datas.get(position).getTitle());

        holder.message_time.setText(datas.get(position).getCreateTime());
        /**
         * 设置内容
         */
        if (!TextUtils.isEmpty(datas.get(position).getContextHtml())) {
            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24; older
            // devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.messaget_content.setText(Html.fromHtml(datas.get(position).getContextHtml(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.messaget_content.setText(Html.fromHtml(datas.get(position).getContextHtml()));
            }
        }
        /***
         * 设置是否显示失效标记
         */
        holder.mImgLoseEfficacy.setVisibility(datas.get(position).getIsTimeout() ? View.VISIBLE : View.GONE);

        /**
         * 判断是否显示详情
         */
        if ("0".equals(datas.get(position).getShowDetail())) {//不显示详情

            /***
             * 隐藏指示三角和浅灰色分割线
             */
            holder.nodetail_rela.setVisibility(View.GONE);
            holder.light_view.setVisibility(View.GONE);
            /***
             * 根据是否已读
             */

            holder.imgUnreadMessageIcon.setVisibility(View.GONE);
            // The icon is hidden first, so any read flag other than "0" leaves it hidden.
            if ("0".equals(datas.get(position).getReadFlag())) {//未读
                holder.imgUnreadMessageIcon.setVisibility(View.VISIBLE);
            } else if ("1".equals(datas.get(position).getReadFlag())) {//已读
                holder.imgUnreadMessageIcon.setVisibility(View.GONE);
            }

        } else if ("1".equals(datas.get(position).getShowDetail())) {//显示详情

            /***
             * 显示指示三角和浅灰色分割线
             */
            holder.nodetail_rela.setVisibility(View.VISIBLE);
            // The arrow and the light divider show only for rows whose showDetail is "1".
            holder.light_view.setVisibility(View.VISIBLE);
            /***
             * 根据是否已读
             */

            if ("0".equals(datas.get(position).getReadFlag())) {//未读
                holder.imgUnreadMessageIcon.setVisibility(View.VISIBLE);
            } else if ("1".equals(datas.get(position).getReadFlag())) {//已读
                holder.imgUnreadMessageIcon.setVisibility(View.GONE);
            }

        }


        return convertView;
    }

    /**
     * @param model 增加一条系统消息
     */
    public void add(SystemMassageModel model) {
        // Null models are ignored, and the list is refreshed only after a real add.
        if (model != null) {
            datas.add(model);
            notifyDataSetChanged();//刷新数据
        }
    }

    /**
     * ButterKnife fills these fields through the generated binder, so they must not be private.
     */
    class ViewHolder {
        //标题
        TextView messaget_title;
        //时间
        TextView message_time;
        //内容
        TextView messaget_content;
        //整个item
        View message_linner;
        /***
         * 不需要展示详情卡片状态下，展示特定样式的view
         */
        View nodetail_rela;

        View light_view;
        ImageView imgUnreadMessageIcon;
        ImageView mImgLoseEfficacy;

        public ViewHolder(View view) {
            // Binding fails if the inflated layout lacks any of the required view ids.
            ButterKnife.bind(this, view);
        }
    }
}
