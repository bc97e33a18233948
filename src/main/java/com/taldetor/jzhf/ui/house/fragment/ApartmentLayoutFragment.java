/*
 * Lets the user pick a layout option from six buttons, labelled and given ids by index from two
 * string-array resources, and keeps the chosen id and label. It is shown by onReleaseInfoLoaded
 * when state is 1 and usage is not "3", or by onSaleRegisterInfoLoaded when type is 3 and used is
 * not "3"; otherwise it is hidden. initView sets the prompt, checks the button whose id matches
 * the stored id, falls back to index 2, and wires listeners that uncheck the other buttons
 * themselves.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.ui.house.HouseRegManager;

public class ApartmentLayoutFragment extends Fragment implements OnRealseLoadedListener, OnLoadedListener{


    private HouseRegManager mReleaseBean;
    /**
     * The ids, parallel by index to the buttons and labels.
     */
    private String[] decorateTypeId;
    private String mApartmentLayoutId;
    private String mApartmentLayoutName;
    private String mCaseType;
    /**
     * Index j lines up across radioIds, the label array and the id array; the last entry is the
     * "more" button.
     */
    private final int radioIds[] = new int[]{R.id.rbtn_roughcast, R.id.rbtn_paperback, R.id.rbtn_hardcover,
            R.id.rbtn_luxury_decor,R.id.rbtn_unlimited,R.id.rbtn_layout_more};
    private RadioButton[] selectButtons = new RadioButton[radioIds.length];

    public ApartmentLayoutFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_decorate, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static ApartmentLayoutFragment newInstance(ReleaseBean releaseBean) {
        ApartmentLayoutFragment fragment = new ApartmentLayoutFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("release_info", releaseBean);
        fragment.setArguments(arg);
        return fragment;
    }

    private void initView(View root) {
        // Case type "1" and "2" get the sell and rent prompts; any other value, including null,
        // gets the third prompt.
        if ("1".equals(mCaseType)) {
            TextView robotTv = (TextView) root.findViewById(R.id.txt_robot_alert);
            robotTv.setText("您出售房屋的户型？");
        } else  if ("2".equals(mCaseType)) {
            TextView robotTv = (TextView) root.findViewById(R.id.txt_robot_alert);
            robotTv.setText("您出租房屋的户型？");
        } else {
            TextView robotTv = (TextView) root.findViewById(R.id.txt_robot_alert);
            robotTv.setText("您想要几室的房子？");
        }
        String[] decorateType = getResources().getStringArray(R.array.claim_sale_array);
        decorateTypeId = getResources().getStringArray(R.array.claim_sale_array_id);
        boolean isSelected = false;
        for (int j = 0; j < radioIds.length; j++) {
            selectButtons[j] = (RadioButton) root.findViewById(radioIds[j]);
            // If the label array is shorter, the exception is logged and that button keeps its
            // layout text.
            try {
                selectButtons[j].setText(decorateType[j]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null stored id never matches, which leaves isSelected false so the default below
            // applies.
            if (decorateTypeId[j].equals(mApartmentLayoutId)) { //是否找到已经选择的id
                mApartmentLayoutName = selectButtons[j].getText().toString();
                selectButtons[j].setChecked(true);
                mApartmentLayoutId = decorateTypeId[j];
                mApartmentLayoutName = selectButtons[j].getText().toString();
                isSelected = true;
            }
            // The last button is made visible and enabled on every build, which undoes the
            // INVISIBLE set by the sale path on an earlier load.
            if (j == radioIds.length - 1) {
                selectButtons[j].setVisibility(View.VISIBLE);
                selectButtons[j].setEnabled(true);
            }
        }
        for (int m = 0; m < selectButtons.length; m++) {
            // The listeners are attached only after the first loop, so its setChecked calls do not
            // fire them, but the default check below does.
            int currentIndex = m;
            selectButtons[m].setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    mApartmentLayoutId = decorateTypeId[currentIndex];
                    mApartmentLayoutName = selectButtons[currentIndex].getText().toString();
                    // Unchecking the others fires their listeners with isChecked false, and those
                    // do nothing.
                    for (int k = 0; k < selectButtons.length; k++) {
                        if (k != currentIndex) {
                            selectButtons[k].setChecked(false);
                        }
                    }
                }
            });
        }
        // With no match or an empty id, index 2 becomes the default and the id and label are also
        // set directly.
        if (!isSelected || TextUtils.isEmpty(mApartmentLayoutId)) {
            try {
                selectButtons[2].setChecked(true);
                mApartmentLayoutId = decorateTypeId[2];
                mApartmentLayoutName = decorateType[2];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns {id, label}; both can be null if initView never ran.
     */
    public String[] getApartmentLayoutInfo() {
        return new String[]{mApartmentLayoutId, mApartmentLayoutName};
    }

    @Override
    public void onReleaseInfoLoaded(ReleaseBean bean, int resultState) {
        // Hides on any state other than 1 or when usage is "3"; otherwise it builds from the
        // bean's room id and type.
        if (1 != resultState || "3".equals(bean.getUseageVal())) {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            mApartmentLayoutId = bean.getRoom_id();
            mCaseType = bean.getType();
            initView(getView());
        }
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager manager, int type, HouseDetailsModel model) {
        // The sale path shows only for type 3 when used is not "3".
        if (3 != type || "3".equals(manager.getUsed())) {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            mApartmentLayoutId = manager.getRoom();
            mCaseType = manager.getCase_type();
            mReleaseBean = manager;
            initView(getView());
            // Hides the "more" button after initView made it visible; INVISIBLE keeps its space in
            // the layout.
            getView().findViewById(R.id.rbtn_layout_more).setVisibility(View.INVISIBLE);
        }
    }
}
