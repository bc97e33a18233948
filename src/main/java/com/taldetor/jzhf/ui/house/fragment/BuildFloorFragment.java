/*
 * Fragment that lets the user pick a floor on a RangeSelectView. onViewCreated starts a location
 * request that stores the coordinates. When the sale-registration callback reports step 3, it
 * shows the fragment, records the case type and any stored floor, and calls initView, which
 * fetches base info for those coordinates. For case types "1" and "2" the response supplies the
 * graduations and the default floor. The range view's text listener writes the chosen floor into
 * mBuildFloors[0], which getBuildFloor hands out.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.HousePriceForCityModel;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.taldetor.jzhf.ui.house.widget.RangeSelectView;
import com.taldetor.jzhf.util.LocationUtil;

import java.util.List;

/**
 * description: 楼盘层数
 */

public class BuildFloorFragment extends Fragment implements OnLoadedListener {
    private String mCaseType;

    /**
     * Slot 0 holds the floor picked on the range view as a decimal string. The array itself is
     * returned by getBuildFloor, so callers see later selections.
     */
    private String[] mBuildFloors = new String[2];
    private String mBuildFloor;

    private double latitude;
    private double longitude;
    /**
     * Graduations parsed from the server's floor list. The field is only assigned when a non-empty
     * list arrives.
     */
    private int[] floors;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_build_floor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocationUtil locationUtil = new LocationUtil();
        // The callback only overwrites the two coordinates; until it fires, they keep their
        // default 0.0.
        locationUtil.initLocation(new LocationUtil.LocationListener() {
            @Override
            public void onLocation(BDLocation bdLocation) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void initView(View view) {
        // The request is built with whatever latitude and longitude hold at the moment initView
        // runs.
        HouseRepository.getInstance().getBaseInfo4Entrust(latitude, longitude).subscribe(new DefaultSubscriber<HousePriceForCityModel>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(HousePriceForCityModel houseDetailsModel) {
                super.onNext(houseDetailsModel);
                if(houseDetailsModel == null){
                    return;
                }

                List<String> flor = null;
                String def;//默认层数
                // Only sale ("1") and rent ("2") cases take the floor list and default from the
                // response. Any other case type leaves flor null and uses "15" as the default.
                if("2".equals(mCaseType) || "1".equals(mCaseType)){
                    flor = houseDetailsModel.getFloorList();
                    def = houseDetailsModel.getFloorDefault();
                }else {
                    def = "15";
                }


                if (flor != null && flor.size() > 0) {
                    floors = new int[flor.size()];
                    for (int i = 0; i < flor.size(); i++) {
                        // Each entry is parsed as a decimal integer, so a list of "1", "6", "33"
                        // gives floors {1, 6, 33}; a non-numeric entry throws
                        // NumberFormatException.
                        floors[i] = Integer.parseInt(flor.get(i));
                    }
                }

                if("1".equals(mCaseType)){
                    ((TextView)view.findViewById(R.id.txt_robot_alert)).setText("您出售房屋所在的楼层？");
                }else if("2".equals(mCaseType)){
                    ((TextView)view.findViewById(R.id.txt_robot_alert)).setText("您出租房屋所在的楼层？");
                }

                RangeSelectView rsv_range = (RangeSelectView) view.findViewById(R.id.rsv_range);
                rsv_range.setGraduations(floors);
                setHouseEntrust(rsv_range);

                // A stored floor wins when it parses to a positive number, such as "7". An empty,
                // "0" or negative value falls back to def. An IndexOutOfBoundsException is caught
                // only when applying the default.
                if(!TextUtils.isEmpty(mBuildFloor) && Integer.parseInt(mBuildFloor) > 0){
                    rsv_range.setBuiltSelectedNum(mBuildFloor);
                }else {
                    try{
                        rsv_range.setBuiltSelectedNum(def);
                    }catch (IndexOutOfBoundsException e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 显示所选楼层，并记录到 mBuildFloors[0]
     *
     * @param rsv_range
     */
    private void setHouseEntrust(RangeSelectView rsv_range) {

        // If one endpoint is -1, the other is shown and stored. Otherwise the result is q plus the
        // fraction per of the span, truncated. For example, q=6, z=11, per=0.5 gives 6 + (int) 2.5
        // = 8, stored as "8" and shown as "8层". With per 0 the result stays q.
        rsv_range.setTextShowListener((q, z, per) -> {
            int res = q;
            if (q == -1) {
                mBuildFloors[0] = String.valueOf(z);
                res = z;
            } else if (z == -1) {
                mBuildFloors[0] = String.valueOf(q);
                res = q;
            } else {
                if (per == 0) {
                    int index = 1;
                    while (true) {
                        if (index >= floors.length - 1)
                            break;

                        if (floors[index] == q)
                            break;

                        index++;
                    }
                } else {
                    res = q + (int) ((z - q) * per);
                }

                mBuildFloors[0] = String.valueOf(res);
            }
            return res + "层";
        });

    }

    private int[] getArea() {
        // Reads the built_area integer array from resources.
        return getResources().getIntArray(R.array.built_area);
    }

    public String[] getBuildFloor() {
        return mBuildFloors;
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager regManager, int step, HouseDetailsModel houseDetailsModel) {
        // The case type and stored floor must be set before initView, because the response handler
        // reads both. getView() returns null if the view has not been created yet.
        switch (step) {
            case 3:
                getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
                mCaseType = regManager.getCase_type();
                mBuildFloor = regManager.getFloor();
                initView(getView());
                break;
            default:
                getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }
}
