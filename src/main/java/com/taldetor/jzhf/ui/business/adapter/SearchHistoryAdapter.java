/*
 * Renders search history entries as rows of the item_search_build_history layout, each with a name
 * and a tag label. The list is held by reference and replaced through setListData, which notifies
 * the widget to call getCount and getView again. Rows reuse a ViewHolder kept in the view's tag.
 * The tag shows the entry's sub name when it has one, and otherwise one of two fixed labels chosen
 * by whether the entry has a build id.
 */
package com.taldetor.jzhf.ui.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.SearchHistoryModel;

import java.util.List;

/**
 * 搜索历史
 */
public class SearchHistoryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<SearchHistoryModel> searchHistoryList;


	public SearchHistoryAdapter(Context context, List<SearchHistoryModel> searchList) {
		inflater = LayoutInflater.from(context);
		this.searchHistoryList = searchList;
	}

	
	@Override
	public int getCount() {
		return searchHistoryList == null ? 0 : searchHistoryList.size();
	}

	@Override
	public SearchHistoryModel getItem(int position) {
		return searchHistoryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_search_build_history, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
        SearchHistoryModel searchHistoryModel = searchHistoryList.get(position);

		viewHolder.mTvHistoryName.setText(searchHistoryModel.getName());
		String  tag = searchHistoryModel.getBuildID();


        // A non-empty sub name wins. Without one, an empty build id gives 关键字 (keyword) and a
        // non-empty one gives 小区 (residential community); an entry with neither shows 关键字. Each
        // branch sets the text, so a recycled row never keeps its previous label.
        if (!TextUtils.isEmpty(searchHistoryModel.getSubName())){
            viewHolder.mTvHistoryTag.setText(searchHistoryModel.getSubName());
        }else{
            if (TextUtils.isEmpty(tag)) {
                viewHolder.mTvHistoryTag.setText("关键字");
            } else {
                viewHolder.mTvHistoryTag.setText("小区");
            }
        }

		return convertView;
	}

	/**
	 * Takes the caller's list by reference; null leaves zero rows.
	 */
	public void setListData(List<SearchHistoryModel> list){
		this.searchHistoryList = list;
		notifyDataSetChanged();
	}
	
	
	static class ViewHolder {

		TextView mTvHistoryName;
		TextView mTvHistoryTag;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

}
