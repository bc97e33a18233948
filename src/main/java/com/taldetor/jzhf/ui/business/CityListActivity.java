/*
 * Lets the user pick the working city from a pinned-section list: a listed city, a hot city, or
 * the device's located city. The choice is saved before the screen closes. onCreate binds the
 * views, starts locating, wires the adapter and letter-bar callbacks, then refreshes the cached
 * city list. A list pick runs selectCity, then getCityByName, then getCommendHouseList, and the
 * activity finishes once the recommended-house request ends. A located-city pick saves the stored
 * real location directly. isCanSelectHotCity is shared between the selection request and the
 * location callback, so the callback does not move the highlight while a pick is loading.
 */
package com.taldetor.jzhf.ui.business;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.SearchRepository;
import com.taldetor.jzhf.model.CityItemModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.RecomHouseListModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.business.adapter.CityListAdapter;
import com.taldetor.jzhf.ui.widget.QuickLocationBar;
import com.taldetor.jzhf.util.PrefUtils;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.List;

public class CityListActivity extends BaseActivity {
    PinnedSectionListView mListCity;
    QuickLocationBar mQuickLocationBar;
    View statusBar;
    private CityListAdapter cityListAdapter;


    /**
     * true-表示可以选择热门城市和搜索到的城市
     * false-表示不可以选择热门城市和搜索到的城市
     */
    private boolean isCanSelectHotCity = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        ButterKnife.bind(this);
        setImmersiveStatusBar(true,0);
        if (Build.VERSION.SDK_INT >= 21){
            statusBar.setVisibility(View.VISIBLE);
        }
        // Starts location through the base class; showLocateCity and showLocateCityFail below are
        // the overridden hooks that update the locate row afterwards.
        initializeLocate(false);

        cityListAdapter = new CityListAdapter(this);
        // On the first entry the flag is only cleared and no hot city is highlighted. On later
        // entries the current city is highlighted by its first two characters, so a name "ABCD"
        // highlights "AB".
        boolean isLocateFirst = PrefUtils.getIsFirstInLocation(this);
        if (!isLocateFirst) {
            CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
            if (cityModel != null) {
                cityListAdapter.setSelectHotCity(cityModel.getCityName().substring(0, 2));
            }
        } else {
            PrefUtils.setIsFirstInLocation(this, false);
        }

        cityListAdapter.setOnReLocateClickListener(new CityListAdapter.OnReLocateClickedListener() {
            @Override
            public void onReLocateClicked(boolean isInLocateStatus) {
                // When the flag is true, the tap adopts the stored real location and closes; when
                // false, location runs again with initializeLocate(true).
                if (isInLocateStatus) {
                    // Search history is cleared only when the current and real locations both
                    // exist and their city IDs differ, so re-adopting the same city keeps it.
                    if (CommonRepository.getInstance().getCurrentLocate() != null
                            && !TextUtils.isEmpty(CommonRepository.getInstance().getCurrentLocate().getCityID())
                            && CommonRepository.getInstance().getRealLocate() != null
                            && !CommonRepository.getInstance().getCurrentLocate().getCityID().equals(CommonRepository.getInstance().getRealLocate().getCityID())) {
                        SearchRepository.getInstance().clearSearchHistory();
                    }
                    // Writes false here, where selectCity's onNext writes true, so the stored flag
                    // tells whether the last choice came through this located-row path or through
                    // a list pick.
                    PrefUtils.setIsSelectLocate(CityListActivity.this, false);
                    saveCityData(CommonRepository.getInstance().getRealLocate(), true);
                    saveRecommendHouseList(CommonRepository.getInstance().getRealLocateRecommendHouse(), true);
                    CityListActivity.this.finish();
                } else {
                    //再次定位
                    initializeLocate(true);
                }
            }
        });

