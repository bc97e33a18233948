/*
 * Shows report reward records as rows with subject, time, amount and a withdrawal status label.
 * setReportRewardListModels replaces the list and addData appends to it; both refresh the view.
 * cleanData empties the list. getView reads the current list directly by position.
 */
package com.taldetor.jzhf.ui.account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.ReportRewardListModel;

import java.util.ArrayList;
import java.util.List;

public class ReportRewardAdapter extends BaseAdapter {


    private LayoutInflater inflater;
    private List<ReportRewardListModel> reportRewardListModels = new ArrayList<>();


    public ReportRewardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, not a copy, so the caller's later changes show up here; null
     * is allowed, and getCount and cleanData both check for it.
     */
    public void setReportRewardListModels(List<ReportRewardListModel> reportRewardListModels) {
        this.reportRewardListModels = reportRewardListModels;
        notifyDataSetChanged();
    }

    public void addData(List<ReportRewardListModel> models) {
        // containsAll compares with the models' equals. If every incoming item is already present,
        // nothing is added and nothing is redrawn; an empty input counts as contained. Otherwise
        // the whole batch is appended: with [A,B] held and [B,C] given, the list becomes
        // [A,B,B,C].
        if (!reportRewardListModels.containsAll(models)) {
            reportRewardListModels.addAll(models);
            notifyDataSetChanged();
        }
    }

    public void cleanData() {
        if (null != reportRewardListModels) {
            reportRewardListModels.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null != reportRewardListModels ? reportRewardListModels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return reportRewardListModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Passing the parent with false applies the parent's layout params without attaching
            // the row, which the list does itself.
            convertView = inflater.inflate(R.layout.item_report_reward_adapter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReportRewardListModel model = reportRewardListModels.get(position);
        if (!TextUtils.isEmpty(model.getHouseSubject())) {
            holder.mTvTitle.setText(model.getHouseSubject());
        }

        if (!TextUtils.isEmpty(model.getTime())) {
            holder.mTvTime.setText(model.getTime());
        }

        if (!TextUtils.isEmpty(model.getMoney())) {
            holder.mTvMoney.setText(model.getMoney());
        }

        // Comparing from the literal side handles a null status. "2" shows withdrawal in progress,
        // "3" shows withdrawal succeeded, and any other value clears the label.
        if ("2".equals(model.getStatus())) {
            holder.mTvState.setText("(提现中)");
        } else if ("3".equals(model.getStatus())) {
            holder.mTvState.setText("(提现成功)");
        } else {
            holder.mTvState.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
        TextView mTvTitle;
        TextView mTvTime;
        TextView mTvMoney;
        TextView mTvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
