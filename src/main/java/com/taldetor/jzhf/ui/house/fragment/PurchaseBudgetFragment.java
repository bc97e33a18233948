/*
 * Shows a price slider for one step of a house listing or request form and keeps the chosen price
 * or price range. When the host calls onReleaseInfoLoaded with key 1 or onSaleRegisterInfoLoaded
 * with key 3, the fragment shows itself, stores the case type and saved price, and initView
 * requests a city price scale. That request uses the coordinates that the location callback from
 * onViewCreated has left in the fields. The response picks a scale and a default by case type,
 * fills budgetArray and installs one of four label listeners on the RangeSelectView. Each listener
 * turns a slider position into display text and writes the value into the shared price array that
 * getBudget returns; the sale and lease listeners also push it into mReleaseBean.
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

/**
 * 类描述：租赁，买房，出售的价格选择
 */

public class PurchaseBudgetFragment extends Fragment implements OnRealseLoadedListener, OnLoadedListener {

    /**
     * Case type from the host; the response handler in initView tests it against "1" to "4" to
     * choose the price list, the unit and the listener.
     */
    private String mCaseType;
    /**
     * Set only by onSaleRegisterInfoLoaded, true when the registration type is "hz"; for case type
     * "2" it switches to the hezu price list and default.
     */
    private boolean isHZ;
    /**
     * Saved price from the host; when non-empty it is preselected on the slider in place of the
     * scale's default.
     */
    private String mPrice;
    /**
     * Assigned only in onSaleRegisterInfoLoaded; the sale and lease listeners write each new price
     * into it.
     */
    private HouseRegManager mReleaseBean;
    /**
     * Filled by the location callback and left at 0.0 until a fix arrives; initView sends whatever
     * values are present at the moment it is called.
     */
    private double latitude;
    private double longitude;
    //价格刻度数组
    private int[] budgetArray;
    /**
     * One shared two-slot result: the range listeners write low and high, with "0" marking an open
     * end, and the single-price listeners write only slot 0.
     */
    private String[] price = new String[2];

