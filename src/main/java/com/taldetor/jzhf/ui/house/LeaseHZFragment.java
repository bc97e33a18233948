/*
 * Drives a form that registers a house listing of type "hz": it fills fields from a stored draft
 * or the signed-in account, keeps mRegParams in step with input through watchers, pop-up pickers
 * and checkbox callbacks, and submits it with chosen photos. subMessage checks required values and
 * floor against allfloor, asks ReleaseRepository.isRequestRepeat, and only on a true answer calls
 * HouseRepository.regHouseInfo; failures open a dialog that can save a draft. Photos flow from
 * album or camera through onActivityResult into PhotoAdapter. The instance is retained, so
 * mRegParams and photos outlive view recreation, while view fields live only between onCreateView
 * and onDestroyView.
 */
package com.taldetor.jzhf.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.ReleaseRepository;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.RegisterHouseResult;
import com.taldetor.jzhf.model.ReleaseResult;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;
import com.taldetor.jzhf.ui.widget.adapter.PhotoAdapter;
import com.taldetor.jzhf.ui.widget.adapter.ScrollItem;
import com.taldetor.jzhf.util.InputFilters;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.SensitiveWordFilter;
import com.taldetor.jzhf.util.SystemInfo;
import com.taldetor.jzhf.util.Reqsecurer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import me.calvinex.packer_lib.ui.PackerActivity;

/**
 * Handlers without modifiers (onDecorateSelect, textChanged, the watchers, the choose methods,
 * clickSub) and the bound view fields are package-private so the ViewBinder in this package can
 * call and assign them.
 */
@Deprecated
public class LeaseHZFragment extends BaseFragment {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them.
     */
    private static final int PICTURE = 0x01;
    private static final int CAMERA = 0x02;
    private static final int SEARCH = 0x04;
    /**
     * Intent extra keys; onActivityResult reads the KEYWORD and HOUSE_ID ones from the SEARCH
     * result.
     */
    private static final String INTENT_EXTRA_PARAM_HOUSE_ID = "INTENT_PARAM_HOUSE_ID";
    private static final String INTENT_EXTRA_PARAM_HOUSE_NAME = "INTENT_PARAM_HOUSE_NAME";
    private static final String INTENT_EXTRA_PARAM_CASE_TYPE = "INTENT_PARAM_CASE_TYPE";
    private static final String INTENT_EXTRA_PARAM_KEYWORD = "INTENT_PARAM_KEYWORD";
    /**
     * Area format: either 0 or one to six digits without a leading zero, optionally followed by a
     * point with zero, one or two decimals. "12.5" and "300." match; "012", "1234567" and "1.234"
     * do not.
     */
    private static final String areaReg = "^(0|[1-9]\\d{0,5})(\\.|\\.[0-9]{1,2})?$";

    EditText editRoom;
    EditText editHall;
    EditText editToilet;
    EditText editFloor;
    EditText editFloorAll;

    TextView editPay;
    TextView editHouseType;
    TextView editFitment;
    TextView editSex;
    TextView editHouse;

    EditText editPrice;
    EditText editArea;
    EditText editName;
    EditText editPhone;
    EditText editContent;

    CheckBox checkBB;
    CheckBox checkWaterHeater;
    CheckBox checkWasher;
    CheckBox checkIcebox;
    CheckBox checkAircon;
    CheckBox checkChest;
    CheckBox checkKitchen;
    CheckBox checkCentralHeating;

    GridViewForScrollView mGridView;
    View splitView;
    Button getAuthCodeBtn;
    LinearLayout authCodeLayout;
    EditText authCodeEdit;
    /**
     * Set just before textChanged rewrites editContent, so the change event caused by that rewrite
     * is skipped once instead of re-running the scan.
     */
    private boolean isFilter;
    /**
     * Result of the last real sensitive-word scan; clickSub refuses to submit while it is
     * non-empty. Stays null until the content field first changes.
     */
    private ArrayList<String> sensitiveWord;

    private PhotoAdapter mPhotoAdapter;

    private String[] choosePhotoWayArr;
    private String[] choosePayWayArr;
    private String[] chooseHouseTypeArr;
    private String[] chooseFitmentArr;
    private String[] chooseSexArr;

    private Unbinder unbinder;
    /**
     * Selected row of each picker, -1 for none; handed to CustomerPopupWindow as the preselected
     * row and restored from mRegParams in initData.
     */
    private int indexPayWay = -1;
    private int indexHouseType = -1;
    private int indexFitment = -1;
    private int indexSex = -1;
    private CustomerPopupWindow customerPopupWindow;

    private CenterTipsDialog centerTipsDialog;

