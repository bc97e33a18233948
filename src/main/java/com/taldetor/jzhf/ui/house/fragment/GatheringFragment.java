/*
 * Shows or hides a rent collection choice step depending on the loaded registration data. When
 * shown, it stores the picked option in the shared HouseRegManager's house_acount field. The host
 * calls onSaleRegisterInfoLoaded after onCreateView has bound the views, and the fragment then
 * fills a four-column grid from a string array. The selection is kept in sync through the
 * adapter's click stream.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.taldetor.jzhf.ui.house.adapter.RentEntrustSelectAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GatheringFragment extends Fragment implements OnLoadedListener {

    TextView mTxtRobotAlert;
    RecyclerView mRecycleView;
    private HouseRegManager mReleaseBean;
    private List<String> choosePayWayArr = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gathering, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager releaseBean, int houseType, HouseDetailsModel houseModel) {
        // Only house type 3 with a case type other than "1" shows this step; every other
        // combination hides the fragment and leaves mReleaseBean and the views untouched.
        if (houseType == 3) {
            if (!"1".equals(releaseBean.getCase_type())) {
                getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
                // Assigned before initView because initView reads and writes the bean.
                mReleaseBean = releaseBean;
                initView();
            } else {
                getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
            }
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    private void initView() {

        mTxtRobotAlert.setText("您的租金收款方式？");
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        RentEntrustSelectAdapter mAdapter = new RentEntrustSelectAdapter();
        mRecycleView.setAdapter(mAdapter);
        choosePayWayArr = Arrays.asList(getResources().getStringArray(R.array.choosePayWay));
        int defaultP;
        // The stored value is one above the grid position: "3" selects position 2. An empty value
        // selects position 0 and is written back as "1". A non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(mReleaseBean.getHouse_acount())) {
            defaultP = 0;
            mReleaseBean.setHouse_acount("1");
        } else {
            defaultP = Integer.parseInt(mReleaseBean.getHouse_acount()) - 1;
        }
        mAdapter.setData(choosePayWayArr, defaultP);
        // Each emitted integer is written unchanged into house_acount; every call to initView
        // creates a new adapter and a new subscription.
        mAdapter.getOnClickSubject().subscribe(integer -> mReleaseBean.setHouse_acount(String.valueOf(integer)));
    }

}
