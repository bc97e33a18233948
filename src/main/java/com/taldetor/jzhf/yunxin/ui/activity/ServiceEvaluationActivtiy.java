/*
 * Screen where a user rates the agent behind a house listing, opened through an intent that
 * carries a HouseDetailsModel. onCreate binds the views and reads the model, and closes at once if
 * the model is absent; otherwise it requests the agent's details and fills the tag grid. The user
 * picks stars, ticks tags, writes a message and may tick the anonymous box. submit then collects
 * all of this into a VrEvaluateBody and posts it with vrServiceEva, closing the screen once the
 * response arrives. Both requests are tied to the activity lifecycle through bindToLifecycle.
 */
package com.taldetor.jzhf.yunxin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.SearchRepository;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.entrust.adapter.EvaluateAdapter;
import com.taldetor.jzhf.ui.entrust.widget.RatingBarView;
import com.taldetor.jzhf.ui.widget.GridViewForScrollView;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import com.taldetor.jzhf.yunxin.model.VrEvaluateBody;

import java.util.ArrayList;
import java.util.List;

public class ServiceEvaluationActivtiy extends BaseActivity {
    /**
     * Fixed tag labels shown in the grid; the server receives 1-based indices into this array, not
     * the text.
     */
    public static final String[] evaluteDataLease = new String[]{"讲解有待提升", "专业度有待提升", "反馈比较及时", "服务有待提升"};
    private static final String INTENT_PARAMS_HOUSE_DETAIL = "intent_params_house_detail";
    private HouseDetailsModel detailModel;

    /**
     * The model is read back with getSerializableExtra, so HouseDetailsModel has to travel as a
     * Serializable extra under this key.
     */
    public static Intent navigatetoServiceEvaluationActivtiy(Context context,
                                                             HouseDetailsModel detailModel) {
        Intent intent = new Intent(context, ServiceEvaluationActivtiy.class);
        intent.putExtra(INTENT_PARAMS_HOUSE_DETAIL, detailModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_evaluation_activtiy);
        // Views must be bound before queryTag uses mGrid and before any callback writes to the
        // text views.
        ButterKnife.bind(this);
        detailModel = (HouseDetailsModel) getIntent().getSerializableExtra(INTENT_PARAMS_HOUSE_DETAIL);
        // Without a model there is no archive id to query or case to rate, so the screen closes
        // and the queries are skipped.
        if (detailModel == null) {
            finish();
            return;
        }
        // queryTag has to run during onCreate, because submit reads mAdapter and would fail if it
        // were still null.
        queryAgentUserInfo();
        queryTag();
    }

//<editor-fold desc="服务评价">

    // Views are bound by ServiceEvaluationActivtiy$$ViewBinder
    Toolbar mToolbarActionbar;
    ImageView mImgHead;
    TextView mTvUserName;
    TextView mTvCompanyName;
    TextView mTvCenter;
    RatingBarView mCustomRatingbar;
    GridViewForScrollView mGrid;
    EditText mEditMessageBoard;
    CheckBox mChceckBox;
    TextView mTvSubmit;

    /**
     * Only the button label changes here; submit does the actual anonymising by reading the check
     * box and leaving out wxId.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mTvSubmit.setText("匿名提交");
        } else {
            mTvSubmit.setText("提交");
        }
    }

    public void submit() {
        // Only a negative star count is rejected, so a rating of zero stars passes this check and
        // is submitted.
        if (mCustomRatingbar.getStarCount()<0){
            Toast.makeText(this,"请先评分后再次提交",Toast.LENGTH_SHORT).show();
            return;
        }
        UserModel userInfos = PersonalRepository.getInstance().getUserInfos();
        // With no stored user info the method returns silently, without any toast.
        if (userInfos==null)return;
        VrEvaluateBody vrEvaluateBody = new VrEvaluateBody();
        vrEvaluateBody.setCaseId(detailModel.getVipCaseId());
        vrEvaluateBody.setCaseType(detailModel.getCaseType());
        vrEvaluateBody.setArchiveId(detailModel.getArchiveId());

        // wxId is sent only when the anonymous box is unticked. Each replace call removes every
        // occurrence of its tag, not just a leading one; for example "wd_123" becomes "123".
        if (!mChceckBox.isChecked()&&!TextUtils.isEmpty(userInfos.getWxId()))
            vrEvaluateBody.setWxId(userInfos.getWxId().replace("uu_","").replace("wd_","").replace("ld_",""));
        vrEvaluateBody.setCityId(CommonRepository.getInstance().getCurrentLocate().getCityID());
        vrEvaluateBody.setEvaContent(mEditMessageBoard.getText().toString());
        // The star count is sent as text, e.g. 4 becomes "4".
        vrEvaluateBody.setEvaStar(String.valueOf(mCustomRatingbar.getStarCount()));
        // Checked tag positions are shifted to 1-based and joined with commas. For example,
        // positions 0 and 2 become "1,3". If no tag is checked, the field is left unset.
        if (mAdapter.getCheckedEvaluate().size()>0){
            List<Integer> list=new ArrayList<>();
            for (Integer evaluteIndex:mAdapter.getCheckedEvaluate()) {
                list.add(evaluteIndex+1);
            }
            vrEvaluateBody.setEvaTagIndex(TextUtils.join(",",list));
        }
        SearchRepository.getInstance().vrServiceEva(vrEvaluateBody)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        dismissProgressBar();
                        Toast.makeText(ServiceEvaluationActivtiy.this,"提交成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    // Errors only reach the default subscriber; the screen stays open with its
                    // input intact.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    private EvaluateAdapter mAdapter;

    /**
     * No request is made here: the adapter is filled synchronously from the fixed label array.
     */
    private void queryTag() {
        mAdapter = new EvaluateAdapter(this, R.layout.item_evaluate_vr);
        mGrid.setAdapter(mAdapter);
        mAdapter.setEvaluateList(evaluteDataLease);

    }

    public void queryAgentUserInfo() {
        SearchRepository.getInstance()
                .searchAgentById(detailModel.getArchiveId())
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<AgentModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgressBar();
                    }
                    // Unlike onCompleted, this override does not call super, so the default error
                    // handling is bypassed and only the progress bar is dismissed.
                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                    }
                    @Override
                    public void onNext(AgentModel agentModel) {
                        super.onNext(agentModel);
                        // A null result leaves the header views as they are.
                        if (agentModel != null) {
                            showAgentUserInfo(agentModel);
                        }
                    }
                });
    }

    /**
     * The photo and the name come from the house model; only the company name comes from the
     * fetched agent. The photo is cropped to a circle, and default_head is shown while it loads or
     * if loading fails.
     */
    public void showAgentUserInfo(AgentModel agentModel) {
        Glide.with(this).load(detailModel.getCurrUserPhotoUrlPath())
                .transform(new GlideCircleTransform(MyApplication.getContext()))
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head)
                .into(mImgHead);
        mTvUserName.setText(detailModel.getCurrUserName());
        mTvCompanyName.setText(agentModel.getCompCname());
    }
//</editor-fold>
}
