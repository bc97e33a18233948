/*
 * Lets a user report a house listing. It reads a HouseDetailsModel from the launching intent and
 * fills the adapter with five fixed reasons, a sale set for case type "1" or "3" and a lease set
 * otherwise. It also colours the trailing link of the rule text. Commit requires a selected reason
 * and a user for whom needLogin() returns false, then sends the complaint with a 1-based reason
 * code. On completion a dialog offers to open ReleaseEntrustActivity for the listing's agent, and
 * tapping the rule text opens the listing's rule page in Web2Activity.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.HouseReportModel;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.Web2Activity;
import com.taldetor.jzhf.ui.house.adapter.HouseReportAdapter;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.util.PromptUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HouseReportActivity extends BaseActivity {
    private HouseReportAdapter houseReportAdapter;
    RecyclerView mRecycleReport;
    TextView mTvRule;

    /**
     * The two lists differ only in their second entry, and position matters because the submitted
     * code is index plus one, e.g. "价格不真实" at index 2 is sent as "3"; Arrays.asList makes them
     * fixed-size.
     */
    private List<String> dataSale = Arrays.asList(new String[]{"房源不存在","房源已出售","价格不真实","图片不真实","服务态度不好（不涉及赔付）"});
    private List<String> dataLease = Arrays.asList(new String[]{"房源不存在","房源已出租","价格不真实","图片不真实","服务态度不好（不涉及赔付）"});
    /**
     * Extra key shared by call2HouseReportActivity, which stores the model, and initialize, which
     * reads it with getSerializableExtra.
     */
    public static final String INTENT_PARAM_HOUSE_DETAIL_MODEL = "intent_param_house_detail_model";

    /**
     * Stays null when the intent has no model; then the reason list is empty and neither click
     * sends a request nor opens a page.
     */
    private HouseDetailsModel mHouseDetails;

    /**
     * Only builds the intent; the caller must start it.
     */
    public static Intent call2HouseReportActivity(Context context,HouseDetailsModel model) {
        Intent intent = new Intent(context,HouseReportActivity.class);
        intent.putExtra(INTENT_PARAM_HOUSE_DETAIL_MODEL,model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_report);
        // Must run before initialize, which dereferences mRecycleReport and mTvRule that this
        // binding sets.
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        mRecycleReport.setLayoutManager(new LinearLayoutManager(this));
        houseReportAdapter = new HouseReportAdapter();
        mRecycleReport.setAdapter(houseReportAdapter);

        List<HouseReportModel> houseReportModels = new ArrayList<>();
        mHouseDetails = (HouseDetailsModel) getIntent().getSerializableExtra(INTENT_PARAM_HOUSE_DETAIL_MODEL);
        if(mHouseDetails != null){
            // Any case type other than "1" or "3", including null, falls through to the lease
            // reasons.
            if("1".equals(mHouseDetails.getCaseType()) || "3".equals(mHouseDetails.getCaseType())){
                for(int i = 0;i<dataSale.size();i++){
                    // Only the first reason gets true, so five reasons yield true, false, false,
                    // false, false.
                    houseReportModels.add(new HouseReportModel(dataSale.get(i),i==0?true:false));
                }
            }else{
                for(int i = 0;i<dataLease.size();i++){
                    houseReportModels.add(new HouseReportModel(dataLease.get(i),i==0?true:false));
                }
            }
        }
        // Called even when the list is empty because the model was missing.
        houseReportAdapter.setData(houseReportModels);

        mTvRule.setText("\"假一赔百\"房源均为真实存在、真实在售（在租）、真实图片、真实价格的房源。用户在发布委托看房后，发现\"假一赔百\"房源有符合上述四个特点的，可进行...点击了解详情");
        // The text is read back so the span offsets are computed on the exact string shown.
        String text = mTvRule.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4daaf0"));
        // lastIndexOf is needed because "点" also appears earlier in "特点"; the last match starts
        // "点击了解详情", which is coloured through to the end.
        spannableString.setSpan(foregroundColorSpan, text.lastIndexOf("点"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRule.setText(spannableString);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // A selected index of -1 means no reason is chosen, so the user is prompted and
                // nothing is sent.
                if(houseReportAdapter != null && -1 == houseReportAdapter.getSelectedIndex()){
                    PromptUtil.showToast("请选择举报原因");
                    return;
                }

                if(needLogin()){
                    return;
                }

                UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                // If the user info, adapter or model is missing, the click ends silently with no
                // request.
                if(userModel != null && houseReportAdapter != null && mHouseDetails != null){
                    // The reason code is the selected index plus one as a string, e.g. index 0
                    // gives "1"; bindToLifecycle ties the subscription to the activity's
                    // lifecycle.
                    HouseRepository.getInstance()
                            .trueHouseCompalaint(mHouseDetails.getArchiveId(),mHouseDetails.getVipCaseId(),mHouseDetails.getCaseType(),userModel.getUserId(),(houseReportAdapter.getSelectedIndex()+1) + "")
                            .compose(bindToLifecycle())
                            .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<Object>>(){
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    // The progress bar shown here is dismissed in both onCompleted
                                    // and onError.
                                    showProgressBar();
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                    // The follow-up dialog appears only after successful
                                    // completion, never after an error.
                                    dismissProgressBar();

                                    //请求成功了进行弹窗
                                    final CenterTipsDialog dialog = new CenterTipsDialog(HouseReportActivity.this);
                                    dialog.show();
                                    dialog.setContents("系统检测到该经纪人没有给您提供过看房服务，立即给TA发委托，并完成带看后再进行反馈吧！");
                                    dialog.setContentCenter();
                                    dialog.setNegative("取消");
                                    dialog.setPositive("立即去发布");
                                    dialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                                        @Override
                                        public void onSelectedCancel() {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onSelectedOk() {
                                            dialog.dismiss();
                                            //判断是否已把对方拉入黑名单
                                            if(NIMClient.getService(FriendService.class).isInBlackList(mHouseDetails.getArchiveId())){
                                                Toast.makeText(HouseReportActivity.this,"你已把对方屏蔽，暂时不能发起此服务",Toast.LENGTH_SHORT).show();
                                                return;
                                            }

                                            //判断真房源定位
                                            if(checkCurrentIsRealLocate()){
                                                Intent intent = new Intent(HouseReportActivity.this, ReleaseEntrustActivity.class);
                                                intent.putExtra("case_type",mHouseDetails.getCaseType());
                                                intent.putExtra("vip_type","1");

                                                AgentModel agentModel = new AgentModel();
                                                agentModel.setUserName(mHouseDetails.getCurrUserName());
                                                agentModel.setId(mHouseDetails.getArchiveId());
                                                agentModel.setPortrait(mHouseDetails.getCurrUserPhotoUrlPath());
                                                // Registration ids are set only for a non-empty
                                                // houseReg, as a one-element array.
                                                if(!TextUtils.isEmpty(mHouseDetails.getHouseReg())){
                                                    String[] str = {mHouseDetails.getHouseReg()};
                                                    agentModel.setRegIds(str);
                                                }

                                                // ReleaseEntrustActivity receives the case type, vip
                                                // type "1" and the agent model built from the
                                                // listing's current user.
                                                intent.putExtra("agent",agentModel);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    dismissProgressBar();
                                }
                            });
                }
                break;
            case R.id.tv_rule:
                // The rule page opens only when both the model and its rule URL are present.
                if(mHouseDetails != null && !TextUtils.isEmpty(mHouseDetails.getRealHouseRule())){
                    Intent intent = new Intent(this, Web2Activity.class);
                    intent.putExtra("url",mHouseDetails.getRealHouseRule());
                    intent.putExtra("title", "真房源详细规则");
                    startActivity(intent);
                }
                break;
        }
    }
}
