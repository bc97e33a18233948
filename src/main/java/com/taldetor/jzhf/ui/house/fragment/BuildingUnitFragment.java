/*
 * Fragment collecting building block, unit, floor and house number, with a title worded for sale
 * or rent. Views are bound in onCreateView. On its step, each loader callback hides the fragment
 * when usage is "3" or type is "hz". Otherwise it shows the fragment, records the case type and
 * calls initView, which attaches input watchers and limits and, for registration data, prefills
 * values. The four getters read each input through getTextExcludeUnit, and onDestroyView releases
 * the bindings.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.taldetor.jzhf.ui.house.listener.MyRidgepoleTextWatcher;
import com.taldetor.jzhf.ui.house.listener.MyTextFloorWatcher;
import com.taldetor.jzhf.ui.widget.UnitEditText;

/**
 * description:  单元号等信息
 */

public class BuildingUnitFragment extends BaseFragment implements OnRealseLoadedListener, OnLoadedListener{
    TextView mTxtTitle;
    UnitEditText mEditHouseBuildingBlock;
    UnitEditText mEditHouseUnit;
    UnitEditText mEditHouseFloor;
    UnitEditText mEditHouseNumber;
    /**
     * Registration manager kept from onSaleRegisterInfoLoaded to prefill the inputs; the release
     * path never sets it.
     */
    private HouseRegManager mReleaseBean;

    Unbinder unbinder;
    private String mCaseType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_building_unit, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Requires the views to be bound. Each call adds a fresh set of watchers, so a repeated step
     * callback stacks more listeners on the same inputs.
     */
    private void initView(){
        MyRidgepoleTextWatcher watcherRoof = new MyRidgepoleTextWatcher(mEditHouseBuildingBlock,6,11);
        MyRidgepoleTextWatcher watcherUnit = new MyRidgepoleTextWatcher(mEditHouseUnit,5,11);
        MyTextFloorWatcher watcherFloor = new MyTextFloorWatcher(mEditHouseFloor,3,4);
        mEditHouseBuildingBlock.addTextChangedListener(watcherRoof);//栋号添加监听
        mEditHouseUnit.addTextChangedListener(watcherUnit);//单元号添加监听
        mEditHouseFloor.addTextChangedListener(watcherFloor);//层数添加监听

        // The house number is capped at 6 characters, and only characters listed in the
        // entrust_number_input_limit string resource are accepted.
        mEditHouseNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mEditHouseNumber.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.entrust_number_input_limit)));

        // Any case type other than "1" or "2" leaves the title as the layout defines it.
        if("1".equals(mCaseType)){
            mTxtTitle.setText("您出售的房屋位置？");
        }else if("2".equals(mCaseType)){
            mTxtTitle.setText("您出租的房屋位置？");
        }

        // Only the registration path assigns mReleaseBean, so after release data the inputs start
        // as they are.
        if (mReleaseBean != null) {
            mEditHouseBuildingBlock.setText(mReleaseBean.getHouseRoof());
            mEditHouseUnit.setText(mReleaseBean.getHouseUnit());
            mEditHouseFloor.setText(mReleaseBean.getFloor());
            mEditHouseNumber.setText(mReleaseBean.getHouseNum());
        }
    }

    @Override
    public void onReleaseInfoLoaded(ReleaseBean releaseBean, int typeStep) {
        switch (typeStep){
            case 2:
                String useageVal = releaseBean.getUseageVal();
                if("3".equals(useageVal) || "hz".equals(releaseBean.getType())){
                    getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
                }else {
                    getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
                    mCaseType = releaseBean.getType();
                    initView();
                }
                break;
            default:
                getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager regManager, int step, HouseDetailsModel houseDetailsModel) {
        switch (step){
            case 3:
                String isBusLive = regManager.getUsed();
                // The manager is stored before initView runs, so the prefill step sees it.
                if("3".equals(isBusLive) || "hz".equals(regManager.getType())){
                    getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
                }else {
                    getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
                    mCaseType = regManager.getCase_type();
                    mReleaseBean = regManager;
                    initView();
                }
                break;
            default:
                getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Like the other getters, this needs the bound views; after onDestroyView the fields are null.
     */
    public String getHouseRoof(){
        return mEditHouseBuildingBlock.getTextExcludeUnit().toString();
    }

    public String getHouseUnit(){
        return mEditHouseUnit.getTextExcludeUnit().toString();
    }

    public String getHouseFloor(){
        return mEditHouseFloor.getTextExcludeUnit().toString();
    }

    public String getHouseNum(){
        return mEditHouseNumber.getTextExcludeUnit().toString();
    }
}
