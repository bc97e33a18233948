/*
 * Runs one page of a lease listing form. It collects the building, use, room, hall and bathroom
 * counts, floors, area, rent, payment type, a description and photos into a HouseRegManager, then
 * submits it. The edit handlers write straight into mRegParams, while the views show the same
 * values with unit suffixes, so submission validates mostly against the params. On view creation
 * the form is filled from mRegParams, which may first be swapped for a saved draft tagged "zz",
 * and then from an AssessmentModel argument. Submission first asks ReleaseRepository whether a
 * release is allowed, and only then sends the params and photo files through HouseRepository.
 */
package com.taldetor.jzhf.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.taldetor.jzhf.model.AssessmentModel;
import com.taldetor.jzhf.model.RegisterHouseResult;
import com.taldetor.jzhf.model.ReleaseResult;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.PushAgentActivity;
import com.taldetor.jzhf.ui.widget.AlertDialogFragment;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import me.calvinex.packer_lib.ui.PackerActivity;

/**
 * The instance is retained across configuration changes, so mRegParams, mDatas and the flags below
 * outlive each view, while the view fields are rebound and cleared with every view.
 */
@Deprecated
public class LeaseZZFragment extends BaseFragment {
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound fields and remove their
     * listeners.
     */
    private Unbinder unbinder;
    TextView editHouse;
    LinearLayout mLinearHouseType;
    EditText editRoom;
    EditText editHall;
    EditText editToilet;
    EditText editPrice;
    EditText editFloor;
    EditText editFloorAll;
    EditText editArea;
    TextView editPay;
    EditText editContent;
    GridViewForScrollView mGridView;
    TextView editUse;
    LinearLayout choiceLayout;
    View choiceSplit;
    /**
     * The form's working state. onViewCreated may replace it with a stored draft of type "zz", and
     * the watchers, popups and subMessage fill it before it is submitted.
     */
    HouseRegManager mRegParams = new HouseRegManager();
    /**
     * Reset each time the view is created, and sent with the registration request.
     */
    private String timestamp;

    private PhotoAdapter mPhotoAdapter;
    private static final String INTENT_EXTRA_PARAM_HOUSE_NAME = "INTENT_PARAM_HOUSE_NAME";
    private static final String INTENT_EXTRA_PARAM_HOUSE_ID = "INTENT_PARAM_HOUSE_ID";
    private static final String INTENT_EXTRA_PARAM_CASE_TYPE = "INTENT_PARAM_CASE_TYPE";
    // 附加参数
    private static final String INTENT_EXTRA_PARAM_KEYWORD = "INTENT_PARAM_KEYWORD";

    private String[] chooseUseWayArr;
    private String[] choosePayWayArr;
    /**
     * Index into R.array.chooseuseWay. The use code sent is this index plus one, so the default 0
     * means code "1".
     */
    private int indexUseWay = 0;
    /**
     * Index into R.array.choosePayWay, -1 until a payment type is chosen or loaded; the
     * house_acount code is this index plus one.
     */
    private int indexPayWay = -1;
    /**
     * Holds whichever popup was opened last, and the shared cancel listener and the item handlers
     * dismiss this one.
     */
    private CustomerPopupWindow customerPopupWindow;
    /**
     * Photo list shown by the grid, starting with a single add-photo tile that has no path.
     */
    private List<ScrollItem> mDatas = new ArrayList<>(Collections.singletonList(new ScrollItem(R.drawable
            .icon_add_photo)));
    private List<File> files;
    /**
     * Path of the camera output, set before the camera starts and read back when the CAMERA result
     * arrives; it is then replaced by the compressed file's path.
     */
    private String filePath;
    /**
     * Request codes for photo picking, the camera and building search; onActivityResult tells the
     * results apart by these values.
     */
    private static final int PICTURE = 0x01;
    private static final int CAMERA = 0X02;
    private static final int SEARCH = 0X04;
    private CenterTipsDialog centerTipsDialog;
    /**
     * Set just before the content is rewritten with highlighting, so the onTextChanged call caused
     * by that rewrite is skipped once instead of checking the text again.
     */
    private boolean isFilter;
    /**
     * Words found in the last checked content. It stays null until the first edit, and a non-empty
     * list blocks submission in clickSub.
     */
    private ArrayList<String> sensitiveWord;
    private AssessmentModel model;
    /**
     * Accepts 0, or up to six digits without a leading zero, optionally followed by a dot with up
     * to two decimals. "120", "0.5" and "99." match; "1234567", "012" and "1.234" do not.
     */
    private static final String areaReg = "^(0|[1-9]\\d{0,5})(\\.|\\.[0-9]{1,2})?$";
    private boolean isOnlyShowZZ;
    /**
     * Makes the draft check run only for the first view of this retained instance, so later views
     * keep the edits held in mRegParams.
     */
    private boolean draftChecked;