        cityListAdapter.setOnHotCityClickedListener(new CityListAdapter.OnHotCityClickedListener() {
            @Override
            public void onHotCityClicked(String cityName3Length, CityItemModel cityItemModel) {
                selectCity(cityName3Length, cityItemModel);
                // The hot city is highlighted right away, before the request started in selectCity
                // has finished.
                cityListAdapter.setSelectHotCity(cityName3Length);
            }
        });
        mListCity.setAdapter(cityListAdapter);

        mQuickLocationBar.setOnTouchLitterChangedListener(new QuickLocationBar.OnTouchLetterChangedListener() {
            @Override
            public void touchLetterChanged(String s) {
                // "#" jumps to the top. Any other letter scrolls to the first type-1 header whose
                // text matches it ignoring case, so "b" finds header "B". If no header matches,
                // the list does not move.
                if (s.equals("#")) {
                    mListCity.setSelection(0);
                } else {
                    List<CityItemModel> cityItemModelList = cityListAdapter.getCityItemList();
                    for (int position = 0; position < cityItemModelList.size(); position++) {
                        CityItemModel cityItemModel = cityItemModelList.get(position);
                        // type 1: letter section header
                        if (cityItemModel.getType() == 1
                                && s.toLowerCase().equals(cityItemModel.getText().toLowerCase())) {
                            mListCity.setSelection(position);
                            break;
                        }
                    }
                }
            }
        });

