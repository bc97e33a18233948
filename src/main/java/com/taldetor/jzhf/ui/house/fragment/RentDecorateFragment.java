/*
 * Shows a single-choice list filled from the chooseRentFitment array and keeps the chosen code as
 * house_fitment on a shared HouseRegManager. onSaleRegisterInfoLoaded shows the fragment, stores
 * the manager and runs initView only for status 3 with type "hz"; any other call hides it.
 * initView preselects the item for the stored code and subscribes to the adapter so each click
 * overwrites that code. The manager is read and written in place, so its code can change even
 * without a click.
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

public class RentDecorateFragment extends Fragment implements OnLoadedListener {
    TextView mTxtRobotAlert;
    RecyclerView mRecycleView;
    private List<String> rentDecorateList = new ArrayList<>();

    /**
     * Non-null only after a status 3 "hz" load; initView and the click handler both dereference
     * it.
     */
    private HouseRegManager mReleaseBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rent_decorate, container, false);
        // Binds the two view fields that initView uses, so the status 3 branch must not run before
        // this view exists.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager mReleaseBean,int status, HouseDetailsModel detailsModel) {
        // getType is reached only for status 3, because && short-circuits.
        if(status == 3 && "hz".equals(mReleaseBean.getType())) {
            // commitAllowingStateLoss lets the show or hide run even after the activity has saved
            // its state; the change may then be lost on restore.
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            this.mReleaseBean = mReleaseBean;
            // Each qualifying call builds a new adapter and subscription from the code stored at
            // that moment.
            initView();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    private void initView() {
        mTxtRobotAlert.setText("您的房屋装修情况？");
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        RentEntrustSelectAdapter mAdapter = new RentEntrustSelectAdapter();
        mRecycleView.setAdapter(mAdapter);
        rentDecorateList = Arrays.asList(getResources().getStringArray(R.array.chooseRentFitment));
        // Position 1 is the item for code "3". Codes map to positions as "6"→0, "3"→1, "2"→2,
        // "1"→3, "7"→4. An empty or unknown code is rewritten to "3", so the stored value matches the
        // preselected item.
        int pos = 1;
        if(!TextUtils.isEmpty(mReleaseBean.getHouse_fitment())) {
            switch (mReleaseBean.getHouse_fitment()) {
                case "6":
                    pos = 0;
                    break;
                case "3":
                    pos = 1;
                    break;
                case "2":
                    pos = 2;
                    break;
                case "1":
                    pos = 3;
                    break;
                case "7":
                    pos = 4;
                    break;
                // Any code the click handler does not store becomes "3" when the view is rebuilt.
                default:
                    mReleaseBean.setHouse_fitment("3");
            }
        } else {
            mReleaseBean.setHouse_fitment("3");
        }

        // Example: a stored "2" passes pos 2 to setData, while a stored "9" keeps pos 1 and is
        // rewritten to "3".
        mAdapter.setData(rentDecorateList, pos);
        // Click values run 1 to 5 in the order that positions 0 to 4 hold above, e.g. a click
        // value of 3 stores "2"; any other value keeps the stored code.
        mAdapter.getOnClickSubject().subscribe(i -> {
            switch (i){
                case 1:
                    mReleaseBean.setHouse_fitment("6");
                    break;
                case 2:
                    mReleaseBean.setHouse_fitment("3");
                    break;
                case 3:
                    mReleaseBean.setHouse_fitment("2");
                    break;
                case 4:
                    mReleaseBean.setHouse_fitment("1");
                    break;
                case 5:
                    mReleaseBean.setHouse_fitment("7");
                    break;
                default:
                    break;
            }
        });
    }
}
