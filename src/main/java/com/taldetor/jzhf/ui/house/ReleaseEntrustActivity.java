/*
 * Walks a user through describing a house-finding request (service and fee, house type, then area
 * or a specific building) and submits it, or, in modify mode, hands the edited request back to the
 * caller. initData builds or receives a ReleaseBean. initView lays out the current step and pushes
 * the bean to every fragment that implements OnRealseLoadedListener. The next-step button makes
 * nextStepByState read those fragments back into the bean and move mCurrentStep. Submission runs
 * getData, then getReleaseData, then nextPage, which may first ask for a phone number, and finally
 * skipPay, which posts the order. releaseInfo and mCurrentStep are the state that every step reads
 * and writes.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.EntrustResultRepository;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.data.repository.ReleaseRepository;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.EntrustOrderResult;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.PriceModel;
import com.taldetor.jzhf.model.RedPackageNumModel;
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.model.ReleaseResult;
import com.taldetor.jzhf.model.ResultDataWithInfoModel;
import com.taldetor.jzhf.model.ResultDataWithUrlModel;
import com.taldetor.jzhf.model.UserModel;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.entrust.PushAgentActivity;
import com.taldetor.jzhf.ui.entrust.VerificationPhoneDialog;
import com.taldetor.jzhf.ui.house.fragment.AgencyFeeFragment;
import com.taldetor.jzhf.ui.house.fragment.AgentFragment;
import com.taldetor.jzhf.ui.house.fragment.ApartmentLayoutFragment;
import com.taldetor.jzhf.ui.house.fragment.BuiltAreaFragment;
import com.taldetor.jzhf.ui.house.fragment.DecorateFragment;
import com.taldetor.jzhf.ui.house.fragment.HouseTypeFragment;
import com.taldetor.jzhf.ui.house.fragment.OnRealseLoadedListener;
import com.taldetor.jzhf.ui.house.fragment.PurchaseBudgetFragment;
import com.taldetor.jzhf.ui.house.fragment.RegionFragment;
import com.taldetor.jzhf.ui.house.fragment.SelectBuildFragment;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.util.PreventButtonContinueClickUtil;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ReleaseBeanHelper;
import com.taldetor.jzhf.util.Reqsecurer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ReleaseEntrustActivity extends BaseActivity {
    Button btnNextStep;
    TextView mTvRobotAlert;
    ImageView mImgReleaseBanner;
    ImageView mImgArrowsUp;
    NestedScrollView mSrcView;
    TextView mTvSelectBuild;
    /**
     * Intent extra keys. The static intent builders below fill MODE_MODIFY, MODIFY_STEP and
     * RELEASE_INFO_PRESET, and initData reads them. RELEASE_INFO_PRESET also carries the edited
     * bean back to the caller in returnChangedInfo.
     */
    public static final String MODE_MODIFY = "mode_modify";
    public static final String USE_DEFAULT_VALUE = "use_default_value";
    public static final String MODIFY_STEP = "modify_step";
    public static final String VIP_TYPE = "vip_type";
    public static final String RELEASE_INFO = "release_info";
    public static final String RELEASE_INFO_PRESET = "release_info_preset";
    /**
     * The request being built; each step's fragments receive it on load, and nextStepByState
     * writes the user's choices into it before it is returned or submitted.
     */
    ReleaseBean releaseInfo;
    /**
     * 是否使用默认值
     */
    private boolean useDefaultValue = false;
    /**
     * When true, confirming a step returns the bean to the caller instead of advancing or
     * submitting, and the back key exits without the leave-confirmation dialog.
     */
    private boolean isModifying;
    private AnimationDrawable mAnimationDrawable;
    /**
     * 当前所在步骤，允许值为0，1，2，10
     */
    private int mCurrentStep;
    /**
     * Values held by mCurrentStep. A regular request starts at STEP_HOUSE_SERVICE and goes to
     * STEP_HOUSE_TYPE when specialOper is "0", then on to STEP_EXPECTED_AREA. A VIP request starts
     * at STEP_EXPECTED_AREA. STEP_EXPECTED_BUILD is reached only by toggling from the area step in
     * onClick.
     */
    public static final int STEP_EXPECTED_AREA = 0;
    public static final int STEP_HOUSE_TYPE = 1;
    public static final int STEP_HOUSE_SERVICE = 2;
    public static final int STEP_EXPECTED_BUILD = 10;

    private ReleaseBeanHelper releaseBeanHelper;

    public static final String INTENT_EXTRA_PARAM_KEYWORD = "INTENT_PARAM_KEYWORD";
    public static final String INTENT_EXTRA_PARAM_HOUSE_ID = "INTENT_PARAM_HOUSE_ID";
    public static final String INTENT_EXTRA_PARAM_BUILD_REG_ID = "INTENT_PARAM_BUILD_REG_ID";
    public static final String INTENT_EXTRA_PARAM_BUILD_REG_NAME = "INTENT_PARAM_BUILD_REG_NAME";
    /**
     * Request code for the building search; onActivityResult matches it.
     */
    public static final int SEARCH = 4;

    /**
     * Kept across calls so that repeated submission errors update one dialog instead of stacking
     * new ones.
     */
    private CenterTipsDialog centerTipsDialog;
    private static final int REQUEST_CODE_PUBLISH = 15;
    /**
     * Red-packet count passed to the phone verification dialog title; it stays 0 until
     * getRedpackages delivers a value.
     */
    private int mRedpackages;
    /**
     * "1" marks a VIP request and "0" a regular one; it decides the starting step, how a fresh
     * bean is preset, and which banner and prompts popDate shows.
     */
    private String mVipType = "0";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true, 0);
        setContentView(R.layout.activity_release_entrust);
        ButterKnife.bind(this);
        // For a VIP start without an agent or case type, initData calls finish and leaves
        // releaseInfo null, so the isFinishing check stops setup before any step is drawn.
        initData();
        if (isFinishing()) {
            return;
        }
        // Steps are laid out only when the base class's location check passes.
        if (checkCurrentIsRealLocate()) {
            initView(mCurrentStep);
        }
        // Loads the arrows_up drawable as an animated GIF into the up-arrow image, using the
        // application context rather than this activity.
        Glide.with(MyApplication.getContext()).load(R.drawable.arrows_up).asGif().into(mImgArrowsUp);
    }

    public boolean canScroll() {
        ScrollView scrollView = (ScrollView) findViewById(com.taldetor.jzhf.R.id.src_view);
        View childView = scrollView.getChildAt(0);
        if (null != childView) {
            int childHeight = childView.getHeight();
            return scrollView.getHeight() < childHeight;
        }
        return false;
    }

    @Override
    protected void onClickDialogClose() {
        finish();
    }

    private void initData() {
        releaseBeanHelper = new ReleaseBeanHelper(this);
        Intent intent = getIntent();
        // A missing VIP_TYPE extra means a regular request, "0".
        if (intent.getStringExtra(VIP_TYPE) != null) {
            mVipType = intent.getStringExtra(VIP_TYPE);
        } else {
            mVipType = "0";
        }
        useDefaultValue = intent.getBooleanExtra(USE_DEFAULT_VALUE, false);
        isModifying = intent.getBooleanExtra(MODE_MODIFY, false);
        // Without an explicit MODIFY_STEP, a regular request starts at the service step and a VIP
        // one at the area step.
        mCurrentStep = intent.getIntExtra(MODIFY_STEP, mVipType.equals("0") ? STEP_HOUSE_SERVICE : STEP_EXPECTED_AREA);
        // A preset bean (from modify or rechoose) is taken as it is, and its vip value replaces
        // mVipType; without one, a fresh bean is built for the regular or the VIP case.
        ReleaseBean bean = (ReleaseBean) intent.getSerializableExtra(RELEASE_INFO_PRESET);
        if (bean == null) {
            if (mVipType.equals("0")) {
                releaseInfo = new ReleaseBean();
                releaseInfo.setVip(mVipType);
                releaseInfo.setPay_application("1");
                // initClaim maps case_type "1" to bean type "3" and "2" to "4"; elsewhere in this
                // class type "4" selects the renting wording and rent prices.
                String type = getIntent().getStringExtra("case_type");
                HouseDetailsModel houseDetail = (HouseDetailsModel) getIntent().getSerializableExtra("houseDetail");
                initClaim(type);
                // With a houseDetail extra, the bean is prefilled from that house and marked
                // specialOper "1", which lets the service step submit directly instead of going on
                // to the house-type step.
                if (houseDetail != null) {
                    releaseBeanHelper.initHouseData(releaseInfo, houseDetail);
                    releaseInfo.setSpecialOper("1");
                } else {
                    releaseInfo.setSpecialOper("0");
                }
                releaseInfo.setUseageVal("1");
                //预设定价，取价格列表的最后一项
                CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
                List<PriceModel> price = "4".equals(releaseInfo.getType()) ? cityModel.getRentPrice() : cityModel.getBuyPrice();
                if (price != null && price.size() > 0) {
                    PriceModel priceModel = price.get(price.size() - 1);
                    releaseInfo.setFee(String.valueOf(priceModel.getVal()));
                    releaseInfo.setFee_show(priceModel.getCn());
                    releaseInfo.setSelect(false);
                }
            } else if (isVipType()) {
                // A VIP request needs both an agent and a case type; if either is missing, the
                // activity finishes before any bean is made.
                AgentModel agentModel = (AgentModel) intent.getSerializableExtra("agent");
                String type = getIntent().getStringExtra("case_type");
                if (agentModel == null || TextUtils.isEmpty(type)) {
                    finish();
                    return;
                }
                releaseInfo = new ReleaseBean();
                releaseInfo.setPay_application("1");
                releaseInfo.setVip(mVipType);
                releaseInfo.setSelect(false);
                releaseInfo.setAgent(agentModel);
                releaseInfo.setType(type);
                //配置区域板块
                List<CityModel.RegListBean> regs = HouseListRepository.getInstance().getSections(agentModel.getRegIds());
                if (regs != null && regs.size() > 0) {
                    CityModel.RegListBean regListBean = regs.get(0);
                    releaseInfo.setReg_id(regListBean.getRegId());
                    releaseInfo.setReg_name(regListBean.getRegName());
                    if (regListBean.getSections() != null && regListBean.getSections().size() > 0) {
                        CityModel.RegListBean.SectionsBean sectionsBean = regListBean.getSections().get(0);
                        releaseInfo.setSection_ids(Collections.singletonList(sectionsBean.getSectionId()));
                        releaseInfo.setSection_names(Collections.singletonList(sectionsBean.getSectionName()));
                    }
                }
                //设置用途
                String[] values = getResources().getStringArray(R.array.entrust_useage);
                releaseInfo.setUseageCn(values[0]);
                releaseInfo.setUseageVal("1");
                initClaimVip(type);
            }
        } else {
            releaseInfo = bean;
            mVipType = bean.getVip();
        }
    }

    /**
     * Clears the select flag and maps case type "1" to bean type "3" and "2" to "4"; any other
     * value leaves the type unchanged.
     */
    protected void initClaim(String type) {
        releaseInfo.setSelect(false);
        switch (type) {
            case "1":
                releaseInfo.setType("3");
                break;
            case "2":
                releaseInfo.setType("4");
                break;
        }
    }

    /**
     * Uses the same type mapping as initClaim, but presets the fee from the second entry of the
     * buy or rent price list. A list with fewer than two entries, or no current city, leaves the
     * fee unset.
     */
    private void initClaimVip(String type) {
        CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
        switch (type) {
            case "1":
                releaseInfo.setType("3");
                if (cityModel != null) {
                    List<PriceModel> prices = cityModel.getBuyPrice();
                    if (prices != null && prices.size() > 1) {
                        PriceModel priceModel = prices.get(1);
                        releaseInfo.setFee(priceModel.getVal());
                        releaseInfo.setFee_show(priceModel.getCn());
                    }
                }
                break;
            case "2":
                releaseInfo.setType("4");
                if (cityModel != null) {
                    List<PriceModel> prices = cityModel.getRentPrice();
                    if (prices != null && prices.size() > 1) {
                        PriceModel priceModel = prices.get(1);
                        releaseInfo.setFee(priceModel.getVal());
                        releaseInfo.setFee_show(priceModel.getCn());
                    }
                }
                break;
        }
    }

    /**
     * Updates the shared header, button and banner for the step, then hands the bean and
     * mCurrentStep to each fragment that implements OnRealseLoadedListener so each can show or
     * prefill its own part.
     */
    private void initView(int currentStep) {
        popDate(currentStep);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (OnRealseLoadedListener.class.isAssignableFrom(fragment.getClass())) {
                ((OnRealseLoadedListener) fragment).onReleaseInfoLoaded(releaseInfo, mCurrentStep);
            }
        }
    }

    /**
     * Sets the button text, prompt, banner and build-selector toggle for a step, with the prompt
     * verb defaulting to renting. Each branch scrolls the content back to the top after a 200 ms
     * delay. An unknown step changes nothing.
     */
    private void popDate(int currentStep) {
        String claim = "租";
        switch (currentStep){
            case STEP_EXPECTED_AREA:
                // In modify mode the build toggle is hidden, so only the area can be edited here.
                // Otherwise the button reads publish, because a regular confirm on this step
                // submits.
                mImgArrowsUp.setVisibility(View.GONE);
                mTvSelectBuild.setVisibility(View.VISIBLE);
                if (isModifying) {
                    mTvSelectBuild.setVisibility(View.GONE);
                    btnNextStep.setText("确定");
                } else {
                    btnNextStep.setText("发布");
                }
                // Type "4" keeps the renting wording; any other type switches the text and the
                // claim to buying.
                if ("4".equals(releaseInfo.getType())) {
                    mTvSelectBuild.setText("您想租指定小区的房子？");
                } else {
                    mTvSelectBuild.setText("您想购买指定小区的房子？");
                    claim = "买";
                }
                changeAlertMsg("您想" + claim + "哪里的房子?", false);
                if (isVipType()) {
                    mImgReleaseBanner.setImageResource(R.drawable.bg_need_service);
                } else {
                    mImgReleaseBanner.setImageResource(R.drawable.bg_release_banner);
                }
                mSrcView.postDelayed(()->mSrcView.scrollTo(0,0),200);
                break;
            case STEP_HOUSE_TYPE:
                mTvSelectBuild.setVisibility(View.GONE);
                if (isModifying) {
                    btnNextStep.setText("确定");
                } else {
                    btnNextStep.setText("下一步");
                }
                // Unlike the area steps, this step leaves the up-arrow visible and recomputes the
                // verb directly from the type.
                claim = "4".equals(releaseInfo.getType()) ? "租" : "买";
                changeAlertMsg("您"+claim+"什么样的房子?", false);
                if (isVipType()) {
                    mImgReleaseBanner.setImageResource(R.drawable.bg_need_service);
                } else {
                    mImgReleaseBanner.setImageResource(R.drawable.bg_need_house_type);
                }
                mSrcView.postDelayed(()->mSrcView.scrollTo(0,0),200);
                break;
            case STEP_HOUSE_SERVICE:
                mImgArrowsUp.setVisibility(View.GONE);
                mTvSelectBuild.setVisibility(View.GONE);
                if (isModifying) {
                    btnNextStep.setText("确定");
                } else {
                    btnNextStep.setText("下一步");
                }
                // VIP requests show the exclusive-agent badge with empty text in place of the
                // service question.
                if (isVipType()) {
                    changeAlertMsg("", true);
                } else {
                    changeAlertMsg("选择什么样的服务?", false);
                }
                // The buy-specific banner is used only for a regular request of type "3"; VIP and
                // renting requests get the service banner.
                if ("3".equals(releaseInfo.getType()) && !isVipType()) {
                    mImgReleaseBanner.setImageResource(R.drawable.bg_need_buy_banner);
                }else {
                    mImgReleaseBanner.setImageResource(R.drawable.bg_need_service);
                }
                mSrcView.postDelayed(()->mSrcView.scrollTo(0,0),200);
                break;
            // This branch mirrors the area step, with the toggle text naming an area instead of a
            // building. The button text is set only in modify mode, so otherwise it keeps the text
            // the area step set before the toggle.
            case STEP_EXPECTED_BUILD:
                mTvSelectBuild.setVisibility(View.VISIBLE);
                mImgArrowsUp.setVisibility(View.GONE);
                if (isModifying) {
                    mTvSelectBuild.setVisibility(View.GONE);
                    btnNextStep.setText("确定");
                }
                if ("4".equals(releaseInfo.getType())) {
                    mTvSelectBuild.setText("您想租指定区域的房子？");
                } else {
                    mTvSelectBuild.setText("您想购买指定区域的房子？");
                    claim = "买";
                }
                changeAlertMsg("您想" + claim + "哪里的房子?", false);
                if (isVipType()) {
                    mImgReleaseBanner.setImageResource(R.drawable.bg_need_service);
                } else {
                    mImgReleaseBanner.setImageResource(R.drawable.bg_release_banner);
                }
                mSrcView.postDelayed(()->mSrcView.scrollTo(0,0),200);
                break;
        }
    }

    private boolean isVipType() {
        return mVipType.equals("1");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                // Taps that PreventButtonContinueClickUtil reports as fast repeats are dropped, in
                // addition to the binder's debouncing listener.
                if (PreventButtonContinueClickUtil.isFastDoubleClick()) return;
                nextStepByState(mCurrentStep);
                break;
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Modify mode leaves at once; an unfinished new request asks for confirmation first.
        if (isModifying) {
            super.onBackPressed();
        } else {
            showExitAlert();
        }
    }

    /**
     * With hasIcon, the prompt drops its compound drawables, takes the exclusive-agent background
     * and gets centered wrap-content params with weight 16. Without it, only the background is
     * cleared, so layout params set earlier by the icon branch stay in place.
     */
    public void changeAlertMsg(String msg, boolean hasIcon) {
        if (hasIcon) {
            mTvRobotAlert.setCompoundDrawables(null, null, null, null);
            mTvRobotAlert.setBackgroundResource(R.drawable.bg_exclusive_agent);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16f);
            lp.gravity = Gravity.CENTER;
            mTvRobotAlert.setLayoutParams(lp);
        } else {
            mTvRobotAlert.setBackgroundResource(0);
        }
        mTvRobotAlert.setText(msg);
    }

    /**
     * The negative button leaves through the superclass back handling, which bypasses this class's
     * override so the dialog does not reappear. The positive button only dismisses the dialog and
     * keeps the user on the step.
     */
    private void showExitAlert() {
        CenterTipsDialog centerTipsDialog = new CenterTipsDialog(this);
        centerTipsDialog.setCancelable(false);
        centerTipsDialog.show();
        centerTipsDialog.setContents("您的找房需求还未发布，确定退出吗？");
        centerTipsDialog.setNegative("退出");
        centerTipsDialog.setPositive("继续");
        centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            @Override
            public void onSelectedCancel() {
                centerTipsDialog.dismiss();
                ReleaseEntrustActivity.super.onBackPressed();
            }

            @Override
            public void onSelectedOk() {
                centerTipsDialog.dismiss();
            }
        });
    }

    /**
     * Reads the fragments for the given step into releaseInfo and validates them. It then returns
     * the bean to the caller in modify mode, submits, or moves mCurrentStep, and it redraws
     * through initView at the end. Every early return (toast, return to caller) skips that redraw.
     */
    private void nextStepByState(int step) {
        switch (step) {
            case STEP_EXPECTED_AREA:
                // A null set means no region was chosen and an empty set means a region without
                // sections; each case stops with its own toast.
                Set<CityModel.RegListBean.SectionsBean> sectionsBeanSet = ((RegionFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_regionFragment)).getSelectedSections();
                if (sectionsBeanSet == null) {
                    PromptUtil.showToast("请选择区域");
                    return;
                } else if (sectionsBeanSet.isEmpty()) {
                    PromptUtil.showToast("请选择商圈");
                    return;
                }
                Iterator<CityModel.RegListBean.SectionsBean> sectionsBeanIterator = sectionsBeanSet.iterator();
                String regId = null, regName = null;
                List<String> sectionIds = new ArrayList<>();
                List<String> sectionNames = new ArrayList<>();
                // The region is taken from each section's parent, so with several sections the
                // last one iterated decides it. The bean's area is replaced only if at least one
                // section had a parent.
                while (sectionsBeanIterator.hasNext()) {
                    CityModel.RegListBean.SectionsBean bean = sectionsBeanIterator.next();
                    if (bean != null) {
                        if (bean.getParentReg() != null) {
                            regId = bean.getParentReg().getRegId();
                            regName = bean.getParentReg().getRegName();
                        }
                        sectionIds.add(bean.getSectionId());
                        sectionNames.add(bean.getSectionName());
                    }
                }
                if (regId != null) {
                    releaseInfo.setReg_id(regId);
                    releaseInfo.setReg_name(regName);
                    releaseInfo.setSection_ids(sectionIds);
                    releaseInfo.setSection_names(sectionNames);
                }
                if (isModifying) {
                    returnChangedInfo();
                    return;
                } else {
                    // Submitting from the area step clears any earlier building choice, so the
                    // order is posted by area only.
                    releaseInfo.setSelectedBuild(false);
                    releaseInfo.setBuildName("");
                    releaseInfo.setBuildId("");
                    // Submission runs only when needLogin returns false. VIP requests are marked
                    // is_help "1" with select off before getData.
                    if (!needLogin()) {
                        if (isVipType()) {
                            releaseInfo.setIs_help("1");
                            releaseInfo.setSelect(false);
                        }
                        getData();
                    }
                }
                break;
            case STEP_EXPECTED_BUILD:
                //选择小区需要的逻辑
                if (!TextUtils.isEmpty(releaseInfo.getBuildId())) {
                    if (isModifying) {
                        returnChangedInfo();
                        return;
                    } else {
                        releaseInfo.setSelectedBuild(true);
                        if (!needLogin()) {
                            if (isVipType()) {
                                releaseInfo.setIs_help("1");
                                releaseInfo.setSelect(false);
                            }
                            getData();
                        }
                    }
                } else {
                    PromptUtil.showToast("请选择小区");
                    return;
                }
                break;
            case STEP_HOUSE_TYPE:
                int useType = ((HouseTypeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_houseTypeFragment)).getUseType();
                // The fragment's index is zero-based and the usage value one-based: for example,
                // index 2 gives usage "3", which clears the room fields below.
                releaseInfo.setUseageVal(String.valueOf(useType + 1));
                String[] values = getResources().getStringArray(R.array.entrust_useage);
                // Index 7 takes the last label whatever the array length. Any other index outside
                // the array is caught, and the earlier label stays.
                if (7 == useType) {
                    releaseInfo.setUseageCn(values[values.length - 1]);
                } else {
                    try {
                        releaseInfo.setUseageCn(values[useType]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String[] decorateInfo = ((DecorateFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_decorateFragment)).getDecorateInfo();
                releaseInfo.setFitment_id(decorateInfo[0]);
                releaseInfo.setFitment_name(decorateInfo[1]);
                String[] apartmentInfo = ((ApartmentLayoutFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_apartmentLayoutFragment)).getApartmentLayoutInfo();
                releaseInfo.setRoom_id(apartmentInfo[0]);
                releaseInfo.setRoom_name(apartmentInfo[1]);
                //用途为3时清空户型数据
                if ("3".equals(releaseInfo.getUseageVal())) {
                    releaseInfo.setRoom_id(null);
                    releaseInfo.setRoom_name(null);
                }
                String[] builtAreaInfo = ((BuiltAreaFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_builtAreaFragment)).getBuiltArea();
                releaseInfo.setBuiltArea(builtAreaInfo[0]);
                releaseInfo.setBuiltArea_h(builtAreaInfo[1]);
                String[] priceInfo = ((PurchaseBudgetFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_purchaseBudgetFragment)).getBudget();
                releaseInfo.setPrice(priceInfo[0]);
                releaseInfo.setPrice_h(priceInfo[1]);
                // A budget whose lower and upper bounds are both "0" is rejected with a toast and
                // keeps the user on this step.
                if ("0".equals(releaseInfo.getPrice()) && "0".equals(releaseInfo.getPrice_h())) {
                    PromptUtil.showToast("请选择正确的价格");
                    return;
                }
                // Confirming the house type moves on to the area step, unless modify mode returns
                // the bean first.
                mCurrentStep = STEP_EXPECTED_AREA;
                if (isModifying) {
                    returnChangedInfo();
                    return;
                }
                break;
            case STEP_HOUSE_SERVICE:
                AgentFragment agentFragment = (AgentFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_agentFragment);
                String sex_id = agentFragment.getSexId();
                releaseInfo.setSex_id(sex_id);
                AgencyFeeFragment agencyFeeFragment = (AgencyFeeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_agencyFeeFragment);
                String[] agencyInfo = agencyFeeFragment.getSelectedFeeInfo();
                //发件人留言在对应的类型里，所以此处应当区分二者
                if (releaseInfo.getVip().equals("1"))
                    releaseInfo.setSendermsg(agencyFeeFragment.getMsg());
                else releaseInfo.setSendermsg(agentFragment.getMsg());

                // agencyInfo holds fee value, label and select flag. The flag is parsed with
                // Boolean.valueOf, so anything other than "true" (ignoring case) means false.
                releaseInfo.setFee(agencyInfo[0]);
                releaseInfo.setFee_show(agencyInfo[1]);
                releaseInfo.setSelect(Boolean.valueOf(agencyInfo[2]));
                if (isModifying) {
                    returnChangedInfo();
                    return;
                } else if ("0".equals(releaseInfo.getSpecialOper())) {
                    mCurrentStep = STEP_HOUSE_TYPE;
                } else {
                    if (!needLogin()) {
                        if (isVipType()) {
                            releaseInfo.setIs_help("1");
                            releaseInfo.setSelect(false);
                        }
                        getData();
                    }
                }
                break;
            default:
                // An unknown step, including a MODIFY_STEP extra outside the four step values,
                // throws here.
                throw new IllegalArgumentException("Illegal step");
        }
        initView(mCurrentStep);
    }

    private void returnChangedInfo() {
        // The edited bean goes back under the same RELEASE_INFO_PRESET key that the intent
        // builders use to send it in.
        Intent data = new Intent();
        data.putExtra(RELEASE_INFO_PRESET, releaseInfo);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 获取发布意愿的启动修改页面的intent
     */
    public static Intent getModifyIntent(Context context, int modifyStep, ReleaseBean releaseInfo) {
        Intent intent = new Intent(context, ReleaseEntrustActivity.class);
        intent.putExtra(MODE_MODIFY, true);
        intent.putExtra(MODIFY_STEP, modifyStep);
        intent.putExtra(RELEASE_INFO_PRESET, releaseInfo);
        return intent;
    }

    /**
     * Same as getModifyIntent but with modify mode off, so the preset bean goes through the normal
     * flow from the given step and is submitted at the end.
     */
    public static Intent getRechooseIntent(Context context, int modifyStep, ReleaseBean releaseInfo) {
        Intent intent = new Intent(context, ReleaseEntrustActivity.class);
        intent.putExtra(MODE_MODIFY, false);
        intent.putExtra(MODIFY_STEP, modifyStep);
        intent.putExtra(RELEASE_INFO_PRESET, releaseInfo);
        return intent;
    }

    public static Intent getModifyIntentWithDefaultValue(Context context, int modifyStep, ReleaseBean releaseInfo) {
        Intent intent = new Intent(context, ReleaseEntrustActivity.class);
        // Also sets USE_DEFAULT_VALUE, which initData reads into useDefaultValue.
        intent.putExtra(USE_DEFAULT_VALUE, true);
        intent.putExtra(MODE_MODIFY, true);
        intent.putExtra(MODIFY_STEP, modifyStep);
        intent.putExtra(RELEASE_INFO_PRESET, releaseInfo);
        return intent;
    }

    public void getData() {
        // Stamps the bean with the current user's id and mobile and the current city id just
        // before the pre-check, then shows the progress bar that getReleaseData dismisses on
        // completion or error.
        releaseInfo.setUserid(PersonalRepository.getInstance().getUserInfos().getUserId());
        releaseInfo.setCityid(CommonRepository.getInstance().getCurrentLocate().getCityID());
        releaseInfo.setMobile(PersonalRepository.getInstance().getUserInfos().getMobile());
        showProgressBar("数据提交中", false);
        getReleaseData();
    }

    /**
     * 描述 :获取发布判断信息
     */
    private void getReleaseData() {
        // isRequestRepeat checks for this VIP type whether a request may be posted. A true result
        // stores the returned url on the bean and continues to nextPage; false shows the returned
        // info in the error dialog. bindToLifecycle ties the subscription to this activity's
        // lifecycle.
        ReleaseRepository.getInstance().isRequestRepeat(false, mVipType)
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ReleaseResult>() {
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
                    public void onNext(ReleaseResult model) {
                        super.onNext(model);
                        if (model.getType()) {
                            releaseInfo.setUrl(model.getUrl());
                            nextPage(model);
                        } else {
                            showReleaseErrorDialog(model.getInfo());
                        }
                    }
                });
    }

    private void getRedpackages() {
        CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
        if (cityModel == null || releaseInfo == null) {
            return;
        }
        // Fetches the red-packet count for this request type and city into mRedpackages for the
        // verification dialog title.
        EntrustResultRepository.getInstance().getRedpackages(releaseInfo.getType(), cityModel.getCityID()).compose(bindToLifecycle()).subscribe(new DefaultSubscriber<RedPackageNumModel>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(RedPackageNumModel redPackageNumModel) {
                super.onNext(redPackageNumModel);
                mRedpackages = redPackageNumModel.getRedpackages();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void nextPage(ReleaseResult model) {
        UserModel userInfos=PersonalRepository.getInstance().getUserInfos();
        // A known user without a mobile must verify one first. On success, the encrypted number is
        // saved to the stored user and skipPay runs from onCompleted, so an error leaves the
        // dialog open for another try. A null user, or one with a mobile, goes straight to
        // skipPay.
        if (userInfos != null&&TextUtils.isEmpty(userInfos.getMobile())) {
            VerificationPhoneDialog dialog = new VerificationPhoneDialog(this);
            dialog.show();
            dialog.setTitleText(releaseInfo.getType(),mRedpackages);
            dialog.setCommitListener(new VerificationPhoneDialog.CommitListener() {

                @Override
                public void onCommit(final String mobile, String verifyCode) {
                    PersonalRepository.getInstance().changeMobile(mobile, verifyCode,
                            PersonalRepository.getInstance().getUserInfos().getUserId(),
                            PersonalRepository.getInstance().getUserInfos().getType())
                            .compose(bindToLifecycle())
                            .subscribe(new DefaultSubscriber<ResultDataWithInfoModel<UserModel>>() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    showProgressBar();
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                    dismissProgressBar();
                                    UserModel userModel = PersonalRepository.getInstance().getUserInfos();
                                    userModel.setMobile(Reqsecurer.encrypt(mobile));
                                    PersonalRepository.getInstance().saveUserInfo(userModel);
                                    dialog.dismiss();
                                    skipPay();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    dismissProgressBar();
                                }
                            });
                }
            });
            // Dismissing the dialog by any path stops its countdown timer.
            dialog.setOnDismissListener(dialog1 -> {
                dialog.cancelCountDownTimer();
            });
        } else {
            skipPay();
        }
    }

    private void skipPay() {
        showProgressBar(true);
        // The agent id is sent only for VIP requests that carry an agent, and time is the current
        // epoch milliseconds as a string.
        String vipTypeId = releaseInfo.getWfRelateId();
        String time = System.currentTimeMillis() + "";
        String agentId = "";
        if (releaseInfo != null) {
            if ("1".equals(releaseInfo.getVip()) && releaseInfo.getAgent() != null) {
                agentId = releaseInfo.getAgent().getId();
            } else {
                agentId = null;
            }
        }

        // Posts the order with the bean's fields and the comma-joined sections. Room id "6" is
        // sent as the pair "5" and "127"; any other room id is sent unchanged in both positions.
        PublishdoneRepository.getInstance()
                .getEntrustOrderResult(releaseInfo.getType(), agentId, releaseInfo.getUserid(), 0, releaseInfo.getCityid(),
                        releaseInfo.getReg_id(), releaseInfo.getReg_name(),
                        releaseInfo.getUseageVal(), getSectionId(), getSectionName(),
                        "6".equals(releaseInfo.getRoom_id()) ? "5" : releaseInfo.getRoom_id(),
                        "6".equals(releaseInfo.getRoom_id()) ? "127" : releaseInfo.getRoom_id(),
                        releaseInfo.getPrice(), releaseInfo.getPrice_h(), releaseInfo.getSex_id(), releaseInfo.getFee(),
                        releaseInfo.getSendermsg(), releaseInfo.getVip(), releaseInfo.getIs_help(), releaseInfo.getFitment_id(),
                        vipTypeId, releaseInfo.getReSource(), releaseInfo.getSpecialOper(), time, releaseInfo.getBuiltArea(), releaseInfo.getBuiltArea_h(),
                        releaseInfo.getBuildId(), releaseInfo.getBuildName()
                )
                .compose(bindToLifecycle())
                .subscribe(new DefaultSubscriber<ResultDataWithUrlModel<EntrustOrderResult>>() {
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
                    public void onNext(ResultDataWithUrlModel<EntrustOrderResult> model) {
                        super.onNext(model);
                        dismissProgressBar();
                        // On result type "1", a VIP request opens the entrust list and a regular
                        // one opens PushAgentActivity with the new case's type and id, and this
                        // activity finishes. Any other type shows the returned info.
                        if ("1".equals(model.getData().getType())) {
                            if ("1".equals(releaseInfo.getVip())) {
                                EntrustActivity.jumpToEntrustList(ReleaseEntrustActivity.this, false);
                            } else {
                                Intent intent = new Intent(ReleaseEntrustActivity.this, PushAgentActivity.class);
                                intent.putExtra("isFirstPush", true);
                                intent.putExtra("pushType", model.getData().getCaseType());
                                intent.putExtra("pushId", model.getData().getCaseId());
                                startActivity(intent);
                            }
                            finish();
                        } else {
                            showReleaseErrorDialog(model.getData().getInfo());
                        }
                    }
                });
    }

    /**
     * Joins the section ids with commas and then drops the trailing comma: for example,
     * ["12","15"] gives "12,15". A null list gives an empty string.
     */
    private String getSectionId() {
        StringBuilder sb = new StringBuilder();
        List<String> sectionIds = releaseInfo.getSection_ids();
        if (sectionIds != null) {
            for (String id : sectionIds) {
                sb.append(id).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Same comma joining as getSectionId, applied to the section names.
     */
    private String getSectionName() {
        StringBuilder sb = new StringBuilder();
        List<String> sectionIds = releaseInfo.getSection_names();
        if (sectionIds != null) {
            for (String id : sectionIds) {
                sb.append(id).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * The first call builds the dialog, shows it and sets its listeners. Later calls only replace
     * the text and show the same dialog again, and its positive button opens the entrust list.
     */
    private void showReleaseErrorDialog(String info) {
        if (centerTipsDialog == null) {
            centerTipsDialog = new CenterTipsDialog(this);
            centerTipsDialog.setCancelable(false);
            centerTipsDialog.show();
            centerTipsDialog.setContents(info);
            centerTipsDialog.setNegative("取消");
            centerTipsDialog.setPositive("立即查看");
            centerTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
                @Override
                public void onSelectedCancel() {
                    centerTipsDialog.dismiss();
                }

                @Override
                public void onSelectedOk() {
                    EntrustActivity.jumpToEntrustList(ReleaseEntrustActivity.this);
                    centerTipsDialog.dismiss();
                }
            });
        } else {
            centerTipsDialog.setContents(info);
            centerTipsDialog.show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A building search result is stored only if both id and name are present; the id is
        // parsed as an int for the building fragment.
        if (resultCode == RESULT_OK && requestCode == SEARCH) {
            String buildName = data.getStringExtra(INTENT_EXTRA_PARAM_KEYWORD);
            String buildId = data.getStringExtra(INTENT_EXTRA_PARAM_HOUSE_ID);
            String regId = data.getStringExtra(INTENT_EXTRA_PARAM_BUILD_REG_ID);
            String regName = data.getStringExtra(INTENT_EXTRA_PARAM_BUILD_REG_NAME);
            if (!TextUtils.isEmpty(buildId) && !TextUtils.isEmpty(buildName)) {
                releaseInfo.setBuildName(buildName);
                releaseInfo.setBuildId(buildId);
                releaseInfo.setReg_id(regId);
                releaseInfo.setReg_name(regName);
                ((SelectBuildFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_select_build)).setBuildName(buildName, Integer.parseInt(buildId));
            }
        }
        // The current step is redrawn after every activity result, so the fragments reload the
        // bean whatever the request code or result.
        initView(mCurrentStep);
    }

    /**
     * Switches from the area step to the building step and back; from any other step it goes to
     * the area step.
     */
    public void onClick() {
        //点击选择小区
        if (mCurrentStep == STEP_EXPECTED_AREA)
            mCurrentStep = STEP_EXPECTED_BUILD;
        else
            mCurrentStep = STEP_EXPECTED_AREA;
        initView(mCurrentStep);
    }
}
