/*
 * Collects an agent message and an optional gender choice of male, female or none. It is shown by
 * onReleaseInfoLoaded for a non-null bean with vip "0" and state 2, prefilling the message and
 * sex, or by onSaleRegisterInfoLoaded for type 1 with toSend "3", which also hides the message
 * frame. Every other case hides the fragment. The two flags act as toggles that are never both
 * true, and getSexId maps them to a SexType id.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.ui.house.HouseRegManager;

public class AgentFragment extends Fragment implements OnRealseLoadedListener, OnLoadedListener {

    private EditText mEditMessage;
    /**
     * At most one of this and isSelectFemale is true; both false means no preference.
     */
    private boolean isSelectMale;
    private boolean isSelectFemale;
    /**
     * Set only on the release path; the sale path reuses whatever was stored earlier, which is
     * null on a first load.
     */
    private String sexId;
    private String sendermsg;

    public AgentFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agent, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(View root) {
        mEditMessage = (EditText) root.findViewById(R.id.edt_message);
        final TextView lengthInfo = (TextView) root.findViewById(R.id.txt_length_info);
        mEditMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter text such as "12/60" for 12 characters.
                lengthInfo.setText(s.toString().length() + "/60");
            }
        });
        if (!TextUtils.isEmpty(sendermsg)) {
            // The watcher is registered first, so the prefilled message also updates the counter.
            mEditMessage.setText(sendermsg);
            mEditMessage.setSelection(sendermsg.length());
        }
        final TextView maleTextView = (TextView) root.findViewById(R.id.txt_male);
        final TextView femaleTextView = (TextView) root.findViewById(R.id.txt_female);
        final View imgFemaleSelectBg = root.findViewById(R.id.img_female_select_background);
        final View imgMaleSelectBg = root.findViewById(R.id.img_male_select_background);
        // Equality is called on the constant, so a null sexId falls through to the last branch, as
        // does any id other than man or woman.
        if (ReleaseBean.SexType.SEX_MAN.id.equals(sexId)) {
            isSelectFemale = false;
            isSelectMale = true;
            changeViewVisibility(imgFemaleSelectBg, View.INVISIBLE);
            femaleTextView.setTextColor(getResources().getColor(R.color.color_primary_black_no_title));
            changeViewVisibility(imgMaleSelectBg, View.VISIBLE);
            maleTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (ReleaseBean.SexType.SEX_WOMAN.id.equals(sexId)) {
            isSelectFemale = true;
            isSelectMale = false;
            changeViewVisibility(imgFemaleSelectBg, View.VISIBLE);
            femaleTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
            changeViewVisibility(imgMaleSelectBg, View.INVISIBLE);
            maleTextView.setTextColor(getResources().getColor(R.color.color_primary_black_no_title));
        } else {
            isSelectFemale = false;
            isSelectMale = false;
            changeViewVisibility(imgFemaleSelectBg, View.INVISIBLE);
            femaleTextView.setTextColor(getResources().getColor(R.color.color_primary_black_no_title));
            changeViewVisibility(imgMaleSelectBg, View.INVISIBLE);
            maleTextView.setTextColor(getResources().getColor(R.color.color_primary_black_no_title));
        }

        // Tapping the selected option clears it, and tapping the other option selects it and
        // clears its partner, so both can be false but never both true.
        root.findViewById(R.id.linear_male).setOnClickListener(v -> {
            if (isSelectMale) {
                isSelectMale = false;
                changeViewVisibility(imgMaleSelectBg, View.INVISIBLE);
                maleTextView.setTextColor(getResources().getColor(R.color.color_primary_black_no_title));
            } else {
                isSelectMale = true;
                changeViewVisibility(imgMaleSelectBg, View.VISIBLE);
                maleTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
                isSelectFemale = false;
                changeViewVisibility(imgFemaleSelectBg, View.INVISIBLE);
                femaleTextView.setTextColor(getResources().getColor(R.color.color_primary_black_no_title));
            }
        });
        root.findViewById(R.id.linear_female).setOnClickListener(v -> {
            if (isSelectFemale) {
                isSelectFemale = false;
                changeViewVisibility(imgFemaleSelectBg, View.INVISIBLE);
                femaleTextView.setTextColor(getResources().getColor(R.color.color_primary_black_no_title));
            } else {
                isSelectFemale = true;
                changeViewVisibility(imgFemaleSelectBg, View.VISIBLE);
                femaleTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
                isSelectMale = false;
                changeViewVisibility(imgMaleSelectBg, View.INVISIBLE);
                maleTextView.setTextColor(getResources().getColor(R.color.color_primary_black_no_title));
            }
        });
    }

    /**
     * Skips the call when the view already has the requested visibility.
     */
    private void changeViewVisibility(View view, int visibility) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Male wins only when its flag is set; with both flags false the result is the SEX_RANDOM id.
     */
    public String getSexId() {
        if (isSelectMale || isSelectFemale) {
            if (isSelectMale) {
                return ReleaseBean.SexType.SEX_MAN.id;
            } else {
                return ReleaseBean.SexType.SEX_WOMAN.id;
            }
        } else {
            return ReleaseBean.SexType.SEX_RANDOM.id;
        }
    }

    public String getMsg() {
        // Returns "" until initView has assigned the editor.
        return mEditMessage != null ? mEditMessage.getText().toString() : "";
    }

    @Override
    public void onReleaseInfoLoaded(ReleaseBean bean, int resultState) {
        if (bean != null && bean.getVip().equals("0") && 2 == resultState) {
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            this.sendermsg = bean.getSendermsg();
            this.sexId = bean.getSex_id();
            initView(getView());
            View view = getView();
            // The register line is hidden on both show paths.
            view.findViewById(R.id.layout_line_register).setVisibility(View.GONE);
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onSaleRegisterInfoLoaded(HouseRegManager manager, int type, HouseDetailsModel model) {
        // Requires type 1 and a toSend of exactly "3"; the string is compared from the constant
        // side, so a null value simply hides the fragment.
        if (1 == type && "3".equals(manager.getToSend())) {
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            initView(getView());
            View view = getView();
            view.findViewById(R.id.layout_line_register).setVisibility(View.GONE);
            view.findViewById(R.id.frame_message).setVisibility(View.GONE);
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }
}
