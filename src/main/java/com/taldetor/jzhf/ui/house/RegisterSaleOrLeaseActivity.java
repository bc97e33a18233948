/*
 * Runs a three-step house registration for sale or lease on one screen. mRegManager gathers the
 * data: initData fills in the case type and any values passed in, and the step fragments read and
 * write it when initView hands it to them with the current step. readHouseInfo copies the
 * remaining fields out of the house-info fragments. The next button moves forward through the
 * steps; on the last one it runs a repeat check, then uploads the house with its photo files. Back
 * moves one step back, and subclasses can override firstStep to change where back stops.
 */
package com.taldetor.jzhf.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.ReleaseRepository;
import com.taldetor.jzhf.model.AssessmentModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.RegisterHouseResult;
import com.taldetor.jzhf.model.ReleaseResult;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.PushAgentActivity;
import com.taldetor.jzhf.ui.house.fragment.ApartmentLayoutFragment;
import com.taldetor.jzhf.ui.house.fragment.BuildAddressFragment;
import com.taldetor.jzhf.ui.house.fragment.BuildFloorFragment;
import com.taldetor.jzhf.ui.house.fragment.BuildingUnitFragment;
import com.taldetor.jzhf.ui.house.fragment.HouseSaleFirstFragment;
import com.taldetor.jzhf.ui.house.fragment.OnLoadedListener;
import com.taldetor.jzhf.ui.house.fragment.RegisterUploadPhotoFragment;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;

import java.io.File;
import java.util.List;

/**
 * 委托出售、出租房源登记。The steps run in the order the fragments hand on: entrust type
 * (EntrustTypeFragment, AgentFragment), house type and estate (HouseSaleFirstFragment), then the
 * house itself with its photos; the last step publishes. Every fragment of the layout that
 * implements OnLoadedListener gets the registration and the step, and shows itself on its own step.
 */
public class RegisterSaleOrLeaseActivity extends BaseActivity {
    public static final String INTENT_PARAM_CASE_TYPE = "INTENT_PARAM_CASE_TYPE";
    /**
     * When present, true registers type "zz" and false registers "hz". When absent, the type in
     * mRegManager is left unset here.
     */
    public static final String INTENT_EXTRA_ZZ = "intent_extra_zz";
    /**
     * The intent action that, when there is no case-type extra, makes the screen a lease ("2")
     * rather than a sale ("1").
     */
    private static final String ACTION_LEASE = "uuapp.action.woyaochuzu";
    private static final String INTENT_EXTRA_PARAM_HOUSE_ID = "INTENT_PARAM_HOUSE_ID";
    private static final String INTENT_EXTRA_PARAM_KEYWORD = "INTENT_PARAM_KEYWORD";
    private static final String INTENT_PARAMS_ASSESSMENT = "AssessmentModel";
    /**
     * Request code of the estate search started by HouseSaleFirstFragment.
     */
    private static final int SEARCH = 4;

    /**
     * The steps are consecutive integers because onBackPressed steps back by decrementing.
     */
    public static final int STEP_ENTRUST_TYPE = 1;
    public static final int STEP_HOUSE_TYPE = 2;
    public static final int STEP_HOUSE_INFO = 3;

    /**
     * Shared with every step fragment through initView, so fields that one fragment sets are read
     * by later steps and by the upload.
     */
    protected HouseRegManager mRegManager = new HouseRegManager();
    protected HouseDetailsModel mHouseDetails;
    protected int mCurrentStep = STEP_ENTRUST_TYPE;
    /**
     * Starts true, so the first resume draws the first step.
     */
    private boolean needRefresh = true;
    private Button mBtnNextStep;
    private CenterTipsDialog centerTipsDialog;

    public static Intent navigateToRegist(Context context, String caseType) {
        Intent intent = new Intent(context, RegisterSaleOrLeaseActivity.class);
        intent.putExtra(INTENT_PARAM_CASE_TYPE, caseType);
        return intent;
    }

