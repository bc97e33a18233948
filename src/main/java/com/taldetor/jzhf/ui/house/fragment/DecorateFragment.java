/*
 * Shows the decoration step as five radio buttons, the last fixed to 不限, and records the chosen
 * decoration id and name. The page stays empty until onReleaseInfoLoaded with code 1 stores the
 * bean and calls initView. initView labels the buttons from string arrays, checks the one whose id
 * matches the bean's fitment id, and falls back to the second button. getDecorateInfo then reports
 * the current choice.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.ReleaseBean;

public class DecorateFragment extends Fragment implements OnRealseLoadedListener {

    private ReleaseBean releaseBean;

    /**
     * Sized from radioIds, which is static and so already initialised when this instance field is.
     */
    private RadioButton[] selectButtons = new RadioButton[radioIds.length];
    private String[] decorateTypeId;
    private String mSelectDecorateTypeId;
    private String mSelectDecorateTypeName;

    /**
     * Order must line up with decoration_array and decoration_array_id: position i in all three is
     * the same option.
     */
    private final static int[] radioIds = {
            R.id.rbtn_roughcast,   //毛坯
            R.id.rbtn_paperback,   //简装
            R.id.rbtn_hardcover,    //精装
            R.id.rbtn_luxury_decor,  //豪装
            R.id.rbtn_unlimited,    //不限
    };

    public static DecorateFragment newInstance(ReleaseBean bean) {
        DecorateFragment fragment = new DecorateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("release_info", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_decorate, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(View view) {
        ((TextView) view.findViewById(R.id.txt_robot_alert)).setText("您对装修的要求?");
        String[] decorateName = getResources().getStringArray(R.array.decoration_array);
        decorateTypeId = getResources().getStringArray(R.array.decoration_array_id);
        // The bean's stored choice, matched against the id array below to restore the checked
        // button.
        mSelectDecorateTypeId = releaseBean.getFitment_id();

        boolean hasSelect = false;
        for (int i = 0; i < radioIds.length; i++) {
            selectButtons[i] = (RadioButton) view.findViewById(radioIds[i]);
            try {
                // The last button always reads 不限; a label array too short for the others throws,
                // which is caught and logged per button.
                if (i == radioIds.length - 1) {
                    selectButtons[i].setText("不限");
                } else {
                    selectButtons[i].setText(decorateName[i]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (decorateTypeId[i].equals(mSelectDecorateTypeId)) {
                selectButtons[i].setChecked(true);
                hasSelect = true;
                mSelectDecorateTypeName = decorateName[i];
            }
        }
        for (int i = 0; i < selectButtons.length; i++) {
            final int a = i;
            // Buttons are kept exclusive by hand: checking one unchecks the others, whose own
            // listeners then see isChecked false and do nothing.
            selectButtons[i].setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    mSelectDecorateTypeId = decorateTypeId[a];
                    mSelectDecorateTypeName = decorateName[a];
                    for (int k = 0; k < selectButtons.length; k++) {
                        if (k != a) {
                            selectButtons[k].setChecked(false);
                        }
                    }
                }
            });
        }
        // Listeners are already attached, so this default check also clears the other buttons; it
        // applies when nothing matched or the stored id is empty, e.g. a null fitment id selects
        // index 1.
        if (!hasSelect || TextUtils.isEmpty(mSelectDecorateTypeId)) {
            try {
                selectButtons[1].setChecked(true); //简装
                mSelectDecorateTypeId = decorateTypeId[1];
                mSelectDecorateTypeName = decorateName[1];
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * A fresh pair of id and name; both are null if initView has not run.
     */
    public String[] getDecorateInfo() {
        return new String[]{mSelectDecorateTypeId, mSelectDecorateTypeName};
    }


    @Override
    public void onReleaseInfoLoaded(ReleaseBean bean, int requestCode) {
        // Only request code 1 shows and fills the page; other codes hide it.
        if (requestCode == 1) {
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            this.releaseBean = bean;
            initView(getView());
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

}