        //重新加载城市列表数据
        initCity();
    }

    /**
     * Item-click target wired by the generated view binder. Only type-0 rows act, so taps on
     * headers and other row types are ignored.
     */
    void selectCity(AdapterView<?> l, View v, int position, long id) {
        CityItemModel cityItemModel = cityListAdapter.getItem(position);
        // type 0: city item
        if (cityItemModel.getType() == 0) {
            selectCity(cityItemModel.getText(), cityItemModel);
            cityListAdapter.setSelectHotCity(cityItemModel.getText());
        }
    }

    private void selectCity(final String cityName, CityItemModel cityItemModel) {
        // An empty name is ignored before any state changes.
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        // Keeps showLocateCity from resetting the highlight until the request below ends in either
        // onCompleted or onError.
        isCanSelectHotCity = false;
        showProgressBar();

        String locationRegionId = null;
        final Pair<String, String> regionInfo;
        String locationRegionName = null;
        // Region data is resolved only when the chosen name is contained in the real located
        // city's name. The district comes from the last location fix, or from the saved region
        // name if the fix or its district is empty. For any other city both region values stay
        // null.
        if (CommonRepository.getInstance().getRealLocate() != null && CommonRepository.getInstance().getRealLocate().getCityName().contains(cityName)){
            BDLocation bdLocation = CommonRepository.getInstance().getLocation();
            if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getDistrict())){
                locationRegionName = bdLocation.getDistrict();
            }else {
                locationRegionName = PrefUtils.getLocitonRegion(CityListActivity.this);
            }
            regionInfo = CommonRepository.getInstance().matchRegionInfo(CommonRepository.getInstance().getRealLocate(), locationRegionName);
        }else{
            regionInfo = null;
        }
        if (regionInfo != null){
            locationRegionId = regionInfo.first;
        }
        final String finalLocationRegionName = locationRegionName;
        // The agency and city IDs of the clicked item are sent along with the name.
        // bindToLifecycle ties the subscription to the activity's lifecycle.
        CommonRepository.getInstance().getCityByName(cityName, locationRegionId, locationRegionName, cityItemModel.getAreaAgencyId(), cityItemModel.getCityId())
                .compose(this.<CityModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<CityModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                        isCanSelectHotCity = true;
                        // Only a successful city lookup goes on to the recommended-house request,
                        // which is what closes the activity; after onError the screen stays open
                        // for another pick.
                        getCommendHouseList(cityName, regionInfo, finalLocationRegionName);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                        isCanSelectHotCity = true;
                    }

                    @Override
                    public void onNext(CityModel cityModel) {
                        super.onNext(cityModel);
                        // Switching to a city with a different ID clears search history.
                        // locationCityId is set only if it has no value yet.
                        if (CommonRepository.getInstance().getCurrentLocate() != null
                                && !CommonRepository.getInstance().getCurrentLocate().getCityID().equals(cityModel.getCityID())){
                            SearchRepository.getInstance().clearSearchHistory();
                        }
                        PrefUtils.setIsSelectLocate(CityListActivity.this, true);
                        saveCityData(cityModel, true);
                        CommonRepository.getInstance().setCurrentLocate(cityModel);
                        MyApplication.currentCityid = cityModel.getCityID();
                        if (MyApplication.locationCityId == null){
                            MyApplication.locationCityId = cityModel.getCityID();
                        }
                    }
                });
    }

    /**
     * Loads recommended houses for the chosen city with the same region info and stores any
     * result. The activity finishes whether the request completes or fails.
     */
    private void getCommendHouseList(final String cityName,Pair<String,String> regionInfo,String regionName){
        String locationRegionId = null;
        // A null regionInfo, as for any city other than the located one, sends a null region ID.
        if (regionInfo == null){
            locationRegionId = null;
        }else {
            locationRegionId = regionInfo.first;
        }

        CommonRepository.getInstance().getRecomHouseList(cityName, locationRegionId,regionName)
                .compose(this.<RecomHouseListModel>bindToLifecycle())
                .subscribe(new DefaultSubscriber<RecomHouseListModel>() {
                    @Override
                    public void onNext(RecomHouseListModel recomHouseListModel) {
                        super.onNext(recomHouseListModel);
                        saveRecommendHouseList(recomHouseListModel,true);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }
                });

    }

    /**
     * Fills the first type-2 row with the real located city's name, marks it located, then
     * rebuilds the adapter from the same list. The current city's highlight is reapplied only when
     * no selection request is running.
     */
    @Override
    protected void showLocateCity() {
        super.showLocateCity();
        List<CityItemModel> cityItemModelList = cityListAdapter.getCityItemList();
        for (CityItemModel cityItemModel : cityItemModelList) {
            // type 2: locate item
            if (cityItemModel.getType() == 2) {
                cityItemModel.setLocateStatus(true);
                cityItemModel.setText(CommonRepository.getInstance().getRealLocate().getCityName());
                break;
            }
        }
        if (isCanSelectHotCity) {
            cityListAdapter.setSelectHotCity(CommonRepository.getInstance().getCurrentLocate().getCityName().substring(0, 2));
        }
        cityListAdapter.setData(cityItemModelList, true);

    }

    /**
     * Marks the locate row as failed and re-highlights the current city, if one is set, by its
     * first two characters.
     */
    @Override
    protected void showLocateCityFail() {
        super.showLocateCityFail();
        List<CityItemModel> cityItemModelList = cityListAdapter.getCityItemList();
        for (CityItemModel cityItemModel : cityItemModelList) {
            if (cityItemModel.getType() == 2) {
                cityItemModel.setLocateStatus(false);
                break;
            }
        }
        if (CommonRepository.getInstance().getCurrentLocate() != null) {
            cityListAdapter.setSelectHotCity(CommonRepository.getInstance().getCurrentLocate().getCityName().substring(0, 2));
        }

    }

    /**
     * Fetches the city list with argument 1 and caches it in preferences as a Gson JSON string.
     */
    private void initCity() {
        CommonRepository.getInstance()
                .getCityList(1)
                .compose(this.<List<CityItemModel>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<List<CityItemModel>>() {
                    @Override
                    public void onNext(List<CityItemModel> cityItemModels) {
                        super.onNext(cityItemModels);
                        Gson gson = new Gson();
                        PrefUtils.setCityList(CityListActivity.this,gson.toJson(cityItemModels));
                    }
                });
    }
}
