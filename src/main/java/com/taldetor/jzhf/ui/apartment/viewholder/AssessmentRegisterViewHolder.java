/*
 * Drives the assessment registration form. It keeps typed values in a fixed "number plus unit"
 * format, fills in orientation, decoration and community from pickers or a search screen, and
 * collects everything into one AssessmentModel. The constructor binds the views and then gives the
 * area, room, hall, toilet and floor fields a Watcher. Each Watcher appends that field's unit,
 * rejects input that fails its pattern, and moves focus on once the value is complete. Picker
 * choices and the search result go straight into mParam. getEvaluateConfig then adds the typed
 * values, with their units stripped, and returns that same mParam instance.
 */
package com.taldetor.jzhf.ui.apartment.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.AssessmentModel;
import com.taldetor.jzhf.ui.house.NativeSearchActivity;
import com.taldetor.jzhf.ui.widget.pickerview.OptionsPickerView;
import com.taldetor.jzhf.util.KeyboardHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 评估登记页VH
 */
public class AssessmentRegisterViewHolder {
    /**
     * These fields have package access so the ViewBinder in the same package can assign and clear
     * them; they are null until ButterKnife.bind runs.
     */
    TextView textGetMore;
    TextView textOrientation;
    EditText editShi;
    EditText editTing;
    EditText editWei;
    public EditText editFloor;
    public EditText editFloorAll;
    RadioButton rBtnHouse;
    RadioButton rBtnVilla;
    EditText editHouseArea;
    EditText editHouseSite;
    EditText editHouseNum;
    TextView textCommunityName;
    TextView edtDecoration;
    /**
     * onActivityResult accepts only results carrying this code, which marks a return from the
     * community search screen.
     */
    private static final int REQUEST_CODE_BUILD_NAME=233;
    private OptionsPickerView<String> orientationOptions;
    private String[] orientationArray;
    /**
     * This is the index last chosen in the orientation picker, so reopening the picker starts
     * there; 0 selects the first entry the first time.
     */
    private int claimOne=0;
    private OptionsPickerView<String> decorateOptions;
    private String[] decorateArray;
    /**
     * This is the index last chosen in the decoration picker, used the same way as claimOne.
     */
    private int decorateOne=0;
    /**
     * This single model is filled in bit by bit: by picker choices, by onActivityResult, and
     * finally by getEvaluateConfig.
     */
    private AssessmentModel mParam=new AssessmentModel();

    public AssessmentRegisterViewHolder(View itemView) {
        // Binding must happen first, because the watcher setup below dereferences fields that stay
        // null until this call.
        ButterKnife.bind(this,itemView);
        // The area field allows one to six digits with no leading zero and up to two decimals. For
        // example, typing 12.5 produces "12.5平米". Because nextEdt is null, reaching a full value
        // such as "12.50平米" moves focus nowhere.
        editHouseArea.addTextChangedListener(new Watcher(editHouseArea,null,
                "平米","[1-9]\\d{0,5}(\\.\\d{0,2})?","(0|[1-9]\\d{0,5})\\.\\d{2}平米"));
        // The room, hall and toilet fields each accept one digit and form a chain. For example,
        // typing 3 gives "3室", which matches "\d室", so focus jumps to editTing; from there a digit
        // jumps to editWei.
        editShi.addTextChangedListener(new Watcher(editShi,editTing,"室",
                "\\d","\\d室"));
        editTing.addTextChangedListener(new Watcher(editTing,editWei,"厅",
                "\\d","\\d厅"));
        editWei.addTextChangedListener(new Watcher(editWei,null,"卫",
                "\\d","\\d卫"));
        // The floor field accepts one or two digits without a leading zero. Focus moves to
        // editFloorAll only for a two-digit value such as "12层"; "5层" does not match "[1-9]\d层".
        editFloor.addTextChangedListener(new Watcher(editFloor,editFloorAll,"层",
                "[1-9]\\d?","[1-9]\\d层"));
    }