    /**
     * Retaining keeps the instance, and with it the form state, when the activity is recreated.
     */
    public LeaseZZFragment() {
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_lease_zz, container, false);
        unbinder = ButterKnife.bind(this, view);
        timestamp = String.valueOf(System.currentTimeMillis());


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The photo grid and the visibility of the choice row are set up before any values are
        // written into the views.
        initShowPhoto();
        initValue();
        // Limits the description to 30 characters and adds the project's EMOJI_FILTER.
        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30), InputFilters.EMOJI_FILTER});

        // On the first view only, a saved draft replaces the params when it belongs to this "zz"
        // form.
        if (!draftChecked && HouseRepository.getInstance().getHouseRegManager() != null) {
            HouseRegManager regManager = HouseRepository.getInstance().getHouseRegManager();
            if ("zz".equals(regManager.getType())) {
                // initValue runs again because it writes vip, archive id and phone into
                // mRegParams, and those values must land on the draft object that now replaces it.
                mRegParams = regManager;
                initValue();
            }
        }
        draftChecked = true;
        // Requires arguments as set by newInstance; the model is null when the caller passed none.
        model = (AssessmentModel) getArguments().getSerializable("AssessmentModel");

        // The form is filled from the params first. Assessment values are applied afterwards, so
        // they win for every field they carry.
        initData(mRegParams);
        if (model != null) {
            initData(model);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Keeps the area text within areaReg while the user types; see mianDianWatcher.
        editArea.addTextChangedListener(new mianDianWatcher());

    }

    /**
     * Shows each non-empty field of the params in its view, adding the same unit suffixes the
     * watchers add; for example, room "2" is shown as "2室". An empty field leaves its view
     * unchanged.
     */
    private void initData(HouseRegManager mRegParams) {
        if (!TextUtils.isEmpty(mRegParams.getBuildname())) {
            editHouse.setText(mRegParams.getBuildname());
        }
        if (!TextUtils.isEmpty(mRegParams.getUsed())) {
            // The used codes "1" to "3" map to list positions 0 to 2. Any other code leaves
            // houseType at -1, so neither the text nor indexUseWay changes.
            int houseType = -1;

            switch (mRegParams.getUsed()) {
                case "1":
                    houseType = 0;
                    break;

                case "2":
                    houseType = 1;
                    break;

                case "3":

                    houseType = 2;
                    break;
            }


            switch (houseType) {
                case 0:
                    editUse.setText(getResources().getStringArray(R.array.chooseuseWay)[0]);
                    indexUseWay = 0;
                    isShowHouseType("1");
                    break;

                case 1:
                    editUse.setText(getResources().getStringArray(R.array.chooseuseWay)[1]);
                    indexUseWay = 1;
                    isShowHouseType("2");
                    break;

                case 2:
                    editUse.setText(getResources().getStringArray(R.array.chooseuseWay)[2]);
                    indexUseWay = 2;
                    // Code "3" also hides the room row and clears room, hall and bathroom; see
                    // isShowHouseType.
                    isShowHouseType("3");
                    break;
            }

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
            editArea.setText(mRegParams.getArea());
        }
        if (!TextUtils.isEmpty(mRegParams.getHouse_acount())) {
            // Payment codes "1" to "5" map to positions 0 to 4 of R.array.choosePayWay. For
            // example, "4" shows choosePayWay[3] and sets indexPayWay to 3, and other codes change
            // nothing.
            String[] choosePayWay = getResources().getStringArray(R.array.choosePayWay);
            int payWay = -1;

            switch (mRegParams.getHouse_acount()) {
                case "1":
                    payWay = 0;
                    break;

                case "2":
                    payWay = 1;
                    break;

                case "3":
                    payWay = 2;
                    break;

                case "4":
                    payWay = 3;
                    break;
                case "5":
                    payWay = 4;
                    break;
            }


            switch (payWay) {
                case 0:
                    indexPayWay = 0;
                    editPay.setText(choosePayWay[0]);
                    break;

                case 1:
                    indexPayWay = 1;
                    editPay.setText(choosePayWay[1]);
                    break;

                case 2:
                    indexPayWay = 2;
                    editPay.setText(choosePayWay[2]);
                    break;

                case 3:
                    indexPayWay = 3;
                    editPay.setText(choosePayWay[3]);
                    break;
                case 4:
                    indexPayWay = 4;
                    editPay.setText(choosePayWay[4]);
                    break;
            }

        }
        if (!TextUtils.isEmpty(mRegParams.getContent())) {
            editContent.setText(mRegParams.getContent());
        }
    }

    /**
     * Works like the other initData, but each value shown is also written into mRegParams, so
     * assessment data is submitted even if the user never touches the field. Build id has no view
     * and goes only to the params. This method sets neither payment type nor content.
     */
    private void initData(AssessmentModel model) {
        if (!TextUtils.isEmpty(model.getBuildName())) {
            editHouse.setText(model.getBuildName());
            mRegParams.setBuildname(model.getBuildName());
        }
        if (!TextUtils.isEmpty(model.getBuildId())) {
            mRegParams.setBuildid(model.getBuildId());
        }
        if (!TextUtils.isEmpty(model.getHouseType())) {
            int houseType = -1;

            switch (model.getHouseType()) {
                case "1":
                    houseType = 0;
                    break;

                case "2":
                    houseType = 1;
                    break;

                case "3":

                    houseType = 2;
                    break;
            }


            switch (houseType) {
                case 0:
                    editUse.setText(getResources().getStringArray(R.array.chooseuseWay)[0]);
                    indexUseWay = 0;
                    isShowHouseType("1");
                    break;

                case 1:
                    editUse.setText(getResources().getStringArray(R.array.chooseuseWay)[1]);
                    indexUseWay = 1;
                    isShowHouseType("2");
                    break;

                case 2:
                    editUse.setText(getResources().getStringArray(R.array.chooseuseWay)[2]);
                    indexUseWay = 2;
                    isShowHouseType("3");
                    break;
            }
            // The code is stored as given, but subMessage later replaces it with indexUseWay plus
            // one.
            mRegParams.setUsed(model.getHouseType());

        }
        if (!TextUtils.isEmpty(model.getRoomNum())) {
            editRoom.setText(model.getRoomNum() + "室");
            mRegParams.setRoom(model.getRoomNum());
        }
        if (!TextUtils.isEmpty(model.getHallNum())) {
            editHall.setText(model.getHallNum() + "厅");
            mRegParams.setHall(model.getHallNum());
        }
        if (!TextUtils.isEmpty(model.getToiletNum())) {
            editToilet.setText(model.getToiletNum() + "卫");
            mRegParams.setBathroom(model.getToiletNum());
        }
        if (!TextUtils.isEmpty(model.getFloor())) {
            editFloor.setText(model.getFloor() + "层");
            mRegParams.setFloor(model.getFloor());
        }
        if (!TextUtils.isEmpty(model.getTotalfloor())) {
            editFloorAll.setText("共" + model.getTotalfloor() + "层");
            mRegParams.setAllfloor(model.getTotalfloor());
        }
        if (!TextUtils.isEmpty(model.getHouseArea())) {
            editArea.setText(model.getHouseArea());
            mRegParams.setArea(model.getHouseArea());
        }
        if (!TextUtils.isEmpty(model.getRentPrice())) {
            editPrice.setText(model.getRentPrice());
            mRegParams.setPrice(model.getRentPrice());
        }
    }

    /**
     * Decides from the host activity's "agent" extra whether this listing is for an agent. With
     * the extra, vip is "1" and the agent's id and phone are copied into the params; without it,
     * vip is "0". register and the success path branch on this vip value.
     */
    private void initValue() {
        //是否是From我要，我要的时候选项隐藏
        AgentModel agentModel = (AgentModel) getActivity().getIntent().getSerializableExtra("agent");
        //是租转出from我要
        if (agentModel != null) {
            choiceLayout.setVisibility(View.GONE);
            choiceSplit.setVisibility(View.GONE);
            mRegParams.setVip("1");
            mRegParams.setArchive_id(agentModel.getId());
            mRegParams.setUser_mobile(agentModel.getPhone());
        } else {
            //不是租转出，选项显示
            choiceLayout.setVisibility(View.VISIBLE);
            choiceSplit.setVisibility(View.VISIBLE);
            mRegParams.setVip("0");
        }
        // This flag sets the choice row's visibility last, so when the flag is false the row is
        // shown even if an agent extra hid it above.
        isOnlyShowZZ = getArguments().getBoolean("isOnlyShowZZ", false);
        if (isOnlyShowZZ) {
            choiceLayout.setVisibility(View.GONE);
            choiceSplit.setVisibility(View.GONE);
        } else {
            choiceLayout.setVisibility(View.VISIBLE);
            choiceSplit.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Checks the description against SensitiveWordFilter on every edit. When words are found, the
     * text is rewritten with them highlighted and the cursor is returned to the end. That rewrite
     * fires this method again, and isFilter makes that second call only reset the flag.
     */
    void textChanged() {
        if (!isFilter) {
            //敏感字过滤
            String key = editContent.getText().toString();
            sensitiveWord = SensitiveWordFilter.getInstance().getSensitiveWord(key, 1);
            if (sensitiveWord.size() > 0) {
                isFilter = true;
                editContent.setText(sensitiveWorldHighlight(key, sensitiveWord));
                editContent.setSelection(key.length());
            }

        } else {
            isFilter = false;
        }
    }

    /**
     * Asks the host, which must be a RegisterLeaseActivity, to show page 0; changeHZ shows page 1.
     */
    void changeZZ() {
        ((RegisterLeaseActivity) getActivity()).onSelectedPage(0);
    }

    void changeHZ() {
        ((RegisterLeaseActivity) getActivity()).onSelectedPage(1);
    }

    /**
     * Appends "室" after a single digit typed into the empty field and moves focus to the hall
     * field. Typing "3" gives start 0, before 0, count 1, so the params get "3" and the text
     * becomes "3室". That setText arrives as start 0, before 1, count 2 and matches neither branch.
     * Backspace on "3室" removes position 1 (start 1, before 1, count 0) and empties both the field
     * and the param.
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
     * Same scheme as editRoomWatcher with the suffix "厅", moving focus on to the bathroom field.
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
     * Same scheme with the suffix "卫", after which focus moves to the floor field.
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
     * Allows up to two floor digits, shown as "N层". Any single-character deletion clears the whole
     * field and the floor param, whichever character was deleted.
     */
    void editFloorWatcher(CharSequence s, int start, int before, int count) {
        if (before == 1 && count == 0) {
            editFloor.setText(null);
            mRegParams.setFloor(null);
        }
        if (start == 0 && before == 0 && count >= 1) {
            // Typing "0" into the empty field leaves it empty. The resulting setText arrives as a
            // one-character deletion, which clears the param through the first branch.
            if (s.charAt(0) == '0') {
                editFloor.setText(s.subSequence(1, s.length()));
                return;
            }

            // Handles several characters arriving at once, as from a paste. Input longer than two
            // characters keeps only the first two, so "123" becomes "12层".
            if (count > 1) {
                if (s.length() > 2) {
                    mRegParams.setFloor(s.subSequence(0, 2).toString());
                    editFloor.setText(s.subSequence(0, 2).toString() + "层");
                } else {
                    mRegParams.setFloor(s.toString().replace("层", ""));
                    editFloor.setText(s.toString().replace("层", "") + "层");
                }

            } else {
                // A single first digit such as "5" becomes "5层" with the cursor after the suffix,
                // so the next digit lands behind "层" and is handled by the branch below.
                mRegParams.setFloor(s.toString().trim().replace("层", ""));
                editFloor.setText(s.toString().replace("层", "") + "层");
                editFloor.setSelection(editFloor.getText().length());
            }

        }
        if (start > 0 && before == 0 && count >= 1) {

            if (count > 1) {
                if (s.length() > 2) {
                    String digits = s.toString().replace("层", "");
                    digits = digits.substring(0, Math.min(2, digits.length()));
                    mRegParams.setFloor(digits);
                    editFloor.setText(digits + "层");
                } else {
                    mRegParams.setFloor(s.toString());
                    editFloor.setText(s.toString() + "层");
                }
            } else {
                // Continuing from "5层", typing "2" gives "5层2" at start 2 with count 1. Removing
                // "层" leaves "52", which is saved and shown as "52层" with the cursor before the
                // suffix, and focus moves to the total-floor field. Any "-" is removed as well.
                String floor = s.toString().replace("层", "");
                mRegParams.setFloor(floor.trim().replace("-", "").replace("层", ""));
                editFloor.setText(floor.replace("-", "") + "层");
                editFloor.setSelection(editFloor.getText().length() - 1);
                editFloorAll.requestFocus();
            }
        }

    }

    /**
     * Keeps the total floor shown as "共N层". A first digit "8" becomes "共8层" with the cursor at the
     * end. A second digit "0" typed there arrives as "共8层0" at start 3, is cleaned to "80", shown
     * as "共80层", and focus moves to the area field. A leading "0" is removed, and any
     * one-character deletion clears both the field and the param.
     */
    void editFloorAllWatcher(CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count == 1) {
            if (s.charAt(0) == '0') {
                editFloorAll.setText(s.toString().replace("共", "").substring(1));
                return;
            }

            mRegParams.setAllfloor(s.toString().trim().replace("共", "").replace("层", ""));
            editFloorAll.setText("共" + s.toString().replace("共", "").replace("层", "") + "层");
            editFloorAll.setSelection(editFloorAll.getText().length());
        }
        if (start > 0 && before == 0 && count == 1) {
            String sum = s.toString().replace("共", "").replace("层", "");
            mRegParams.setAllfloor(sum.trim());
            editFloorAll.setText("共" + sum + "层");
            editFloorAll.setSelection(editFloorAll.getText().length() - 1);
            editArea.requestFocus();
        }
        if (before == 1 && count == 0) {
            editFloorAll.setText(null);
            mRegParams.setAllfloor(null);
        }
    }

    /**
     * Submission goes ahead only when the double-click guard passes, needLogin() returns false and
     * the last content check found no sensitive words. A description that was never edited leaves
     * sensitiveWord null and does not block.
     */
    void clickSub() {
        if (PreventButtonContinueClickUtil.isFastDoubleClick()) {
            return;
        }

        if (!needLogin()) {
            //包含敏感字，提示
            if (sensitiveWord!=null&&sensitiveWord.size() > 0) {
                Toast.makeText(getActivity(), getString(R.string.house_sensitive_word_tips), Toast.LENGTH_SHORT).show();
            } else {
                subMessage();
            }
        }
    }

    /**
     * Copies the user, the city, the fixed type "zz" and case type "2", plus the price, area and
     * content as typed, into the params, then collects photo files and validates. Room, hall,
     * bathroom and floors come from the params the watchers filled, not from the view text with
     * its suffixes.
     */
    private void subMessage() {
        mRegParams.setUserid(PersonalRepository.getInstance().getUserInfos().getUserId());
        mRegParams.setCityid(CommonRepository.getInstance().getCurrentLocate().getCityID());
        mRegParams.setType("zz");
        mRegParams.setCase_type("2");
        mRegParams.setPrice(editPrice.getText().toString());
        mRegParams.setArea(editArea.getText().toString());
        mRegParams.setContent(editContent.getText().toString());
        files = new ArrayList<>();
        // Entries without a path, such as the add-photo tile, are skipped.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getPath() != null) {
                files.add(new File(mDatas.get(i).getPath().toString()));
            }
        }
        // The use code is always taken from indexUseWay here, replacing any code loaded from a
        // draft or assessment; index 2 gives "3".
        mRegParams.setUsed(String.valueOf(indexUseWay + 1));
        // Use code "3" hides the room row, so room, hall and bathroom are not required. Instead,
        // the area text must be non-empty and not exactly "0".
        if ("3".equals(mRegParams.getUsed())) {
            if (!TextUtils.isEmpty(mRegParams.getBuildname())
                    && !TextUtils.isEmpty(mRegParams.getUsed())
                    && !TextUtils.isEmpty(mRegParams.getPrice())
                    && !TextUtils.isEmpty(mRegParams.getFloor())
                    && !TextUtils.isEmpty(mRegParams.getAllfloor())
                    && !TextUtils.isEmpty(editArea.getText().toString())
                    && !TextUtils.isEmpty(mRegParams.getHouse_acount())
                    && !"0".equals(editArea.getText().toString())) {

                register();
            } else {
                PromptUtil.showToast("请填写完整信息!");
            }
        } else {
            // Other uses also require room, hall and bathroom, and check the area through the
            // params instead of the view.
            if (!TextUtils.isEmpty(mRegParams.getBuildname())
                    && !TextUtils.isEmpty(mRegParams.getUsed())
                    && !TextUtils.isEmpty(mRegParams.getPrice())
                    && !TextUtils.isEmpty(mRegParams.getRoom())
                    && !TextUtils.isEmpty(mRegParams.getHall())
                    && !TextUtils.isEmpty(mRegParams.getBathroom())
                    && !TextUtils.isEmpty(mRegParams.getFloor())
                    && !TextUtils.isEmpty(mRegParams.getAllfloor())
                    && !TextUtils.isEmpty(mRegParams.getArea())
                    && !TextUtils.isEmpty(mRegParams.getHouse_acount())) {

                register();
            } else {
                PromptUtil.showToast("请填写完整信息!");
            }
        }
    }

    /**
     * Refuses a floor above the total floor, such as floor 12 of 10. Otherwise it makes two
     * requests in order: isRequestRepeat with the vip flag, then, only if that result's type is
     * true, regHouseInfo with the params, the photo files and this view's timestamp. Both requests
     * are tied to the fragment lifecycle through bindToLifecycle.
     */
    private void register() {
        if (Integer.parseInt(mRegParams.getFloor()) > Integer.parseInt(mRegParams.getAllfloor())) {
            PromptUtil.showToast("请填写正确数据");
        } else {
            showProgressBar();
            ReleaseRepository.getInstance().isRequestRepeat(false, mRegParams.getVip()).compose(bindToLifecycle()).subscribe
                    (new DefaultSubscriber<ReleaseResult>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(ReleaseResult releaseResult) {
                            super.onNext(releaseResult);
                            // When the first check refuses, the progress bar stays up until one of
                            // the error dialog's buttons dismisses it.
                            if (releaseResult.getType()) {
                                HouseRepository.getInstance().regHouseInfo(mRegParams, files, timestamp).compose
                                        (bindToLifecycle()).subscribe(new DefaultSubscriber<RegisterHouseResult>() {
                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                        dismissProgressBar();
                                    }

                                    @Override
                                    public void onError(Throwable
                                                                e) {
                                        super.onError(e);
                                        dismissProgressBar();
                                    }

                                    @Override
                                    public void onNext(RegisterHouseResult registerHouseResult) {
                                        super.onNext(registerHouseResult);
                                        // Result type "1" means the listing was registered; any
                                        // other type shows the returned info in the error dialog.
                                        if ("1".equals(registerHouseResult.getType())) {
                                            //成功，进行跳转
                                            if (mRegParams.getVip().equals("1")) {
                                                // An agent listing keeps the params as the stored
                                                // draft and opens the entrust list.
                                                HouseRepository.getInstance().saveHouseRegManager(mRegParams);
                                                EntrustActivity.jumpToEntrustList(getActivity());
                                            } else {
                                                // Otherwise, a stored draft of type "zz" is deleted
                                                // because it has just been submitted, and
                                                // PushAgentActivity opens with the new case's type
                                                // and id.
                                                HouseRegManager manager = HouseRepository.getInstance()
                                                        .getHouseRegManager();
                                                if (manager != null && "zz".equals
                                                        (manager.getType())) {
                                                    HouseRepository.getInstance().delHouseRegManager();
                                                }
                                                Intent intent = new Intent(getActivity(), PushAgentActivity.class);
                                                intent.putExtra("isFirstPush", true);
                                                intent.putExtra("caseType", registerHouseResult.getCaseType());
                                                intent.putExtra("caseId", registerHouseResult.getCaseId());
                                                startActivity(intent);
                                            }
                                            // The host activity finishes on both success paths.
                                            getActivity().finish();
                                        } else {
                                            showReleaseErrorDialog(registerHouseResult.getInfo());
                                        }
                                    }
                                });
                            } else {
                                showReleaseErrorDialog(releaseResult.getInfo());
                            }
                        }
                    });

        }
    }

    /**
     * The dialog is built once per view. Later calls only replace the message, and the listener from the
     * first build stays in place. It cannot be cancelled, so one of its two buttons must be used.
     */
    private void showReleaseErrorDialog(String msg) {
        if (centerTipsDialog == null) {
            centerTipsDialog = new CenterTipsDialog(getActivity());
            centerTipsDialog.setCancelable(false);
            centerTipsDialog.show();
            centerTipsDialog.setContents(msg);
            centerTipsDialog.setNegative("取消");
            centerTipsDialog.setPositive("立即查看");
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();
                    dismissProgressBar();
                }

                @Override
                public void onSelectedOk() {
                    // Confirming stores the current params as the draft before opening the entrust
                    // list. subMessage has already set its type to "zz", so a later view of this
                    // form picks the draft up in onViewCreated.
                    HouseRepository.getInstance().saveHouseRegManager(mRegParams);
                    EntrustActivity.jumpToEntrustList(getActivity());
                    dismissProgressBar();
                    centerTipsDialog.dismiss();
                }
            });
        } else {
            centerTipsDialog.setContents(msg);
            centerTipsDialog.show();
        }

    }

    /**
     * Only dismisses the dialog; onDestroyView also drops the reference, so the next view builds a
     * new dialog for its activity.
     */
    private void dismissReleaseErrorDialog() {
        if (centerTipsDialog != null) {
            if (centerTipsDialog.isShowing()) {
                centerTipsDialog.dismiss();
            }
        }
    }

    /**
     * 未登录
     */
    public void showDialogFragment() {
        // Any earlier dialog under the tag "dialogFragment" is removed in the same transaction
        // that shows the new one, so only one is attached.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        AlertDialogFragment newFragment = AlertDialogFragment.newInstance(getString(R.string.txt_force_logout));
        newFragment.show(ft, "dialogFragment");
    }


    /**
     * The search result returns through onActivityResult under SEARCH, carrying the building name
     * and id.
     */
    void chooseHouse() {
        Intent intent = new Intent(getActivity(), NativeSearchActivity.class);
        intent.putExtra("caseType", "2");
        startActivityForResult(intent, SEARCH);
    }

    /**
     * Lists R.array.chooseuseWay with the current use passed as the selected index. Choosing
     * position i stores i plus one as the use code, so position 2 stores "3" and hides the room
     * row.
     */
    void chooseUseWay() {
        chooseUseWayArr = getResources().getStringArray(R.array.chooseuseWay);
        customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.change_use),
                chooseUseWayArr, indexUseWay, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                indexUseWay = i;
                mRegParams.setUsed("" + (i + 1));
                isShowHouseType((i + 1) + "");
                editUse.setText(chooseUseWayArr[i]);
                customerPopupWindow.dismiss();
            }
        });
        customerPopupWindow.showCancel(false);
        KeyboardHelper.hideKeyboard(getActivity());
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same pattern for payment type: position i stores house_acount as i plus one, so position 0
     * stores "1".
     */
    void choosePay() {
        choosePayWayArr = getResources().getStringArray(R.array.choosePayWay);
        customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.change_pay),
                choosePayWayArr, indexPayWay, onClickListener, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                indexPayWay = i;
                mRegParams.setHouse_acount("" + (i + 1));
                editPay.setText(choosePayWayArr[i]);
                customerPopupWindow.dismiss();

            }
        });
        customerPopupWindow.showCancel(false);
        KeyboardHelper.hideKeyboard(getActivity());
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared by all three popups; it closes whichever popup customerPopupWindow holds when its
     * cancel view is tapped.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.pop_cancel) {
                customerPopupWindow.dismiss();
            }
        }
    };


    /**
     * Tapping an item without a path, which is the add tile, opens the photo source chooser.
     * Deleting a photo may bring the add tile back.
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

                // If the last item now has a path, there is no add tile at the end. One is added
                // back when fewer than 9 items remain, for example after deleting one of 9 photos.
                boolean isPath = ((ScrollItem) mPhotoAdapter.getItem(mPhotoAdapter.getCount() - 1)).isPath();

                if (mPhotoAdapter.getCount() < 9 && isPath) {
                    mPhotoAdapter.addButton(new ScrollItem(R.drawable.icon_add_photo));
                }

            }
        });
    }

    /**
     * Position 0 asks for album permission and then opens the picker; position 1 asks for camera
     * permission and then starts the camera. The popup closes right away, and the permission
     * result arrives later through the callback.
     */
    void setRelaChangeUserHeadImg() {
        String[] choosePhotoWay = getResources().getStringArray(R.array.choosePhotoWay);
        customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.choosePicture),
                choosePhotoWay, -1, onClickListener, (adapterView, view, i, l) -> {
            switch (i) {
                case 0:
                    MyPermissionManager.getInstance().requestAlbumPermissions(getActivity(), getString(R
                            .string.picture), granted -> {
                        if (granted) {
                            selectPhoto();
                        }
                    });
                    break;

                case 1:
                    MyPermissionManager.getInstance().requestCameraPermissions(getActivity(), getString(R
                            .string.picture), granted -> {
                        if (granted) {
                            gotoCamera();
                        }
                    });
                    break;
            }
            customerPopupWindow.dismiss();
        });


        customerPopupWindow.showCancel(false);
        KeyboardHelper.hideKeyboard(getActivity());
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    private void gotoCamera() {
        Intent startCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri outPutUri = ImageRepository.getInstance().getCameraPictureUri();
        startCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        // The path is kept because the CAMERA result handling reads the image from this path, not
        // from the returned intent.
        filePath = ImageRepository.getInstance().uriToPath(outPutUri);
        startActivityForResult(startCameraIntent, CAMERA);
    }

    private void selectPhoto() {
        // Requests at most 10 minus the current item count, so 4 items allow 6 more; the result
        // comes back under PICTURE.
        PackerActivity.callToPacker(getActivity(), PICTURE, 10 - mPhotoAdapter.getCount(), false);
    }

    /**
     * Creates the app folder on external storage if needed, and inside it an empty .jpg named by
     * the current time in milliseconds. Returns null when storage is not mounted. Creation errors
     * are printed, and the File object is still returned.
     */
    public static File getTempImage() {
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File fileDir = new File(Environment.getExternalStorageDirectory() + "/精装好房/");
            if (!fileDir.exists()) {
                try {
                    fileDir.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            File bmpFile = new File(Environment.getExternalStorageDirectory() + "/精装好房/"
                    , System.currentTimeMillis() + ".jpg");
            try {
                bmpFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bmpFile;
        }
        return null;
    }

    /**
     * Ignores every result that is not RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SEARCH:
                    // The keyword extra serves as both the building name that is sent and the text
                    // that is shown.
                    mRegParams.setBuildname(result.getStringExtra(INTENT_EXTRA_PARAM_KEYWORD));
                    mRegParams.setBuildid(result.getStringExtra(INTENT_EXTRA_PARAM_HOUSE_ID));
                    editHouse.setText(result.getStringExtra(INTENT_EXTRA_PARAM_KEYWORD));
                    break;
                case CAMERA:
                    // Saves the original capture to the system album, then adds a compressed copy
                    // to the grid; a null compression result adds nothing.
                    if (TextUtils.isEmpty(filePath))
                        return;
                    ImageRepository.getInstance().saveImageToSystemAlbum(getActivity(), new File(filePath));

                    File file = ImageRepository.getInstance().compress(filePath);
                    if (file != null) {
                        filePath = file.getPath();
                        mPhotoAdapter.addItem(new ScrollItem(filePath));
                        // An addition that brings the adapter to 10 items removes its last item,
                        // as the picker case below also does.
                        if (mPhotoAdapter.getCount() == 10) {
                            mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
                        }
                    }
                    break;
                case PICTURE://packer图片多选回调
                    ArrayList<Uri> uris = result.getParcelableArrayListExtra("result_images");
                    for (Uri uri : uris) {
                        // Reuses the file variable declared in the CAMERA case, which is in scope
                        // for the whole switch and is assigned here before use.
                        file = ImageRepository.getInstance().compress(uri.getPath());
                        if (file == null) continue;
                        mPhotoAdapter.addItem(new ScrollItem(file.getPath()));
                        if (mPhotoAdapter.getCount() == 10) {
                            mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 根据房屋类型显示不同布局
     */
    private void isShowHouseType(String itemPosition) {
        // Use code "3" hides the room, hall and bathroom row and empties both the views and the
        // params. setText("") on "3室" arrives as a two-character deletion at start 0, which the
        // room watcher ignores.
        if ("3".equals(itemPosition)) {//商铺不显示
            mLinearHouseType.setVisibility(View.GONE);
            editRoom.setText("");
            mRegParams.setRoom("");
            editHall.setText("");
            mRegParams.setHall("");
            editToilet.setText("");
            mRegParams.setBathroom("");
        } else {
            mLinearHouseType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is closed and dropped while the activity is still attached, and only then does
     * the unbinder clear the view fields and remove the listeners.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissReleaseErrorDialog();
        centerTipsDialog = null;
        unbinder.unbind();
    }

    /**
     * Stores the model and the flag as arguments. onViewCreated and initValue read both, so the
     * fragment should be created through this method.
     */
    public static LeaseZZFragment newInstance(AssessmentModel model, boolean isOnlyShowZZ) {
        LeaseZZFragment fragment = new LeaseZZFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("AssessmentModel", model);
        bundle.putBoolean("isOnlyShowZZ", isOnlyShowZZ);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Area watcher: before each change it remembers the last text that matched areaReg, and after
     * a change that breaks the pattern it restores that text.
     */
    private class mianDianWatcher implements TextWatcher {
        String oldStr;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Receives the text before the change. "" never matches, so oldStr starts as "" the
            // first time invalid text is seen.
            if (Pattern.matches(areaReg, s)) {
                oldStr = s.toString();
            } else {
                if (oldStr == null) {
                    oldStr = "";
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // A single character added while the text starts with "0" or "." removes the first
            // character; for example, typing "0" into the empty field leaves it empty.
            if (count == 1 && (s.charAt(0) == '0' || String.valueOf(s.charAt(0)).equals("."))) {
                editArea.setText(s.subSequence(1, s.length()));
            } else {
                // For example, typing "7" after "123456" breaks the six-digit limit, so "123456"
                // is restored with the cursor after its last digit. The restore fires this watcher
                // again, and since "123456" matches, nothing more happens.
                if (!Pattern.matches(areaReg, s)) {
                    editArea.setText(oldStr);
                    int length = 0;
                    if (oldStr.length() != 0) {
                        length = oldStr.length();
                    }
                    if (length <= editArea.getText().toString().length()) {
                        editArea.setSelection(length);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
