/*
 * RecyclerView adapter that shows a list of strings and reports the index of a tapped row through
 * a PublishSubject. onBindViewHolder sets each row's text and a click listener that emits the
 * row's position, and callers read the taps from getPublishSubject. The strings themselves are not
 * emitted, so subscribers look up the text in their own copy of the list.
 */
package com.taldetor.jzhf.yunxin.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;

import java.util.ArrayList;

import rx.subjects.PublishSubject;

public class MapSelectAdpter extends RecyclerView.Adapter<MapSelectAdpter.ViewHolder> {
    /**
     * The empty initial list is always replaced by the constructor argument, so the row count
     * depends on the caller's list.
     */
    private ArrayList<String> dataList=new ArrayList<>();
    private PublishSubject<Integer> publishSubject=PublishSubject.create();

    public MapSelectAdpter(ArrayList<String> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_select, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvContent.setText(dataList.get(position));
        // The position is captured when the row is bound; for example, tapping the third row emits
        // 2.
        holder.mTvContent.setOnClickListener(v -> publishSubject.onNext(position));
    }

    public PublishSubject<Integer> getPublishSubject() {
        return publishSubject;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // Bound by MapSelectAdpter$ViewHolder$$ViewBinder
        TextView mTvContent;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
