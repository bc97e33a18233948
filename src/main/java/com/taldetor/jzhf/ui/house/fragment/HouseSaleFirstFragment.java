/*
 * Screen for choosing the property's use, its rent type and a nearby residential community while a
 * sale or rental is registered. The host pushes the shared HouseRegManager through
 * onSaleRegisterInfoLoaded. Step index 2 shows this fragment and builds its state from that
 * manager, and any other index hides it. After the view is created, a location request is made and
 * the nearby communities are loaded into a three-column grid. Each user choice is written straight
 * back into the manager: rent type, use and community name and id. initView needs the manager to
 * be set first, and ButterKnife.bind must already have filled the view fields.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.HousePriceForCityModel;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.taldetor.jzhf.ui.house.NativeSearchActivity;
import com.taldetor.jzhf.ui.house.adapter.BuildListSelectAdapter;
import com.taldetor.jzhf.util.LocationUtil;

/**
 * @文件描述: 出售、出租房子类型
 */
public class HouseSaleFirstFragment extends Fragment implements OnLoadedListener {

    /**
     * 出租方式：整租、合租
     */
    RadioGroup mRadioRentType;
    /**
     * Whole-rent and shared-rent buttons; clicking them stores "zz" or "hz" as the manager's type.
     */
    RadioButton mRbtnZz;
    RadioButton mRbtnHz;
    /**
     * 小区名称
     */
    LinearLayout mLayoutSearch;
    /**
     * Its tag holds the selected community id, or -1 when none is set, so a reloaded grid can
     * re-check the same item.
     */
    TextView mTvBuildName;
    /**
     * 选择附近小区列表
     */
    RecyclerView mRecycleView;
    /**
     * 发布的数据
     */
    private HouseRegManager mReleaseBean;

    /**
     * 用途
     */
    private int mSelectedItem = 0;
    RadioButton mRbtnResidence;
    RadioButton mRbtnVilla;
    RadioButton mRbtnShop;
    TextView mTvBuildTips;
    private BuildListSelectAdapter buildListSelectAdapter;