    public static PurchaseBudgetFragment newInstance(ReleaseBean releaseInfo) {

        Bundle args = new Bundle();
        args.putSerializable("release_info", releaseInfo);
        PurchaseBudgetFragment fragment = new PurchaseBudgetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_built_area, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts locating as soon as the view exists, so coordinates can be in place before the
        // host triggers initView; a failed fix changes nothing.
        LocationUtil locationUtil = new LocationUtil();
        locationUtil.initLocation(new LocationUtil.LocationListener() {

            @Override
            public void onLocation(BDLocation localCityFromLocation) {
                latitude = localCityFromLocation.getLatitude();
                longitude = localCityFromLocation.getLongitude();
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void initView(final View view) {
        // The request is asynchronous, and onNext reads mCaseType, isHZ and mPrice when the
        // response arrives, not when initView is called.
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

                List<String> priceList = null;
                String defaultPrice = "0";
                // Rent (4) and buy (3) give their default as an index into their own list, so it
                // is looked up there; lease (2) and sale (1) give the default value directly. Any
                // other case type leaves priceList null and defaultPrice "0".
                if ("4".equals(mCaseType)) {
                    priceList = housePriceForCityModel.getRentPrice();
                    defaultPrice = priceList.get(Integer.parseInt(housePriceForCityModel.getRentPriceIndex()));
                } else if ("2".equals(mCaseType)) {
                    if(isHZ){
                        priceList = housePriceForCityModel.getHezuPriceList();
                        defaultPrice = housePriceForCityModel.getHezuPriceDefault();
                    }else{
                        priceList = housePriceForCityModel.getLeasePriceList();
                        defaultPrice = housePriceForCityModel.getLeasePriceDefault();
                    }
                } else if ("1".equals(mCaseType)) {
                    priceList = housePriceForCityModel.getSalePriceList();
                    defaultPrice = housePriceForCityModel.getSalePriceDefault();
                } else if ("3".equals(mCaseType)) {
                    priceList = housePriceForCityModel.getBuyPrice();
                    defaultPrice = priceList.get(Integer.parseInt(housePriceForCityModel.getBuyPriceIndex()));
                }

                // When the list is null or empty, budgetArray keeps the array it held before,
                // which is null on the first load.
                if (priceList != null && priceList.size() > 0) {
                    budgetArray = new int[priceList.size()];
                    for (int i = 0; i < priceList.size(); i++) {
                        budgetArray[i] = Integer.parseInt(priceList.get(i));
                    }
                }

                RangeSelectView rangeSelectView = (RangeSelectView) view.findViewById(R.id.rsv_range);
                rangeSelectView.setGraduations(budgetArray);

                // Types 4 and 2 are priced in 元 and get the rent or lease listener; every other
                // type, unknown ones included, gets 万 and the buy or sale listener.
                if ("4".equals(mCaseType) || "2".equals(mCaseType)) {
                    if ("4".equals(mCaseType)) {
                        ((TextView) view.findViewById(R.id.txt_robot_alert)).setText("您的预算是多少？");
                    } else {
                        ((TextView) view.findViewById(R.id.txt_robot_alert)).setText("您期望的出租价格？");
                    }
                    rangeSelectView.setUnit("元");
                    if ("4".equals(mCaseType)) {
                        setNeedRentView(rangeSelectView, "元");
                    } else {
                        setLeaseView(rangeSelectView, "元");
                    }
                } else {
                    if ("3".equals(mCaseType)) {
                        ((TextView) view.findViewById(R.id.txt_robot_alert)).setText("您的预算是多少？");
                    } else {
                        ((TextView) view.findViewById(R.id.txt_robot_alert)).setText("您期望的是出售价格？");
                    }
                    rangeSelectView.setUnit("万");
                    if ("3".equals(mCaseType)) {
                        setNeedBuyView(rangeSelectView, "万");
                    } else {
                        setSaleView(rangeSelectView, "万");
                    }
                }
                // A saved price takes priority; only the default lookup is guarded, so an
                // IndexOutOfBoundsException from it is printed and ignored.
                if (!TextUtils.isEmpty(mPrice)) {
                    rangeSelectView.setBuiltSelectedNum(mPrice);
                } else {
                    try {
                        rangeSelectView.setBuiltSelectedNum(defaultPrice);
                    } catch (IndexOutOfBoundsException exception) {
                        exception.printStackTrace();
                    }

                }

            }
        });
    }


    /**
     * 设置出售基本信息
     */
    private void setSaleView(final RangeSelectView rangeSelectView, final String unit) {
        // Going by the "<" and ">=" markers, low is -1 below the scale and high is -1 at its top,
        // and the one known bound becomes the price. Between graduations, percent 0 keeps low;
        // otherwise the value is interpolated, e.g. low 100, high 200, percent 0.25 gives 125万.
        rangeSelectView.setTextShowListener((low, high, percent) -> {
            //"<"

            if (low == -1) {
                price[0] = String.valueOf(high);
                mReleaseBean.setPrice(price[0]);
                return high + unit;
            } else if (high == -1) {//">="
                price[0] = String.valueOf(low);
                mReleaseBean.setPrice(price[0]);
                return low + unit;
            }
            //"--"

            //如果选中的是页面上的点
            if (percent == 0) {
                for (int i = 1; i < budgetArray.length - 1; i++) {
                    if (budgetArray[i] == low) {
                        break;
                    }
                }
            } else {
                low = low + (int) ((high - low) * percent);
            }
            price[0] = String.valueOf(low);
            mReleaseBean.setPrice(price[0]);
            return low + unit;
        });
    }

    private void setNeedBuyView(final RangeSelectView rangeSelectView, final String unit) {
        // Produces a purchase budget range in 万 and writes both price slots; the open ends show 以下
        // or 以上 and store "0" for the missing bound.
        rangeSelectView.setTextShowListener((low, high, percent) -> {

            //"<"
            if (low == -1) {
                price[0] = "0";
                price[1] = String.valueOf(high);
                return high + unit + "以下";
            } else
                //">="
                if (high == -1) {
                    price[0] = String.valueOf(low);
                    price[1] = "0";
                    return low + unit + "以上";
                } else {
                    //"--"
                    int newLow = low, newMax = 0;
                    //如果选中的是页面上的点
                    if (percent == 0) {
                        // preLow is read from the same index as low, so newLow is low rounded down
                        // to tens and newMax adds 10% of the gap and then steps to the next ten.
                        // For example low 100, high 200 gives 100-120. If low matches no
                        // graduation, newMax stays 0.
                        for (int i = 0; i < budgetArray.length - 1; i++) {
                            if (budgetArray[i] == low) {
                                int preLow = budgetArray[i];
                                //放大20%
                                newLow = (int) (low - (low - preLow) * 0.1d);
                                newLow = ((newLow / 10) * 10);
                                newMax = (int) (low + (high - low) * 0.1d);
                                newMax = ((newMax + 10) / 10) * 10;
                                break;
                            }
                        }
                    } else {
                        //截取十位以上的数
                        newLow = (low + (int) ((high - low) * percent));
                        // Off a graduation, the interpolated point cut to tens is the low end, and
                        // 30% of the gap is added for the high end. For example low 100, high 200,
                        // percent 0.5 gives 150, then 180, which (x + 10) / 10 * 10 lifts to 190.
                        newLow = (newLow / 10) * 10;
                        //放大后得最大数

                        newMax = (int) (newLow + (high - low) * 0.3d);
                        newMax = ((newMax + 10) / 10) * 10;

                    }
                    //这里计算范围值
                    price[0] = String.valueOf(newLow);
                    price[1] = String.valueOf(newMax);
                    return newLow + "-" + newMax + unit;
                }

        });
    }

    private void setLeaseView(final RangeSelectView rangeSelectView, final String unit) {
        // Single lease price in 元, written to price[0] and to mReleaseBean. Between graduations
        // the value is truncated to whole hundreds, e.g. low 1000, high 2000, percent 0.37 gives
        // 1370, stored as 1300; at percent 0, low itself is truncated when it equals an interior
        // graduation.
        rangeSelectView.setTextShowListener((low, high, percent) -> {

            //"<"
            if (low == -1) {
                price[0] = String.valueOf(high);
                mReleaseBean.setPrice(price[0]);
                return high + unit;
            } else
                //">="
                if (high == -1) {
                    price[0] = String.valueOf(low);
                    mReleaseBean.setPrice(price[0]);
                    return low + unit;
                } else {
                    //"--"
                    int newLow;
                    //如果选中的是页面上的点
                    if (percent == 0) {
                        for (int i = 1; i < budgetArray.length - 1; i++) {
                            if (budgetArray[i] == low) {
                                newLow = low / 100;
                                low = newLow * 100;
                                break;
                            }
                        }
                    } else {
                        //截取百位以上的数
                        newLow = (low + (int) ((high - low) * percent)) / 100;
                        low = newLow * 100;
                    }
                    price[0] = String.valueOf(low);
                    mReleaseBean.setPrice(price[0]);
                    return low + unit;
                }

        });
    }

    private void setNeedRentView(final RangeSelectView rangeSelectView, final String unit) {
        // Rent budget range in 元, built like the purchase range but rounded to hundreds instead of
        // tens.
        rangeSelectView.setTextShowListener((low, high, percent) -> {

            //"<"
            if (low == -1) {
                price[0] = "0";
                price[1] = String.valueOf(high);
                return high + unit + "以下";
            } else
                //">="
                if (high == -1) {
                    price[0] = String.valueOf(low);
                    price[1] = "0";
                    return low + unit + "以上";
                } else {
                    //"--"
                    int newLow = 0, newMax = 0;
                    //如果选中的是页面上的点
                    if (percent == 0) {
                        // On a graduation, the low end drops by 10% of the step from the previous
                        // graduation and the high end rises by 10% of the gap to high. For example
                        // the scale 500, 1000, 2000 with low 1000 gives 950, cut to 900, and 1100,
                        // lifted to 1200. The loop starts at index 1, so a low equal to the first
                        // graduation leaves both ends 0.
                        for (int i = 1; i < budgetArray.length - 1; i++) {
                            if (budgetArray[i] == low) {
                                //上一个
                                int preLow = budgetArray[i - 1];
                                //放大20%
                                newLow = (int) (low - (low - preLow) * 0.1d);
                                newLow = (newLow / 100) * 100;
                                newMax = (int) (low + (high - low) * 0.1d);
                                newMax = ((newMax + 100) / 100) * 100;
                                break;
                            }
                        }
                    } else {
                        //截取百位以上的数
                        newLow = (low + (int) ((high - low) * percent)) / 100;
                        newLow = newLow * 100;
                        //放大后得最大数
                        newMax = (int) (newLow + (high - low) * 0.3d);
                        newMax = ((newMax + 100) / 100);
                        newMax = newMax * 100;

                    }
                    //这里计算范围值
                    price[0] = String.valueOf(newLow);
                    price[1] = String.valueOf(newMax);

                    return newLow + "-" + newMax + unit;
                }

        });
    }


    /**
     * 获取范围值
     */
    private int[] getRange() {
        return budgetArray;
    }

    /**
     * Hands out the same array the listeners keep writing, so later slider moves change what a
     * caller already holds.
     */
    public String[] getBudget() {
        return price;
    }

    @Override
    public void onReleaseInfoLoaded(ReleaseBean releaseInfo, int typeKey) {
        // Key 1 shows this step and loads it, and any other key hides it; commitAllowingStateLoss
        // lets the show or hide commit even after the activity's state was saved. The case type
        // and price are stored first so the response handler sees them.
        if (typeKey == 1) {
            getActivity().getSupportFragmentManager().beginTransaction().show(PurchaseBudgetFragment.this).commitAllowingStateLoss();
            mCaseType = releaseInfo.getType();
            mPrice = releaseInfo.getPrice();
            initView(getView());
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(PurchaseBudgetFragment.this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager releaseRegBean, int typeKey, HouseDetailsModel model) {
        // Key 3 shows this step for a sale registration; besides the case type and price it sets
        // isHZ and keeps the registration object that the sale and lease listeners write to.
        if (typeKey == 3) {
            getActivity().getSupportFragmentManager().beginTransaction().show(PurchaseBudgetFragment.this).commitAllowingStateLoss();
            mCaseType = releaseRegBean.getCase_type();
            mPrice = releaseRegBean.getPrice();
            isHZ = "hz".equals(releaseRegBean.getType());
            mReleaseBean = releaseRegBean;
            initView(getView());

        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(PurchaseBudgetFragment.this).commitAllowingStateLoss();
        }
    }
}
