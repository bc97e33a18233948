/*
 * Shows a house facilities step for shared-rental listings and keeps the shared HouseRegManager's
 * comma-joined house_set field in step with eight check boxes. onSaleRegisterInfoLoaded decides
 * visibility, and when the step is shown, initView checks boxes from the stored codes or from a
 * default set. Later check changes arrive through onDecorateSelect, which updates setTags and
 * rewrites house_set. The check boxes' own tags are what gets stored.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.ui.house.HouseRegManager;

import java.util.ArrayList;
import java.util.List;

public class HouseMatingFragment extends Fragment implements OnLoadedListener {


    TextView mTxtRobotAlert;
    CheckBox mCheckBb;
    CheckBox mCheckWaterHeater;
    CheckBox mCheckWasher;
    CheckBox mCheckIcebox;
    CheckBox mCheckAircon;
    CheckBox mCheckChest;
    CheckBox mCheckKitchen;
    CheckBox mCheckHeating;

    private HouseRegManager mReleaseBean;
    List<String> setTags = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mating, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager releaseBean, int houseType, HouseDetailsModel houseModel) {
        // Only house type 3 with type "hz" shows this step; otherwise the fragment is hidden and
        // the bean is not read.
        if (houseType == 3 && "hz".equals(releaseBean.getType())) {
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            // Assigned before initView because setChecked in setDefault fires onDecorateSelect,
            // which writes to mReleaseBean.
            mReleaseBean = releaseBean;
            initView();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    private void initView() {
        mTxtRobotAlert.setText("您的房屋配套情况？");
        // Cleared so a repeated load starts from the bean's codes, although boxes checked by an
        // earlier load are not unchecked here.
        setTags.clear();
        if (!TextUtils.isEmpty(mReleaseBean.getHouse_set())) {
            String[] tag = mReleaseBean.getHouse_set().split(",");
            for (int i = 0; i < tag.length; i++) {
                // Codes without a case are skipped. When at least one code matches, the rewrite
                // below drops the skipped ones, so "7,99" becomes mCheckBb's tag alone. If none
                // match, setTags stays empty and house_set is left as stored.
                switch (tag[i]) {
                    case "7":
                        setDefault(mCheckBb);
                        break;
                    case "13":
                        setDefault(mCheckWaterHeater);
                        break;
                    case "9":
                        setDefault(mCheckWasher);
                        break;
                    case "10":
                        setDefault(mCheckIcebox);
                        break;
                    case "11":
                        setDefault(mCheckAircon);
                        break;
                    case "21":
                        setDefault(mCheckChest);
                        break;
                    case "25":
                        setDefault(mCheckKitchen);
                        break;
                    case "27":
                        setDefault(mCheckHeating);
                        break;
                }
            }
        } else {
            // With no stored codes, six boxes are checked, while air conditioning and heating
            // start unchecked.
            setDefault(mCheckBb);
            setDefault(mCheckWaterHeater);
            setDefault(mCheckWasher);
            setDefault(mCheckIcebox);
            setDefault(mCheckChest);
            setDefault(mCheckKitchen);
        }
        if (setTags.size() > 0) {
            mReleaseBean.setHouse_set(TextUtils.join(",", setTags));
        }
    }

    /**
     * The tag is added before the box is checked, so the onDecorateSelect that the check triggers
     * finds the tag present and does not add it again. A repeated code such as "7,7" still adds
     * the tag twice.
     */
    private void setDefault(CheckBox checkBb) {
        setTags.add(checkBb.getTag().toString());
        checkBb.setChecked(true);
    }


    void onDecorateSelect(CompoundButton view, boolean checked) {
        String tag = view.getTag().toString();
        if (checked) {
            // The contains checks keep toggling from adding duplicates, and remove drops only the
            // first match.
            if (!setTags.contains(tag)) {
                setTags.add(tag);
            }
        } else {
            if (setTags.contains(tag)) {
                setTags.remove(tag);
            }
        }
        // Unchecking every box empties house_set.
        mReleaseBean.setHouse_set(TextUtils.join(",", setTags));
    }
}
