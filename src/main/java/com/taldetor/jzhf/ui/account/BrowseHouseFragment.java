/*
 * Lists the user's recently viewed houses and opens the matching detail page when one is tapped.
 * The adapter exposes three click streams, for second-hand houses, new developments and
 * apartments, and each is subscribed here. Taps on developments and apartments reuse the intent
 * builders in CollectHouseFragment, so they share that screen's routing. The list stays empty
 * until a caller hands over the shared data array through loadData.
 */
package com.taldetor.jzhf.ui.account;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseHistoryItemModel;
import com.taldetor.jzhf.model.HouseHistoryModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.account.adapter.BrowseHouseAdapter;
import com.taldetor.jzhf.ui.account.callback.OnDataLoad;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;

import java.util.List;

/**
 * Description：最近浏览的房源fragment
 */

public class BrowseHouseFragment extends BaseFragment implements OnDataLoad {

    RecyclerView mRecyclerView;
    private BrowseHouseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browse_house, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BrowseHouseAdapter();
        adapter.getOnItemClickSecondHouse().subscribe(model -> {
            //点击房源
            HouseDetailsActivity.houseListJumpToHouseDetail(getActivity(), model.getCaseType(), model.getCaseId(), model.getReSource(), true, true, true, model.getPlateformType());
        });
        adapter.getOnItemClickNewHouse().subscribe(model -> startActivity(CollectHouseFragment.newHouseDetail(getActivity(),
                model.getCaseType(), model.getCityId(), model.getXfBuildId(), model.getPlateformType())));
        adapter.getOnItemClickApartment().subscribe(model -> startActivity(CollectHouseFragment.apartmentDetail(getActivity(),
                model.getSkipJudgeValue(), model.getGyUuId(), model.getGyRoomUuid(), model.getSubscribeId())));
        mRecyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so that the adapter, built in onCreateView, can end its own
        // work once the fragment is gone.
        adapter.onDestory();
    }

    /**
     * Only allData[2] is read, the browsing history. An empty list hides the list.
     */
    @Override
    public void loadData(Object[] allData) {
        // Expects an array of at least three entries with a HouseHistoryModel at index 2.
        // Otherwise the cast or the index throws. A null history list is hidden and passed to the
        // adapter as is.
        List<HouseHistoryItemModel> houses = ((HouseHistoryModel) allData[2]).getHistoryList();
        mRecyclerView.setVisibility(houses == null || houses.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setModels(houses);
    }
}
