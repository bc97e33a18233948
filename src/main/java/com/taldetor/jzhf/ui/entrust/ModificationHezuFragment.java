/*
 * Lets the user edit an existing shared-rental listing: it fills a form from the HouseDetailsModel
 * passed through newInstance, gathers the edits into a HouseRegManager, and submits them through
 * PublishdoneRepository.updateVipLeaseInfo. Room, hall, toilet and floor values reach mRegParams
 * through text watchers that also rewrite the field with a unit suffix. Pickers and facility
 * checkboxes set the coded values, and price, area, name, phone and description are read from the
 * fields at submit time. initData must run after binding, since its setText and setChecked calls
 * drive those same watchers and so preload mRegParams and setTags. A photo grid mixes existing
 * network pictures with new local files, capped at nine entries including the add button.
 * Submission is reached from the submit button or from the save dialog shown on back when any
 * value differs from the original.
 */
package com.taldetor.jzhf.ui.entrust;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.taldetor.jzhf.data.repository.ImageRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.PhotoIdArrayModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.house.HouseRegManager;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;
import com.taldetor.jzhf.ui.widget.adapter.PhotoAdapter;
import com.taldetor.jzhf.ui.widget.adapter.ScrollItem;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.MyPermissionManager;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.SensitiveWordFilter;
import com.taldetor.jzhf.util.SystemInfo;
import com.taldetor.jzhf.util.Reqsecurer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import me.calvinex.packer_lib.ui.PackerActivity;

/**
 * (合租房源修改)
 */

public class ModificationHezuFragment extends BaseFragment {
    /**
     * Area format: an integer part that is 0 or up to six digits with no leading zero, then
     * optionally a bare "." or a "." with one or two digits. For example, "120", "120." and
     * "120.55" match, while "0120", "1234567" and "120.555" do not. The bare "." is allowed so a
     * decimal can be typed one character at a time.
     */
    private static final String areaReg = "^(0|[1-9]\\d{0,5})(\\.|\\.[0-9]{1,2})?$";

    private final static int CAMERA = 2;// 启动相机请求码
    private final static int PICTURE = 1;// 启动相册活动请求码
    private final static int SEARCH = 4;
    /**
     * Accumulates every value sent on submit. Some setters are called live by watchers and
     * pickers; the rest are filled in updateVipLeaseInfo.
     */
    HouseRegManager mRegParams = new HouseRegManager();
    EditText editRoom;
    EditText editHall;
    EditText editToilet;
    EditText editFloor;
    EditText editFloorAll;
    EditText editArea;
    GridViewForScrollView mGridView;
    private String[] chooseHouseTypeArr;
    private String[] chooseFitmentArr;
    private String[] chooseSexArr;
    private String[] choosePayWayArr;
    private PhotoAdapter mPhotoAdapter;
    /**
     * Starts with a single item, the add-photo placeholder built from a drawable id. It becomes
     * the adapter's list in initShowPhoto, and updateVipLeaseInfo reads photo paths from it.
     */
    private List<ScrollItem> mDatas =
            new ArrayList<ScrollItem>(Collections.singletonList(new ScrollItem(R.drawable.icon_add_photo)));
    // 跟随照相机一起用的路径
    private String filePath;
    /**
     * Only one popup reference is kept for all pickers. Each picker replaces it, and both
     * onClickListener and the item callbacks dismiss whichever popup is current.
     */
    private CustomerPopupWindow customerPopupWindow;
    LinearLayout authCodeLayout;
    View splitView;
    EditText authCodeEdit;
    Button getAuthCodeBtn;
    /**
     * Kept as a field so onDestroy and a failed code request can cancel the running countdown.
     */
    private CountDownTimer authCountDownTimer;
    /**
     * -1 means nothing picked yet. The value is passed to the popup as the current choice and
     * updated when an item is picked.
     */
    private int indexPayWay = -1;// 已选中的付款方式item

    EditText editContent;

    TextView editPay;
    TextView editSex;
    TextView editFitment;
    TextView editHouse;
    TextView editHouseType;
    EditText editName;
    EditText editPhone;
    EditText editPrice;

    /**
     * Result of the last sensitive-word check on the description. While it is non-empty, both
     * clickSub and the save dialog refuse to submit.
     */
    private ArrayList<String> sensitiveWord;
    CheckBox check_bb;
    CheckBox checkWaterHeater;
    CheckBox check_washer;
    CheckBox check_icebox;
    CheckBox check_aircon;
    CheckBox checkChest;
    CheckBox checkKitchen;
    CheckBox check_heating;

    /**
     * Tags of the checked facility boxes, in the order they were checked, without duplicates. They
     * are joined with commas for house_set; for example, checking boxes tagged "7" then "11" gives
     * "7,11".
     */
    List<String> setTags = new ArrayList<>();

    /**
     * Set just before textChanged replaces the description text. The watcher call caused by that
     * setText then only resets the flag instead of filtering again.
     */
    private boolean isFilter;

    /**
     * 点击取消关闭 popupWindow
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Only the popup's cancel id is handled; clicks on any other id do nothing.
            switch (view.getId()) {
                case R.id.pop_cancel:
                    customerPopupWindow.dismiss();
                    break;
            }
        }
    };

    /**
     * The model travels in the arguments Bundle as a Serializable under "houseInfoModel", the key
     * that onViewCreated reads back. Passing it this way keeps it available if the fragment is
     * recreated.
     */
    public static ModificationHezuFragment newInstance(HouseDetailsModel houseDel) {
        ModificationHezuFragment modificationHezuFragment = new ModificationHezuFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("houseInfoModel", houseDel);
        modificationHezuFragment.setArguments(bundle);
        return modificationHezuFragment;
    }

