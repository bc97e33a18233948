/*
 * Runs a step-by-step form that fills one ReleaseBean for an entrust request. initData builds or
 * receives the bean and the starting step. initView then uses popDate to show summary rows for
 * finished steps and swaps in that step's fragment. The next button reads the fragment's choice
 * into releaseInfo in nextStepByState and moves mCurrentStep on. Without a MODIFY_STEP extra the
 * screen opens at the agency-fee step, where tapping a summary row starts a second copy of this
 * activity in modify mode. That copy edits one group of fields and hands the whole bean back, and
 * onActivityResult merges only that group. On the agency-fee step the button submits the bean and
 * opens the payment screen on success.
 */
package com.taldetor.jzhf.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.ReleaseRepository;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.CityModel;
import com.taldetor.jzhf.model.PriceModel;
import com.taldetor.jzhf.model.ReleaseBean;
import com.taldetor.jzhf.model.ReleaseResult;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.entrust.EntrustActivity;
import com.taldetor.jzhf.ui.house.fragment.AgencyFeeFragment;
import com.taldetor.jzhf.ui.house.fragment.ApartmentLayoutFragment;
import com.taldetor.jzhf.ui.house.fragment.BuiltAreaFragment;
import com.taldetor.jzhf.ui.house.fragment.DecorateFragment;
import com.taldetor.jzhf.ui.house.fragment.ExclusiveAgentFragment;
import com.taldetor.jzhf.ui.house.fragment.HouseTypeFragment;
import com.taldetor.jzhf.ui.house.fragment.OnRealseLoadedListener;
import com.taldetor.jzhf.ui.house.fragment.PurchaseBudgetFragment;
import com.taldetor.jzhf.ui.house.fragment.RegionFragment;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog;
import com.taldetor.jzhf.util.PrefUtils;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.StatusBarHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ExclusiveReleaseEntrustActivity extends BaseActivity {

    /**
     * Step ids are used both as switch keys and as the order of the form. Non-modify flow: 0 → 1 →
     * 2 → (3, or straight to 4 when useage value is "3") → 4 → 5 → 7 → 6, where 6 submits.
     */
    private static final int STEP_EXPECTED_AREA = 0;
    private static final int STEP_HOUSE_TYPE = 1;
    private static final int STEP_REQUIRED_DECORATE = 2;
    private static final int STEP_APARTMENT_LAYOUT = 3;
    private static final int STEP_BUILT_AREA = 4;
    private static final int STEP_PURCHASE_BUDGET = 5;
    private static final int STEP_AGENCY_FEE = 6;
    private static final int STEP_REQUIRED_GENDER = 7;

    /**
     * Each request code marks which summary row launched the modify screen, so onActivityResult
     * knows which fields to copy back.
     */
    private static final int REQUEST_CODE_AREA = 10;
    private static final int REQUEST_CODE_HOUSE_TYPE = 11;
    private static final int REQUEST_CODE_BUILT_AREA = 12;
    private static final int REQUEST_CODE_BUDGET = 13;
    private static final int REQUEST_CODE_FEE = 14;

    /**
     * Intent extra keys. getModifyIntent writes MODE_MODIFY, MODIFY_STEP and RELEASE_INFO_PRESET.
     * RELEASE_INFO_PRESET also carries the edited bean back in the result.
     */
    public static final String MODE_MODIFY = "mode_modify";
    public static final String RELEASE_INFO = "release_info";
    public static final String RELEASE_INFO_PRESET = "release_info_preset";
    public static final String MODIFY_STEP = "modify_step";

    @BindView(R.id.linear_title)
    LinearLayout mTitleText;

    @BindView(R.id.txt_expected_area)
    TextView mExpectedAreaTxt;
    @BindView(R.id.linear_expected_area)
    LinearLayout mExpectedAreaView;

    @BindView(R.id.txt_house_type)
    TextView mHouseTypeTxt;
    @BindView(R.id.linear_house_type)
    LinearLayout mHouseTypeView;

    @BindView(R.id.txt_built_area)
    TextView mBuiltAreaTxt;
    @BindView(R.id.linear_built_area)
    LinearLayout mBuiltAreaView;

    @BindView(R.id.txt_purchase_budget)
    TextView mPurchaseBudgetTxt;
    @BindView(R.id.linear_purchase_budget)
    LinearLayout mPurchaseBudgetView;

    @BindView(R.id.txt_agency_fee)
    TextView mAgencyFeeTxt;
    @BindView(R.id.linear_agency_fee)
    LinearLayout mAgencyFeeView;

    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * True when this copy was opened to edit one group. In that mode the button confirms and
     * finishes instead of moving through the whole form.
     */
    private boolean isModifying;

    /**
     * Set by getCurrentFragment and cast back to the step's fragment type in nextStepByState. The
     * two must agree on the step, or the cast fails.
     */
    private Fragment mCurrentFragment;

    private int mCurrentStep;

    /**
     * Edit arrows for the summary rows. They are shown or hidden together, following canModify.
     */
    private View[] modifyArrow;

    /**
     * Shared form state. The fragments get this bean, nextStepByState writes into it, and it is
     * serialized both to return results and to submit.
     */
    ReleaseBean releaseInfo;

    /**
     * Worked out once in initData. Only the screen opened at the agency-fee step allows taps on
     * summary rows, so a modify-mode copy cannot start yet another copy.
     */
    private boolean canModify = false;

    /**
     * The no-title feature is requested before setContentView because a window feature cannot be
     * requested after content is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        boolean tranlucent = StatusBarHelper.setStatusBarTransparent(this);
        setContentView(R.layout.activity_release_entrust);
        ButterKnife.bind(this);
        // With a transparent status bar the layout draws under it, so the back button is pushed
        // down by the status-bar height.
        if (tranlucent) {
            View backBtn = findViewById(R.id.img_back);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) backBtn.getLayoutParams();
            params.topMargin = StatusBarHelper.getStatusBarHeight(this);
            backBtn.setLayoutParams(params);
        }
        findViews();
        initData();
        // initData may call finish() and leave releaseInfo null. finish() does not stop onCreate,
        // so this check ends setup early.
        if (releaseInfo == null) {
            return;
        }
        if("4".equals(releaseInfo.getType())){
            ((TextView)findViewById(R.id.txt_title_purchase_budget)).setText("租房预算");
        }else {
            ((TextView)findViewById(R.id.txt_title_purchase_budget)).setText("购房预算");
        }
        ((TextView)findViewById(R.id.txt_title_agency_fee)).setText("服务经纪人");
        // The first step view is built only when checkCurrentIsRealLocate() returns true.
        if(checkCurrentIsRealLocate()){
            initView(mCurrentStep);
        }
    }

    private void findViews() {
        ((ImageView)findViewById(R.id.img_release_banner)).setImageResource(R.drawable.bg_exlusive_release_banner);
        // These line images are put on software layers, which some drawables need to render
        // correctly, such as dashed strokes.
        int[] lineIds = new int[]{R.id.img_line0, R.id.img_line00, R.id.img_line1, R.id.img_line2, R.id.img_line3, R.id.img_line4};
        for (int line : lineIds) {
            findViewById(line).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        int[] arrowIds = new int[]{R.id.img_region_modify, R.id.img_build_modify, R.id.img_house_type_modify, R.id.img_built_area_modify, R.id.img_budget_modify, R.id.img_fee_modify};
        modifyArrow = new View[arrowIds.length];
        for (int i = 0; i < arrowIds.length; i++) {
            modifyArrow[i] = findViewById(arrowIds[i]);
        }
    }

    /**
     * Reads the mode and starting step first; MODIFY_STEP defaults to the agency-fee step. A
     * preset bean is used as it is. Otherwise a new bean is built from the "agent" and "case_type"
     * extras.
     */
    private void initData() {
        Intent intent = getIntent();
        isModifying = intent.getBooleanExtra(MODE_MODIFY, false);
        mCurrentStep = intent.getIntExtra(MODIFY_STEP, STEP_AGENCY_FEE);
        ReleaseBean bean = (ReleaseBean) intent.getSerializableExtra(RELEASE_INFO_PRESET);
        if (bean == null) {
            AgentModel agent = (AgentModel) intent.getSerializableExtra("agent");
            String caseType = getIntent().getStringExtra("case_type");
            // Both extras are needed to build a bean. Without them the activity finishes, and
            // releaseInfo stays null for onCreate's check.
            if (agent != null && !TextUtils.isEmpty(caseType)) {
                releaseInfo = new ReleaseBean();
                releaseInfo.setPay_application("1");
                releaseInfo.setVip("1");
                releaseInfo.setSelect(false);
                releaseInfo.setAgent(agent);
                releaseInfo.setType(caseType);
                // The region and section are preset from the first entry of the agent's regions
                // and the first section in it, each only when present.
                List<CityModel.RegListBean> regs = HouseListRepository.getInstance().getSections(agent.getRegIds());
                if(regs != null && regs.size() >0){
                    CityModel.RegListBean reg = regs.get(0);
                    releaseInfo.setReg_id(reg.getRegId());
                    releaseInfo.setReg_name(reg.getRegName());
                    if(reg.getSections() != null && reg.getSections().size() >0){
                        CityModel.RegListBean.SectionsBean section = reg.getSections().get(0);
                        releaseInfo.setSection_ids(Collections.singletonList(section.getSectionId()));
                        releaseInfo.setSection_names(Collections.singletonList(section.getSectionName()));
                    }
                }
                String[] useage = getResources().getStringArray(R.array.entrust_useage);
                releaseInfo.setUseageCn(useage[0]);
                releaseInfo.setUseageVal("1");
                // initClaim must run after setType(caseType), because it switches on the raw case
                // type and then overwrites it.
                initClaim(caseType);
            } else {
                finish();
                return;
            }
        } else {
            releaseInfo = bean;
        }
        // Compared after mCurrentStep is read from the intent, so it reflects the starting step
        // only.
        canModify = mCurrentStep == STEP_AGENCY_FEE;
    }

    /**
     * Copies saved choices from the rent or buy JSON into releaseInfo, choosing by type "4". A
     * field pair is copied only when both halves are present, so a half-filled saved pair never
     * overwrites a complete one. A JSON parse failure leaves bean null, so nothing is copied.
     */
    private void setDbData() {
        String json = "4".equals(releaseInfo.getType()) ? PrefUtils.getRentEntrustInfo(this) : PrefUtils.getBuyEntrustInfo(this);
        if (json != null) {
            ReleaseBean bean = null;
            try {
                bean = new Gson().fromJson(json, ReleaseBean.class);
            } catch (JsonSyntaxException ignored) {

            }
            if (bean != null) {
                if (bean.getUseageCn() != null && bean.getUseageVal() != null) {
                    releaseInfo.setUseageCn(bean.getUseageCn());
                    releaseInfo.setUseageVal(bean.getUseageVal());
                }
                if (!TextUtils.isEmpty(bean.getRoom_id()) && !TextUtils.isEmpty(bean.getRoom_name())) {
                    releaseInfo.setRoom_id(bean.getRoom_id());
                    releaseInfo.setRoom_name(bean.getRoom_name());
                }
                if (!TextUtils.isEmpty(bean.getFitment_id()) && !TextUtils.isEmpty(bean.getFitment_name())) {
                    releaseInfo.setFitment_id(bean.getFitment_id());
                    releaseInfo.setFitment_name(bean.getFitment_name());
                }
                if (!TextUtils.isEmpty(bean.getPrice()) && !TextUtils.isEmpty(bean.getPrice_h())) {
                    releaseInfo.setPrice(bean.getPrice());
                    releaseInfo.setPrice_h(bean.getPrice_h());
                }
                if (!TextUtils.isEmpty(bean.getBuiltArea()) && !TextUtils.isEmpty(bean.getBuiltArea_h())) {
                    releaseInfo.setBuiltArea(bean.getBuiltArea());
                    releaseInfo.setBuiltArea_h(bean.getBuiltArea_h());
                }
                if (!TextUtils.isEmpty(bean.getFee()) && !TextUtils.isEmpty(bean.getFee_show())) {
                    releaseInfo.setFee(bean.getFee());
                    releaseInfo.setFee_show(bean.getFee_show());
                }
            }
        }
    }

    // case type "1" becomes a buy entrust ("3"), "2" a rent entrust ("4")
    private void initClaim(String type) {
        // The current city may be missing. The fee is then left unset.
        CityModel cityModel = CommonRepository.getInstance().getCurrentLocate();
        switch (type) {
            case "1":
                releaseInfo.setType("3");
                if(cityModel != null){
                    List<PriceModel> list = cityModel.getBuyPrice();
                    // The default fee is the second price entry. It is taken only when the list
                    // has at least two entries.
                    if (list != null && list.size() > 1) {
                        PriceModel model = list.get(1);
                        releaseInfo.setFee(model.getVal());
                        releaseInfo.setFee_show(model.getCn());
                    }
                }
                break;
            case "2":
                releaseInfo.setType("4");
                if(cityModel != null){
                    List<PriceModel> list = cityModel.getRentPrice();
                    if (list != null && list.size() > 1) {
                        PriceModel model = list.get(1);
                        releaseInfo.setFee(model.getVal());
                        releaseInfo.setFee_show(model.getCn());
                    }
                }
                break;
        }
    }

    /**
     * popDate runs before the fragment swap so the summary rows and button label match the new
     * step. commitNow makes the fragment attached synchronously before the post below reads
     * mCurrentFragment. Example: step 7 is not below 6, so it loads as page 2.
     */
    private void initView(int step) {
        if (step == STEP_EXPECTED_AREA) {
            changeViewVisibility(mTitleText,View.GONE);
        } else {
            changeViewVisibility(mTitleText,View.VISIBLE);
        }
        popDate(step);
        getSupportFragmentManager().beginTransaction().replace(R.id.src_view, getCurrentFragment(step)).commitNow();
        // The step fragments answer to ReleaseEntrustActivity's pages (0 region, 1 house, 2 service);
        // loaded once the view is made, which in onCreate comes later.
        findViewById(R.id.src_view).post(() -> ((OnRealseLoadedListener) mCurrentFragment).onReleaseInfoLoaded(releaseInfo, step == STEP_EXPECTED_AREA ? 0 : step < STEP_AGENCY_FEE ? 1 : 2));
    }

    /**
     * Shows the summary rows for steps already done, hides the rest, and sets the button label.
     * Steps 0, 4 and 5 set a label only in modify mode; otherwise they keep the label left by the
     * earlier step.
     */
    private void popDate(int step) {
        changeModifyViewVisibility();
        switch (step) {
            case STEP_EXPECTED_AREA:
                changeViewVisibility(mExpectedAreaView,View.GONE);
                changeViewVisibility(mHouseTypeView,View.GONE);
                changeViewVisibility(mBuiltAreaView,View.GONE);
                changeViewVisibility(mPurchaseBudgetView,View.GONE);
                changeViewVisibility(mAgencyFeeView,View.GONE);
                if (isModifying) {
                    btnNextStep.setText("确定");
                }
                break;
            case STEP_HOUSE_TYPE:
                changeViewVisibility(mExpectedAreaView,View.VISIBLE);
                changeViewVisibility(mHouseTypeView,View.GONE);
                changeViewVisibility(mBuiltAreaView,View.GONE);
                changeViewVisibility(mPurchaseBudgetView,View.GONE);
                changeViewVisibility(mAgencyFeeView,View.GONE);
                setExpectedAreaText();
                btnNextStep.setText("下一步");
                break;
            case STEP_REQUIRED_DECORATE:
                changeViewVisibility(mExpectedAreaView,View.VISIBLE);
                changeViewVisibility(mHouseTypeView,View.VISIBLE);
                changeViewVisibility(mBuiltAreaView,View.GONE);
                changeViewVisibility(mPurchaseBudgetView,View.GONE);
                changeViewVisibility(mAgencyFeeView,View.GONE);
                setExpectedAreaText();
                setHouseTypeText(mCurrentStep);
                // Useage value "3" ends the house-type edit at the decorate step, because that
                // path skips the layout step. So the button confirms here.
                if (isModifying && "3".equals(releaseInfo.getUseageVal())) {
                    btnNextStep.setText("确定");
                } else {
                    btnNextStep.setText("下一步");
                }
                break;
            case STEP_APARTMENT_LAYOUT:
                changeViewVisibility(mExpectedAreaView,View.VISIBLE);
                changeViewVisibility(mHouseTypeView,View.VISIBLE);
                changeViewVisibility(mBuiltAreaView,View.GONE);
                changeViewVisibility(mPurchaseBudgetView,View.GONE);
                changeViewVisibility(mAgencyFeeView,View.GONE);
                setExpectedAreaText();
                setHouseTypeText(mCurrentStep);
                if (isModifying) {
                    btnNextStep.setText("确定");
                } else {
                    btnNextStep.setText("下一步");
                }
                break;
            case STEP_BUILT_AREA:
                changeViewVisibility(mExpectedAreaView,View.VISIBLE);
                changeViewVisibility(mHouseTypeView,View.VISIBLE);
                changeViewVisibility(mBuiltAreaView,View.GONE);
                changeViewVisibility(mPurchaseBudgetView,View.GONE);
                changeViewVisibility(mAgencyFeeView,View.GONE);
                setExpectedAreaText();
                setHouseTypeText(mCurrentStep);
                if (isModifying) {
                    btnNextStep.setText("确定");
                }
                break;
            case STEP_PURCHASE_BUDGET:
                changeViewVisibility(mExpectedAreaView,View.VISIBLE);
                changeViewVisibility(mHouseTypeView,View.VISIBLE);
                // The built-area row shows only when both bounds are set. A missing pair hides the
                // row instead of showing an empty hint.
                if (TextUtils.isEmpty(releaseInfo.getBuiltArea()) || TextUtils.isEmpty(releaseInfo.getBuiltArea_h())) {
                    changeViewVisibility(mBuiltAreaView,View.GONE);
                } else {
                    changeViewVisibility(mBuiltAreaView,View.VISIBLE);
                    setBuiltAreaText();
                }
                changeViewVisibility(mPurchaseBudgetView,View.GONE);
                changeViewVisibility(mAgencyFeeView,View.GONE);
                setExpectedAreaText();
                setHouseTypeText(mCurrentStep);
                if (isModifying) {
                    btnNextStep.setText("确定");
                }
                break;
            case STEP_AGENCY_FEE:
                changeViewVisibility(mExpectedAreaView,View.VISIBLE);
                changeViewVisibility(mHouseTypeView,View.VISIBLE);
                changeViewVisibility(mBuiltAreaView,View.VISIBLE);
                changeViewVisibility(mPurchaseBudgetView,View.VISIBLE);
                changeViewVisibility(mAgencyFeeView,View.VISIBLE);
                setExpectedAreaText();
                setHouseTypeText(mCurrentStep);
                setBuiltAreaText();
                setBudgetText();
                // On this step the agency-fee row shows the agent's user name instead of a fee.
                if (releaseInfo.getAgent() != null && releaseInfo.getAgent().getUserName() != null) {
                    mAgencyFeeTxt.setText(releaseInfo.getAgent().getUserName());
                }
                btnNextStep.setText("发布委托");
                break;
            case STEP_REQUIRED_GENDER:
                changeViewVisibility(mExpectedAreaView,View.VISIBLE);
                changeViewVisibility(mHouseTypeView,View.VISIBLE);
                changeViewVisibility(mBuiltAreaView,View.VISIBLE);
                changeViewVisibility(mPurchaseBudgetView,View.VISIBLE);
                changeViewVisibility(mAgencyFeeView,View.GONE);
                setExpectedAreaText();
                setHouseTypeText(mCurrentStep);
                setBuiltAreaText();
                setBudgetText();
                if (isModifying) {
                    btnNextStep.setText("确定");
                }
                break;
        }
    }

    private void changeModifyViewVisibility() {
        for (View arrow : modifyArrow) {
            changeViewVisibility(arrow,canModify ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds the area label from the low and high bounds, where "0" means that side is open.
     * Examples: ("0","90") gives "90m²以下", ("120","0") gives "120m²以上", and ("90","120") gives
     * "90-120m²".
     */
    private void setBuiltAreaText() {
        if (TextUtils.isEmpty(releaseInfo.getBuiltArea()) || TextUtils.isEmpty(releaseInfo.getBuiltArea_h())) {
            mBuiltAreaTxt.setText("");
            mBuiltAreaTxt.setHint("请选择面积");
        } else {
            if ("0".equals(releaseInfo.getBuiltArea())) {
                mBuiltAreaTxt.setText(releaseInfo.getBuiltArea_h() + "m²" + "以下");
            } else if ("0".equals(releaseInfo.getBuiltArea_h())) {
                mBuiltAreaTxt.setText(releaseInfo.getBuiltArea() + "m²" + "以上");
            } else {
                mBuiltAreaTxt.setText(releaseInfo.getBuiltArea() + "-" + releaseInfo.getBuiltArea_h() + "m²");
            }
            mBuiltAreaTxt.setHint("");

        }
    }

    /**
     * Same open-bound rule as the area label. Type "4" uses 元 and other types use 万, so
     * ("0","500") with type "4" gives "500元以下".
     */
    private void setBudgetText() {
        if (TextUtils.isEmpty(releaseInfo.getPrice()) || TextUtils.isEmpty(releaseInfo.getPrice_h())) {
            mPurchaseBudgetTxt.setText("");
            mPurchaseBudgetTxt.setHint("请选择价格");
        } else {
            String unit;
            if("4".equals(releaseInfo.getType())){
                unit = "元";
            }else{
                unit = "万";
            }
            if ("0".equals(releaseInfo.getPrice())) {
                mPurchaseBudgetTxt.setText(releaseInfo.getPrice_h() + unit + "以下");
            } else if ("0".equals(releaseInfo.getPrice_h())) {
                mPurchaseBudgetTxt.setText(releaseInfo.getPrice() + unit + "以上");
            } else {
                mPurchaseBudgetTxt.setText(releaseInfo.getPrice() + "-" + releaseInfo.getPrice_h() + unit);
            }
            mPurchaseBudgetTxt.setHint("");
        }
    }

    /**
     * Example: region "R" with sections ["S1","S2"] gives "R(S1,S2)". deleteCharAt drops the
     * trailing comma left by the loop.
     */
    private void setExpectedAreaText() {
        if (TextUtils.isEmpty(releaseInfo.getReg_name())) {
            mExpectedAreaTxt.setText("");
            mExpectedAreaTxt.setHint("请选择区域");
        } else {
            StringBuilder regBuilder = new StringBuilder(releaseInfo.getReg_name());
            List<String> sections = releaseInfo.getSection_names();
            if (sections != null) {
                regBuilder.append("(");
                for (String s : sections) {
                    regBuilder.append(s);
                    regBuilder.append(",");
                }
                regBuilder.deleteCharAt(regBuilder.length() - 1);
                regBuilder.append(")");
            }
            mExpectedAreaTxt.setText(regBuilder);
            mExpectedAreaTxt.setHint("");
        }
    }

    /**
     * Joins useage, fitment and room with "-", for example "A-B-C". At the layout step only the
     * fitment is appended, because the room is still being chosen there.
     */
    private void setHouseTypeText(int step) {
        if (TextUtils.isEmpty(releaseInfo.getUseageCn())) {
            mHouseTypeTxt.setText("");
            mHouseTypeTxt.setHint("请选择房屋类型");
        } else {
            StringBuilder typeBuilder = new StringBuilder(releaseInfo.getUseageCn());
            if (step == STEP_APARTMENT_LAYOUT && releaseInfo.getFitment_name() != null) {
                typeBuilder.append("-").append(releaseInfo.getFitment_name());
            } else {
                if (!TextUtils.isEmpty(releaseInfo.getFitment_name())) {
                    typeBuilder.append("-").append(releaseInfo.getFitment_name());
                }
                if (!TextUtils.isEmpty(releaseInfo.getRoom_name())) {
                    typeBuilder.append("-").append(releaseInfo.getRoom_name());
                }
            }
            mHouseTypeTxt.setText(typeBuilder);
            mHouseTypeTxt.setHint("");
        }
    }

    /**
     * Each call builds a new fragment from releaseInfo and records it in mCurrentFragment. An
     * unknown step throws.
     */
    private Fragment getCurrentFragment(int step) {
        switch (step) {
            case STEP_EXPECTED_AREA:
                mCurrentFragment = RegionFragment.newInstance(releaseInfo);
                break;
            case STEP_HOUSE_TYPE:
                mCurrentFragment = HouseTypeFragment.newInstance(releaseInfo);
                break;
            case STEP_REQUIRED_DECORATE:
                mCurrentFragment = DecorateFragment.newInstance(releaseInfo);
                break;
            case STEP_APARTMENT_LAYOUT:
                mCurrentFragment = ApartmentLayoutFragment.newInstance(releaseInfo);
                break;
            case STEP_BUILT_AREA:
                mCurrentFragment = BuiltAreaFragment.newInstance(releaseInfo);
                break;
            case STEP_PURCHASE_BUDGET:
                mCurrentFragment = PurchaseBudgetFragment.newInstance(releaseInfo);
                break;
            case STEP_AGENCY_FEE:
                mCurrentFragment = AgencyFeeFragment.newInstance(releaseInfo);
                break;
            case STEP_REQUIRED_GENDER://专属经纪人
                mCurrentFragment = ExclusiveAgentFragment.newInstance(releaseInfo);
                break;
            default:
                throw new IllegalArgumentException("Illegal step");
        }
        return mCurrentFragment;
    }

    /**
     * Skips setVisibility when the view is already in the requested state.
     */
    private void changeViewVisibility(View view, int visibility) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    @OnClick({R.id.btn_next_step, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                nextStepByState(mCurrentStep);
                break;
            case R.id.img_back:
                onBackPressed();
        }

    }

    /**
     * In modify mode, back walks from layout to decorate to house type, the only multi-page edit.
     * Other steps leave at once. Outside modify mode, back asks for confirmation.
     */
    @Override
    public void onBackPressed() {
        if (isModifying) {
            if (mCurrentStep == STEP_REQUIRED_DECORATE) {
                mCurrentStep = STEP_HOUSE_TYPE;
                initView(mCurrentStep);
            } else if (mCurrentStep == STEP_APARTMENT_LAYOUT) {
                mCurrentStep = STEP_REQUIRED_DECORATE;
                initView(mCurrentStep);
            } else {
                super.onBackPressed();
            }
        } else {
            showExitAlert();
        }
    }

    private void showExitAlert() {
        final CenterTipsDialog erroTipsDialog = new CenterTipsDialog(this);
        erroTipsDialog.setCancelable(false);
        erroTipsDialog.show();
        erroTipsDialog.setContents("您的找房需求还未发布，确定退出吗？");
        erroTipsDialog.setNegative("退出");
        erroTipsDialog.setPositive("继续");
        erroTipsDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            @Override
            public void onSelectedCancel() {
                erroTipsDialog.dismiss();
                // Calls the superclass directly, because calling this class's onBackPressed would
                // show the dialog again.
                ExclusiveReleaseEntrustActivity.super.onBackPressed();
            }

            @Override
            public void onSelectedOk() {
                erroTipsDialog.dismiss();
            }
        });
    }

    /**
     * Reads the current fragment's selection into releaseInfo and picks the next step. Modify mode
     * returns the bean as soon as its group is complete. Every path that does not return or throw
     * ends in initView, including the submit step, which reloads its own fragment.
     */
    private void nextStepByState(int step) {

        switch (step) {
            case STEP_EXPECTED_AREA:
                RegionFragment fragment1 = (RegionFragment) mCurrentFragment;
                Set<CityModel.RegListBean.SectionsBean> sections = fragment1.getSelectedSections();
                if (sections != null && !sections.isEmpty()) {
                    String regId = null;
                    String regName = null;
                    List<String> sectionIds = new ArrayList<>();
                    List<String> sectionNames = new ArrayList<>();
                    // The region comes from the parent of the last non-null section. If every
                    // entry is null, the bean is left unchanged but the flow still moves on.
                    for (CityModel.RegListBean.SectionsBean s : sections) {
                        if (s != null) {
                            regId = s.getParentReg().getRegId();
                            regName = s.getParentReg().getRegName();
                            sectionIds.add(s.getSectionId());
                            sectionNames.add(s.getSectionName());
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
                    }
                } else {
                    PromptUtil.showToast("请选择区域");
                    return;
                }
                mCurrentStep = STEP_HOUSE_TYPE;
                break;
            case STEP_HOUSE_TYPE:
                HouseTypeFragment fragment2 = (HouseTypeFragment) mCurrentFragment;
                int type = fragment2.getUseType();
                // The stored useage value is one-based: fragment index 0 becomes "1".
                releaseInfo.setUseageVal(String.valueOf(type + 1));
                String[] typeNames = getResources().getStringArray(R.array.entrust_useage);
                // Use type 7 takes the last entry of the useage array. Other indexes map directly.
                // An out-of-range index is logged and leaves the name as it was.
                if (7 == type) {
                    releaseInfo.setUseageCn(typeNames[typeNames.length - 1]);
                } else {
                    try {
                        releaseInfo.setUseageCn(typeNames[type]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mCurrentStep = STEP_REQUIRED_DECORATE;
                break;
            case STEP_REQUIRED_DECORATE:
                DecorateFragment fragment3 = (DecorateFragment) mCurrentFragment;
                String[] fitmentInfo = fragment3.getDecorateInfo();
                releaseInfo.setFitment_id(fitmentInfo[0]);
                releaseInfo.setFitment_name(fitmentInfo[1]);
                // Useage value "3" has no apartment layout, so any earlier room choice is cleared
                // and the layout step is skipped.
                if ("3".equals(releaseInfo.getUseageVal())) {
                    releaseInfo.setRoom_id(null);
                    releaseInfo.setRoom_name(null);
                    if (isModifying) {
                        returnChangedInfo();
                        return;
                    }
                    mCurrentStep = STEP_BUILT_AREA;
                } else {
                    mCurrentStep = STEP_APARTMENT_LAYOUT;
                }
                break;
            case STEP_APARTMENT_LAYOUT:
                ApartmentLayoutFragment fragment4 = (ApartmentLayoutFragment) mCurrentFragment;
                String[] apartmentLayoutInfo = fragment4.getApartmentLayoutInfo();
                releaseInfo.setRoom_id(apartmentLayoutInfo[0]);
                releaseInfo.setRoom_name(apartmentLayoutInfo[1]);
                // The step is advanced before the modify check. That only matters for the
                // non-modify path, which goes on to initView.
                mCurrentStep = STEP_BUILT_AREA;
                if (isModifying) {
                    returnChangedInfo();
                    return;
                }
                break;
            case STEP_BUILT_AREA:
                BuiltAreaFragment fragment5 = (BuiltAreaFragment) mCurrentFragment;
                String[] builtAreaInfo = fragment5.getBuiltArea();
                releaseInfo.setBuiltArea(builtAreaInfo[0]);
                releaseInfo.setBuiltArea_h(builtAreaInfo[1]);
                mCurrentStep = STEP_PURCHASE_BUDGET;
                if (isModifying) {
                    returnChangedInfo();
                    return;
                }
                break;
            case STEP_PURCHASE_BUDGET:
                PurchaseBudgetFragment fragment6 = (PurchaseBudgetFragment) mCurrentFragment;
                String[] priceInfo = fragment6.getBudget();
                releaseInfo.setPrice(priceInfo[0]);
                releaseInfo.setPrice_h(priceInfo[1]);
                // After the budget comes the agent step (7), not the fee step. The fee step
                // follows the agent step.
                mCurrentStep = STEP_REQUIRED_GENDER;
                if (isModifying) {
                    returnChangedInfo();
                    return;
                }
                break;
            case STEP_AGENCY_FEE:
                AgencyFeeFragment fragment7 = (AgencyFeeFragment) mCurrentFragment;
                // Index 2 is not read here; the message comes from the fragment's message box.
                String[] feeInfo = fragment7.getSelectedFeeInfo();
                releaseInfo.setFee(feeInfo[0]);
                releaseInfo.setFee_show(feeInfo[1]);
                releaseInfo.setSendermsg(fragment7.getMsg());
                // Submission happens here. mCurrentStep stays at the fee step.
                readyToEntrust();
                break;
            case STEP_REQUIRED_GENDER:
                mCurrentStep = STEP_AGENCY_FEE;
                if (isModifying) {
                    returnChangedInfo();
                    return;
                }
                break;
            default:
                throw new IllegalArgumentException("Illegal step");
        }
        initView(mCurrentStep);
    }

    /**
     * Runs only when needLogin() returns false. If any of region, sections, useage, fitment, price
     * or built area is missing, the bean is flagged is_help "1" and unselected; otherwise is_help
     * is "0". Both paths submit.
     */
    private void readyToEntrust() {
        if (!needLogin()) {
            if (TextUtils.isEmpty(releaseInfo.getReg_id()) || releaseInfo.getSection_ids() == null || releaseInfo.getSection_ids().size() == 0||
                    TextUtils.isEmpty(releaseInfo.getUseageVal()) || TextUtils.isEmpty(releaseInfo.getFitment_id())||
                    TextUtils.isEmpty(releaseInfo.getPrice()) || TextUtils.isEmpty(releaseInfo.getBuiltArea())){
                releaseInfo.setIs_help("1");
                releaseInfo.setSelect(false);
                getData();
            }else{
                releaseInfo.setIs_help("0");
                getData();
            }

        }
    }

    /**
     * The whole bean goes back; the caller's onActivityResult picks out only the fields for its
     * request code.
     */
    private void returnChangedInfo() {
        Intent intent = new Intent();
        intent.putExtra(RELEASE_INFO_PRESET, releaseInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Ignored unless this screen opened at the agency-fee step. Each row opens a modify copy at
     * the first step of its group. The fee row opens the agent step.
     */
    @OnClick({R.id.linear_expected_area, R.id.linear_house_type, R.id.linear_built_area, R.id.linear_purchase_budget, R.id.linear_agency_fee})
    public void onClickedModify(View view) {
        if (!canModify) {
            return;
        }
        switch (view.getId()) {
            case R.id.linear_expected_area:
                startActivityForResult(getModifyIntent(this, STEP_EXPECTED_AREA, releaseInfo), REQUEST_CODE_AREA);
                break;
            case R.id.linear_house_type:
                startActivityForResult(getModifyIntent(this, STEP_HOUSE_TYPE, releaseInfo), REQUEST_CODE_HOUSE_TYPE);
                break;
            case R.id.linear_built_area:
                startActivityForResult(getModifyIntent(this, STEP_BUILT_AREA, releaseInfo), REQUEST_CODE_BUILT_AREA);
                break;
            case R.id.linear_purchase_budget:
                startActivityForResult(getModifyIntent(this, STEP_PURCHASE_BUDGET, releaseInfo), REQUEST_CODE_BUDGET);
                break;
            case R.id.linear_agency_fee:
                startActivityForResult(getModifyIntent(this, STEP_REQUIRED_GENDER, releaseInfo), REQUEST_CODE_FEE);
        }
    }

    public static Intent getModifyIntent(Context context, int step, ReleaseBean bean) {
        Intent intent = new Intent(context, ExclusiveReleaseEntrustActivity.class);
        intent.putExtra(MODE_MODIFY, true);
        intent.putExtra(MODIFY_STEP, step);
        intent.putExtra(RELEASE_INFO_PRESET, bean);
        return intent;
    }


    /**
     * User id, city id and mobile are filled in just before the request, so the submitted bean
     * reflects the current login and location.
     */
    public void getData() {
        releaseInfo.setUserid(PersonalRepository.getInstance().getUserInfos().getUserId());
        releaseInfo.setCityid(CommonRepository.getInstance().getCurrentLocate().getCityID());
        releaseInfo.setMobile(PersonalRepository.getInstance().getUserInfos().getMobile());
        showProgressBar("数据提交中",false);
        getReleaseData();
    }

    private void saveReleaseEntrustBean() {
        String json = new Gson().toJson(releaseInfo);
        if ("4".equals(releaseInfo.getType())) {
            PrefUtils.setRentEntrustInfo(this, json);
        } else {
            PrefUtils.setBuyEntrustInfo(this, json);
        }
    }

    /**
     * bindToLifecycle ties the subscription to this activity's lifecycle. The progress bar is
     * dismissed on completion or error. A result whose getType() is true opens the payment screen;
     * otherwise its info text is shown.
     */
    private void getReleaseData() {
        ReleaseRepository.getInstance().isRequestRepeat(false, "1")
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
                    public void onNext(ReleaseResult result) {
                        super.onNext(result);
                        if (result.getType()) {
                            nextPage(result);
                        } else {
                            showReleaseErrorDialog(result.getInfo());
                        }
                    }
                });
    }

    private void nextPage(ReleaseResult result) {
        startActivity(PayEntrustWillingMoneyActivity.getCallToPayReward(this,releaseInfo,result));
    }

    private CenterTipsDialog centerTipsDialog;

    /**
     * The dialog is built once and reused, and later calls only replace its text. The positive
     * button opens the entrust list.
     */
    private void showReleaseErrorDialog(String info) {
        if(centerTipsDialog == null){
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
                    EntrustActivity.jumpToEntrustList(ExclusiveReleaseEntrustActivity.this);
                    centerTipsDialog.dismiss();
                }
            });
        }else{
            centerTipsDialog.setContents(info);
            centerTipsDialog.show();
        }
    }

    /**
     * Each branch copies only its own field group from the returned bean. The house-type branch
     * copies useage, fitment and room because that edit spans three steps. initView then redraws
     * whatever the result was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_AREA && data != null) {
            ReleaseBean releaseBean = (ReleaseBean) data.getSerializableExtra(RELEASE_INFO_PRESET);
            if (releaseBean != null) {
                releaseInfo.setReg_id(releaseBean.getReg_id());
                releaseInfo.setReg_name(releaseBean.getReg_name());
                releaseInfo.setSection_names(releaseBean.getSection_names());
                releaseInfo.setSection_ids(releaseBean.getSection_ids());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_HOUSE_TYPE && data != null) {
            ReleaseBean releaseBean = (ReleaseBean) data.getSerializableExtra(RELEASE_INFO_PRESET);
            if (releaseBean != null) {
                releaseInfo.setUseageCn(releaseBean.getUseageCn());
                releaseInfo.setUseageVal(releaseBean.getUseageVal());
                releaseInfo.setFitment_id(releaseBean.getFitment_id());
                releaseInfo.setFitment_name(releaseBean.getFitment_name());
                releaseInfo.setRoom_name(releaseBean.getRoom_name());
                releaseInfo.setRoom_id(releaseBean.getRoom_id());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_BUILT_AREA && data != null) {
            ReleaseBean releaseBean = (ReleaseBean) data.getSerializableExtra(RELEASE_INFO_PRESET);
            if (releaseBean != null) {
                releaseInfo.setBuiltArea(releaseBean.getBuiltArea());
                releaseInfo.setBuiltArea_h(releaseBean.getBuiltArea_h());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_BUDGET && data != null) {
            ReleaseBean releaseBean = (ReleaseBean) data.getSerializableExtra(RELEASE_INFO_PRESET);
            if (releaseBean != null) {
                releaseInfo.setPrice(releaseBean.getPrice());
                releaseInfo.setPrice_h(releaseBean.getPrice_h());
            }
        }
        initView(mCurrentStep);
    }
}
