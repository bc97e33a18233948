/*
 * Lists the user's collected houses and opens a detail page when one is tapped. The adapter
 * exposes three click streams, for second-hand houses, new developments and apartments, and each
 * is subscribed here. The file also holds two package-level intent builders that the
 * browsing-history screen reuses, so a change to either builder affects both screens. The list
 * stays empty until loadData receives the shared data array.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseCollectionItemModel;
import com.taldetor.jzhf.model.HouseCollectionModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.account.adapter.CollectHouseAdapter;
import com.taldetor.jzhf.ui.account.callback.OnDataLoad;
import com.taldetor.jzhf.ui.apartment.activity.ApartmentDetailHZActivity;
import com.taldetor.jzhf.ui.apartment.activity.ApartmentDetailZZActivity;
import com.taldetor.jzhf.ui.house.HouseDetailsActivity;
import com.taldetor.jzhf.ui.newhouse.HolidayHouseDetailActivity;
import com.taldetor.jzhf.ui.newhouse.NewHouseDetailActivity;

import java.util.List;

/**
 * Description：收藏的房源fragment
 */

public class CollectHouseFragment extends BaseFragment implements OnDataLoad {

    RecyclerView mRecyclerView;
    private CollectHouseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_house, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CollectHouseAdapter();
        adapter.getOnItemClickSecondHouse().subscribe(model -> {
            //点击房源
            HouseDetailsActivity.houseListJumpToHouseDetail(getActivity(), model.getCaseType(), model.getHouseId(), model.getReSource(), true, true, true, model.getPlateformType());
        });
        adapter.getOnItemClickNewHouse().subscribe(model -> startActivity(newHouseDetail(getActivity(),
                model.getCaseType(), model.getCityId(), model.getXfBuildId(), model.getPlateformType())));
        adapter.getOnItemClickApartment().subscribe(model -> startActivity(apartmentDetail(getActivity(),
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
     * Only allData[1] is read, the collected houses. An empty list hides the list.
     */
    @Override
    public void loadData(Object[] allData) {
        // Expects an array of at least two entries with a HouseCollectionModel at index 1.
        // Otherwise the cast or the index throws. A null list is hidden and passed to the adapter
        // as is.
        List<HouseCollectionItemModel> houses = ((HouseCollectionModel) allData[1]).getAllHouseList();
        mRecyclerView.setVisibility(houses == null || houses.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setModels(houses);
    }

    /** The page of a collected or viewed development (caseType 6) or holiday home (9). */
    static Intent newHouseDetail(Context context, String caseType, String cityId, String buildId, String plateformType) {
        // Only caseType "9" goes to the holiday-home page. Any other value, null included, opens
        // NewHouseDetailActivity with the build id and platform type as extras.
        return "9".equals(caseType) ? HolidayHouseDetailActivity.callToDetail(context, cityId, buildId)
                : new Intent(context, NewHouseDetailActivity.class).putExtra("buildId", buildId)
                        .putExtra(NewHouseDetailActivity.INTENT_PARAM_PLATEFORM_TYPE, plateformType);
    }

    /** The page of a collected or viewed apartment: skipJudgeValue 2 and 4 are shared rooms, the others whole flats. */
    static Intent apartmentDetail(Context context, String skipJudgeValue, String uuid, String roomUuid, String subscribeId) {
        // The check uses "2".equals so that a null value never throws. Null and any value other
        // than 2 or 4 open the whole-flat page, and both pages receive uuid, roomUuid and
        // subscribeId in that order.
        return "2".equals(skipJudgeValue) || "4".equals(skipJudgeValue)
                ? ApartmentDetailHZActivity.getCallToApartmentHZDetail(context, uuid, roomUuid, subscribeId)
                : ApartmentDetailZZActivity.getCallToApartmentDetail(context, uuid, roomUuid, subscribeId);
    }
}
