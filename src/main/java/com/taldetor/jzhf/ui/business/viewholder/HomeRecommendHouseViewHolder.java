/*
 * Shows the recommended-house list for the current location on the home page, or hides the whole
 * section. loadReomHouseList reads the recommendation model from CommonRepository and builds a
 * fresh HouseListAdapter for its case type and city. It fills that adapter only when the list is
 * non-empty and belongs to the current location's city. navigateToHouseList opens the full house
 * list for the same case type.
 */
package com.taldetor.jzhf.ui.business.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.RecomHouseListModel;
import com.taldetor.jzhf.ui.house.HouseListActivity;
import com.taldetor.jzhf.ui.house.adapter.HouseListAdapter;

import java.util.List;

public class HomeRecommendHouseViewHolder {

    private View parentView;

    public TextView mTvRecomName;

    public TextView mTvSeeMoreHouseList;

    public ListView mListViewRecommendHouse;
    private HouseListAdapter houseListAdapter;

    void navigateToHouseList() {
        Intent intent = new Intent(mTvSeeMoreHouseList.getContext(), HouseListActivity.class);
        // The case type is read from the repository when the link is clicked, so it follows
        // whichever recommendation model is current at that moment.
        intent.putExtra("case_type", CommonRepository.getInstance().getCurrentLocateRecommendHouse().getRecomCaseType());
        mTvSeeMoreHouseList.getContext().startActivity(intent);
    }

    public HomeRecommendHouseViewHolder(View parentView) {
        this.parentView = parentView;
        ButterKnife.bind(this, parentView);
    }

    public void loadReomHouseList() {
        RecomHouseListModel recomHouseListModel = CommonRepository.getInstance().getCurrentLocateRecommendHouse();
        if (recomHouseListModel != null) {
            // A new adapter is created on every load, with the read tag turned off for this list.
            houseListAdapter = new HouseListAdapter(mListViewRecommendHouse.getContext(), recomHouseListModel.getRecomCaseType(), recomHouseListModel.getCityId());
            houseListAdapter.setShowHouseReadTag(false);
            mListViewRecommendHouse.setAdapter(houseListAdapter);
            mTvRecomName.setText(recomHouseListModel.getRecomCaseTypeCn());
        }


        // When the model's city id differs from the current location's, the section is hidden, as
        // it is when the model is null or its list is empty.
        if (recomHouseListModel != null && recomHouseListModel.getRecomHouseList() != null && recomHouseListModel.getRecomHouseList().size() != 0 &&
                CommonRepository.getInstance().getCurrentLocate().getCityID().equals(recomHouseListModel.getCityId())) {
            if (parentView.getVisibility() == View.GONE) {
                parentView.setVisibility(View.VISIBLE);
            }

            houseListAdapter.cleanData();
            houseListAdapter.addData(recomHouseListModel.getRecomHouseList());
            List<HouseListBean> houseList = recomHouseListModel.getRecomHouseList();
            // The "see more" link appears only when there are three or more houses; for example, 2
            // houses hide it.
            if (houseList != null && houseList.size() >= 3) {
                mTvSeeMoreHouseList.setVisibility(View.VISIBLE);
            } else {
                mTvSeeMoreHouseList.setVisibility(View.GONE);
            }
        } else {
            parentView.setVisibility(View.GONE);
        }

    }
}