    /**
     * This method is reached from the binder's watcher with onTextChanged's arguments. If the
     * field was empty and one character is typed, a leading '0' is dropped (for example "0"
     * becomes ""), and any other character is wrapped, so "5" becomes "共5层" with the cursor at the
     * end. If one character is inserted later, for example "2" before 层 in "共5层", the text is
     * rebuilt as "共52层" and the cursor is placed before 层. Deleting any single character empties
     * the whole field.
     */
    void editFloorAll(CharSequence s, int start, int before, int count){
        if(start==0&&before==0&&count==1){
            if(s.charAt(0)=='0'){
                String withoutPrefix=s.toString().replace("共","");
                editFloorAll.setText(withoutPrefix.subSequence(1,withoutPrefix.length()));
            }else{
                editFloorAll.setText("共"+s.toString().replace("共","")
                        .replace("层","")+"层");
                editFloorAll.setSelection(editFloorAll.getText().length());
            }
        }
        if(start>0&&before==0&&count==1){
            String temp=s.toString().replace("共","").replace("层","");
            editFloorAll.setText("共"+temp+"层");
            editFloorAll.setSelection(editFloorAll.getText().length()-1);
        }
        if(before==1&&count==0){
            editFloorAll.setText(null);
        }
    }

    /**
     * The host context is cast to Activity, so these rows must sit in an Activity. The search
     * screen's result only arrives if that Activity forwards onActivityResult to this holder.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.linear_chose_community:
                Intent intent=new Intent(v.getContext(), NativeSearchActivity.class);
                intent.putExtra("isAssessment",true);
                ((Activity)v.getContext()).startActivityForResult(intent, REQUEST_CODE_BUILD_NAME);
                break;
            case R.id.linear_towards:
                KeyboardHelper.hideKeyboard((Activity) v.getContext());
                // Each picker and its string array are built only once per holder and then reused.
                // The array is kept so the listener can turn a chosen index back into its text.
                if (orientationOptions==null){
                    orientationArray= v.getContext().getResources().getStringArray(R.array.orientation_array);
                    ArrayList<String> ranges = new ArrayList<>();
                    Collections.addAll(ranges, orientationArray);
                    orientationOptions = new OptionsPickerView<>(v.getContext());
                    orientationOptions.setPicker(ranges);
                    orientationOptions.setTitle("请选择朝向");
                    orientationOptions.setCyclic(false, false, false);
                }
                initClaimPicker();
                break;
            case R.id.linear_decorate: {
                KeyboardHelper.hideKeyboard((Activity) v.getContext());
                if (decorateOptions==null){
                    decorateArray= v.getContext().getResources().getStringArray(R.array.assessment_decoration_array);
                    ArrayList<String> ranges = new ArrayList<>();
                    Collections.addAll(ranges, decorateArray);
                    decorateOptions = new OptionsPickerView<>(v.getContext());
                    decorateOptions.setPicker(ranges);
                    decorateOptions.setTitle("请选择装修");
                    decorateOptions.setCyclic(false, false, false);
                }
                initDecoratePicker();
                break;
            }
        }
    }

    /**
     * On every open, the picker is preset to the last chosen index and gets a fresh listener. A
     * selection stores its index, saves the text as the renovation value in mParam and shows the
     * same text in edtDecoration.
     */
    private void initDecoratePicker() {
        decorateOptions.setSelectOptions(decorateOne);
        //设置选择监听
        decorateOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                decorateOne =options1;
                mParam.setRenovation(decorateArray[options1]);
                edtDecoration.setText(decorateArray[options1]);
            }
        });
        decorateOptions.show();
    }

    /**
     * This works the same way as initDecoratePicker, but for orientation: a selection updates
     * claimOne, the toward value in mParam and textOrientation.
     */
    private void initClaimPicker() {
        orientationOptions.setSelectOptions(claimOne);
        //设置选择监听
        orientationOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                claimOne =options1;
                mParam.setToward(orientationArray[options1]);
                textOrientation.setText(orientationArray[options1]);
            }
        });
        orientationOptions.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results are ignored, which leaves the community name
        // and id unchanged.
        if(requestCode == REQUEST_CODE_BUILD_NAME && resultCode == Activity.RESULT_OK) {
            String houseId = data.getStringExtra("houseId");
            String localSearch = data.getStringExtra("searchContext");
            textCommunityName.setText(localSearch);
            // The build name saved here is later used by getEvaluateConfig as the prefix of
            // floorBuilding.
            mParam.setBuildName(localSearch);
            mParam.setBuildId(houseId);
        }
    }

    /***
     * 返回赋值完全的AssessmentModel对象
     */
    public AssessmentModel getEvaluateConfig(){
        // getNumDot removes the unit, so "12.5平米" is stored as "12.5"; an empty field is stored as
        // null.
        mParam.setHouseArea(getNumDot(editHouseArea.getText().toString()));
        // House type "2" is used only when the villa button is checked; in every other case,
        // including when neither button is checked, the type is "1".
        if(rBtnVilla.isChecked()){
            mParam.setHouseType("2");
        }else{
            mParam.setHouseType("1");
        }
        mParam.setRoomNum(getNum(editShi.getText().toString()));
        mParam.setHallNum(getNum(editTing.getText().toString()));
        mParam.setToiletNum(getNum(editWei.getText().toString()));
        mParam.setHouseSite(editHouseSite.getText().toString());
        // An empty site text gives null. An all-digit text such as "3" becomes buildName + "3号楼".
        // Any other text is appended to buildName as typed.
        if(TextUtils.isEmpty(editHouseSite.getText())){
            mParam.setFloorBuilding(null);
        }else{
            if(editHouseSite.getText().toString().matches("\\d+")) {
                mParam.setFloorBuilding(mParam.getBuildName() + editHouseSite.getText().toString() + "号楼");
            }else{
                mParam.setFloorBuilding(mParam.getBuildName()+editHouseSite.getText().toString());
            }
        }
        mParam.setHouseNumber(editHouseNum.getText().toString());
        mParam.setFloor(getNum(editFloor.getText().toString()));
        // getNum takes the first run of digits, so "共12层" becomes "12" and "3室" becomes "3".
        mParam.setTotalfloor(getNum(editFloorAll.getText().toString()));
        return mParam;
    }

    /***
     * 获得列表登记页输入框中的数字
     */
    private String getNum(String editStr){
        // This returns the first run of digits in editStr, or null when it has none, for example
        // when the field is empty.
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(editStr);
        if(m.find()){
            return m.group();
        }
        return null;
    }

    /***
     * 获得列表登记页输入框中的小数及整数
     */
    private String getNumDot(String editStr){
        // This matches the first integer or decimal number. The fraction needs at least one digit
        // after the point, so "12.平米" yields "12".
        Pattern pattern = Pattern.compile("\\d+(\\.\\d+)?");
        Matcher matcher = pattern.matcher(editStr);
        if(matcher.find()){
            return matcher.group();
        }
        return null;
    }

    /**
     * Each Watcher serves one field. passReg, stored as tempReg, is the accepted value without its
     * unit; nextReg is the complete value, unit included, that moves focus to nextEdt when nextEdt
     * is not null.
     */
    private class Watcher implements TextWatcher {
        private EditText currentEdt,nextEdt;
        private String oldStr,fixUnit,tempReg,nextReg;

        Watcher(EditText editText,EditText nextEdt,String fixUnit,String passReg,String nextReg){
            this.currentEdt=editText;
            this.nextEdt=nextEdt;
            this.fixUnit=fixUnit;
            this.tempReg=passReg;
            this.nextReg =nextReg;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The text before the change is saved so input that fails tempReg can be restored
            // exactly.
            oldStr=s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A one-character delete, such as removing 室 from "3室", empties the whole field. The
            // watcher is detached around setText so its own edit doesn't run through this method
            // again.
            if(before==1&&count==0){
                currentEdt.removeTextChangedListener(this);
                currentEdt.setText(null);
                currentEdt.addTextChangedListener(this);
            }
            if (count > 0) {
                // Every copy of the unit is stripped before matching. For example, typing 4 into
                // "3室" gives curNum "34", which fails "\d", so the text goes back to "3室".
                String curNum=s.toString().replace(fixUnit,"");
                if(curNum.matches(tempReg)){
                    String text=curNum+fixUnit;
                    currentEdt.removeTextChangedListener(this);
                    currentEdt.setText(text);
                    currentEdt.setSelection(text.length());
                    currentEdt.addTextChangedListener(this);
                    if(text.matches(nextReg)){
                        if(nextEdt!=null)
                        nextEdt.requestFocus();
                    }
                }else{
                    currentEdt.removeTextChangedListener(this);
                    currentEdt.setText(oldStr);
                    currentEdt.setSelection(oldStr.length());
                    currentEdt.addTextChangedListener(this);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
