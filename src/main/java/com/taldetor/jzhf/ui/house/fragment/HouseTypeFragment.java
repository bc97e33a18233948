/*
 * Screen for choosing the property use in a want-to-rent or want-to-buy request. newInstance puts
 * the ReleaseBean into the arguments under "release_info". onViewCreated reads it back to set the
 * prompt: type "4" asks about renting, and any other type asks about buying. The host later calls
 * onReleaseInfoLoaded. Index 1 shows this fragment, replaces the bean and runs initView, while any
 * other index hides it. The chosen use is kept only in mSelectedItem, and getUseType exposes it.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.ReleaseBean;

/**
 * @文件描述: 求租、求购的房屋类型
 */
public class HouseTypeFragment extends Fragment implements OnRealseLoadedListener {

    public HouseTypeFragment() {
    }

    /**
     * 发布的数据
     */
    private ReleaseBean mReleaseBean;

    public static HouseTypeFragment newInstance(ReleaseBean releaseBean) {
        HouseTypeFragment fragment = new HouseTypeFragment();
        Bundle args = new Bundle();
        // The bean has to be Serializable to travel in the arguments bundle; onViewCreated reads
        // it back under the same key.
        args.putSerializable("release_info", releaseBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_house_type, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // This bean is replaced by the one passed to onReleaseInfoLoaded when step 1 becomes
            // active.
            mReleaseBean = (ReleaseBean) bundle.getSerializable("release_info");
            TextView txtRobotAlert = view.findViewById(R.id.txt_robot_alert);
            if (mReleaseBean != null) {
                if ("4".equals(mReleaseBean.getType())) {
                    txtRobotAlert.setText("您想租的房屋类型？");
                } else {
                    txtRobotAlert.setText("您想买的房屋类型？");
                }
            }
        }

    }

    private void initView(View rootView) {

        TextView txtRobotAlert = rootView.findViewById(R.id.txt_robot_alert);
        if (mReleaseBean != null) {
            if ("4".equals(mReleaseBean.getType())) {
                txtRobotAlert.setText("您想租的房屋类型？");
            } else {
                txtRobotAlert.setText("您想买的房屋类型？");
            }
        }

        String[] entrustUseage = getResources().getStringArray(R.array.entrust_useage);
        RadioGroup radioHouseUse = rootView.findViewById(R.id.group_housing_use);
        // The listener updates only the local index and writes nothing into the bean. Apartment
        // maps to 7, not 3.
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
                    break;
                case R.id.rbtn_apartment:
                    mSelectedItem = 7;
                    break;
                default:
                    break;
            }
        });
        RadioButton rbtnResidence = rootView.findViewById(R.id.rbtn_residence);
        rbtnResidence.setText(entrustUseage[0]);
        RadioButton rbtnVilla = rootView.findViewById(R.id.rbtn_villa);
        rbtnVilla.setText(entrustUseage[1]);
        RadioButton rbtnShop = rootView.findViewById(R.id.rbtn_shop);
        rbtnShop.setText(entrustUseage[2]);
        RadioButton rbtnApartment = rootView.findViewById(R.id.rbtn_apartment);
        rbtnApartment.setText(entrustUseage[3]);

        // Converts the stored one-based use into the index: "3" gives 2 (shop) and "8" gives 7
        // (apartment). A null or non-numeric value falls back to 0 (residence).
        try {
            mSelectedItem = Integer.valueOf(mReleaseBean.getUseageVal()) - 1;
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            mSelectedItem = 0;
        }

        // Any index other than 0, 1, 2 or 7 leaves every button unchecked.
        switch (mSelectedItem) {
            case 0:
                rbtnResidence.setChecked(true);
                break;
            case 1:
                rbtnVilla.setChecked(true);
                break;
            case 2:
                rbtnShop.setChecked(true);
                break;
            case 7:
                rbtnApartment.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * 用途
     */
    private int mSelectedItem;

    public int getUseType() {
        return mSelectedItem;
    }

    @Override
    public void onReleaseInfoLoaded(ReleaseBean releaseBean, int activeIndex) {
        // Index 1 is this fragment's step; the bean is set before initView reads it.
        if (activeIndex == 1) {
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


}