    /**
     * The registration payload, and also the object saved and reloaded as a draft.
     */
    HouseRegManager mRegParams = new HouseRegManager();
    /**
     * Limits the draft load to the first view of this retained instance.
     */
    private boolean draftChecked;
    /**
     * Starts with a single add-photo item, which has no path and so is never uploaded.
     */
    private List<ScrollItem> mDatas = new ArrayList<>(Collections.singletonList(
            new ScrollItem(R.drawable.icon_add_photo)));
    /**
     * Path of the pending camera capture, set in gotoCamera before the camera starts and read back
     * when CAMERA returns.
     */
    private String filePath;
    /**
     * Shared by every popup: only the pop_cancel view dismisses the current popup.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.pop_cancel) {
                customerPopupWindow.dismiss();
            }
        }

    };

    /**
     * Tags of the checked boxes, kept without duplicates and joined with commas into house_set on
     * submit.
     */
    List<String> setTags = new ArrayList<>();

    public LeaseHZFragment() {
        // Retaining the instance keeps mRegParams, setTags, the photo list and filePath across
        // configuration changes while the view is rebuilt.
        setRetainInstance(true);
    }

    private String timestamp;
    private CountDownTimer authCountDownTimer;

    public static LeaseHZFragment newInstance() {
        return new LeaseHZFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_lease_hz, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new timestamp for each created view; regHouseInfo receives it with the submission.
        timestamp = System.currentTimeMillis() + "";
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initShowPhoto();
        initValue();

        // Content is capped at 30 characters and name at 10, and emoji are rejected in both.
        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30), InputFilters.EMOJI_FILTER});
        editName.setFilters(new InputFilter[]{InputFilters.EMOJI_FILTER, new InputFilter.LengthFilter(10)});
        // On the first view only, a stored draft of type "hz" replaces mRegParams wholesale; the
        // vip and archive values of this opening are set on it again.
        if (!draftChecked && HouseRepository.getInstance().getHouseRegManager() != null) {
            HouseRegManager mManager = HouseRepository.getInstance().getHouseRegManager();
            if ("hz".equals(mManager.getType())) {
                mRegParams = mManager;
                initValue();
            }
        }
        draftChecked = true;
        // These arrays must be loaded before initData, which indexes them. initData runs once per
        // view and fills the fields from mRegParams.
        choosePayWayArr = this.getResources().getStringArray(R.array.choosePayWay);
        chooseHouseTypeArr = this.getResources().getStringArray(R.array.chooseHouseType);
        chooseFitmentArr = this.getResources().getStringArray(R.array.chooseFitment);
        chooseSexArr = this.getResources().getStringArray(R.array.chooseSex);
        initData(mRegParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        editArea.addTextChangedListener(new mianDianWatcher());
    }

    /**
     * Copies each non-empty value of mRegParams into its field, adding the same suffixes or prefix
     * the watchers add. Setting text fires the bound watchers: "5层" reaches editFloorWatcher as
     * one insert with count 2 and floor is stored again as "5", while "3室" with count 2 matches no
     * branch of editRoomWatcher.
     */
    private void initData(HouseRegManager mRegParams) {
        if (!TextUtils.isEmpty(mRegParams.getBuildname())) {
            editHouse.setText(mRegParams.getBuildname());
        }
        if (!TextUtils.isEmpty(mRegParams.getPrice())) {
            editPrice.setText(mRegParams.getPrice());
        }
        if (!TextUtils.isEmpty(mRegParams.getRoom())) {
            editRoom.setText(mRegParams.getRoom() + "室");
        }
        if (!TextUtils.isEmpty(mRegParams.getHall())) {
            editHall.setText(mRegParams.getHall() + "厅");
        }
        if (!TextUtils.isEmpty(mRegParams.getBathroom())) {
            editToilet.setText(mRegParams.getBathroom() + "卫");
        }
        if (!TextUtils.isEmpty(mRegParams.getFloor())) {
            editFloor.setText(mRegParams.getFloor() + "层");
        }
        if (!TextUtils.isEmpty(mRegParams.getAllfloor())) {
            editFloorAll.setText("共" + mRegParams.getAllfloor() + "层");
        }
        if (!TextUtils.isEmpty(mRegParams.getArea())) {
            editArea.setText(mRegParams.getArea() + "");
        }


        if (!TextUtils.isEmpty(mRegParams.getHouse_acount())) {
            // house_acount is stored 1-based: "2" selects index 1 of choosePayWayArr, matching
            // choosePay, which writes position + 1.
            indexPayWay = Integer.valueOf(mRegParams.getHouse_acount()) - 1;
            editPay.setText(choosePayWayArr[Integer.valueOf(mRegParams.getHouse_acount()) - 1]);
        }
        if (!TextUtils.isEmpty(mRegParams.getHouse_type())) {
            indexHouseType = Integer.valueOf(mRegParams.getHouse_type()) - 1;
            editHouseType.setText(chooseHouseTypeArr[Integer.valueOf(mRegParams.getHouse_type()) - 1]);
        }

        if (!TextUtils.isEmpty(mRegParams.getHouse_fitment())) {
            // Fitment codes map to picker rows in reverse: 7 to row 0, 5 to 1, 4 to 2, 2 to 3 and
            // 1 to 4. Any other code leaves the field and indexFitment unchanged.
            int position = -1;
            switch (mRegParams.getHouse_fitment()) {
                case "1":
                    position = 4;
                    break;
                case "2":
                    position = 3;
                    break;
                case "4":
                    position = 2;
                    break;
                case "5":
                    position = 1;
                    break;
                case "7":
                    position = 0;
                    break;
            }
            if (position != -1) {
                indexFitment = position;
                editFitment.setText(chooseFitmentArr[position]);
            }
        }

        if (!TextUtils.isEmpty(mRegParams.getLease_sex())) {
            // Sex codes map to rows as 3 to 0, 1 to 1 and 2 to 2, the inverse of chooseSex;
            // unknown codes change nothing.
            int position = -1;
            switch (mRegParams.getLease_sex()) {
                case "1":
                    position = 1;
                    break;
                case "2":
                    position = 2;
                    break;
                case "3":
                    position = 0;
                    break;
            }
            if (position != -1) {
                indexSex = position;
                editSex.setText(chooseSexArr[position]);
            }
        }

        if (!TextUtils.isEmpty(mRegParams.getHouse_set())) {
            setLeaseSet(mRegParams.getHouse_set());
        }


        if (!TextUtils.isEmpty(mRegParams.getContent())) {
            editContent.setText(mRegParams.getContent());
        }
        if (!TextUtils.isEmpty(mRegParams.getName())) {
            editName.setText(mRegParams.getName());
        }
        if (!TextUtils.isEmpty(mRegParams.getMobile())) {
            editPhone.setText(mRegParams.getMobile());
        }
    }

    /**
     * Checks the box for each known code in the comma-separated house_set, so "7,25" checks
     * checkBB and checkKitchen, and unknown codes check nothing. The checked-change listeners are
     * already bound, so each setChecked that changes state runs onDecorateSelect, which restores
     * setTags and the text colours.
     */
    private void setLeaseSet(String leaseSet) {
        String[] sets = leaseSet.split(",");
        for (int i = 0; i < sets.length; i++) {
            String set = sets[i];
            int position = -1;
            switch (set) {
                case "7":
                    position = 0;
                    break;
                case "9":
                    position = 2;
                    break;
                case "13":
                    position = 1;
                    break;
                case "10":
                    position = 3;
                    break;
                case "11":
                    position = 4;
                    break;
                case "21":
                    position = 5;
                    break;
                case "27":
                    position = 7;
                    break;
                case "25":
                    position = 6;
                    break;

            }

            switch (position) {
                case 0:
                    checkBB.setChecked(true);
                    break;
                case 1:
                    checkWaterHeater.setChecked(true);
                    break;
                case 2:
                    checkWasher.setChecked(true);
                    break;
                case 3:
                    checkIcebox.setChecked(true);
                    break;
                case 4:
                    checkAircon.setChecked(true);
                    break;
                case 5:
                    checkChest.setChecked(true);
                    break;
                case 6:
                    checkKitchen.setChecked(true);
                    break;
                case 7:
                    checkCentralHeating.setChecked(true);
                    break;

            }

        }
    }

    /**
     * Uses the box's tag string as the code that subMessage joins into house_set; checking adds it
     * once and turns the text white, unchecking removes it and turns it gray.
     */
    void onDecorateSelect(CompoundButton compoundButton, boolean selected) {
        String tag = compoundButton.getTag().toString();
        if (selected) {
            compoundButton.setTextColor(Color.WHITE);
            if (!setTags.contains(tag)) {
                setTags.add(tag);
            }
        } else {
            compoundButton.setTextColor(Color.GRAY);
            if (setTags.contains(tag)) {
                setTags.remove(tag);
            }
        }
    }

    /**
     * An AgentModel in the "agent" extra sets vip to "1" and copies its id and phone into
     * archive_id and user_mobile; without it vip is "0". The account's nickname and decrypted
     * mobile then prefill editName and editPhone.
     */
    private void initValue() {
        AgentModel data = (AgentModel) getActivity().getIntent()
                .getSerializableExtra("agent");
        if (null != data) {
            mRegParams.setVip("1");
            mRegParams.setArchive_id(data.getId());
            mRegParams.setUser_mobile(data.getPhone());
        } else {
            mRegParams.setVip("0");
        }
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            String nickName = PersonalRepository.getInstance().getUserInfos().getNickName();
            if (nickName != null) {
                editName.setText(nickName);
            }
        }
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            String mobile = PersonalRepository.getInstance().getUserInfos().getMobile();
            if (mobile != null) {
                // Setting the phone text fires phoneEditWatcher, so an 11-character number that
                // matches the phone pattern runs checkPhone and sets the auth-code row's
                // visibility right away.
                editPhone.setText(Reqsecurer.decrypt(mobile).trim());
            }
        }
    }

    /**
     * On a real edit it scans the content; when words are found it sets isFilter and replaces the
     * text with the highlighted version, which fires this method again, and that nested call only
     * clears isFilter. The cursor is then placed at the original text length.
     */
    void textChanged() {
        if (!isFilter) {
            String content = editContent.getText().toString();
            sensitiveWord = SensitiveWordFilter.getInstance().getSensitiveWord(content, 1);
            if (sensitiveWord.size() > 0) {
                isFilter = true;
                editContent.setText(sensitiveWorldHighlight(content, sensitiveWord));
                editContent.setSelection(content.length());
            }
        } else {
            isFilter = false;
        }
    }


    void changeZZ() {
        ((RegisterLeaseActivity) getActivity()).onSelectedPage(0);
    }

    void changeHZ() {
        ((RegisterLeaseActivity) getActivity()).onSelectedPage(1);
    }

    /**
     * Checks only when exactly 11 characters are present; at other lengths nothing happens, so the
     * auth-code row keeps its last visibility while the user types.
     */
    void phoneEditWatcher(CharSequence s, int start, int before, int count) {
        if (s.toString().length() == 11) {
            if (!s.toString().matches(getString(R.string.reg_phone_number))) {
                PromptUtil.showToast("请输入正确手机号");
            } else {
                checkPhone();
            }
        }
    }

    /**
     * Compares the trimmed field with the account mobile after Reqsecurer.decrypt; with no user
     * info, mobile stays empty, so any valid number differs and both the auth-code row and the
     * divider show.
     */
    private void checkPhone() {
        String mobile = "";
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            mobile = Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile());
        }
        if (!editPhone.getText().toString().trim().equals(mobile)) {
            authCodeLayout.setVisibility(View.VISIBLE);
            splitView.setVisibility(View.VISIBLE);
        } else {
            authCodeLayout.setVisibility(View.GONE);
            splitView.setVisibility(View.GONE);
        }
    }

    /**
     * Fires on one character typed into the empty field (start 0, before 0, count 1): stores it as
     * room, redisplays it with the suffix, moves the cursor past the suffix and passes focus to
     * editHall. That redisplay calls back with before 1 and count 2, matching neither branch.
     * Backspace on "3室" (start 1, before 1, count 0) clears both the field and room.
     */
    void editRoomWatcher(CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 1) {
            mRegParams.setRoom(s.toString());
            editRoom.setText(s + "室");
            editRoom.setSelection(editRoom.getText().length());
            editHall.requestFocus();
        }
        if (start == 1 && before == 1 && count == 0) {
            editRoom.setText(null);
            mRegParams.setRoom(null);
        }

    }

    /**
     * Same single-digit flow as editRoomWatcher, storing hall and moving focus to editToilet.
     */
    void editHallWatcher(CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 1) {
            mRegParams.setHall(s.toString());
            editHall.setText(s + "厅");
            editHall.setSelection(editHall.getText().length());
            editToilet.requestFocus();
        }
        if (start == 1 && before == 1 && count == 0) {
            editHall.setText(null);
            mRegParams.setHall(null);
        }

    }

    /**
     * Same flow again, storing bathroom and moving focus to editFloor.
     */
    void editToiletWatcher(CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 1) {
            mRegParams.setBathroom(s.toString());
            editToilet.setText(s + "卫");
            editToilet.setSelection(editToilet.getText().length());
            editFloor.requestFocus();
        }
        if (start == 1 && before == 1 && count == 0) {
            editToilet.setText(null);
            mRegParams.setBathroom(null);
        }
    }


    /**
     * Removing any single character clears the field and floor. An insert at position 0 with
     * nothing replaced drops a leading 0 and returns, keeps only two characters when more than two
     * arrive, and otherwise stores the digits and shows them with the suffix.
     */
    void editFloorWatcher(CharSequence s, int start, int before, int count) {
        if (before == 1 && count == 0) {
            editFloor.setText(null);
            mRegParams.setFloor(null);
        }
        if (start == 0 && before == 0 && count >= 1) {
            if (s.charAt(0) == '0') {
                editFloor.setText(s.subSequence(1, s.length()));
                return;
            } else if (count > 1) {
                if (s.length() > 2) {
                    mRegParams.setFloor(s.subSequence(0, 2).toString());
                    editFloor.setText(s.subSequence(0, 2).toString() + "层");
                } else {
                    mRegParams.setFloor(s.toString().replace("层", ""));
                    editFloor.setText(s.toString().replace("层", "") + "层");
                }
            } else {
                mRegParams.setFloor(s.toString().trim().replace("层", ""));
                editFloor.setText(s.toString().replace("层", "") + "层");
                editFloor.setSelection(editFloor.getText().length());

            }
        }
        // Typing after existing text, e.g. "2" at the end of "1层": s is "1层2" with start 2, the
        // suffix is stripped to "12", stored, shown as "12层" with the cursor before the suffix,
        // and focus moves to editFloorAll.
        if (start > 0 && before == 0 && count >= 1) {
            if (count > 1) {
                if (s.length() > 2) {
                    // A multi-character insert after existing text keeps the first two characters
                    // once the suffix is removed.
                    String digits = s.toString().replace("层", "");
                    digits = digits.substring(0, Math.min(2, digits.length()));
                    mRegParams.setFloor(digits);
                    editFloor.setText(digits + "层");
                } else {
                    mRegParams.setFloor(s.toString());
                    editFloor.setText(s.toString() + "层");
                }
            } else {
                String s1 = s.toString().replace("层", "");
                mRegParams.setFloor(s1.trim().replace("-", "").replace("层", ""));
                editFloor.setText(s1.replace("-", "") + "层");
                editFloor.setSelection(editFloor.getText().length() - 1);
                editFloorAll.requestFocus();
            }

        }
    }

    /**
     * Same scheme with a leading and a trailing marker: a first digit 5 becomes "共5层" stored as
     * "5", and a digit typed at the end, as in "共5层2", becomes "共52层" with the cursor before the
     * suffix and focus on editArea. A first 0 is dropped; removing any one character clears both
     * field and allfloor.
     */
    void editFloorAllWatche(CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 1) {
            if (s.charAt(0) == '0') {
                editFloorAll.setText(s.toString().replace("共", "").substring(1));
                return;
            } else {
                mRegParams.setAllfloor(s.toString().trim().replace("共", "").replace("层", ""));
                editFloorAll.setText("共" + s.toString().replace("共", "").replace("层", "") + "层");
                editFloorAll.setSelection(editFloorAll.getText().length());
            }
        }
        if (start > 0 && before == 0 && count == 1) {
            String s1 = s.toString().replace("共", "").replace("层", "");
            mRegParams.setAllfloor(s1.trim());
            editFloorAll.setText("共" + s1 + "层");
            editFloorAll.setSelection(editFloorAll.getText().length() - 1);
            editArea.requestFocus();
        }
        if (before == 1 && count == 0) {
            editFloorAll.setText(null);
            mRegParams.setAllfloor(null);
        }
    }

    /**
     * Ignores fast repeated taps, stops when needLogin() is true, and refuses while the last
     * content scan found sensitive words.
     */
    void clickSub() {
        if (PreventButtonContinueClickUtil.isFastDoubleClick()) {
            return;
        }
        if (needLogin())
            return;
        if (sensitiveWord != null && sensitiveWord.size() > 0) {
            Toast.makeText(getActivity(), getString(R.string.house_sensitive_word_tips), Toast.LENGTH_SHORT).show();
        } else {
            subMessage();
        }
    }


    /**
     * Price, area, name, phone, verify code and content are read straight from the fields here,
     * while buildname, room, hall, bathroom, floor, allfloor and house_acount come only from the
     * watchers, pickers and search result, so the required check below sees only what those set.
     */
    void subMessage() {
        mRegParams.setUserid(PersonalRepository.getInstance().getUserInfos().getUserId());
        mRegParams.setCityid(CommonRepository.getInstance().getCurrentLocate().getCityID());
        mRegParams.setType("hz");
        mRegParams.setCase_type("2");
        mRegParams.setPrice(editPrice.getText().toString());
        mRegParams.setArea(editArea.getText().toString());
        mRegParams.setName(editName.getText().toString());
        mRegParams.setMobile(editPhone.getText().toString());
        mRegParams.setHouse_set(TextUtils.join(",", setTags));
        mRegParams.setVerify(authCodeEdit.getText().toString());
        mRegParams.setContent(editContent.getText().toString());

        List<File> files = new ArrayList<>();

        // Only items with a path are uploaded.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getPath() != null) {
                files.add(new File(mDatas.get(i).getPath().toString()));
            }
        }
        if (TextUtils.isEmpty(mRegParams.getBuildname())
                || TextUtils.isEmpty(mRegParams.getPrice())
                || TextUtils.isEmpty(mRegParams.getRoom())
                || TextUtils.isEmpty(mRegParams.getHall())
                || TextUtils.isEmpty(mRegParams.getBathroom())
                || TextUtils.isEmpty(mRegParams.getFloor())
                || TextUtils.isEmpty(mRegParams.getAllfloor())
                || TextUtils.isEmpty(mRegParams.getArea())
                || TextUtils.isEmpty(mRegParams.getHouse_acount())) {
            PromptUtil.showToast("请填完必填项!");
        } else {
            // Both values are compared as integers; a floor above the total, such as 12 of 10,
            // stops here before any request.
            if (Integer.parseInt(mRegParams.getFloor()) > Integer.parseInt(mRegParams.getAllfloor())) {
                PromptUtil.showToast("请填写正确数据");
                return;
            }
            showProgressBar();
            // The first request checks whether posting is allowed for this vip value; regHouseInfo
            // runs only when its result type is true, and both subscriptions are tied to the
            // fragment's lifecycle through bindToLifecycle.
            ReleaseRepository.getInstance().isRequestRepeat(true, mRegParams.getVip())
                    .compose(this.<ReleaseResult>bindToLifecycle())
                    .subscribe(new DefaultSubscriber<ReleaseResult>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(ReleaseResult data) {
                            super.onNext(data);
                            if (data.getType()) {
                                HouseRepository.getInstance().regHouseInfo(mRegParams, files, timestamp)
                                        .compose(LeaseHZFragment.this.<RegisterHouseResult>bindToLifecycle())
                                        .subscribe(new DefaultSubscriber<RegisterHouseResult>() {
                                            @Override
                                            public void onCompleted() {
                                                super.onCompleted();
                                                dismissProgressBar();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                dismissProgressBar();
                                            }

                                            @Override
                                            public void onNext(RegisterHouseResult data) {
                                                super.onNext(data);
                                                // A "1" result opens the entrust list, deletes a
                                                // stored draft only if it is also of type "hz", and
                                                // finishes the hosting activity.
                                                if ("1".equals(data.getType())) {
                                                    EntrustActivity.jumpToEntrustList(getActivity());
                                                    HouseRegManager mParams = HouseRepository.getInstance().getHouseRegManager();
                                                    if (mParams != null && "hz".equals(mParams.getType())) {
                                                        HouseRepository.getInstance().delHouseRegManager();
                                                    }
                                                    getActivity().finish();
                                                } else {
                                                    showReleaseErrorDialog(data.getInfo());
                                                }
                                            }
                                        });
                            } else {
                                showReleaseErrorDialog(data.getInfo());
                            }
                        }
                    });
        }
    }

    /**
     * The dialog is built once per view and reused with each new message. It cannot be cancelled, so the
     * user leaves through a button. "立即查看" saves mRegParams as a draft before opening the entrust
     * list.
     */
    private void showReleaseErrorDialog(String message) {
        if (centerTipsDialog == null) {
            centerTipsDialog = new CenterTipsDialog(getActivity());
            centerTipsDialog.setCancelable(false);
            centerTipsDialog.show();
            centerTipsDialog.setContents(message);
            centerTipsDialog.setNegative("取消");
            centerTipsDialog.setPositive("立即查看");
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();
                    // Either button also hides the progress bar that subMessage left showing.
                    dismissProgressBar();
                }

                @Override
                public void onSelectedOk() {
                    HouseRepository.getInstance().saveHouseRegManager(mRegParams);
                    EntrustActivity.jumpToEntrustList(getActivity());
                    dismissProgressBar();
                    centerTipsDialog.dismiss();
                }
            });

        } else {
            centerTipsDialog.setContents(message);
            centerTipsDialog.show();
        }
    }

    /**
     * Called from onDestroyView so a dialog opened by the old view is not left showing.
     */
    private void dismissReleaseErrorDialog() {
        if (null != centerTipsDialog && centerTipsDialog.isShowing())
            centerTipsDialog.dismiss();
    }


    /**
     * The result returns under SEARCH and fills buildname, buildid and editHouse.
     */
    void chooseHouse() {
        Intent intent = new Intent(getActivity(), NativeSearchActivity.class);
        intent.putExtra("caseType", "2");
        startActivityForResult(intent, SEARCH);
    }

    /**
     * Hides the keyboard, then shows a bottom popup anchored to mGridView with indexPayWay
     * preselected; a tap stores position + 1 as house_acount, so the third row is saved as "3".
     */
    void choosePay() {
        KeyboardHelper.hideKeyboard(getActivity());
        customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.change_pay), choosePayWayArr, indexPayWay, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                indexPayWay = position;
                mRegParams.setHouse_acount("" + (position + 1));
                editPay.setText(choosePayWayArr[position]);
                customerPopupWindow.dismiss();
            }
        });
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Same popup flow for house type, stored 1-based as house_type.
     */
    void chooseHouseType() {
        KeyboardHelper.hideKeyboard(getActivity());
        customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.change_house_type), chooseHouseTypeArr, indexHouseType, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                indexHouseType = position;
                mRegParams.setHouse_type("" + (position + 1));
                editHouseType.setText(chooseHouseTypeArr[position]);
                customerPopupWindow.dismiss();
            }
        });
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    void chooseFitment() {
        KeyboardHelper.hideKeyboard(getActivity());
        // Rows 0 to 4 take the code at the same index of chooseFitment_id; any other position
        // leaves fitmentId null.
        final String[] chooseFitmentArr_id = getResources().getStringArray(R.array.chooseFitment_id);
        customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.change_fitment), chooseFitmentArr, indexFitment, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String fitmentId = null;
                switch (position) {
                    case 0:
                        fitmentId = chooseFitmentArr_id[0];
                        break;
                    case 1:
                        fitmentId = chooseFitmentArr_id[1];
                        break;
                    case 2:
                        fitmentId = chooseFitmentArr_id[2];
                        break;
                    case 3:
                        fitmentId = chooseFitmentArr_id[3];
                        break;
                    case 4:
                        fitmentId = chooseFitmentArr_id[4];
                        break;
                }
                indexFitment = position;
                mRegParams.setHouse_fitment(fitmentId);
                editFitment.setText(chooseFitmentArr[position]);
                customerPopupWindow.dismiss();
            }
        });
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    void chooseSex() {
        KeyboardHelper.hideKeyboard(getActivity());
        customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.change_sex), chooseSexArr, indexSex,
                onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows map to sex codes as 0 to 3, 1 to 1 and 2 to 2, the inverse of the table in
                // initData; any other position stores "-1".
                int sex = -1;
                switch (position) {
                    case 0:
                        sex = 3;
                        break;
                    case 1:
                        sex = 1;
                        break;
                    case 2:
                        sex = 2;
                        break;
                }
                indexSex = position;
                mRegParams.setLease_sex("" + sex);
                editSex.setText(chooseSexArr[position]);
                customerPopupWindow.dismiss();
            }
        });
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The adapter works on mDatas, whose add-photo item has no path; tapping that item opens the
     * photo-source popup, while tapping a photo does nothing. After a delete, if the last item is
     * a photo and fewer than nine items remain, a new add item is appended: deleting one of nine
     * photos leaves eight plus the add item.
     */
    private void initShowPhoto() {
        mPhotoAdapter = new PhotoAdapter(getActivity());
        mGridView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setList(mDatas);
        mPhotoAdapter.setOnClickListener(new PhotoAdapter.OnClickListener<ScrollItem>() {
            @Override
            public void onClick(ScrollItem item) {
                if (!item.isPath()) {
                    setRelaChangeUserHeadImg();
                }
            }

            @Override
            public void onDelete(ScrollItem item) {
                mPhotoAdapter.deleteItem(item);
                boolean path = ((ScrollItem) mPhotoAdapter.getItem(mPhotoAdapter.getCount() - 1)).isPath();
                if (mPhotoAdapter.getCount() < 9 && path) {
                    mPhotoAdapter.addButton(new ScrollItem(R.drawable.icon_add_photo));
                }
            }
        });
    }

    /**
     * Row 0 asks for album permission and then opens the picker; row 1 asks for camera permission
     * and then starts the camera. The popup closes at once, before any permission answer arrives.
     */
    void setRelaChangeUserHeadImg() {
        KeyboardHelper.hideKeyboard(getActivity());
        choosePhotoWayArr = this.getResources().getStringArray(R.array.choosePhotoWay);
        customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.choosePicture), choosePhotoWayArr, -1, onClickListener, ((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    MyPermissionManager.getInstance()
                            .requestAlbumPermissions(getActivity(), getString(R.string.picture), granted -> {
                                if (granted) {
                                    selectPhoto();
                                }
                            });
                    break;
                case 1:
                    MyPermissionManager.getInstance()
                            .requestCameraPermissions(getActivity(), getString(R.string.picture), granted -> {
                                if (granted) {
                                    gotoCamera();
                                }
                            });
                    break;
            }
            customerPopupWindow.dismiss();
        }));
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * filePath is recorded before launching because the CAMERA branch of onActivityResult never
     * reads the result Intent and relies on this path alone.
     */
    private void gotoCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = ImageRepository.getInstance().getCameraPictureUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        filePath = ImageRepository.getInstance().uriToPath(uri);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * The picker limit is 10 minus the adapter count, so four items give a limit of 6.
     */
    private void selectPhoto() {
        PackerActivity.callToPacker(getActivity(), PICTURE, 10 - mPhotoAdapter.getCount(), false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result is ignored, leaving the photos and form unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PICTURE:
                // Each chosen image is compressed first; a null result skips that image without
                // ending the loop.
                List<Uri> uris = data.getParcelableArrayListExtra("result_images");
                for (Uri uri : uris) {
                    File file = ImageRepository.getInstance().compress(uri.getPath());
                    if (file == null) {
                        continue;
                    }
                    mPhotoAdapter.addItem(new ScrollItem(file.getPath()));
                    //判断是否达到9张图片 达到 去除加号按钮
                    if (mPhotoAdapter.getCount() == 10) {
                        mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
                    }
                }
                break;
            case SEARCH:
                // The keyword extra serves both as buildname and as the text shown in editHouse.
                mRegParams.setBuildname(data.getStringExtra(INTENT_EXTRA_PARAM_KEYWORD));
                mRegParams.setBuildid(data.getStringExtra(INTENT_EXTRA_PARAM_HOUSE_ID));
                editHouse.setText(data.getStringExtra(INTENT_EXTRA_PARAM_KEYWORD));
                break;
            case CAMERA:
                // The full-size capture goes into the system album before compression; only the
                // compressed copy is added to the adapter and later uploaded.
                if (!TextUtils.isEmpty(filePath)) {
                    //将照相生成的file扫入系统相册
                    ImageRepository.getInstance().saveImageToSystemAlbum(getActivity(), new File(filePath));

                    File file = ImageRepository.getInstance().compress(filePath);
                    if (file != null) {
                        //使用新路径
                        filePath = file.getPath();
                        mPhotoAdapter.addItem(new ScrollItem(filePath));
                        //判断是否达到9张图片 达到 去除加号按钮
                        if (mPhotoAdapter.getCount() == 10) {
                            mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Checks login, an empty number, the phone pattern and a -1 from SystemInfo.getAPNType in that
     * order, each with its own toast. Then the countdown starts, disabling the button and showing
     * the seconds left, and the code request goes out for the current field text with type "7".
     */
    void getAuthCode() {
        if (needLogin())
            return;

        String phoneNumber = editPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(getActivity(), getString(R.string.error_phone_number_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!phoneNumber.matches(getString(R.string.reg_phone_number))) {
            PromptUtil.showToast(getString(R.string.error_phone_number), Toast.LENGTH_SHORT);
            return;
        }

        if (SystemInfo.getAPNType(getActivity()) == -1) {
            Toast.makeText(getActivity(), getString(R.string.error_network), Toast.LENGTH_SHORT).show();
            return;
        }
        // With 61 seconds, the first tick, delivered right after start with just under 61000 ms
        // left, displays 60; onFinish restores the button.
        authCountDownTimer = new CountDownTimer(61 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                getAuthCodeBtn.setText(String.format(Locale.getDefault(),
                        getString(R.string.txt_auth_time_hint), l / 1000));
                setAuthCodeEnable(false);
            }

            @Override
            public void onFinish() {
                setAuthCodeEnable(true);
            }
        };
        authCountDownTimer.start();
        getAuthCode(editPhone.getText().toString(), "7");
    }

    /**
     * Enabled shows the default label in orange; disabled only turns the text gray, leaving the
     * label to onTick.
     */
    private void setAuthCodeEnable(boolean enable) {
        getAuthCodeBtn.setEnabled(enable);
        if (enable) {
            getAuthCodeBtn.setText(getString(R.string.get_auth_code));
            getAuthCodeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.orange));
        } else {
            getAuthCodeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
        }
    }

    /**
     * On error the button is re-enabled and the countdown cancelled so the user can ask again at
     * once; on success the info text of the reply is shown as a toast.
     */
    private void getAuthCode(String mobile, String type) {
        PersonalRepository.getInstance().getRegisterVerifty(mobile, type)
                .compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setAuthCodeEnable(true);
                        if (authCountDownTimer != null)
                            authCountDownTimer.cancel();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> message) {
                        super.onNext(message);
                        PromptUtil.showToast(message.getInfo());
                    }
                });
    }

    /**
     * Keeps editArea in line with areaReg: beforeTextChanged remembers the last matching text, and
     * onTextChanged either removes the first character when one character was inserted and the
     * text starts with 0 or a point, or restores the remembered text when the new text fails to
     * match. Typing a third decimal into "2.50" puts "2.50" back with the cursor at its end.
     */
    private class mianDianWatcher implements TextWatcher {
        String oldStr;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (Pattern.matches(areaReg, s)) {
                oldStr = String.valueOf(s);
            } else {
                // Falls back to an empty string when no matching text has been seen, so the
                // restore below has a string to set and measure.
                if (oldStr == null) {
                    oldStr = "";
                }
            }
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // Typing 0 into the empty field gives s "0" with count 1, so the field is set back to
            // empty and the nested call returns on the empty check.
            if (count == 1 && (s.charAt(0) == '0' || String.valueOf(s.charAt(0)).equals("."))) {
                editArea.setText(s.subSequence(1, s.length()));
            } else if (!Pattern.matches(areaReg, s)) {
                editArea.setText(oldStr);
                int pos = oldStr.length() == 0 ? 0 : oldStr.length();
                // The bound check keeps setSelection within the text actually set.
                if (pos <= editArea.getText().toString().length()) {
                    editArea.setSelection(pos);
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Dropping centerTipsDialog makes the next error build a new dialog, and cancelling the
     * countdown stops ticks from writing to the button. unbind runs last, after which every bound
     * field is null until the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissReleaseErrorDialog();
        centerTipsDialog = null;
        if (authCountDownTimer != null) {
            authCountDownTimer.cancel();
        }
        unbinder.unbind();
    }
}
