/*
 * Lets the user pick an agency-fee tier from the current city's price list and, for VIP releases,
 * type a message. onReleaseInfoLoaded is the entry point: on state 2 it shows the fragment, stores
 * the bean and builds the view, and otherwise it hides the fragment. initView chooses the rent or
 * buy price list and builds either two weighted buttons at positions 3 and 4, or one spaced button
 * per tier at positions 0 to n-1. Each button's checked listener updates the description,
 * isSelectMin and the selected fee fields that getSelectedFeeInfo returns.
 */
package com.taldetor.jzhf.ui.house.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.Space;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.PriceModel;
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AgencyFeeFragment extends Fragment implements OnRealseLoadedListener {

    private LayoutInflater mInflater;

    /**
     * The chosen tier's val, copied from the PriceModel tag; null until a tier is checked.
     */
    private String selectedFee;
    /**
     * The chosen tier's display text (cn), kept in step with selectedFee.
     */
    private String selectedFeeShow;
    private ReleaseBean releaseBean;
    /**
     * True while a minimum-tier position (0 or 3) is checked; getSelectedFeeInfo returns it as the
     * string "true" or "false".
     */
    private boolean isSelectMin;
    /**
     * Read from the arguments; only addRadioNormal consults it, where it makes the default-flagged
     * tier win over the bean's fee.
     */
    private boolean userDefault;
    private TextView mDescription;
    private EditText mEditMessage;

    public AgencyFeeFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to false when the argument is missing; releaseBean itself is assigned
            // later, in onReleaseInfoLoaded.
            userDefault = getArguments().getBoolean("use_default_value", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency_fee, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Same as the two-argument factory with useDefaultValue set to false.
     */
    public static AgencyFeeFragment newInstance(ReleaseBean releaseBean) {
        AgencyFeeFragment fragment = new AgencyFeeFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("release_info", releaseBean);
        arg.putBoolean("use_default_value", false);
        fragment.setArguments(arg);
        return fragment;
    }

    public static AgencyFeeFragment newInstance(ReleaseBean releaseBean, boolean useDefaultValue) {
        AgencyFeeFragment fragment = new AgencyFeeFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("release_info", releaseBean);
        arg.putBoolean("use_default_value", useDefaultValue);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Must run after releaseBean is assigned and the view exists, since both are dereferenced
     * here.
     */
    private void initView(View root) {
        TextView robotTv = (TextView) root.findViewById(R.id.txt_robot_alert);
        robotTv.setText("您愿意付多少中介费");
        mDescription =  (TextView) root.findViewById(R.id.txt_description);
        // Only releases whose vip is "1" show the message frame and get an editor; any other value
        // hides the frame.
        if (releaseBean.getVip().equals("1")){
            root.findViewById(R.id.frame_message).setVisibility(View.VISIBLE);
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
                    // Shows the current length over 60, e.g. 12 typed characters give "12/60";
                    // this watcher only displays the count.
                    lengthInfo.setText(s.toString().length() + "/60");
                }
            });
            String sendermsg = releaseBean.getSendermsg();
            if (!TextUtils.isEmpty(sendermsg)) {
                // The watcher is added before setText, so the prefilled message also updates the
                // counter; the selection moves the cursor to the end.
                mEditMessage.setText(sendermsg);
                mEditMessage.setSelection(sendermsg.length());
            }
        } else {
            root.findViewById(R.id.frame_message).setVisibility(View.GONE);
        }
        RadioGroup mAgencyFeeRatio = (RadioGroup) root.findViewById(R.id.rgroup_agency_fee);

        CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
        // Without a current city no fee buttons are built, and the selection fields keep their
        // earlier values (null on first load).
        if (null == cityModel) {
            return;
        }
        List<PriceModel> array;
        // Type "4" uses the rent price list; every other type, including null, uses the buy list.
        if ("4".equals(releaseBean.getType())) { //租房
            array = cityModel.getRentPrice();
        } else {
            array = cityModel.getBuyPrice();
        }
        if (null != array && array.size() != 0) {
            // mInflater has to be set before addRadioBtn, because getButton inflates with it.
            mInflater = LayoutInflater.from(getActivity());
            addRadioBtn(mAgencyFeeRatio, array);
        }
    }

    private void addRadioBtn(RadioGroup mAgencyFeeRatio, List<PriceModel> array) {

        // Three or more tiers use the evenly spaced layout with positions 0 to n-1; one or two
        // tiers use the two-button layout, whose positions 3 and 4 map to the low and high texts.
        if (array.size() > 2) {
            addRadioNormal(mAgencyFeeRatio, array);
        } else {
            addRadio(mAgencyFeeRatio, array);
        }
    }

    private void addRadio(RadioGroup mAgencyFeeRatio, List<PriceModel> array) {
        // Cleared first; checking the first button below sets it to true again through its
        // listener.
        isSelectMin = false;
        mAgencyFeeRatio.setGravity(Gravity.CENTER);
        PriceModel priceModel = array.get(0);
        // The button is inflated before removeAllViews, which only clears the views of an earlier
        // load so that repeated loads do not stack buttons.
        RadioButton rb = getButton(mAgencyFeeRatio);
        setRadioText(rb, priceModel.getCn(), 3);
        rb.setTag(priceModel);
        setCheckedListener(rb, 3);
        mAgencyFeeRatio.removeAllViews();
            // One params object with MATCH_PARENT and weight 1 is shared by both buttons, so they
            // split the width equally.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        mAgencyFeeRatio.addView(rb, params);
        PriceModel priceModel1 = null;
        RadioButton rb1 = null;
        if (array.size() > 1) {
            Space space1 = new Space(getActivity());
            // A fixed 15dp gap separates the two buttons.
            mAgencyFeeRatio.addView(space1, new RadioGroup.LayoutParams(ScreenHelper.dip2px(getContext(),15),ViewGroup.LayoutParams.WRAP_CONTENT));
            priceModel1 = array.get(1);
            rb1 = getButton(mAgencyFeeRatio);
            setRadioText(rb1, priceModel1.getCn(), 4);
            rb1.setTag(priceModel1);
            setCheckedListener(rb1, 4);
            mAgencyFeeRatio.addView(rb1, params);
        }
        if (releaseBean.getFee() != null) {
            // The size check short-circuits before priceModel1 is used, because it stays null when
            // there is only one tier. A fee equal to neither tier falls to the first button: with
            // hypothetical vals "1" and "2", a fee of "2" checks rb1, while "1.5" checks rb.
            if (array.size() > 1 && releaseBean.getFee().equals(priceModel1.getVal())) { //传入了中介费并且等于最高档
                rb1.setChecked(true);
                selectedFee = priceModel1.getVal();
                selectedFeeShow = priceModel1.getCn();
            } else { //传入的和最低的
                rb.setChecked(true);
                selectedFee = priceModel.getVal();
                selectedFeeShow = priceModel.getCn();
            }
        } else { //没传入中介费
            // Without a fee, the second tier is chosen only if it is flagged default; userDefault
            // plays no part in this layout.
            if (array.size() > 1 && priceModel1.isDef()) {
                rb1.setChecked(true);
                selectedFee = priceModel1.getVal();
                selectedFeeShow = priceModel1.getCn();
            } else {
                rb.setChecked(true);
                selectedFee = priceModel.getVal();
                selectedFeeShow = priceModel.getCn();
            }
        }
    }

    /**
     * Each tier gets a weighted Space before it and one more follows the last, so n tiers give n+1
     * spaces that share the free width equally.
     */
    private void addRadioNormal(RadioGroup mAgencyFeeRatio, List<PriceModel> array) {
        mAgencyFeeRatio.removeAllViews();

        for (int i = 0; i < array.size(); i++) {
            PriceModel priceModel = array.get(i);
            addSpace(mAgencyFeeRatio);
            RadioButton rb = getButton(mAgencyFeeRatio);
            // The button's id equals the tier index.
            rb.setId(i);
            // The index doubles as position, so indices 3 and 4 get the same suffix and
            // isSelectMin handling as the two-button layout, and indices above 4 get an empty
            // suffix.
            setRadioText(rb, priceModel.getCn(), i);
            rb.setTag(priceModel);
            setCheckedListener(rb, i);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            mAgencyFeeRatio.addView(rb, params);
            // A fee that matches no tier leaves every button unchecked and the selection fields
            // unchanged; if several tiers match, the group keeps only the last one checked.
            if (releaseBean.getFee() != null && !userDefault) { //传入了中介费
                if (releaseBean.getFee().equals(priceModel.getVal())) {
                    // The listener has already fired from setChecked, but isSelectMin is also set
                    // here from the index.
                    isSelectMin = i == 0;
                    rb.setChecked(true);
                    selectedFee = String.valueOf(priceModel.getVal());
                    selectedFeeShow = priceModel.getCn();
                }
            } else { //没传入中介费，默认为选中默认的那个
                if (priceModel.isDef()) {
                    // Forced to false after setChecked, which overrides the listener's true when
                    // the default tier is index 0.
                    isSelectMin = false;
                    rb.setChecked(true);
                    selectedFee = priceModel.getVal();
                    selectedFeeShow = priceModel.getCn();
                }
            }
        }
        addSpace(mAgencyFeeRatio);
    }

    @SuppressWarnings("all")
    private RadioButton getButton(RadioGroup mAgencyFeeRatio) {
        // Inflating with attach false uses the group only for layout parameters; the caller adds
        // the button.
        RadioButton rb = (RadioButton) mInflater.inflate(R.layout.my_button, mAgencyFeeRatio, false);
        rb.setBackgroundResource(R.drawable.selector_gray_orange_square);
        rb.setGravity(Gravity.CENTER);
        return rb;
    }

    private void addSpace(RadioGroup mAgencyFeeRatio) {
        Space space1 = new Space(getActivity());
        RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.weight = 1;
        mAgencyFeeRatio.addView(space1, params1);
    }

    /**
     * Builds a two-line label, rate then suffix, with the numeric part enlarged; when the fragment
     * is not added it does nothing and the button keeps its layout text.
     */
    private void setRadioText(RadioButton rb, String rate, int position) {
        if (isAdded()) {
            String suffix = "精打细算过日子";
            switch (position) {
                case 0:
                    suffix = "精打细算过日子";
                    break;
                case 1:
                    suffix = "经济实惠享生活";
                    break;
                case 2:
                    suffix = "重金之下必有勇夫";
                    break;
                case 3:
                    suffix = "精打细算过日子";
                    break;
                case 4:
                    suffix = "重金之下必有勇夫";
                    break;
                default:
                    suffix = "";
                    break;
            }
            String inputStrMark = rate + "\n" + suffix;
            SpannableString spannableString = new SpannableString(inputStrMark);
            // Matches a whole rate that starts with a number, then any text, a second number and
            // at least one trailing character; group 1 runs from the first number to the end of
            // the second. For example "2-3%" gives group 1 "2-3".
            Pattern pattern = Pattern.compile("(\\d+(\\.\\d+)?.+\\d+(\\.\\d+)?).+");
            Matcher matcher = pattern.matcher(rate);
            if (matcher.matches()) {

                String match = matcher.group(1);
                // 60 and 34 are raw pixels because no dip flag is passed, unlike the 12dp suffix
                // below.
                AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(60);
                AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(34);
                spannableString.setSpan(span1, 0, match.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // For "2-3%" with a suffix, span1 covers [0,3) and span2 covers "%\n", stopping
                // where the suffix begins.
                spannableString.setSpan(span2, match.length(), spannableString.length() - suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else  {
                Pattern pattern1 = Pattern.compile("\\d+(\\.\\d+)?");
                Matcher matcher1 = pattern1.matcher(rate);
                // The fallback takes the first number found anywhere, but the spans still start at
                // index 0 with the match's length, so they line up with the number only when the
                // rate begins with it. For "3%", span1 is [0,1).
                if (matcher1.find()) {
                    String match = matcher1.group();
                    AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(60);
                    AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(34);
                    spannableString.setSpan(span1, 0, match.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(span2, match.length(), spannableString.length() - suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The suffix is always 12dp; with an empty suffix this span has zero length.
            AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(12, true);
            spannableString.setSpan(span3, inputStrMark.length() - suffix.length(), inputStrMark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            rb.setText(spannableString);
        }
    }



    private void setCheckedListener(RadioButton rb, int position) {
        rb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Positions 0 and 3 mark the minimum, and 1, 2 and 4 clear it; any other position
                // leaves isSelectMin and the description alone but still updates the fee from the
                // tag.
                switch (position) {
                    case 0:
                        isSelectMin = true;
                        mDescription.setText("精打细算过日子");
                        break;
                    case 1:
                        isSelectMin = false;
                        mDescription.setText("经济实惠享生活");
                        break;
                    case 2:
                        isSelectMin = false;
                        mDescription.setText("重金之下必有勇夫");
                        break;
                    case 3:
                        isSelectMin = true;
                        mDescription.setText("精打细算过日子");
                        break;
                    case 4:
                        isSelectMin = false;
                        mDescription.setText("重金之下必有勇夫");
                        break;
                }
                // The tag is the PriceModel set by the builders, so the selection fields follow
                // the user's latest check.
                if (buttonView.getTag() != null) {
                    PriceModel item = (PriceModel) buttonView.getTag();
                    selectedFee = item.getVal();
                    selectedFeeShow = item.getCn();
                }
            }
        });
    }

    /**
     * Returns {val, display text, "true"/"false"}; the first two are null if no tier was ever
     * checked.
     */
    public String[] getSelectedFeeInfo() {
        return new String[]{selectedFee, selectedFeeShow, String.valueOf(isSelectMin)};
    }

    public String getMsg() {
        return mEditMessage.getText().toString();
    }

    @Override
    public void onReleaseInfoLoaded(ReleaseBean bean, int resultState) {
        // State 2 shows and builds; getView() must already be non-null, since initView
        // dereferences it. commitAllowingStateLoss commits even after the activity has saved its
        // state.
        if (2 == resultState) {
            getActivity().getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
            this.releaseBean = bean;
            initView(getView());
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }
}
