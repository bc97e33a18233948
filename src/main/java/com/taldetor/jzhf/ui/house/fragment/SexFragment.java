/*
 * Shows a single-choice list filled from the chooseSexType array and keeps the chosen code as
 * lease_sex on a shared HouseRegManager. onSaleRegisterInfoLoaded shows and fills it only for
 * status 3 with type "hz", and hides it otherwise. initView preselects the item for the stored
 * code, rewrites an empty or unknown code to "3", and subscribes so each click overwrites the
 * code.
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

public class SexFragment extends Fragment implements OnLoadedListener {
    TextView mTxtRobotAlert;
    RecyclerView mRecycleView;
    private List<String> sexTypeList = new ArrayList<>();

    private HouseRegManager mReleaseBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_room_type; the binder requires txt_robot_alert and recycle_view in it,
        // and initView uses both.
        View rootView = inflater.inflate(R.layout.fragment_room_type, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager mReleaseBean,int status, HouseDetailsModel detailsModel) {
        if (status == 3 && "hz".equals(mReleaseBean.getType())){
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            this.mReleaseBean = mReleaseBean;
            // A new adapter and subscription are built on every qualifying call, resetting the
            // list to the code stored at that moment.
            initView();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    private void initView() {
        mTxtRobotAlert.setText("您期望的租客性别？");
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        RentEntrustSelectAdapter mAdapter = new RentEntrustSelectAdapter();
        mRecycleView.setAdapter(mAdapter);
        sexTypeList = Arrays.asList(getResources().getStringArray(R.array.chooseSexType));
        // Codes map "1"→0, "2"→1, "3"→2; the default 2 is the position of "3", so an empty or
        // unknown code, which is rewritten to "3", matches the preselected item.
        int pos = 2;
        if (!TextUtils.isEmpty(mReleaseBean.getLease_sex())) {
            switch (mReleaseBean.getLease_sex()) {
                case "1":
                    pos = 0;
                    break;
                case"2":
                    pos = 1;
                    break;
                case"3":
                    pos = 2;
                    break;
                default:
                    mReleaseBean.setLease_sex("3");
            }
        } else {
            mReleaseBean.setLease_sex("3");
        }
        mAdapter.setData(sexTypeList, pos);
        // Click values 1 to 3 store codes "1" to "3", one more than the position of the same code
        // above, e.g. click 2 stores "2", which sits at position 1; other values change nothing.
        mAdapter.getOnClickSubject().subscribe(i -> {
            switch (i){
                case 1:
                    mReleaseBean.setLease_sex("1");
                    break;
                case 2:
                    mReleaseBean.setLease_sex("2");
                    break;
                case 3:
                    mReleaseBean.setLease_sex("3");
                    break;
                default:
                    break;
            }
        });
    }
}