    /**
     * The estate picked in NativeSearchActivity goes back to the registration as its result.
     */
    public static void getSearchResult(Activity activity, String caseType, String houseId, String keyword) {
        // Called on the search screen: it returns RESULT_OK with the case type, estate id and
        // keyword, then closes that screen. onActivityResult here reads them back under the same
        // keys.
        Intent data = new Intent();
        data.putExtra(INTENT_PARAM_CASE_TYPE, caseType);
        data.putExtra(INTENT_EXTRA_PARAM_HOUSE_ID, houseId);
        data.putExtra(INTENT_EXTRA_PARAM_KEYWORD, keyword);
        activity.setResult(RESULT_OK, data);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_sale_or_lease);
        mBtnNextStep = (Button) findViewById(R.id.btn_next_step);
        mBtnNextStep.setOnClickListener(v -> {
            // Repeat presses reported by isFastDoubleClick are dropped, so one tap cannot advance
            // two steps or submit twice.
            if (PreventButtonContinueClickUtil.isFastDoubleClick()) return;
            nextStep();
        });
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        initData();
    }

    protected void initData() {
        String caseType = getIntent().getStringExtra(INTENT_PARAM_CASE_TYPE);
        if (TextUtils.isEmpty(caseType)) {
            // opened from the menu by its action alone: 我要出租 leases, 我要出售 sells
            caseType = ACTION_LEASE.equals(getIntent().getAction()) ? "2" : "1";
        }
        // The title treats any value other than "1" as a lease.
        mRegManager.setCase_type(caseType);
        ((TextView) findViewById(R.id.tv_title)).setText("1".equals(mRegManager.getCase_type()) ? "我要出售" : "我要出租");
        if (getIntent().hasExtra(INTENT_EXTRA_ZZ)) {
            mRegManager.setType(getIntent().getBooleanExtra(INTENT_EXTRA_ZZ, true) ? "zz" : "hz");
        }
        AssessmentModel model = (AssessmentModel) getIntent().getSerializableExtra(INTENT_PARAMS_ASSESSMENT);
        // An assessment carried in the intent pre-fills the estate, use, layout, floors and area,
        // so the user starts with them set.
        if (model != null) {
            mRegManager.setBuildname(model.getBuildName());
            mRegManager.setBuildid(model.getBuildId());
            mRegManager.setUsed(model.getHouseType());
            mRegManager.setRoom(model.getRoomNum());
            mRegManager.setHall(model.getHallNum());
            mRegManager.setBathroom(model.getToiletNum());
            mRegManager.setFloor(model.getFloor());
            mRegManager.setAllfloor(model.getTotalfloor());
            mRegManager.setArea(model.getHouseArea());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A photo just picked must not be redrawn away; every other return shows the step again.
        if (needRefresh) {
            initView();
        }
        // Reset after every resume, so setNeedRefresh(false) skips only the next one.
        needRefresh = true;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * Shows the current step: each step fragment shows or hides itself.
     */
    public void initView() {
        // Every attached fragment that implements OnLoadedListener gets the same manager, step and
        // house details, and decides for itself whether to show.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OnLoadedListener) {
                ((OnLoadedListener) fragment).onSaleRegisterInfoLoaded(mRegManager, mCurrentStep, mHouseDetails);
            }
        }
        // The button reads "发布" on the last step, where a press publishes, and "下一步" on the
        // others.
        mBtnNextStep.setText(mCurrentStep == STEP_HOUSE_INFO ? "发布" : "下一步");
    }

    private void nextStep() {
        // Example: on step 2 with no estate chosen, a toast shows and the step stays. With an
        // estate chosen, the step becomes 3 and initView redraws.
        switch (mCurrentStep) {
            case STEP_ENTRUST_TYPE:
                mCurrentStep = STEP_HOUSE_TYPE;
                break;
            case STEP_HOUSE_TYPE:
                if (TextUtils.isEmpty(mRegManager.getBuildid())) {
                    PromptUtil.showToast("请选择小区");
                    return;
                }
                mCurrentStep = STEP_HOUSE_INFO;
                break;
            case STEP_HOUSE_INFO:
                if (readHouseInfo()) {
                    submit();
                }
                // The last step never advances or redraws here; it stays shown while submit runs,
                // or after a failed read.
                return;
        }
        initView();
    }

    /**
     * Copies the fields the step fragments keep to themselves; false when the description holds a
     * sensitive word.
     */
    private boolean readHouseInfo() {
        // Only index 0 of the floor pair is used, and an empty value keeps the floor already in
        // the manager, such as one from the assessment.
        String floor = ((BuildFloorFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_buildFloorFragment)).getBuildFloor()[0];
        if (!TextUtils.isEmpty(floor)) {
            mRegManager.setFloor(floor);
        }
        mRegManager.setRoom(((ApartmentLayoutFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_apartmentLayoutFragment)).getApartmentLayoutInfo()[0]);
        // Use "3" takes a trade address. Other uses take building, unit, floor and number from the
        // unit fragment, except type "hz", which takes neither.
        if ("3".equals(mRegManager.getUsed())) {
            mRegManager.setTradeAddr(((BuildAddressFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_buildAddressFragment)).getBuildAddress());
        } else if (!"hz".equals(mRegManager.getType())) {
            BuildingUnitFragment unit = (BuildingUnitFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_buildingUnitFragment);
            mRegManager.setHouseRoof(unit.getHouseRoof());
            mRegManager.setHouseUnit(unit.getHouseUnit());
            // A non-empty unit floor overrides the floor set above, since it is written later.
            if (!TextUtils.isEmpty(unit.getHouseFloor())) {
                mRegManager.setFloor(unit.getHouseFloor());
            }
            mRegManager.setHouseNum(unit.getHouseNum());
        }
        // The check runs after the fields are copied, so they stay in the manager even when this
        // returns false.
        if (getPhotoFragment().containsSensitiveWord()) {
            PromptUtil.showToast(getString(R.string.house_sensitive_word_tips));
            return false;
        }
        return true;
    }

    protected RegisterUploadPhotoFragment getPhotoFragment() {
        return (RegisterUploadPhotoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_registerUploadPhotoFragment);
    }

    /**
     * A repeat check first; the house is registered only when it answers type true.
     */
    protected void submit() {
        // needLogin comes from the base class; when it returns true, nothing is sent.
        if (needLogin()) {
            return;
        }
        mRegManager.setUserid(PersonalRepository.getInstance().getUserInfos().getUserId());
        mRegManager.setCityid(CommonRepository.getInstance().getCurrentLocate().getCityID());
        // The photo files are collected once here and passed on to register.
        final List<File> files = getPhotoFragment().getPhotoFiles(true);
        showProgressBar("数据提交中", false);
        // This subscriber has no onCompleted, so the progress bar stays up from the check through
        // the upload. It is dismissed on error, on a refused check, or by register's own
        // subscriber.
        ReleaseRepository.getInstance().isRequestRepeat(false, "0")
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ReleaseResult>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(ReleaseResult releaseResult) {
                        super.onNext(releaseResult);
                        // True lets the upload go ahead; false shows the server's info in the
                        // error dialog.
                        if (releaseResult.getType()) {
                            register(files);
                        } else {
                            dismissProgressBar();
                            showReleaseErrorDialog(releaseResult.getInfo());
                        }
                    }
                });
    }

    private void register(List<File> files) {
        // The current time in milliseconds is sent with the upload.
        HouseRepository.getInstance().regHouseInfo(mRegManager, files, String.valueOf(System.currentTimeMillis()))
                .compose(bindToLifecycle())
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
                    public void onNext(RegisterHouseResult result) {
                        super.onNext(result);
                        if ("1".equals(result.getType())) {
                            // Entrusted to agents: watch the push; published by oneself: my entrusts.
                            if ("3".equals(mRegManager.getToSend())) {
                                Intent intent = new Intent(RegisterSaleOrLeaseActivity.this, PushAgentActivity.class);
                                intent.putExtra("isFirstPush", true);
                                intent.putExtra("caseType", result.getCaseType());
                                intent.putExtra("caseId", result.getCaseId());
                                startActivity(intent);
                            } else {
                                EntrustActivity.jumpToEntrustList(RegisterSaleOrLeaseActivity.this);
                            }
                            // Both success paths close this screen after opening the next one.
                            finish();
                        } else {
                            // A failed upload shows the server's info in the same dialog as a
                            // refused check.
                            showReleaseErrorDialog(result.getInfo());
                        }
                    }
                });
    }

    private void showReleaseErrorDialog(String msg) {
        // Built once and kept. Later errors only change the text and show it again, reusing the
        // listener set the first time.
        if (centerTipsDialog == null) {
            centerTipsDialog = new CenterTipsDialog(this);
            // Not cancelable, so it closes only through its two buttons.
            centerTipsDialog.setCancelable(false);
            centerTipsDialog.show();
            centerTipsDialog.setContents(msg);
            centerTipsDialog.setNegative("取消");
            centerTipsDialog.setPositive("立即查看");
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();
                }

                @Override
                public void onSelectedOk() {
                    centerTipsDialog.dismiss();
                    // Viewing opens the entrust list but leaves this screen open behind it.
                    EntrustActivity.jumpToEntrustList(RegisterSaleOrLeaseActivity.this);
                }
            });
        } else {
            centerTipsDialog.setContents(msg);
            centerTipsDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes one step back; from the first step it leaves.
        if (mCurrentStep > firstStep()) {
            mCurrentStep--;
            initView();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Back stops at this step; a subclass that starts later returns its own first step here.
     */
    protected int firstStep() {
        return STEP_ENTRUST_TYPE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the estate search of HouseSaleFirstFragment is handled; a cancelled search or
        // missing data changes nothing.
        if (resultCode == RESULT_OK && requestCode == SEARCH && data != null) {
            String buildName = data.getStringExtra(INTENT_EXTRA_PARAM_KEYWORD);
            String buildId = data.getStringExtra(INTENT_EXTRA_PARAM_HOUSE_ID);
            // Both id and name must be non-empty. The id is then passed to HouseSaleFirstFragment
            // as an int, so it must parse as one.
            if (!TextUtils.isEmpty(buildId) && !TextUtils.isEmpty(buildName)) {
                mRegManager.setBuildname(buildName);
                mRegManager.setBuildid(buildId);
                ((HouseSaleFirstFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_houseSaleFirstFragment))
                        .setBuildInfo(buildName, Integer.parseInt(buildId));
            }
        }
    }
}
