/*
 * Collects the inputs for a house price assessment (building, residence or villa, floor area, room
 * count, orientation and floor) into one AssessmentModel. Once every field is filled, it opens the
 * price trend screen with that model. onCreate seeds the model from the launching intent. The
 * building comes back from a search screen through onActivityResult, while room count, orientation
 * and floor come from lazily built pickers whose listeners write both the visible text and the
 * model. A text watcher keeps the area field matching a decimal pattern, and checkInput reads the
 * radio buttons and area only at submit time.
 */
package com.taldetor.jzhf.ui.apartment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.AssessmentModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.house.NativeSearchActivity;
import com.taldetor.jzhf.ui.widget.pickerview.OptionsPickerView;
import com.taldetor.jzhf.util.KeyboardHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.regex.Pattern;

public class AssessmentRegisterActivity extends BaseActivity {

    /**
     * The generated view binder fills these in onCreate, and they stay null until ButterKnife.bind
     * runs.
     */
    View statusBar;
    TextView mTvBuildName;
    RadioButton mRbtnResidence;
    RadioButton mRbtnVilla;
    EditText mEditArea;
    TextView mTvAreaUnit;
    TextView mTvHouseType;
    TextView mTvDirect;
    TextView mTvFloor;

    /**
     * Each picker is built on the first tap of its row and reused afterwards, so its item lists
     * are created only once.
     */
    private OptionsPickerView<String> orientationOptions;
    private OptionsPickerView<String> houseRoomOptions;
    private OptionsPickerView<String> floorOptions;


    /**
     * Accepts 0, or up to six digits without a leading zero, optionally followed by a dot and at
     * most two decimals. So "123456.78" and "12." match, while "1234567", "012" and "1.234" do
     * not.
     */
    private static final String areaReg = "^(0|[1-9]\\d{0,5})(\\.|\\.[0-9]{1,2})?$";             //面积正则表达式
    private static final int REQUEST_CODE_BUILD_NAME = 233;           //请求小区页面请求码
    private static final String INTENT_PARAM_CITY_NAME = "intent_param_city_name";
    private static final String INTENT_PARAM_HOUSE_ID = "intent_param_house_id";
    private static final String INTENT_PARAM_SEARCH_CONTEXT = "intent_param_search_context";
    private static final String INTENT_PARAM_ASSESSMENT_MODEL = "intent_param_assessment_model";
    private static final String INTENT_PARAM_HOUSEDETAIL_MODEL = "intent_param_housedetail_model";
    /**
     * Zero-based index of the last picked orientation, used to preselect it when the picker
     * reopens.
     */
    private int claimOne = 0;      //朝向下标
    private String[] orientationArray;
    /**
     * Zero-based position in houseRoom of the last pick; the model stores the label text without
     * the 室 suffix.
     */
    private int houseRoomIndex = 0;  //居室数下标
    private String[] houseRoom = {"1室", "2室", "3室", "4室", "5室"};
    private AssessmentModel mParam;

    /**
     * Holds fifty labels for the current floor. For each of those rows, totalFloorList holds an
     * identical list of fifty total-floor labels, so both picker columns always offer 1 to 50.
     */
    private ArrayList currentFloorList;       //当前楼层
    ArrayList<ArrayList<String>> totalFloorList;//总楼层
    /**
     * Zero-based picker positions; the model stores each plus one, so index 0 means floor 1.
     */
    private int floorIndexOne = 0, floorIndexTwo = 0;//楼层下标

    /**
     * Builds a launch intent that carries only a city name under its own key.
     */
    public static Intent call2AssessmentRegisterActivity(Context context, String cityName){
        Intent intent = new Intent(context, AssessmentRegisterActivity.class);
        intent.putExtra(INTENT_PARAM_CITY_NAME, cityName);
        return intent;
    }

    /**
     * Prefills the building: onCreate shows buildName and copies both values into a fresh model.
     */
    public static Intent call2AssessmentRegisterActivity(Context context, String buildId, String buildName){
        Intent intent = new Intent(context, AssessmentRegisterActivity.class);
        intent.putExtra(INTENT_PARAM_HOUSE_ID, buildId);
        intent.putExtra(INTENT_PARAM_SEARCH_CONTEXT, buildName);
        return intent;
    }

