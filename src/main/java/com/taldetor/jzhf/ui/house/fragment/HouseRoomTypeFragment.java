/*
 * Shows a room type choice step for shared-rental listings and keeps the chosen room type code in
 * the shared HouseRegManager's house_type field. When shown, initView fills a four-column grid
 * from a string array and preselects the position matching the stored code. It then writes each
 * grid click back as a code. The code-to-position switch and the click-to-code switch form one
 * table, so a change to either must be matched in the other.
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

public class HouseRoomTypeFragment extends Fragment implements OnLoadedListener {


    TextView mTxtRobotAlert;
    RecyclerView mRecycleView;
    private HouseRegManager mReleaseBean;
    private List<String> roomTypeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_type, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager releaseBean, int houseType, HouseDetailsModel houseModel) {
        // Same visibility rule as the facilities step: house type 3 with type "hz" shows it, and
        // anything else hides it.
        if (houseType == 3 && "hz".equals(releaseBean.getType())) {
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            mReleaseBean = releaseBean;
            initView();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    private void initView() {

        mTxtRobotAlert.setText("您出租房间的类型？");
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        RentEntrustSelectAdapter mAdapter = new RentEntrustSelectAdapter();
        mRecycleView.setAdapter(mAdapter);
        roomTypeList = Arrays.asList(getResources().getStringArray(R.array.chooseHouseRoomType));
        int defaultP = 0;
        if (!TextUtils.isEmpty(mReleaseBean.getHouse_type())) {
            // Codes map to grid positions out of numeric order: "2" is position 0, "3" is 1, "4"
            // is 2 and "1" is 3, so a stored "1" preselects the fourth cell.
            switch (mReleaseBean.getHouse_type()) {
                case "2":
                    defaultP = 0;
                    break;
                case "3":
                    defaultP = 1;
                    break;
                case "4":
                    defaultP = 2;
                    break;
                case "1":
                    defaultP = 3;
                    break;
                // Any other code is replaced by "2" and shows position 0.
                default:
                    mReleaseBean.setHouse_type("2");
                    break;
            }
        } else {
            // An empty code is filled with "2" so the bean holds the value that position 0 shows.
            mReleaseBean.setHouse_type("2");
        }
        mAdapter.setData(roomTypeList, defaultP);
        mAdapter.getOnClickSubject().subscribe(integer -> {
            // Clicked values are one above the positions set up above: 1 writes "2", which shows
            // at position 0, and 4 writes "1", which shows at position 3. Any other value leaves
            // house_type unchanged.
            switch (integer) {
                case 1:
                    mReleaseBean.setHouse_type("2");
                    break;
                case 2:
                    mReleaseBean.setHouse_type("3");
                    break;
                case 3:
                    mReleaseBean.setHouse_type("4");
                    break;
                case 4:
                    mReleaseBean.setHouse_type("1");
                    break;
            }
        });
    }

}
