/*
 * Shows the built-area step of a house form: a range slider whose graduations and default come
 * from the server for the current location. Its readout becomes one area for sale and lease, or a
 * min-max pair for the buy and rent requests. Location is requested in onViewCreated and stored in
 * fields that initView later sends with the request. Either load callback sets the case type and
 * any earlier area, then calls initView. initView fetches the data, fills the slider and picks one
 * of two text listeners; these write mBuiltArea, which getBuiltArea hands out.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.taldetor.jzhf.ui.house.widget.RangeSelectView;
import com.taldetor.jzhf.util.LocationUtil;

import java.util.List;

public class BuiltAreaFragment extends Fragment implements OnRealseLoadedListener, OnLoadedListener {

    /**
     * Graduation values in square metres, parsed from the server list in initView and read by both
     * text listeners; null until a non-empty list arrives.
     */
    private int[] areas;
    /**
     * Coordinates from the location callback; they stay 0.0 until it fires, and initView sends
     * whatever they hold at that moment.
     */
    private double longitude;
    private double latitude;
    /**
     * Case type string: "1" sale, "2" lease, "3" and "4" the buy and rent requests, which use the
     * two-bound readout.
     */
    private String mCaseType;
    /**
     * Area already chosen earlier; when non-empty it overrides the server default as the slider
     * selection.
     */
    private String mArea;
    /**
     * Slot 0 holds the single area or the lower bound, slot 1 the upper bound; only the customer
     * listener writes slot 1, and "0" in either slot marks an open end.
     */
    private String[] mBuiltArea = new String[2];
    private HouseRegManager mReleaseBean;
    /**
     * True for a shared lease (bean type "hz"), which picks the shared-lease area list and
     * default.
     */
    private boolean isHZ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_built_area, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //initLocation
        LocationUtil locationUtil = new LocationUtil();
        // The callback only stores the fix; onFailed leaves the coordinates at their previous
        // values.
        locationUtil.initLocation(new LocationUtil.LocationListener() {
            @Override
            public void onLocation(BDLocation location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Puts the bean into the arguments under "release_info"; the fields used by initView come from
     * the load callbacks instead.
     */
    public static BuiltAreaFragment newInstance(ReleaseBean bean) {
        BuiltAreaFragment fragment = new BuiltAreaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("release_info", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView(final View view) {
        // Runs on each load callback; the request uses the coordinates held at this point, and
        // everything below happens in onNext.
        HouseRepository.getInstance().getBaseInfo4Entrust(latitude, longitude).subscribe(new DefaultSubscriber<HousePriceForCityModel>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(HousePriceForCityModel housePriceForCityModel) {
                super.onNext(housePriceForCityModel);
                if (housePriceForCityModel == null) {
                    return;
                }
                // Holds the area value to preselect; it stays "90" when the case type matches no
                // branch below.
                String selectedIndex = "90";
                List<String> areaList = null;
                // Rent and buy requests get their default by parsing an index string and reading
                // that entry of the list, e.g. index "2" in [50, 70, 90] gives "90"; sale and
                // lease take the default value directly.
                if ("4".equals(mCaseType)) {
                    areaList = housePriceForCityModel.getRentArea();
                    String rentArea = housePriceForCityModel.getRentAreaIndex();
                    selectedIndex = areaList.get(Integer.parseInt(rentArea));
                } else if ("2".equals(mCaseType)) {
                    if (isHZ) {
                        // 合租
                        areaList = housePriceForCityModel.getHezuArea();
                        selectedIndex = housePriceForCityModel.getHezuAreaDefault();
                    } else {
                        // 整租
                        areaList = housePriceForCityModel.getLeaseArea();
                        selectedIndex = housePriceForCityModel.getLeaseAreaDefault();
                    }
                } else if ("1".equals(mCaseType)) {
                    areaList = housePriceForCityModel.getSaleArea();
                    selectedIndex = housePriceForCityModel.getSaleAreaDefault();
                } else if ("3".equals(mCaseType)) {
                    areaList = housePriceForCityModel.getBuyArea();
                    String rentArea = housePriceForCityModel.getBuyAreaIndex();
                    selectedIndex = areaList.get(Integer.parseInt(rentArea));
                }
                // A null or empty list leaves areas as it was, so the slider reuses the previous
                // graduations or gets null.
                if (areaList != null && areaList.size() > 0) {
                    areas = new int[areaList.size()];
                    for (int i = 0; i < areaList.size(); i++) {
                        areas[i] = Integer.parseInt(areaList.get(i));
                    }
                }
                if ("1".equals(mCaseType)) {
                    //卖房
                    TextView tvRobot = view.findViewById(R.id.txt_robot_alert);
                    tvRobot.setText("您出售房屋的面积？");
                } else if ("2".equals(mCaseType)) {
                    //出租房
                    ((TextView) view.findViewById(R.id.txt_robot_alert)).setText("您出租房屋的面积？");
                } else {
                    //求购、求租
                    ((TextView) view.findViewById(R.id.txt_robot_alert)).setText("您想要多大的房子？");
                }
                RangeSelectView area = view.findViewById(R.id.rsv_range);
                // Graduations go in first because the text listener chosen next reads the same
                // areas array.
                area.setGraduations(areas);
                // Buy and rent requests show a min-max band; sale and lease show one value.
                if ("3".equals(mCaseType) || "4".equals(mCaseType)) {
                    setCustomerEntrust(area);
                } else {
                    setHouseEntrust(area);
                }
                if (!TextUtils.isEmpty(mArea)) {
                    area.setBuiltSelectedNum(mArea);
                } else {
                    // A default that the view rejects with IndexOutOfBoundsException is only
                    // logged, so the callback still finishes.
                    try {
                        area.setBuiltSelectedNum(selectedIndex);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Single-value mode for sale and lease. A -1 from the view marks an open end, and the other
     * bound is used as the value. Every branch writes through mReleaseBean when it is set, which
     * happens only in onSaleRegisterInfoLoaded.
     */
    private void setHouseEntrust(final RangeSelectView area) {
        //出售、出租
        area.setTextShowListener((min, max, selectedFraction) -> {
            if (min == -1) {
                mBuiltArea[0] = String.valueOf(max);
                if (mReleaseBean != null) mReleaseBean.setArea(mBuiltArea[0]);
                return max + "m²";
            } else if (max == -1) {
                mBuiltArea[0] = String.valueOf(min);
                if (mReleaseBean != null) mReleaseBean.setArea(mBuiltArea[0]);
                return min + "m²";
            } else {
                if (selectedFraction == 0) {
                    for (int i = 1; i < areas.length - 1; i++) {
                        if (areas[i] == min) {
                            break;
                        }
                    }
                } else {
                    // Between two graduations the value is interpolated: min 60, max 90, fraction
                    // 0.5 gives 60 + 15 = 75, shown as 75m².
                    min = min + (int) ((max - min) * selectedFraction);
                }

                mBuiltArea[0] = String.valueOf(min);

                if (mReleaseBean != null) mReleaseBean.setArea(mBuiltArea[0]);
                return min + "m²";
            }
        });

    }

    /**
     * Two-bound mode for buy and rent requests: writes both slots of mBuiltArea, with "0" for the
     * open side, and returns labels such as 80m²以下, 80m²以上 or 70-80m². It never writes to
     * mReleaseBean.
     */
    private void setCustomerEntrust(final RangeSelectView area) {
        area.setTextShowListener((min, max, selectedFraction) -> {
            if (min == -1) {
                mBuiltArea[0] = "0";
                mBuiltArea[1] = String.valueOf(max);
                return max + "m²以下";
            } else if (max == -1) {
                mBuiltArea[0] = String.valueOf(min);
                mBuiltArea[1] = "0";
                return min + "m²以上";
            } else {
                if (selectedFraction == 0) {
                    for (int i = 0; i < areas.length - 1; i++) {
                        System.out.println("||| = " + areas[i]);
                        if (areas[i] == min) {
                            int oldMin = min;
                            // At a graduation min - areas[i] is 0, so min is just floored to tens,
                            // and max is the tens step above a tenth of the gap: min 85, max 120
                            // gives 80 and ((int) 88.5 + 10) / 10 * 10 = 90.
                            min = (int) ((double) min - 0.1 * (double) (min - areas[i])) / 10 * 10;
                            max = ((int) ((double) oldMin + (double) (max - oldMin) * 0.1) + 10) / 10 * 10;
                            break;
                        }
                    }
                } else {
                    // Between graduations: min 60, max 90, fraction 0.5 gives range 30, min 75
                    // floored to 70, and max (int)(70 + 9) + 10 = 89 floored to 80, so the band
                    // reads 70-80m².
                    int range = max - min;
                    min = min + (int) (range * selectedFraction);
                    min = min / 10 * 10;
                    max = ((int) ((double) min + (double) range * 0.3) + 10) / 10 * 10;
                }

                mBuiltArea[0] = String.valueOf(min);
                mBuiltArea[1] = String.valueOf(max);
                return min + "-" + max + "m²";
            }
        });
    }

    private int[] getArea() {
        return getResources().getIntArray(R.array.built_area);
    }

    /**
     * Returns the live array, so callers see later slider changes; in sale and lease mode slot 1
     * keeps whatever it held before.
     */
    public String[] getBuiltArea() {
        return mBuiltArea;
    }

    @Override
    public void onReleaseInfoLoaded(ReleaseBean bean, int requestCode) {
        // Release flow: request code 1 shows the page and loads it from the bean; any other code
        // hides it.
        if (requestCode == 1) {
            // commitAllowingStateLoss lets the show run even after the activity saved its state,
            // at the cost of the change being dropped on restore.
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            this.mCaseType = bean.getType();
            this.mArea = bean.getBuiltArea();
            // getView is non-null only after onCreateView, so this callback must come after the
            // view is created.
            initView(getView());
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager bean, int requestCode, HouseDetailsModel houseDetailsModel) {
        // The sale and lease registration flow uses request code 3; the bean is also kept so
        // setHouseEntrust can write the area into it.
        if (requestCode == 3) {
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            this.mCaseType = bean.getCase_type();
            this.isHZ = "hz".equals(bean.getType());
            this.mArea = bean.getArea();
            this.mReleaseBean = bean;
            initView(getView());
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }
}
