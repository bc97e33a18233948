package com.taldetor.jzhf.ui.house;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.AgentModel;
import com.taldetor.jzhf.model.ExpertVillageModel;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.house.viewholder.HouseDetailHezuDesc1ViewHolder;
import com.taldetor.jzhf.ui.widget.ChoiceMessageTypeDialog;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.ui.widget.MoreMenuSelectDialog;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;

/**
 * Detail screen for one listing. caseType ("1", "2" or "3") decides which info section, dialog
 * wording and register target are used.
 */
public class HouseDetailsActivity extends BaseWithPayActivity implements
    RadioGroup.OnCheckedChangeListener,
    CustomScrollViewForActionBar.OnScrollAlpha,
    MyPagerAdapter.VRListener,
    TabLayout.OnTabSelectedListener {

    private TranslateAnimation animation;
    private String caseType;//房源类型 1出售2出租3合租

    @BindView(R.id.linear_community_info)
    LinearLayout mLinearCommunityInfo;
    @BindView(R.id.linear_community_expert)
    LinearLayout mLinearCommunityExpert;
    @BindView(R.id.tv_build_name)
    TextView mTvBuildName;
    @BindView(R.id.tv_useage)
    TextView mTvUseage;
    @BindView(R.id.tv_build_type)
    TextView mTvBuildType;
    @BindView(R.id.tv_house_property)
    TextView mTvHouseProperty;
    @BindView(R.id.tv_property_fee)
    TextView mTvPropertyFee;
    @BindView(R.id.tv_greening_rate)
    TextView mTvGreeningRate;
    @BindView(R.id.tv_plot_ratio)
    TextView mTvPlotRatio;
    @BindView(R.id.expand)
    LinearLayout mLinearExpand;
    @BindView(R.id.icon_expand)
    ImageView mIconExpand;
    @BindView(R.id.linear_completed_time)
    LinearLayout mLinearCompletedTime;
    @BindView(R.id.tv_completed_time)
    TextView mTvCompletedTime;
    @BindView(R.id.linear_developers)
    LinearLayout mLinearDevelopers;
    @BindView(R.id.tv_developers)
    TextView mTvDevelopers;
    @BindView(R.id.linear_property_company)
    LinearLayout mLinearPropertyCompany;
    @BindView(R.id.tv_property_company)
    TextView mTvPropertyCompany;
    @BindView(R.id.linear_community_desc)
    LinearLayout mLinearCommunityDesc;
    @BindView(R.id.tv_community_desc)
    TextView mTvCommunityDesc;
    @BindView(R.id.stub_hezu_desc1)
    ViewStub mStubHezuDesc1;

    private MoreMenuSelectDialog mSystemRecommendDialog;

    private boolean isShowCommunityExpert;
    private boolean isShowCommunityHouseButton;

    private int isFrom;

    private HouseDetailsModel mHouseDetails;
    /**
     * True while the optional community rows are expanded; only the expand click toggles it.
     */
    private boolean isExpand;
    /**
     * Holds the view inflated from mStubHezuDesc1. A ViewStub can be inflated only once, because
     * inflating removes it from the hierarchy, so later calls must reuse this view.
     */
    private View mStubHezuDesc1Inflate;
    private String fromExpert;
    /**
     * One instance per activity, reused for every IM call.
     */
    private CallUtils callUtils = new CallUtils();

    /**
     * Fills one expert row. A null bean leaves all views untouched. A null name, star level or
     * picture URL leaves that view as it was, while the sale and lease counts are always written,
     * even when 0. starLevel must parse as a float, e.g. "4.5".
     */
    private void setExpInfo(ExpertVillageModel.BuildBiddInfoVOListBean buildBiddInfoVOListBean,
            ImageView icon, TextView name, RatingBar ratingBar, TextView tvSaleNum,
            TextView tvLeaseNum) {
        if (buildBiddInfoVOListBean != null) {
            String buildOwnerName = buildBiddInfoVOListBean.getBuildOwnerName();
            String buildOwnerPicUrl = buildBiddInfoVOListBean.getBuildOwnerPicUrl();
            String starLevel = buildBiddInfoVOListBean.getStarLevel();
            int saleNum = buildBiddInfoVOListBean.getSaleNum();
            int leaseNum = buildBiddInfoVOListBean.getLeaseNum();
            if (buildOwnerName != null) {
                name.setText(buildOwnerName);
            }
            if (starLevel != null) {
                ratingBar.setRating(Float.parseFloat(starLevel));
            }
            tvSaleNum.setText("出售:" + saleNum);
            tvLeaseNum.setText("出租:" + leaseNum);
            if (buildOwnerPicUrl != null) {
                // The default head image shows if loading the URL fails.
                Glide.with(this)
                    .load(new CustomImageSizeModelFutureStudio(buildOwnerPicUrl))
                    .error(R.drawable.default_agent_head)
                    .into(icon);
            }
        }
    }

    //社区专家
    private void setCommunityExpert() {
        mHouseDetails.getBuildOwnerArchiveId();
        // The expert block shows only when the flag is set and isFrom is not 1.
        // setCommunityAgentThreeTypeInfo runs only in that case.
        if (isShowCommunityExpert) {
            if (isFrom == 1) {
                mLinearCommunityExpert.setVisibility(View.GONE);
            } else {
                mLinearCommunityExpert.setVisibility(View.VISIBLE);
                setCommunityAgentThreeTypeInfo();
            }
        } else {
            mLinearCommunityExpert.setVisibility(View.GONE);
        }
    }

    //买房/租房或房东委托的选择框
    private void showReleaseDialog() {
        if ("1".equals(caseType)) {
            mSystemRecommendDialog = new MoreMenuSelectDialog(this,
                Arrays.asList(new String[]{"我要买房", "我是房东，我要卖房"}));
        } else if ("2".equals(caseType) || "3".equals(caseType)) {
            mSystemRecommendDialog = new MoreMenuSelectDialog(this,
                Arrays.asList(new String[]{"我要租房", "我是房东，我要出租"}));
        }
        // This is null only when the case type is outside 1–3 and no dialog was built on an
        // earlier call. In that case nothing is shown.
        if (mSystemRecommendDialog == null) {
            return;
        }
        mSystemRecommendDialog.setOnItemSelectedListener(
            new MoreMenuSelectDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    Intent intent = new Intent();
                    AgentModel agentModel = new AgentModel();
                    agentModel.setUserName(mHouseDetails.getBuildOwnerName());
                    agentModel.setId(mHouseDetails.getBuildOwnerArchiveId());
                    agentModel.setBuy_money(mHouseDetails.getBuyMoney());
                    agentModel.setRent_money(mHouseDetails.getRentMoney());
                    agentModel.setPortrait(mHouseDetails.getBuildOwnerPicUrl());
                    // serviceRegs is one comma-separated string, e.g. "12,34" becomes {"12",
                    // "34"}. regIds stays unset when the string is empty.
                    if (!TextUtils.isEmpty(mHouseDetails.getServiceRegs())) {
                        agentModel.setRegIds(mHouseDetails.getServiceRegs().split(","));
                    }
                    intent.putExtra("agent", agentModel);
                    // Position 0 is the buyer or renter entry and position 1 the owner entry,
                    // matching the order of the list built above.
                    if (position == 0) {
                        if (checkCurrentIsRealLocate()) {
                            if (needLogin()) {
                                // Returning here, or on a failed location check, skips the dismiss
                                // at the end, so the dialog stays open.
                                return;
                            }
                            startActivity(PayEntrustWillingMoneyAndChangeConditionActivity
                                .navigationFromAgent(HouseDetailsActivity.this, "1", agentModel,
                                    null));
                        }
                    } else if (position == 1) {
                        if (!checkCurrentIsRealLocate()) {
                            // As above, leaving here keeps the dialog showing.
                            return;
                        }
                        if ("1".equals(caseType)) {
                            intent.setClass(HouseDetailsActivity.this,
                                RegisterSaleOrLeaseActivity.class);
                            intent.putExtra("INTENT_PARAM_CASE_TYPE", "1");
                        } else if ("2".equals(caseType) || "3".equals(caseType)) {
                            intent.setClass(HouseDetailsActivity.this,
                                RegisterSaleOrLeaseActivity.class);
                            intent.putExtra("INTENT_PARAM_CASE_TYPE", "2");
                            //合租时不是整租
                            intent.putExtra("intent_extra_zz", !"3".equals(caseType));
                        }
                        startActivity(intent);
                    }
                    mSystemRecommendDialog.dismiss();
                }
            });
        mSystemRecommendDialog.show();
    }

    //与专家沟通
    private void showExpertIAgentMessageTypeChoiceDialog() {
        final ChoiceMessageTypeDialog choiceMessageTypeDialog = new ChoiceMessageTypeDialog(this,
            7);
        choiceMessageTypeDialog.setOnMessageTypeChoiceListener(
            new ChoiceMessageTypeDialog.OnMessageTypeChoiceListener() {
                @Override
                public void onIMChoose() {
                    if (needLogin()) {
                        return;
                    }
                    // fromExpert is "0" when the house's own archive id equals the build owner's,
                    // and "1" otherwise.
                    if (mHouseDetails.getArchiveId()
                        .equals(mHouseDetails.getBuildOwnerArchiveId())) {
                        fromExpert = "0";
                    } else {
                        fromExpert = "1";
                    }
                    imChat(mHouseDetails.getBuildOwnerArchiveId());
                    choiceMessageTypeDialog.dismiss();
                    if (mHouseDetails != null) {
                        // Case types 2 and 3 are both reported as "2"; a sale passes its own case
                        // type.
                        boolean isHeSou =
                            "2".equals(mHouseDetails.getCaseType()) || "3".equals(
                                mHouseDetails.getCaseType());
                        callUtils.callIMPhone(HouseDetailsActivity.this,
                            mHouseDetails.getBuildOwnerArchiveId(),
                            mHouseDetails.getCityId(), "2", mHouseDetails.getVipCaseId(),
                            isHeSou ? "2" : mHouseDetails.getCaseType(),
                            mHouseDetails.getResource());
                    }
                }

                @Override
                public void onHideCallChoose() {
                    if (mHouseDetails != null) {
                        boolean isHeSou =
                            "2".equals(mHouseDetails.getCaseType()) || "3".equals(
                                mHouseDetails.getCaseType());
                        callYunXinPhone(mHouseDetails.getBuildOwnerArchiveId(),
                            mHouseDetails.getCityId(), "2", mHouseDetails.getVipCaseId(),
                            isHeSou ? "2" : mHouseDetails.getCaseType(),
                            mHouseDetails.getResource());
                        // The dismiss runs only when details are loaded; otherwise the dialog
                        // stays open.
                        choiceMessageTypeDialog.dismiss();
                    }
                }

                @Override
                public void onCallChoose() {
                    call(mHouseDetails.getBuildOwnerMobile(), false);
                    choiceMessageTypeDialog.dismiss();
                }

            });
        choiceMessageTypeDialog.show();
    }

    private void setCommunityInfo() {
        String buildName = mHouseDetails.getBuildName();//小区名称
        String buildUsage = mHouseDetails.getBuildUsage();
        String buildType = mHouseDetails.getBuildType();
        String rightYears = mHouseDetails.getRightYears();
        String costStandard = mHouseDetails.getCostStandard();
        String projectGreen = mHouseDetails.getProjectGreen();
        String projectSpace = mHouseDetails.getProjectSpace();
        String submitDate = mHouseDetails.getSubmitDate();
        String builder = mHouseDetails.getBuilder();
        String propertyComp = mHouseDetails.getPropertyComp();
        String buildDescript = mHouseDetails.getBuildDescript();//小区描述
        if (!TextUtils.isEmpty(buildName)) {
            mTvBuildName.setText(buildName);
        }
        // buildName is not part of this check, so a community with only a name still hides the
        // whole block. The early return also skips attaching the expand listener below.
        if (TextUtils.isEmpty(buildUsage)
            && TextUtils.isEmpty(buildType)
            && TextUtils.isEmpty(rightYears)
            && TextUtils.isEmpty(costStandard)
            && TextUtils.isEmpty(projectGreen)
            && TextUtils.isEmpty(projectSpace)
            && TextUtils.isEmpty(submitDate)
            && TextUtils.isEmpty(builder)
            && TextUtils.isEmpty(propertyComp)
            && TextUtils.isEmpty(buildDescript)
            ) {
            mLinearCommunityInfo.setVisibility(View.GONE);
            return;
        } else {
            mLinearCommunityInfo.setVisibility(View.VISIBLE);
        }

        if (isShowCommunityHouseButton) {
            TextUtils.isEmpty(mHouseDetails.getBuildId());
        }
        if (!TextUtils.isEmpty(buildUsage)) {
            mTvUseage.setText(buildUsage);
        }
        if (!TextUtils.isEmpty(buildType)) {
            mTvBuildType.setText(buildType);
        }
        if (!TextUtils.isEmpty(rightYears)) {
            mTvHouseProperty.setText(rightYears);
        }
        if (!TextUtils.isEmpty(costStandard)) {
            // Normalises area units in the fee text, e.g. "1.5元/平米/月" becomes "1.5元/㎡/月".
            costStandard = costStandard.replace("平米", "㎡").replace("平方米", "㎡");
            mTvPropertyFee.setText(costStandard);
        }
        if (!TextUtils.isEmpty(projectGreen)) {
            mTvGreeningRate.setText(projectGreen);
        }
        if (!TextUtils.isEmpty(projectSpace)) {
            mTvPlotRatio.setText(projectSpace);
        }
        if (!TextUtils.isEmpty(submitDate)) {
            mLinearCompletedTime.setVisibility(View.VISIBLE);
            mTvCompletedTime.setText(submitDate);
        } else {
            mLinearCompletedTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder)) {
            mLinearDevelopers.setVisibility(View.VISIBLE);
            mTvDevelopers.setText(builder);
        } else {
            mLinearDevelopers.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(propertyComp)) {
            mLinearPropertyCompany.setVisibility(View.VISIBLE);
            mTvPropertyCompany.setText(propertyComp);
        } else {
            mLinearPropertyCompany.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(buildDescript)) {
            try {
                mLinearCommunityDesc.setVisibility(View.VISIBLE);
                // URLDecoder turns "+" into a space and %XX sequences into UTF-8 bytes, e.g.
                // "a+b%20c" becomes "a b c". Every Java platform must support UTF-8, so the catch
                // branch is not expected to run.
                String detailDescript = URLDecoder.decode(buildDescript, "utf-8");
                mTvCommunityDesc.setText(detailDescript);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                mLinearCommunityDesc.setVisibility(View.GONE);
            }
        } else {
            mLinearCommunityDesc.setVisibility(View.GONE);
        }

        // The four optional rows were just set from their data. If any has content, show the
        // expand toggle and fold them all, so the section starts collapsed. If none has content,
        // the toggle's visibility is left as laid out.
        if (mLinearCompletedTime.getVisibility() == View.VISIBLE
            || mLinearDevelopers.getVisibility() == View.VISIBLE
            || mLinearPropertyCompany.getVisibility() == View.VISIBLE
            || mLinearCommunityDesc.getVisibility() == View.VISIBLE) {
            mLinearExpand.setVisibility(View.VISIBLE);
            mLinearCompletedTime.setVisibility(View.GONE);
            mLinearDevelopers.setVisibility(View.GONE);
            mLinearPropertyCompany.setVisibility(View.GONE);
            mLinearCommunityDesc.setVisibility(View.GONE);
        }
        mLinearExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on every click, whether the section is opening or closing.
                lookMore();

                // The arrow turns 0→180 when opening and 180→0 when closing. fillAfter keeps it at
                // the end angle, so the next turn starts where this one stopped.
                RotateAnimation animation;
                if (isExpand) {//展开
                    animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                } else {
                    animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                }
                animation.setDuration(350);
                animation.setFillAfter(true);
                mIconExpand.startAnimation(animation);

                // isExpand is true while the optional rows are shown, so this click folds them.
                // Otherwise the rows are refilled from mHouseDetails with the same empty checks as
                // in the first pass.
                if (isExpand) {
                    isExpand = false;

                    mLinearCompletedTime.setVisibility(View.GONE);
                    mLinearDevelopers.setVisibility(View.GONE);
                    mLinearPropertyCompany.setVisibility(View.GONE);
                    mLinearCommunityDesc.setVisibility(View.GONE);
                } else {
                    isExpand = true;

                    if (!TextUtils.isEmpty(mHouseDetails.getSubmitDate())) {
                        mLinearCompletedTime.setVisibility(View.VISIBLE);
                        mTvCompletedTime.setText(mHouseDetails.getSubmitDate());
                    } else {
                        mLinearCompletedTime.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mHouseDetails.getBuilder())) {
                        mLinearDevelopers.setVisibility(View.VISIBLE);
                        mTvDevelopers.setText(mHouseDetails.getBuilder());
                    } else {
                        mLinearDevelopers.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mHouseDetails.getPropertyComp())) {
                        mLinearPropertyCompany.setVisibility(View.VISIBLE);
                        mTvPropertyCompany.setText(mHouseDetails.getPropertyComp());
                    } else {
                        mLinearPropertyCompany.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(mHouseDetails.getBuildDescript())) {
                        try {
                            mLinearCommunityDesc.setVisibility(View.VISIBLE);
                            String detailDescript = URLDecoder.decode(
                                mHouseDetails.getBuildDescript(), "utf-8");
                            mTvCommunityDesc.setText(detailDescript);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            mLinearCommunityDesc.setVisibility(View.GONE);
                        }
                    } else {
                        mLinearCommunityDesc.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Picks the first house-info section by case type. Type 2 splits on isHezu, type 3 is always
     * shared, and any other value shows nothing here.
     */
    private void setHouseInfo1() {
        if ("1".equals(caseType)) {
            initSaleDesc1();
        } else if ("2".equals(caseType)) {
            //出租合租
            if (mHouseDetails.isHezu()) {
                //合租
                initHezuDesc1();
            } else {
                //整租
                initLeaseDesc1();
            }
        } else if ("3".equals(caseType)) {
            //合租
            initHezuDesc1();
        }
    }

    //合租信息区
    private void initHezuDesc1() {
        // Inflate only on the first call; calling inflate() again on the same stub throws
        // IllegalStateException.
        if (mStubHezuDesc1Inflate == null) {
            mStubHezuDesc1Inflate = mStubHezuDesc1.inflate();
        }
        // A new holder is bound to the same inflated view on each call.
        HouseDetailHezuDesc1ViewHolder houseDetailHezuDesc1ViewHolder = new HouseDetailHezuDesc1ViewHolder(
            mStubHezuDesc1Inflate);
        // Empty fields in this section keep the layout's default text; only the floor row gets an
        // explicit "--".
        String houseType = mHouseDetails.getHouseType();
        if (!TextUtils.isEmpty(houseType)) {
            // Codes "1" to "4" map to array entries 0 to 3. "0" and any unknown code fall back to
            // entry 0, the same as "1", so chooseHouseType needs at least four entries.
            switch (houseType) {
                case "1":
                    houseType = getResources().getStringArray(R.array.chooseHouseType)[0];
                    break;
                case "2":
                    houseType = getResources().getStringArray(R.array.chooseHouseType)[1];
                    break;
                case "3":
                    houseType = getResources().getStringArray(R.array.chooseHouseType)[2];
                    break;
                case "4":
                    houseType = getResources().getStringArray(R.array.chooseHouseType)[3];
                    break;
                case "0":
                    houseType = getResources().getStringArray(R.array.chooseHouseType)[0];
                    break;
                default:
                    houseType = getResources().getStringArray(R.array.chooseHouseType)[0];
                    break;
            }
            houseDetailHezuDesc1ViewHolder.mTvRoomType.setText(houseType);
        }

        String houseFitmentCN = mHouseDetails.getHouseFitmentCn();
        if (!TextUtils.isEmpty(houseFitmentCN)) {
            houseDetailHezuDesc1ViewHolder.mTvDecoration.setText(houseFitmentCN);
        }

        if (!TextUtils.isEmpty(mHouseDetails.getHouseFloor())) {
            // E.g. floor "5" with total "18" shows "5/18层". An empty or non-positive total shows
            // just "5", and no floor at all shows "--".
            houseDetailHezuDesc1ViewHolder.mTvFloor.setText(
                mHouseDetails.getHouseFloor().toString() + (!TextUtils.isEmpty(
                    mHouseDetails.getHouseFloors())
                    && StringUtil.parseInteger(mHouseDetails.getHouseFloors()) > 0 ? "/"
                    + mHouseDetails.getHouseFloors() + "层" : ""));
        } else {
            houseDetailHezuDesc1ViewHolder.mTvFloor.setText("--");
        }

        String houseDirect = mHouseDetails.getHouseDirectCn();
        if (!TextUtils.isEmpty(houseDirect)) {
            houseDetailHezuDesc1ViewHolder.mTvOrientation.setText(houseDirect);
        }

        String sexLimit = mHouseDetails.getSexLimit();
        if (!TextUtils.isEmpty(sexLimit)) {
            // The order is not one-to-one: "1"→entry 1, "2"→entry 2, "3"→entry 0. Other codes
            // leave the text as laid out, and chooseSex needs at least three entries.
            switch (sexLimit) {
                case "1":
                    houseDetailHezuDesc1ViewHolder.mTvSex.setText(
                        getResources().getStringArray(R.array.chooseSex)[1]);
                    break;
                case "2":
                    houseDetailHezuDesc1ViewHolder.mTvSex.setText(
                        getResources().getStringArray(R.array.chooseSex)[2]);
                    break;
                case "3":
                    houseDetailHezuDesc1ViewHolder.mTvSex.setText(
                        getResources().getStringArray(R.array.chooseSex)[0]);
                    break;
                default:
                    break;
            }
        }

        String caseAccountCN = mHouseDetails.getCaseAccountCn();
        if (!TextUtils.isEmpty(caseAccountCN)) {
            houseDetailHezuDesc1ViewHolder.mTvPayType.setText(caseAccountCN);
        }

        String leaseDeposit = mHouseDetails.getLeaseDeposit();
        if (!TextUtils.isEmpty(leaseDeposit)) {
            houseDetailHezuDesc1ViewHolder.mTvCashPledge.setText(leaseDeposit);
        }
    }


}