    /**
     * Passes a whole model, serialized into the extras, so onCreate can restore every field it
     * holds.
     */
    public static Intent call2AssessmentRegisterActivity(Context context, AssessmentModel assessmentModel){
        Intent intent = new Intent(context, AssessmentRegisterActivity.class);
        intent.putExtra(INTENT_PARAM_ASSESSMENT_MODEL, assessmentModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true, 0);
        setContentView(R.layout.activity_assessment_register);
        // Binding must follow setContentView, because the binder looks views up in the inflated
        // layout.
        ButterKnife.bind(this);
        if(Build.VERSION.SDK_INT >= 21){
            statusBar.setVisibility(View.VISIBLE);
        }
        mEditArea.addTextChangedListener(new mianDianWatcher());
        setTitle("房价评估");

        String buildName = getIntent().getStringExtra(INTENT_PARAM_SEARCH_CONTEXT);
        String buildId = getIntent().getStringExtra(INTENT_PARAM_HOUSE_ID);
        AssessmentModel assessmentModel = (AssessmentModel) getIntent().getSerializableExtra(INTENT_PARAM_ASSESSMENT_MODEL);

        // A passed model becomes mParam itself and drives the widgets; otherwise an empty model
        // starts the form. The name and id extras are applied after this step, so they win over
        // the model's values.
        if(assessmentModel != null){
            mParam = assessmentModel;
            initUIData(assessmentModel);
        }else {
            mParam = new AssessmentModel();
        }

        if(!TextUtils.isEmpty(buildName)){
            mTvBuildName.setText(buildName);
            mParam.setBuildName(buildName);
        }

        if(!TextUtils.isEmpty(buildId)){
            mParam.setBuildId(buildId);
        }

        // The cursor shows only while the area field has focus, and dispatchTouchEvent removes
        // that focus on outside taps.
        mEditArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                mEditArea.setCursorVisible(isFocused);
            }
        });
    }

    /**
     * Copies only the non-empty model values into the widgets. House type "1" checks the residence
     * button and "2" the villa one, matching what checkInput writes back, and the area cursor
     * moves to the end. Room count gets back the 室 suffix that the picker listener strips. Floor
     * text is set only when both floor and total floor exist, so "5" and "10" give "在5楼 共10层".
     */
    private void initUIData(AssessmentModel assessmentModel){
        if(!TextUtils.isEmpty(assessmentModel.getBuildName())){
            mTvBuildName.setText(assessmentModel.getBuildName());
        }
        if(!TextUtils.isEmpty(assessmentModel.getHouseType())){
            mRbtnResidence.setChecked("1".equals(assessmentModel.getHouseType()));
            mRbtnVilla.setChecked("2".equals(assessmentModel.getHouseType()));
        }
        if(!TextUtils.isEmpty(assessmentModel.getHouseArea())){
            mEditArea.setText(assessmentModel.getHouseArea());
            mEditArea.setSelection(assessmentModel.getHouseArea().length());
        }
        if(!TextUtils.isEmpty(assessmentModel.getRoomNum())){
            mTvHouseType.setText(assessmentModel.getRoomNum() + "室");
        }
        if(!TextUtils.isEmpty(assessmentModel.getToward())){
            mTvDirect.setText(assessmentModel.getToward());
        }

        if(!TextUtils.isEmpty(assessmentModel.getFloor()) && !TextUtils.isEmpty(assessmentModel.getTotalfloor())){
            mTvFloor.setText(String.format(Locale.getDefault(), "在%s楼 共%s层", assessmentModel.getFloor(), assessmentModel.getTotalfloor()));
        }
    }

    private void changeStatusColor(){
        if(Build.VERSION.SDK_INT >= 21){
            getWindow().setStatusBarColor(ContextCompat.getColor(this,android.R.color.white));
        }
    }

    /**
     * 面积监听
     */
    private class mianDianWatcher implements TextWatcher {

        /**
         * Last text that matched areaReg, restored when an edit produces an invalid value.
         */
        String oldStr ;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs before each change: valid current text is remembered. Otherwise the previous
            // value is kept, or "" if none has been seen yet.
            if (Pattern.matches(areaReg, s))
                oldStr = s.toString();
            else
            if (oldStr == null)
                oldStr = "";
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Clearing the field is always allowed.
            if (TextUtils.isEmpty(s))
                return;
            //输入0，点字
            if (count == 1 && (s.charAt(0) == '0' || String.valueOf(s.charAt(0)).equals("."))){
                // When a single character was inserted and the text starts with 0 or a dot, the
                // first character is dropped. So typing "0" or "." into an empty field leaves it
                // empty, and typing 0 before "5" leaves "5". setText re-enters this watcher with
                // the shortened text, which then goes through the pattern check.
                mEditArea.setText(s.subSequence(1,s.length()));
                return;
            }
            // Any other invalid result is undone by restoring oldStr, with the cursor placed at
            // its end when that position exists. For example, a third decimal turning "12.34" into
            // "12.345" is rolled back.
            if (!Pattern.matches(areaReg, s)) {
                mEditArea.setText(oldStr);
                int len =  oldStr.length()==0?0:oldStr.length();
                if (len<= mEditArea.getText().toString().length())
                    mEditArea.setSelection(len);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Handles every click the view binder wires up, dispatching on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.real_build:
                // The search screen is flagged with isAssessment and started for a result, and the
                // pick arrives in onActivityResult.
                Intent intent = new Intent(view.getContext(), NativeSearchActivity.class);
                intent.putExtra("isAssessment", true);
                startActivityForResult(intent, REQUEST_CODE_BUILD_NAME);
                break;
            case R.id.real_house_type:
                KeyboardHelper.hideKeyboard(this);
                // Built once from the fixed houseRoom array; later taps reuse it and only reset
                // its selection and listener.
                if (houseRoomOptions == null) {
                    houseRoomOptions = new OptionsPickerView<>(this);
                    ArrayList<String> houseRoom_level = new ArrayList<>();
                    Collections.addAll(houseRoom_level, houseRoom);
                    houseRoomOptions.setPicker(houseRoom_level);
                    houseRoomOptions.setTitle("请选择居室数");
                    houseRoomOptions.setCyclic(false, false, false); //关闭循环
                }
                initHouseRoomPicker();
                break;
            case R.id.real_direct:
                KeyboardHelper.hideKeyboard(this);
                if (orientationOptions == null) {
                    // Orientation labels come from a string array resource and are kept in
                    // orientationArray, which the selection listener indexes.
                    orientationArray = getResources().getStringArray(R.array.orientation_array);
                    ArrayList<String> levelOption = new ArrayList<>();
                    Collections.addAll(levelOption, orientationArray);
                    orientationOptions = new OptionsPickerView<>(this);
                    orientationOptions.setPicker(levelOption);
                    orientationOptions.setTitle("请选择朝向");
                    orientationOptions.setCyclic(false, false, false); //关闭循环
                }
                initClaimPicker();
                break;
            case R.id.real_floor:

                // Builds 50 current-floor labels and, for each one, its own list of 50 total-floor
                // labels, giving a 50 by 50 two-column picker. Commit does not auto-dismiss, so
                // the listener can keep the picker open after an invalid pair.
                if (null == floorOptions) {
                    currentFloorList = new ArrayList<>();
                    totalFloorList = new ArrayList<>();
                    for (int i = 1; i <= 50; i++) {
                        currentFloorList.add("在" + i + "楼");
                        ArrayList<String> mFloorList = new ArrayList<>();
                        for (int j = 1; j <= 50; j++) {
                            mFloorList.add("共" + j + "层");
                        }
                        totalFloorList.add(mFloorList);
                    }
                    floorOptions = new OptionsPickerView<>(this);
                    floorOptions.setPicker(currentFloorList, totalFloorList,true);
                    floorOptions.setCyclic(false, false, false);
                    floorOptions.setCommitDismiss(false);
                }
                initFloorPicker();

                break;
            case R.id.tv_commit:
                checkInput();
                break;
        }
    }

    /**
     * Preselects the last orientation and replaces the listener each time the picker opens. A pick
     * updates the index, the model and the label from the same array entry.
     */
    private void initClaimPicker() {
        orientationOptions.setSelectOptions(claimOne);
        orientationOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                claimOne = options1;
                mParam.setToward(orientationArray[options1]);
                mTvDirect.setText(orientationArray[options1]);
            }
        });

        orientationOptions.show();
    }

    /**
     * 初始化居室数选择器
     */
    public void initHouseRoomPicker() {
        // Reopens at the last chosen room count. A pick at index 2, for example, shows "3室" and
        // stores "3" in the model.
        houseRoomOptions.setSelectOptions(houseRoomIndex);
        houseRoomOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                houseRoomIndex = options1;
                mTvHouseType.setText(houseRoom[options1]);
                mParam.setRoomNum(houseRoom[options1].replace("室", ""));
            }
        });
        houseRoomOptions.show();
    }

    private void initFloorPicker() {
        // Restores both column positions, then shows the picker. The listener rejects a current
        // floor above the total with a toast and leaves the picker open.
        floorOptions.setSelectOptions(floorIndexOne, floorIndexTwo);
        floorOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                if (options1 > options2) {
                    Toast.makeText(AssessmentRegisterActivity.this, "当前楼层不能高于总楼层", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Positions 4 and 9, for example, show "在5楼 共10层" and store floor "5" and total
                // "10". Equal positions are allowed, so the current floor may be the top floor.
                floorIndexOne = options1;
                floorIndexTwo = options2;
                mTvFloor.setText(currentFloorList.get(options1) + " " + totalFloorList.get(options1).get(options2));

                mParam.setFloor((options1 + 1) + "");
                mParam.setTotalfloor((options2 + 1) + "");
                // The picker is dismissed by hand because setCommitDismiss(false) turned off
                // automatic closing.
                floorOptions.dismiss();
            }
        });
        floorOptions.show();
    }


    /**
     * 校验输入并跳转
     * 1.小区名称不空
     * 2.面积不空：
     * 3.居室数不空
     * 4.朝向不空
     * 5.楼层不空
     */
    private void checkInput() {
        // House type is read from the radio buttons only at submit: "1" for residence and "2"
        // otherwise, so the villa value applies even when neither button is checked.
        if(mRbtnResidence.isChecked()){
            mParam.setHouseType("1");
        }else {
            mParam.setHouseType("2");
        }
        // The trimmed area is stored before validation so the check below sees it. The checks run
        // in order, and only the first missing value is reported.
        mParam.setHouseArea(mEditArea.getText().toString().trim());

        // Only the building id is required here, so a name without an id still fails.
        if (TextUtils.isEmpty(mParam.getBuildId())) {
            Toast.makeText(this, "请选择小区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mParam.getHouseArea())) {
            Toast.makeText(this, "请输入面积", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mParam.getRoomNum())) {
            Toast.makeText(this, "请选择户型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mParam.getToward())) {
            Toast.makeText(this, "请选择朝向", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mParam.getFloor()) || TextUtils.isEmpty(mParam.getTotalfloor())) {
            Toast.makeText(this, "请选择楼层", Toast.LENGTH_SHORT).show();
            return;
        }

        // With all fields present, the filled model is handed to the trend screen, and this screen
        // stays on the back stack.
        startActivity(HousePriceTrendForNewActivity.call2Trend(this, mParam));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request that returns RESULT_OK with data is treated as a building pick, reading
        // houseId and searchContext from the extras. Other results go to the base class.
        if (resultCode == RESULT_OK && null != data) {
            String houseId = data.getStringExtra("houseId");
            String buildName = data.getStringExtra("searchContext");
            mTvBuildName.setText(buildName);
            mParam.setBuildName(buildName);
            mParam.setBuildId(houseId);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    //判断触摸点是否在EditText内
    private boolean isInEditText(View view,MotionEvent event) {
        // Fills a fresh rectangle with the view's hit bounds and reports whether the touch point,
        // truncated to whole pixels, lies inside it.
        Rect mRect = new Rect();
        //获取 edittext 在父布局中的上下左右位置
        view.getHitRect(mRect);
        //判断触摸点是否在 edittext 范围内
        return mRect.contains((int) event.getX(), (int) event.getY());
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-downs are checked. One outside the area field drops its focus, which hides
        // the cursor through the focus listener. The event is still dispatched normally, so the
        // tapped view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) { //判断触屏事件
            if (!isInEditText(mEditArea,ev)){ //判断 触屏点是否在 edittext 中
                if(mEditArea.hasFocus()){
                    mEditArea.clearFocus();//清除 edittext 焦点
                }
            }

        }
        return super.dispatchTouchEvent(ev);
    }
}
