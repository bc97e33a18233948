/*
 * Fragment holding a single text box for the property address. It is shown only when the loaded
 * data carries usage "3". The view is bound in onCreateView and released in onDestroyView. Two
 * loader callbacks, one taking release info and one taking sale-registration data, each show or
 * hide the fragment in the host activity's fragment manager for their step. getBuildAddress reads
 * the typed text back.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.house.HouseRegManager;

/**
 * description: 楼盘地址
 */

public class BuildAddressFragment extends BaseFragment implements
        OnRealseLoadedListener, OnLoadedListener {
    EditText mEditContent;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_build_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onReleaseInfoLoaded(ReleaseBean releaseBean, int typeStep) {
        switch (typeStep) {
            case 2:
                String useageVal = releaseBean.getUseageVal();
                if ("3".equals(useageVal)) {
                    getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
                } else {
                    getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
                }
                break;
            default:
                getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager regManager, int step, HouseDetailsModel houseDetailsModel) {
        switch (step) {
            case 3:
                String isBusLive = regManager.getUsed();
                if ("3".equals(isBusLive)) {
                    getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
                } else {
                    getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
                }
                break;
            default:
                getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    public String getBuildAddress() {
        // Surrounding whitespace is trimmed, so an input of "  No. 5 Road " returns "No. 5 Road".
        // The view must be bound, which means calling this between onCreateView and onDestroyView.
        return mEditContent.getText().toString().trim();
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null if onCreateView never ran. After unbinding, mEditContent is null, so
        // getBuildAddress must not be called.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
