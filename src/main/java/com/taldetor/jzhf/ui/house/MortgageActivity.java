/*
 * Shows a mortgage-loan application screen for one property and submits the applicant's name and
 * phone. onCreate binds the views, reads the two models passed in the Intent built by
 * call2Mortgage, then fills the property summary and price from them. initData must run before
 * initView, which dereferences both models. The apply button runs the no-argument onViewClicked,
 * which validates the inputs and sends the request through ApartmentRepository. On a result it
 * shows a dialog whose buttons close the screen, while the View overload handles the back and
 * customer-service views.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.ApartmentRepository;
import com.taldetor.jzhf.model.AssessmentModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.apartment.model.InquiryFormModel;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog2;
import com.taldetor.jzhf.util.PromptUtil;

public class MortgageActivity extends BaseActivity {


    TextView mortgagePrice;
    TextView txtBuildInfo;
    EditText editName;
    EditText editPhone;
    TextView mTvTitle;
    Button mBtnApply;
    TextView mTvShare;
    private AssessmentModel assessmentModel;
    TextView mTxtFeature1;
    TextView mTxtFeature2;
    TextView mTxtFeature3;
    TextView mTxtSubTitle;
    TextView mTxtHouseType;

    private InquiryFormModel inquiryModel;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mortgage);
        setImmersiveStatusBar(true,0);
        // Binding must come before setTitle on the next line, because the overridden setTitle
        // writes into mTvTitle.
        ButterKnife.bind(this);
        setTitle("抵押贷款");
        mTvShare.setText("客服");
        initData();
        initView();
    }

    private void initView(){
        // Joins region, building and area with "·" and appends the square-metre sign, so an area
        // of 89 ends the text with "·89㎡".
        txtBuildInfo.setText(inquiryModel.getRegionName()+"·"+assessmentModel.getBuildName()+"·"+assessmentModel.getHouseArea()+"㎡");
        mortgagePrice.setText(inquiryModel.getHftDyTotalPrice());
        editName.addTextChangedListener(new TextWatcher() {
            // Holds the text from just before each edit so that a rejected change can be reverted.
            private String oldStr;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                oldStr = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 变化后的字符串不符合规则（只允许字母、数字和汉字）时，不允许输入
                if (!charSequence.toString().matches("[a-zA-Z\\d\\u4e00-\\u9fa5]*")) {
                    // 将没有变化的字符串显示出来
                    editName.removeTextChangedListener(this);
                    // The watcher was removed just above, so restoring oldStr does not re-enter
                    // onTextChanged. The cursor then goes to the end and the watcher is re-added.
                    // Typing "-" into an empty field fails the pattern and the field returns to
                    // empty.
                    editName.setText(oldStr);
                    editName.setSelection(oldStr.length());
                    editName.addTextChangedListener(this);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // House type "2" selects one suffix. Any other value, including null, selects the other,
        // since the constant is on the left of equals.
        if("2".equals(assessmentModel.getHouseType())){
            mTxtHouseType.setText("的别墅");
        }else {
            mTxtHouseType.setText("的住宅");
        }
    }

    /**
     * Sends titles to the custom title TextView, so it must not be called before ButterKnife.bind.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    private void setBoldText(TextView textView) {
        TextPaint textPaint = textView.getPaint();
        textPaint.setFakeBoldText(true);
    }

    /**
     * The extra keys used here must match the ones initData reads back.
     */
    public static Intent call2Mortgage(Context context, AssessmentModel mAssessmentModel, InquiryFormModel inquiryModel){
        Intent intent = new Intent(context,MortgageActivity.class);
        intent.putExtra("AssessmentModel",mAssessmentModel);
        intent.putExtra("InquiryFormModel",inquiryModel);
        return intent;
    }

    private void initData() {

        Intent intent = getIntent();
        assessmentModel = (AssessmentModel) intent.getSerializableExtra("AssessmentModel");
        inquiryModel = (InquiryFormModel) intent.getSerializableExtra("InquiryFormModel");

        setBoldText(mTxtSubTitle);
        setBoldText(mTxtFeature1);
        setBoldText(mTxtFeature2);
        setBoldText(mTxtFeature3);

    }

    /**
     * The checks run in order and stop at the first failure: an empty name, then an empty phone
     * (each shows the field's hint as the toast), then a phone that does not fully match the
     * reg_phone_number pattern.
     */
    public void onViewClicked() {
        if (TextUtils.isEmpty(editName.getText())){
            PromptUtil.showToast(editName.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(editPhone.getText())){
            PromptUtil.showToast(editPhone.getHint().toString());
            return;

        }

        if (!editPhone.getText().toString().matches(getString(R.string.reg_phone_number))){
            PromptUtil.showToast(getString(R.string.error_phone_number));
            return;
        }

        // The progress bar is dismissed in onNext, onCompleted and onError, so it is hidden
        // however the request ends. bindToLifecycle ties the subscription to this activity's
        // lifecycle.
        showProgressBar();
        ApartmentRepository.getInstance()
                .applyMortgage(editName.getText().toString(), editPhone.getText().toString(),getLocateCityID(),inquiryModel,assessmentModel)
                .compose(this.<ResultDataWithInfoModel<Object>>bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>() {
                    @Override
                    public void onNext(ResultDataWithInfoModel<Object> model) {
                        super.onNext(model);
                        // Any emitted result counts as success; the model's content is not checked
                        // here.
                        showApplySucceed();
                        dismissProgressBar();
                    }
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
                });

    }

    private void showApplySucceed() {
        final CenterTipsDialog2 centerTipsDialog = new CenterTipsDialog2(this);
        centerTipsDialog.show();
        centerTipsDialog.setTitle("申请成功");
        centerTipsDialog.setContents("恭喜您完成贷款申请。贷款顾问稍后会联系您，请保存手机畅通！");
        centerTipsDialog.setPositive("知道了");
        // The confirm and close actions both dismiss the dialog and finish the activity, so the
        // screen closes whichever way the user leaves the dialog.
        centerTipsDialog.setOnSelectListener(new CenterTipsDialog2.OnSelectWhichListener() {
            @Override
            public void onSelectedOk() {
                centerTipsDialog.dismiss();
                finish();
            }
        });
        centerTipsDialog.setOnClickCloseListener(new CenterTipsDialog2.OnCancelListener() {
            @Override
            public void onClickClose() {
                centerTipsDialog.dismiss();
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_share:
                // When needLogin returns true, nothing further happens here and no chat is
                // started.
                if(needLogin()) return;
                startchat("618239");
                break;
        }
    }
}