    private HouseDetailsModel houseInfoModel;
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modification_hezu, container, false);
        // Binding fills every view field, so it must come before editArea is used. The returned
        // Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        // The area watcher is attached directly to the view rather than through the binder.
        editArea.addTextChangedListener(new mianDianWatcher());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the arguments Bundle set by newInstance is present; without it getArguments()
        // returns null here.
        houseInfoModel = (HouseDetailsModel) getArguments().getSerializable("houseInfoModel");
        // initData runs before initShowPhoto; both read houseInfoModel, so it must be assigned
        // first.
        initData();
        initShowPhoto();
    }

    private void initData() {
        //TODO 楼盘不能改 如果改必须有楼盘id
        editHouse.setText(houseInfoModel.getBuildName());
        editPrice.setText(houseInfoModel.getHouseTotalPrice());
        // Absent values and "-" leave the field empty. Setting the text runs editRoomWatcher: a
        // one-character value such as "2" arrives as start 0, before 0, count 1, so the room is
        // stored and the field becomes "2室". A longer value matches neither branch, so the room is
        // not stored in mRegParams.
        if (!TextUtils.isEmpty(houseInfoModel.getHouseRoom()) && !"-".equals(houseInfoModel.getHouseRoom())) {
            editRoom.setText(houseInfoModel.getHouseRoom());
        }

        if (!TextUtils.isEmpty(houseInfoModel.getHouseHall()) && !"-".equals(houseInfoModel.getHouseHall())) {
            editHall.setText(houseInfoModel.getHouseHall());
        }

        if (!TextUtils.isEmpty(houseInfoModel.getHouseWei()) && !"-".equals(houseInfoModel.getHouseWei())) {
            editToilet.setText(houseInfoModel.getHouseWei());
        }

        // Runs editFloorWatcher as a first input. "5" is stored as "5" and shown as "5层"; "12" is
        // stored as "12" and shown as "12层"; for three or more characters only the first two are
        // kept.
        if (!TextUtils.isEmpty(houseInfoModel.getHouseFloor()) && !"-".equals(houseInfoModel.getHouseFloor())) {
            editFloor.setText(houseInfoModel.getHouseFloor());
        }
        // Runs editFloorAllWatche. "18" arrives with count 2, so the total is stored as "18" and
        // the field shows "共18层". "6" takes the one-character branch and shows "共6层".
        if (!TextUtils.isEmpty(houseInfoModel.getHouseFloors()) && !"-".equals(houseInfoModel.getHouseFloors())) {
            editFloorAll.setText(houseInfoModel.getHouseFloors());
        }
        editArea.setText(houseInfoModel.getHouseArea());
        editPay.setText(houseInfoModel.getCaseAccountCn());
        // The account code is copied from the model while editPay only shows its label. choosePay
        // later overwrites the code with the picked position plus one.
        mRegParams.setHouse_acount(houseInfoModel.getCaseAccount());

        // Only the label is set here. A code outside the listed cases keeps the initial label.
        if (!TextUtils.isEmpty(houseInfoModel.getHouseType())) {
            String houseType = "类型不限";
            switch (houseInfoModel.getHouseType()) {
                case "0":
                    houseType = "类型不限";
                    break;
                case "1":
                    houseType = "类型不限";
                    break;
                case "2":
                    houseType = "次卧";
                    break;
                case "3":
                    houseType = "主卧";
                    break;
                case "4":
                    houseType = "单间";
                    break;
            }
            editHouseType.setText(houseType);
        }
        // The raw fitment code is stored unchanged and also mapped to a label. An unlisted code
        // shows an empty label but is still stored.
        if (!TextUtils.isEmpty(houseInfoModel.getHouseFitment())) {
            mRegParams.setHouse_fitment(houseInfoModel.getHouseFitment());
            String houseFitment = "";
            switch (houseInfoModel.getHouseFitment()) {
                case "7":
                    houseFitment = "装修不限";
                    break;
                case "6":
                    houseFitment = "豪装";
                    break;
                case "1":
                    houseFitment = "毛坯";
                    break;
                case "2":
                    houseFitment = "简装";
                    break;
                case "3":
                    houseFitment = "精装";
                    break;
            }
            editFitment.setText(houseFitment);
        }
        // Same approach as fitment: the raw code goes into mRegParams, and "3", "1" and "2" map to
        // labels; these are the codes that chooseSex produces.
        if (!TextUtils.isEmpty(houseInfoModel.getSexLimit())) {
            mRegParams.setLease_sex(houseInfoModel.getSexLimit());
            String sexLimit = "";
            switch (houseInfoModel.getSexLimit()) {
                case "3":
                    sexLimit = "性别不限";
                    break;
                case "1":
                    sexLimit = "限男生";
                    break;
                case "2":
                    sexLimit = "限女生";
                    break;
            }
            editSex.setText(sexLimit);
        }
        // house_set is a comma-separated code list. Each listed code checks its box, which runs
        // onDecorateSelect and adds that box's tag to setTags; unlisted codes are skipped. At
        // submit, house_set is rebuilt from setTags, replacing the value stored here.
        if (!TextUtils.isEmpty(houseInfoModel.getHouseSet())) {
            String houseSet = houseInfoModel.getHouseSet();
            mRegParams.setHouse_set(houseInfoModel.getHouseSet());
            String[] split = houseSet.split(",");
            for (int i = 0; i < split.length; i++) {
                switch (split[i]) {
                    case "7":
                        check_bb.setChecked(true);
                        break;
                    case "9":
                        check_washer.setChecked(true);
                        break;
                    case "13":
                        checkWaterHeater.setChecked(true);
                        break;
                    case "10":
                        check_icebox.setChecked(true);
                        break;
                    case "11":
                        check_aircon.setChecked(true);
                        break;
                    case "21":
                        checkChest.setChecked(true);
                        break;
                    case "25":
                        checkKitchen.setChecked(true);
                        break;
                    case "27":
                        check_heating.setChecked(true);
                        break;
                }
            }
        }
        editName.setText(houseInfoModel.getPublishUserName());
        editPhone.setText(houseInfoModel.getPublishUserMobile());

        // The stored description is URL-encoded, the reverse of the URLEncoder step in
        // updateVipLeaseInfo. It is decoded as UTF-8, and a null description leaves the field
        // empty. The setText below also runs textChanged, so an original description with
        // sensitive words is flagged at once.
        String houseDesc = null;
        if (houseInfoModel.getHouseDesc() != null) {
            try {
                houseDesc = URLDecoder.decode(houseInfoModel.getHouseDesc(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        editContent.setText(houseDesc);
        // The setText calls above run watchers, some of which move focus to the next field; this
        // drops focus from the floor field afterwards.
        editFloor.clearFocus();
    }

    /**
     * On a normal edit it scans the whole description and keeps the hit list in sensitiveWord. If
     * there are hits, it sets isFilter and swaps in the highlighted text, which calls this method
     * again. That call sees isFilter, clears it and returns, so the filter does not loop. An edit
     * that removes every hit leaves an empty list, which lets submission through again.
     */
    void textChanged() {
        if (!isFilter) {
            String content = editContent.getText().toString();
            sensitiveWord = SensitiveWordFilter.getInstance().getSensitiveWord(content, 1);
            if (sensitiveWord.size() > 0) {
                isFilter = true;
                editContent.setText(sensitiveWorldHighlight(content, sensitiveWord));
                // Places the cursor at the end, using the original length, after the text has been
                // replaced.
                editContent.setSelection(content.length());
            }
        } else {
            isFilter = false;
        }
    }

    /**
     * The building cannot be changed in this screen; clicking the field only shows a toast.
     */
    void chooseHouse() {
        Toast.makeText(getActivity(), "楼盘不能修改", Toast.LENGTH_SHORT).show();
    }

    void onDecorateSelect(CompoundButton button, boolean checked) {
        // The box's tag string is what gets stored; the layout has to give every facility box a
        // tag, or toString() here fails.
        String value = button.getTag().toString();
        // Checked boxes turn white and add their tag once; unchecked boxes turn gray and drop it.
        // The contains checks keep setTags free of duplicates even when setChecked repeats a
        // state.
        if (checked) {
            button.setTextColor(Color.WHITE);
            if (!setTags.contains(value)) {
                setTags.add(value);
            }
        } else {
            button.setTextColor(Color.GRAY);
            if (setTags.contains(value)) {
                setTags.remove(value);
            }
        }
    }

    void phoneEditWatcher(CharSequence s, int start, int before, int count) {
        // Nothing happens until the text is exactly 11 characters. At that length it must match
        // the reg_phone_number pattern before the auth-code row is decided.
        if (s.toString().length() == 11) {
            if (s.toString().matches(getString(R.string.reg_phone_number))) {
                checkPhone();
            } else {
                PromptUtil.showToast("请输入正确手机号");
            }
        }

    }

    /**
     * 检测手机号
     */
    private void checkPhone() {
        // The logged-in user's mobile is decrypted with Reqsecurer for comparison; with no user
        // info it stays empty.
        String mobileStr = "";
        if (PersonalRepository.getInstance().getUserInfos() != null) {
            mobileStr = Reqsecurer.decrypt(PersonalRepository.getInstance().getUserInfos().getMobile());
        }

        // No verification code is needed when the number equals the user's own number or the
        // listing's original publisher number. Any other number shows the code row and its
        // divider.
        if (editPhone.getText().toString().trim().equals(mobileStr) ||
                editPhone.getText().toString().trim().equals(houseInfoModel.getPublishUserMobile())) {
            authCodeLayout.setVisibility(View.GONE);
            splitView.setVisibility(View.GONE);
        } else {
            authCodeLayout.setVisibility(View.VISIBLE);
            splitView.setVisibility(View.VISIBLE);
        }
    }

    void editRoomWatcher(CharSequence s, int start, int before, int count) {
        // Typing the first character into an empty field stores it, appends "室", moves the cursor
        // to the end and jumps to the hall field. For example, typing "3" gives a stored "3" and
        // the text "3室". Backspace on "3室" removes index 1 (start 1, before 1, count 0), which
        // empties the field and clears the stored room; the resulting clear matches neither
        // branch.
        if (start == 0 && before == 0 && count == 1) {
            String str = s.toString();
            mRegParams.setRoom(str.replace("室", ""));
            editRoom.setText(s + "室");
            editRoom.setSelection(editRoom.getText().length());
            editHall.requestFocus();
        }

        if (start == 1 && before == 1 && count == 0) {
            editRoom.setText(null);
            mRegParams.setRoom(null);
        }
    }

    void editHallWatcher(CharSequence s, int start, int before, int count) {
        // Same scheme as the room field, with the suffix "厅"; focus then moves to the toilet
        // field.
        if (start == 0 && before == 0 && count == 1) {
            String str = s.toString();
            mRegParams.setHall(str.replace("厅", ""));
            editHall.setText(s + "厅");
            editHall.setSelection(editHall.getText().length());
            editToilet.requestFocus();
        }

        if (start == 1 && before == 1 && count == 0) {
            editHall.setText(null);
            mRegParams.setHall(null);
        }
    }

    void editToiletWatcher(CharSequence s, int start, int before, int count) {
        // Same scheme with the suffix "卫"; focus then moves to the floor field.
        if (start == 0 && before == 0 && count == 1) {
            String str = s.toString();
            mRegParams.setBathroom(str.replace("卫", ""));
            editToilet.setText(s + "卫");
            editToilet.setSelection(editToilet.getText().length());
            editFloor.requestFocus();
        }

        if (start == 1 && before == 1 && count == 0) {
            editToilet.setText(null);
            mRegParams.setBathroom(null);
        }
    }

    void editFloorWatcher(CharSequence s, int start, int before, int count) {
        // 删除字符时同步已存的楼层
        if (before >= 1 && count == 0) {
            // On any deletion, the remaining text without "层" becomes the stored floor. For
            // example, deleting the "2" from "12层" leaves "1层", so the floor becomes "1".
            mRegParams.setFloor(s.toString().replace("层", "").trim());
        }
        // 在 editText 首次没内容时输入第一个字符
        if (start == 0 && before == 0 && count >= 1) {
            // A leading 0 is dropped by rewriting the field without it. The nested call takes the
            // deletion branch, so "0" stores an empty floor.
            if (s.charAt(0) == '0') {
                editFloor.setText(s.subSequence(1, s.length()));//去掉输入框中开头的字符 0
                return;
            } else if (count > 1) {
                // 在 edittext 输入框中第一次输入两位字符
                if (s.length() > 2) {
                    // Input of several characters at once, such as a paste or a preset value,
                    // keeps at most two characters: "123" is stored as "12" and shown as "12层".
                    mRegParams.setFloor(s.subSequence(0, 2).toString());
                    editFloor.setText(s.subSequence(0, 2).toString() + "层");
                } else {
                    mRegParams.setFloor(s.toString());
                    editFloor.setText(s + "层");
                }
                return;
            } else {
                // 输入一位字符,由空变非空
                mRegParams.setFloor(s.toString().trim().replace("层", ""));
                editFloor.setText(s.toString().replace("层", "") + "层");
                editFloor.setSelection(editFloor.getText().length());
            }
        }

        // Handles insertion into text that is already there. The single-character case covers
        // typing a second digit: "1层" plus "2" typed after the suffix gives "1层2", which becomes
        // "12" and "12层". The cursor then goes before the suffix and focus moves to the
        // total-floors field.
        if (start > 0 && before == 0 && count >= 1) {
            //  先输入两位字符
            if (count > 1) {
                // 在 edittext 输入框中第一次输入两位字符
                if (s.length() > 2) {
                    mRegParams.setFloor(s.subSequence(0, 2).toString());
                    editFloor.setText(s.subSequence(0, 2).toString() + "层");
                } else {
                    mRegParams.setFloor(s.toString());
                    editFloor.setText(s + "层");
                }
                return;
            } else {
                // 输入一位字符
                String str = s.toString().replace("层", "");
                // Dashes are stripped from both the stored value and the displayed text.
                mRegParams.setFloor(str.trim().replace("-", "").replace("层", ""));
                editFloor.setText(str.replace("-", "") + "层");
                editFloor.setSelection(editFloor.getText().length() - 1);
                editFloorAll.requestFocus();
            }

        }
    }

    void editFloorAllWatche(CharSequence s, int start, int before, int count) {
        // 先进行两位数的监听
        if (start == 0 && before == 0 && count == 2) {
            mRegParams.setAllfloor(s.toString());
            editFloorAll.setText("共" + s + "层");
            editFloorAll.setSelection(editFloorAll.getText().length() - 1);
        }

        // Deleting any single character clears the whole field and the stored total, rather than
        // editing it.
        if (before == 1 && count == 0) {
            editFloorAll.setText(null);
            mRegParams.setAllfloor(null);
        }
        //先在 edittext 输入框中只输入一位字符时
        if (start == 0 && before == 0 && count == 1) {
            // A leading 0 is dropped. Otherwise the single digit is wrapped as "共N层" and the
            // cursor goes to the end.
            if (s.charAt(0) == '0') {
                String str = s.toString().replace("共", "");
                editFloorAll.setText(str.subSequence(1, s.length()));//去掉输入框中开头的字符 0
                return;
            } else {
                mRegParams.setAllfloor(s.toString().trim().replace("共", "").replace("层", ""));
                editFloorAll.setText("共" + s.toString().replace("共", "").replace("层", "") + "层");
                editFloorAll.setSelection(editFloorAll.getText().length());
            }
        }

        // A digit typed into existing text is merged. For example, "共1层" with "2" inserted before
        // "层" becomes "共12层", storing "12"; the cursor goes before the suffix and focus moves to
        // the area field.
        if (start > 0 && before == 0 && count == 1) {
            String str = s.toString();
            mRegParams.setAllfloor(str.replace("共", "").replace("层", "").trim());
            editFloorAll.setText("共" + str.replace("共", "").replace("层", "") + "层");
            editFloorAll.setSelection(editFloorAll.getText().length() - 1);
            editArea.requestFocus();
        }

        if (before == 1 && count == 0) {
            editFloorAll.setText(null);
            mRegParams.setAllfloor(null);
        }
    }

    void choosePay() {
        // The labels are reloaded on each open. The picked position plus one becomes the account
        // code: the third item stores "3". mGridView only serves as the anchor view that places
        // the popup at the bottom of the window.
        choosePayWayArr = getResources().getStringArray(R.array.choosePayWay);
        customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.change_pay),
                choosePayWayArr, indexPayWay, onClickListener, (adapterView, view, which, arg3) -> {
            indexPayWay = which;
            mRegParams.setHouse_acount(which + 1 + "");
            editPay.setText(choosePayWayArr[which]);
            customerPopupWindow.dismiss();
        });
        customerPopupWindow.showCancel(false);
        KeyboardHelper.hideKeyboard(getActivity());
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    private int indexHouseType = -1;// 已选中的房屋类型item

    void chooseHouseType() {
        KeyboardHelper.hideKeyboard(getActivity());
        // Stores the picked position plus one as the house type code; the first item stores "1".
        chooseHouseTypeArr = getResources().getStringArray(R.array.chooseHouseType);
        customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.change_house_type),
                chooseHouseTypeArr, indexHouseType, onClickListener, (adapterView, view, which, arg3) -> {
            indexHouseType = which;
            mRegParams.setHouse_type((which + 1) + "");
            editHouseType.setText(chooseHouseTypeArr[which]);
            customerPopupWindow.dismiss();
        });
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    private int indexFitment = -1;// 已选中的装修item

    void chooseFitment() {
        KeyboardHelper.hideKeyboard(getActivity());
        chooseFitmentArr = getResources().getStringArray(R.array.chooseFitment);
        // 装修接口字段
        String[] chooseFitmentArr_id = getResources().getStringArray(R.array.chooseFitment_id);
        // Positions 0 to 4 take the same index from the chooseFitment_id array, so the stored code
        // follows that array rather than the position. Any other position stores null.
        customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.change_fitment),
                chooseFitmentArr, indexFitment, onClickListener, (adapterView, view, which, arg3) -> {
            String fitment = null;
            switch (which) {
                case 0:
                    fitment = chooseFitmentArr_id[0];
                    break;
                case 1:
                    fitment = chooseFitmentArr_id[1];
                    break;
                case 2:
                    fitment = chooseFitmentArr_id[2];
                    break;
                case 3:
                    fitment = chooseFitmentArr_id[3];
                    break;
                case 4:
                    fitment = chooseFitmentArr_id[4];
                    break;
            }
            indexFitment = which;
            mRegParams.setHouse_fitment(fitment);
            editFitment.setText(chooseFitmentArr[which]);
            customerPopupWindow.dismiss();
        });
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }

    private int indexSex = -1;// 已选中的性别item

    void chooseSex() {
        KeyboardHelper.hideKeyboard(getActivity());
        // 性别限制
        chooseSexArr = getResources().getStringArray(R.array.chooseSex);
        // Positions map to the sex codes that initData decodes: 0 stores "3", 1 stores "1", 2
        // stores "2", and any other position stores "-1".
        customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.change_sex),
                chooseSexArr, indexSex, onClickListener, (adapterView, view, which, arg3) -> {
            String sex = "-1";
            switch (which) {
                case 0:
                    sex = "3";
                    break;
                case 1:
                    sex = "1";
                    break;
                case 2:
                    sex = "2";
                    break;
            }
            indexSex = which;
            mRegParams.setLease_sex(sex + "");
            editSex.setText(chooseSexArr[which]);
            customerPopupWindow.dismiss();
        });
        customerPopupWindow.showCancel(false);
        customerPopupWindow.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the grid and fields stay as they were.
        if (resultCode == Activity.RESULT_OK) { // 判断回调码是否是成功
            switch (requestCode) {
                case PICTURE:
                    // 已选照片路径
                    List<Uri> pathList = data.getParcelableArrayListExtra("result_images");
                    // Each picked image is compressed first, and images whose compression returns
                    // null are skipped. After every add, a tenth entry triggers removal of the
                    // last index, which keeps the grid at nine entries.
                    for (Uri uri : pathList) {
                        File compress = ImageRepository.getInstance().compress(uri.getPath());
                        if (compress == null) {
                            continue;
                        }
                        String mPath = compress.getPath();
                        mPhotoAdapter.addItem(new ScrollItem(mPath));
                        if (mPhotoAdapter.getCount() == 10) {
                            mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
                        }
                    }
                    break;
                case CAMERA:
                    // filePath was set in gotoCamera before the camera started. The original is
                    // added to the system album, then the compressed copy replaces filePath and
                    // goes into the grid under the same nine-entry cap.
                    if (!TextUtils.isEmpty(filePath)) {
                        // 把图片添加到系统相册里并刷新媒体库
                        ImageRepository.getInstance().saveImageToSystemAlbum(getActivity(), new File(filePath));
                        File compress = ImageRepository.getInstance().compress(filePath);
                        if (compress != null) {
                            filePath = compress.getPath();
                            mPhotoAdapter.addItem(new ScrollItem(filePath));
                            if (mPhotoAdapter.getCount() == 10) {
                                mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
                            }
                        }
                    }
                    break;
                case SEARCH:
                    // The building name and id come back together in the result extras and are
                    // stored as a pair.
                    mRegParams.setBuildname(data.getStringExtra("searchContext"));
                    mRegParams.setBuildid(data.getStringExtra("houseId"));
                    editHouse.setText(data.getStringExtra("searchContext"));
                    break;
            }
        }
    }

    void clickSub() {
        // A second tap in quick succession is dropped before any checks run.
        if (PreventButtonContinueClickUtil.isFastDoubleClick()) {
            return;
        }
        // Unresolved sensitive words in the description block submission with a toast.
        if (sensitiveWord != null && sensitiveWord.size() > 0) {
            Toast.makeText(getActivity(), getString(R.string.house_sensitive_word_tips), Toast.LENGTH_SHORT).show();
        } else {
            updateVipLeaseInfo();
        }
    }

    private void updateVipLeaseInfo() {
        // Values without a watcher are read from their fields here, just before validation.
        mRegParams.setVipCaseId(houseInfoModel.getVipCaseId());
        mRegParams.setCityid(CommonRepository.getInstance().getCurrentLocate().getCityID());
        mRegParams.setPrice(editPrice.getText().toString());
        mRegParams.setArea(editArea.getText().toString());
        mRegParams.setName(editName.getText().toString());
        mRegParams.setMobile(editPhone.getText().toString());
        mRegParams.setHouse_set(TextUtils.join(",", setTags));
        mRegParams.setVerify(authCodeEdit.getText().toString());
        String houseDesc = "";
        try {
            // The description is URL-encoded as UTF-8, the reverse of the decoding done in
            // initData.
            houseDesc = URLEncoder.encode(editContent.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mRegParams.setContent(houseDesc);

        List<File> imageFiles = new ArrayList<>();
        //最后一张为+号
        boolean lastIsAddButton = !((ScrollItem) mPhotoAdapter.getItem(mPhotoAdapter.getCount() - 1)).isPath();
        int size = lastIsAddButton ? mDatas.size() - 1 : mDatas.size();

        for (int i = 0; i < size; i++) {
            if (!mDatas.get(i).isNetPic()) {
                imageFiles.add(new File(mDatas.get(i).getPath().toString()));
            }
        }

        // Room, hall, bathroom, floor and total floors are checked through the values the watchers
        // stored, not the displayed text with its suffixes.
        if (TextUtils.isEmpty(mRegParams.getPrice()) || TextUtils.isEmpty(mRegParams.getRoom()) || TextUtils.isEmpty(mRegParams.getHall()) || TextUtils.isEmpty(mRegParams.getBathroom()) || TextUtils.isEmpty(mRegParams.getFloor())
                || TextUtils.isEmpty(mRegParams.getAllfloor()) || TextUtils.isEmpty(mRegParams.getArea())
                || TextUtils.isEmpty(mRegParams.getHouse_acount())
                ) {
            PromptUtil.showToast("请填写完整信息!");
            return;
        } else {
            // Floor and total floors are compared as integers, so floor 12 with total 6 is
            // rejected.
            if (Integer.parseInt(mRegParams.getFloor()) > Integer.parseInt(mRegParams.getAllfloor())) {
                PromptUtil.showToast("请填写正确数据");
                return;
            }
        }
        showProgressBar();
        // bindToLifecycle ties the request to the fragment's lifecycle. On success the server's
        // message is shown and the activity finishes with RESULT_OK; on error only the progress
        // bar is hidden, and the form stays open.
        PublishdoneRepository.getInstance().updateVipLeaseInfo(mRegParams, imageFiles,
                houseInfoModel != null ? houseInfoModel.getCityId() : "")
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<PhotoIdArrayModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<PhotoIdArrayModel> resultDataWithInfoModel) {
                        dismissProgressBar();
                        PromptUtil.showToast(resultDataWithInfoModel.getInfo());
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                });
    }

    /**初始化加载图片*/
    private void initShowPhoto() {
        // The adapter is attached before the existing photos are added. Network photos carry their
        // URL, a network flag and their photo id, which onDelete needs for the server-side delete.
        // The grid is capped at nine entries here as well.
        mPhotoAdapter = new PhotoAdapter(getActivity());
        mGridView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setList(mDatas);

        for (int i = 0; i < houseInfoModel.getPhotoList().size(); i++) {
            mPhotoAdapter.addItem(new ScrollItem(houseInfoModel.getPhotoList().get(i).getPicUrl(),
                    true, houseInfoModel.getPhotoList().get(i).getPhotoId()));
            if (mPhotoAdapter.getCount() == 10) {
                mPhotoAdapter.deleteItemForIndex(mPhotoAdapter.getCount() - 1);
            }
        }

        mPhotoAdapter.setOnClickListener(new PhotoAdapter.OnClickListener<ScrollItem>() {

            @Override
            public void onClick(ScrollItem item) {
                // Only the add button, an item without a path, opens the photo-source picker;
                // tapping a photo does nothing here.
                if (!item.isPath()) {
                    setRelaChangeUserHeadImg();
                }
            }

            @Override
            public void onDelete(final ScrollItem data) {
                //通过接口删除
                if (data.isNetPic()) {
                    showProgressBar();
                    PublishdoneRepository.getInstance().deletePhoto(CommonRepository.getInstance().
                            getCurrentLocate().getCityID(), data.getPhotoId())
                            .compose(ModificationHezuFragment.this.bindToLifecycle())
                            .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    dismissProgressBar();
                                }

                                @Override
                                public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                                    super.onNext(objectResultDataWithInfoModel);
                                    dismissProgressBar();
                                    mPhotoAdapter.deleteItem(data);
                                    notifyAdapter();
                                }
                            });
                } else {
                    mPhotoAdapter.deleteItem(data);
                    notifyAdapter();
                }
            }
        });
    }

    /**
     * 刷新 adapter，末尾没有+号时补回
     */
    private void notifyAdapter() {
        // The add button is appended again only if the last item is a photo and there are fewer
        // than nine entries. For example, deleting one of nine photos leaves eight photos with no
        // button, so a button is added to make nine.
        boolean isAdd = ((ScrollItem) mPhotoAdapter.getItem(mPhotoAdapter.getCount() - 1)).isPath();
        //判断最后一个是否为 + 按钮，小于 9 张图片判断
        if (mPhotoAdapter.getCount() < 9 && isAdd) {
            mPhotoAdapter.addButton(new ScrollItem(R.drawable.icon_add_photo));
        }
    }

    /**
     * PopupWindow选择图片来源
     */
    void setRelaChangeUserHeadImg() {
        // Position 0 opens the album and position 1 opens the camera, each only after its
        // permission is granted. The popup is dismissed right away, and the permission result
        // arrives later through the callback.
        String[] chooseMode = getResources().getStringArray(R.array.choosePhotoWay);
        customerPopupWindow = new CustomerPopupWindow(getActivity(), getString(R.string.choosePicture), chooseMode,
                -1, onClickListener, (adapterView, view1, which, arg3) -> {
            switch (which) {
                case 0:
                    MyPermissionManager.getInstance().requestAlbumPermissions(getActivity(), getString(R.string.picture), agree -> {
                        if (agree) {
                            selectPhoto();
                        }
                    });
                    break;
                case 1:
                    MyPermissionManager.getInstance().requestCameraPermissions(getActivity(), getString(R.string.picture), agree -> {
                        if (agree) {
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

    /**调用系统相机*/
    private void gotoCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output path is kept in filePath before the camera starts, because onActivityResult
        // reads the photo from filePath rather than from the result intent.
        Uri uri = ImageRepository.getInstance().getCameraPictureUri();
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        filePath = ImageRepository.getInstance().uriToPath(uri);
        startActivityForResult(takePictureIntent, CAMERA);
    }


    /**
     * 发送图片选择器启动的意图
     */
    private void selectPhoto() {
        Intent intent = new Intent(getActivity(), PackerActivity.class);
        // Limits the picker to 10 minus the current entry count. For example, two photos plus the
        // add button (3 entries) allow 7 more picks, and onActivityResult then applies the
        // nine-entry cap.
        intent.putExtra("extra_max_size", 10 - mPhotoAdapter.getCount());
        intent.putExtra("extra_is_show_camera", false);
        startActivityForResult(intent, PICTURE);
    }

    @Override
    public boolean interceptBackPressed() {
        String houseDesc = "";
        if (houseInfoModel.getHouseDesc() != null) {
            try {
                houseDesc = URLDecoder.decode(houseInfoModel.getHouseDesc(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Back goes through without a prompt only if every value matches the original.
        // houseTypeValue treats empty and "-" as unset, so an original "-" matches a room that was
        // never stored. The description is compared in decoded form, and any photo change also
        // counts.
        if (houseInfoModel.getHouseTotalPrice().equals(editPrice.getText().toString()) &&
                houseInfoModel.getHouseArea().equals(editArea.getText().toString()) &&
                TextUtils.equals(houseTypeValue(houseInfoModel.getHouseRoom()), houseTypeValue(mRegParams.getRoom())) &&
                TextUtils.equals(houseTypeValue(houseInfoModel.getHouseHall()), houseTypeValue(mRegParams.getHall())) &&
                TextUtils.equals(houseTypeValue(houseInfoModel.getHouseWei()), houseTypeValue(mRegParams.getBathroom())) &&
                TextUtils.equals(houseTypeValue(houseInfoModel.getHouseFloor()), houseTypeValue(mRegParams.getFloor())) &&
                TextUtils.equals(houseTypeValue(houseInfoModel.getHouseFloors()), houseTypeValue(mRegParams.getAllfloor())) &&
                houseInfoModel.getCaseAccount().equals(mRegParams.getHouse_acount()) &&
                (houseInfoModel.getHouseSet() == null ? "" : houseInfoModel.getHouseSet()).equals(TextUtils.join(",", setTags)) &&
                houseInfoModel.getPublishUserName().equals(editName.getText().toString()) &&
                houseInfoModel.getPublishUserMobile().equals(editPhone.getText().toString()) &&
                houseDesc.equals(editContent.getText().toString()) && !isUpdatePic()
                ) {
            return false;
        }
        // When something changed, the dialog offers cancel, which finishes without saving, or
        // confirm, which runs the same sensitive-word check and submit as clickSub. Returning true
        // consumes the back press.
        CenterTipsDialog centerTipsDialog = new CenterTipsDialog(getActivity());
        centerTipsDialog.show();
        centerTipsDialog.setNegative("取消");
        centerTipsDialog.setPositive("确定");
        centerTipsDialog.setContents("确定要保存修改的内容?");
        centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            @Override
            public void onSelectedCancel() {
                centerTipsDialog.dismiss();
                getActivity().finish();
            }

            @Override
            public void onSelectedOk() {
                centerTipsDialog.dismiss();
                if (sensitiveWord != null && sensitiveWord.size() > 0) {
                    Toast.makeText(getActivity(), getString(R.string.house_sensitive_word_tips), Toast.LENGTH_SHORT).show();
                } else {
                    updateVipLeaseInfo();
                }
            }
        });
        return true;
    }

    private static String houseTypeValue(String value) {
        // Normalizes "" and "-" to null so both count as unset; "3" stays "3".
        return TextUtils.isEmpty(value) || "-".equals(value) ? null : value;
    }

    /**
     * 检测图片有无更改
     */
    private boolean isUpdatePic() {
        List<HouseDetailsModel.PhotoListBean> photoList = houseInfoModel.getPhotoList();
        // One entry alone, only the add button, is reported as no change.
        if (mPhotoAdapter.getCount() - 1 == 0) {
            return false;
        }

        if (mPhotoAdapter.getCount() == 9) {
            // With nine entries, the last one may be a photo instead of the button, so the path
            // comparison covers 9 or 8 items accordingly. The remaining checks compare the photo
            // count and then each path, in order, against the original picUrl list.
            int currentIndex = ((ScrollItem) mPhotoAdapter.getItem(8)).isPath() ? 9 : 8;
            if (photoList != null && photoList.size() != mPhotoAdapter.getCount() - 1) {
                return true;
            }
            for (int i = 0; i < currentIndex; i++) {
                if (!((ScrollItem) mPhotoAdapter.getItem(i)).getPath().equals(photoList.get(i).getPicUrl())) {
                    return true;
                }
            }
        } else {
            if (photoList != null && photoList.size() != mPhotoAdapter.getCount() - 1) {
                return true;
            }
            for (int i = 0; i < mPhotoAdapter.getCount() - 1; i++) {
                if (!((ScrollItem) mPhotoAdapter.getItem(i)).getPath().equals(photoList.get(i).getPicUrl())) {
                    return true;
                }
            }
        }
        return false;
    }


    void getAuthCode() {
        String string = editPhone.getText().toString();
        //判断输入是否为空
        if (!TextUtils.isEmpty(string)) {
            //判断手机号
            if (string.matches(getString(R.string.reg_phone_number))) {
                //判断网络情况
                if (SystemInfo.getAPNType(getActivity()) == -1) {
                    Toast.makeText(getActivity(), getString(R.string.error_network), Toast.LENGTH_SHORT).show();
                } else {

                    // The countdown runs 61 seconds with one-second ticks. Each tick shows the
                    // whole seconds left and keeps the button disabled, and onFinish restores it.
                    // The timer starts before the request is sent.
                    authCountDownTimer = new CountDownTimer(61 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            getAuthCodeBtn.setText(String.format(Locale.getDefault(),
                                    getString(R.string.txt_auth_time_hint), millisUntilFinished / 1000));
                            setAuthCodeEnable(false);
                        }

                        @Override
                        public void onFinish() {
                            setAuthCodeEnable(true);
                        }
                    };
                    authCountDownTimer.start();
                    // The code request uses the current phone text and the fromType value "7".
                    getAuthCode(editPhone.getText().toString(), "7");
                }
            } else {
                PromptUtil.showToast(getString(R.string.error_phone_number), Toast.LENGTH_SHORT);
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_phone_number_is_empty), Toast.LENGTH_SHORT).show();
        }
    }

    private void setAuthCodeEnable(boolean enable) {
        // Enabling restores the label and orange color. Disabling only grays the text, since
        // onTick writes the countdown label.
        getAuthCodeBtn.setEnabled(enable);
        if (enable) {
            getAuthCodeBtn.setText(getString(R.string.get_auth_code));
            getAuthCodeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.orange));
        } else {
            getAuthCodeBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
        }
    }


    private void getAuthCode(String mobile, String fromType) {
        PersonalRepository.getInstance().getRegisterVerifty(mobile, fromType)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request re-enables the button and stops the countdown, so the
                        // user can retry at once.
                        setAuthCodeEnable(true);
                        if (authCountDownTimer != null) {
                            authCountDownTimer.cancel();
                        }
                    }

                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> objectResultDataWithInfoModel) {
                        super.onNext(objectResultDataWithInfoModel);
                        PromptUtil.showToast(objectResultDataWithInfoModel.getInfo());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first so no later tick touches views that are being released.
        // unbind then clears the bindings, and it throws if called a second time.
        if (authCountDownTimer != null) {
            authCountDownTimer.cancel();
        }
        unbinder.unbind();
    }

    /**
     * Keeps the area field in the areaReg format by restoring the last value that matched whenever
     * an edit breaks the format.
     */
    private class mianDianWatcher implements TextWatcher {
        String oldStr;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Records the text before each edit only while it matches, so oldStr always holds the
            // most recent valid value, or "" if there never was one.
            if (Pattern.matches(areaReg, s)) {
                oldStr = s.toString();
            }
            else{
                if(oldStr==null)oldStr="";
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(TextUtils.isEmpty(s)){return;}

            // A single inserted character is dropped from the front when the text starts with 0 or
            // ".". For example, typing "0" into the empty field empties it again.
            if (count == 1 && (s.charAt(0) == '0' || String.valueOf(s.charAt(0)).equals("."))) {
                editArea.setText(s.subSequence(1, s.length()));
                return;
            }

            // For example, "12.34" plus "5" gives "12.345", which fails the format, so "12.34" is
            // restored with the cursor after it. The restore's own callback sees matching text and
            // changes nothing.
            if (!Pattern.matches(areaReg, s)) {
                editArea.setText(oldStr);
                int len = oldStr.length()==0?0:oldStr.length();
                if(len<=editArea.getText().toString().length()) editArea.setSelection(len);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    }
}