    public HouseSaleFirstFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sale_first_house_type, container, false);
        // Binding here fills all the view fields before onViewCreated and any later initView call
        // use them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //地图定位
        new LocationUtil().initLocation(new LocationUtil.LocationListener() {
            @Override
            public void onLocation(BDLocation location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // The coordinates are stored in fields before the request, because getNearbyBuild
                // reads them rather than taking parameters.
                getNearbyBuild();
            }

            @Override
            public void onFailed() {
                // A failed fix still loads the list, using whatever coordinates are held, which is
                // 0.0 and 0.0 if no fix ever arrived.
                getNearbyBuild();
            }
        });
    }


    private void initView(View rootView) {
        //房屋用途
        TextView tvHouseType = rootView.findViewById(R.id.tv_house_type);
        if (mReleaseBean != null) {
            // Case type "2" shows the rent prompt and the rent-type group; any other value shows
            // the sale prompt and hides that group.
            if ("2".equals(mReleaseBean.getCase_type())) {
                tvHouseType.setText("您出租的房屋类型？");
                mRadioRentType.setVisibility(View.VISIBLE);
                // An empty type defaults to whole rent and is written back, so later steps and
                // setHouseTypeChoose see "zz".
                if (TextUtils.isEmpty(mReleaseBean.getType())) {
                    mRbtnHz.setChecked(false);
                    mRbtnZz.setChecked(true);
                    mReleaseBean.setType("zz");
                } else {
                    if ("hz".equals(mReleaseBean.getType())) {
                        mRbtnHz.setChecked(true);
                        mRbtnZz.setChecked(false);
                    } else {
                        mRbtnHz.setChecked(false);
                        mRbtnZz.setChecked(true);
                    }
                }
            } else {
                tvHouseType.setText("您出售的房屋类型？");
                mRadioRentType.setVisibility(View.GONE);
            }

        }
        String[] entrustUseage = getResources().getStringArray(R.array.entrust_useage);
        RadioGroup radioHouseUse = rootView.findViewById(R.id.group_housing_use);
        radioHouseUse.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbtn_residence:
                    mSelectedItem = 0;
                    break;
                case R.id.rbtn_villa:
                    mSelectedItem = 1;
                    break;
                case R.id.rbtn_shop:
                    mSelectedItem = 2;
                    // Choosing a shop clears the room value that may already be stored in the
                    // manager.
                    mReleaseBean.setRoom("");
                    break;
                default:
                    break;
            }
            // Runs for every checked change, including those triggered by setChecked calls below,
            // so the manager always holds the current index plus one.
            mReleaseBean.setUsed(String.valueOf(mSelectedItem + 1));
        });
        mRbtnResidence.setText(entrustUseage[0]);
        mRbtnVilla.setText(entrustUseage[1]);
        mRbtnShop.setText(entrustUseage[2]);

        // Runs before the default check below, so shared rent can force residence and disable the
        // other uses first.
        setHouseTypeChoose();

        // An empty use defaults to residence, stored as "1".
        if (TextUtils.isEmpty(mReleaseBean.getUsed())) {
            mSelectedItem = 0;
            mReleaseBean.setUsed(String.valueOf(mSelectedItem + 1));
        }

        // setChecked here fires the group listener set above, which writes the index back into the
        // manager.
        switch (mSelectedItem) {
            case 0:
                mRbtnResidence.setChecked(true);
                break;
            case 1:
                mRbtnVilla.setChecked(true);
                break;
            case 2:
                mRbtnShop.setChecked(true);
                break;
            default:
                break;

        }

    }

    private double latitude;
    private double longitude;

    private void getNearbyBuild() {
        // The returned stream is subscribed at once; the base class receives completion and
        // errors.
        HouseRepository.getInstance().getBaseInfo4Entrust(latitude, longitude)
                .subscribe(new DefaultSubscriber<HousePriceForCityModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(HousePriceForCityModel buildInfo) {
                        super.onNext(buildInfo);
                        if (buildInfo == null)
                            return;

                        // Shows communities three per row; the adapter is created once and reused
                        // when the list loads again.
                        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        if (buildListSelectAdapter == null) {
                            buildListSelectAdapter = new BuildListSelectAdapter();
                        }
                        mRecycleView.setAdapter(buildListSelectAdapter);
                        buildListSelectAdapter.setData(buildInfo.getBuildList());
                        // Restores the highlight from the tag set by setBuildInfo, so a returning
                        // user sees their earlier pick.
                        if (mTvBuildName.getTag() != null) {
                            buildListSelectAdapter.setCheckedItem((Integer) mTvBuildName.getTag());
                        }
                        // A tap on a community stores its name and id in the manager and then
                        // refreshes the label and the tag.
                        buildListSelectAdapter.getOnClickSubject().subscribe(bean -> {
                            mReleaseBean.setBuildname(bean.getBuildName());
                            mReleaseBean.setBuildid(String.valueOf(bean.getBuildId()));
                            setBuildInfo(bean.getBuildName(), bean.getBuildId());
                        });
                    }
                });
    }

    /**
     * 房屋用途
     */
    private void setHouseTypeChoose() {
        // Only the rent case changes enable states: shared rent allows residence alone, and whole
        // rent re-enables all three uses. The sale case leaves them as they are.
        if ("2".equals(mReleaseBean.getCase_type())) {
            if ("hz".equals(mReleaseBean.getType())) {
                mSelectedItem = 0;
                mReleaseBean.setUsed(String.valueOf(mSelectedItem + 1));
                mRbtnResidence.setChecked(true);
                setRadioButtonUnable(mRbtnResidence, true);
                setRadioButtonUnable(mRbtnVilla, false);
                setRadioButtonUnable(mRbtnShop, false);
            } else {
                setRadioButtonUnable(mRbtnResidence, true);
                setRadioButtonUnable(mRbtnVilla, true);
                setRadioButtonUnable(mRbtnShop, true);
            }
        }
    }

    /**
     * Passes the flag straight to setEnabled: true enables the button and false disables it.
     */
    private void setRadioButtonUnable(RadioButton radioButton, boolean enabled) {
        radioButton.setEnabled(enabled);
    }

    public int getUseType() {
        return mSelectedItem;
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager releaseBean, int activeIndex, HouseDetailsModel houseBean) {
        // Index 2 is this fragment's step; showing it and setting the manager must both happen
        // before initView reads the manager.
        if (activeIndex == 2) {
            // commitAllowingStateLoss lets the show or hide go through even after the activity has
            // saved its state.
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .show(this)
                    .commitAllowingStateLoss();
            mReleaseBean = releaseBean;
            initView(getView());
        } else {
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .hide(this)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Handles only the two rent-type buttons; after the type changes, the allowed uses are
     * recomputed.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rbtn_zz:
                mRbtnHz.setChecked(false);
                mRbtnZz.setChecked(true);
                mReleaseBean.setType("zz");
                setHouseTypeChoose();
                break;
            case R.id.rbtn_hz:
                mRbtnHz.setChecked(true);
                mRbtnZz.setChecked(false);
                mReleaseBean.setType("hz");
                setHouseTypeChoose();
                break;
            default:
                break;
        }
    }

    /**
     * 小区搜索
     */
    public void onClick() {
        // The search is started from the activity, so its result comes back to the host's
        // onActivityResult with request code 4. The manager's case type is passed under
        // "caseType".
        Intent intent = new Intent(getActivity(), NativeSearchActivity.class);
        intent.putExtra("caseType", mReleaseBean.getCase_type());
        getActivity().startActivityForResult(intent, 4);
    }

    /**
     * @param name 小区名
     * @function 显示小区信息
     */
    public void setBuildInfo(String name, int buildId) {
        //设置小区信息
        if (!TextUtils.isEmpty(name)) {
            // With a name, the id goes into the tag and the search icon is removed. An empty name
            // instead shows the hint, sets the tag to -1 and restores the icon.
            mTvBuildName.setText(name);
            mTvBuildName.setTag(buildId);
            mTvBuildName.setCompoundDrawables(null, null, null, null);
        } else {
            mTvBuildName.setHint("请输入小区名称");
            mTvBuildName.setTag(-1);
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_search_entrust);
            mTvBuildName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // The grid's check follows buildId in both branches; the adapter is null until the first
        // list load.
        if (buildListSelectAdapter != null) {
            buildListSelectAdapter.setCheckedItem(buildId);
        }
    }


}
