package com.taldetor.jzhf.ui.house;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.android.flexbox.FlexboxLayout;
import com.taldetor.jzhf.MyApplication;
import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.api.DefaultSubscriber;
import com.taldetor.jzhf.data.repository.HouseRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.model.ApartmentMatingEnum;
import com.taldetor.jzhf.model.EntrustDetailListBean;
import com.taldetor.jzhf.model.HouseDetailsModel;
import com.taldetor.jzhf.model.PeripheralMatchingBean;
import com.taldetor.jzhf.model.ShareBrokerInfoModel;
import com.taldetor.jzhf.model.YeZuMoblieModel;
import com.taldetor.jzhf.ui.BaseWithPayActivity;
import com.taldetor.jzhf.ui.ChartView;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;
import com.taldetor.jzhf.ui.account.widget.BindingDialog;
import com.taldetor.jzhf.ui.apartment.adapter.PeripheralMatchingAdapter;
import com.taldetor.jzhf.ui.apartment.model.BrokenLineModel;
import com.taldetor.jzhf.ui.house.adapter.MyPagerAdapter;
import com.taldetor.jzhf.ui.house.viewholder.AgentViewHolder2;
import com.taldetor.jzhf.ui.house.viewholder.BottomHezuViewHolder;
import com.taldetor.jzhf.ui.newhouse.widget.MyGirdView;
import com.taldetor.jzhf.ui.widget.CustomScrollViewForActionBar;
import com.taldetor.jzhf.util.CallUtils;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.ScreenHelper;
import com.taldetor.jzhf.util.StringUtil;
import com.taldetor.jzhf.util.glide.CustomImageSizeModelFutureStudio;
import com.taldetor.jzhf.util.glide.GlideCircleTransform;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * House details screen.
 */
public class HouseDetailsActivity extends BaseWithPayActivity implements RadioGroup.OnCheckedChangeListener
        , CustomScrollViewForActionBar.OnScrollAlpha, MyPagerAdapter.VRListener
        , TabLayout.OnTabSelectedListener {

    private String cityId;

    private String caseType;

    private int isFrom;

    private HouseDetailsModel mHouseDetails;

    private boolean isShowTrueFlag;
    /**
     * Whether the bottom bar is shown: true shows, false hides
     */
    private boolean isShowBottomBar;

    private CallUtils callUtils = new CallUtils();

    TextView mTvPrice;
    LinearLayout mLinHousePrice;
    TextView mTvMonth;
    TextView mTvYear;
    TextView mTvMonthPercent;
    TextView mTvYearPercent;
    TextView mTvBuildNameCicle;
    TextView mTvRegion;
    TextView mTvCity;
    ChartView mChartView;
    TextView tvPriceUnit;
    LinearLayout mLinearLeaseHezuMating;
    MyGirdView mGirdviewMating;
    ViewStub mStubErpAgent;
    ViewStub mStubYezuAgent;

    FlexboxLayout mHouseTag;

    private View mStubErpAgentInflate;
    private View mStubYezuBottomInflate;

    private BindingDialog bindingDialog;
    private String reSource;

    private void setNameText() {
        if (mChartView.getxValue().size() > 0) {
            if (!TextUtils.isEmpty(mChartView.getBuildName())) {
                mTvBuildNameCicle.setVisibility(View.VISIBLE);
                mTvBuildNameCicle.setText(mChartView.getBuildName());
            } else {
                mTvBuildNameCicle.setVisibility(View.GONE);
            }
        } else {
            mTvBuildNameCicle.setVisibility(View.GONE);
        }
        if (mChartView.getxValue2().size() > 0) {
            if (!TextUtils.isEmpty(mChartView.getRegName())) {
                mTvRegion.setVisibility(View.VISIBLE);
                mTvRegion.setText(mChartView.getRegName());
            } else {
                mTvRegion.setVisibility(View.GONE);
            }

        } else {
            mTvRegion.setVisibility(View.GONE);
        }
        if (mChartView.getxValue3().size() > 0) {
            if (!TextUtils.isEmpty(mChartView.getCityName())) {
                mTvCity.setVisibility(View.VISIBLE);
                mTvCity.setText(mChartView.getCityName());
            } else {
                mTvCity.setVisibility(View.GONE);
            }
        } else {
            mTvCity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Put the price evaluation data on the UI
     */
    private void setEvaluateData(BrokenLineModel brokenLineModel) {
        if (!TextUtils.isEmpty(brokenLineModel.getRatioByLastMonthForPrice())) {
            // The ratio arrives as a fraction and is shown as a percentage to three significant
            // digits, e.g. "0.012345" becomes 1.23 and "-0.0456" becomes -4.56. new BigDecimal
            // throws NumberFormatException if the text is not numeric.
            BigDecimal monthValue = new BigDecimal(brokenLineModel.getRatioByLastMonthForPrice())
                    .multiply(new BigDecimal("100"), new MathContext(3));
            double monthDoubleValue = monthValue.doubleValue();
            Drawable drawable;
            // Positive values get the up icon. Negative values get the down icon and lose their
            // minus sign, so -4.56 shows as 4.56. Zero hides the percent sign and leaves any
            // earlier icon on the view.
            if (monthDoubleValue > 0) {
                drawable = MyApplication.getContext().getResources().getDrawable(R.drawable.icon_on);
                mTvMonth.setText("" + Double.toString(monthDoubleValue));
                mTvMonthPercent.setVisibility(View.VISIBLE);
            } else if (monthDoubleValue < 0) {
                drawable = MyApplication.getContext().getResources().getDrawable(R.drawable.icon_under);
                mTvMonth.setText("" + Double.toString(monthDoubleValue).replace("-", ""));
                mTvMonthPercent.setVisibility(View.VISIBLE);
            } else {
                mTvMonthPercent.setVisibility(View.GONE);
                drawable = null;
            }
            if (drawable != null) {
                // setCompoundDrawables draws nothing unless the drawable's bounds are set first,
                // so they are sized to the drawable's minimum size here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvMonth.setCompoundDrawables(drawable, null, null, null);
            }
        }
        if (!TextUtils.isEmpty(brokenLineModel.getRatioByLastYearForPrice())) {
            BigDecimal yearValue = new BigDecimal(brokenLineModel.getRatioByLastYearForPrice())
                    .multiply(new BigDecimal("100"), new MathContext(3));
            double yearDoubleValue = yearValue.doubleValue();
            Drawable drawable;
            if (yearDoubleValue > 0) {
                drawable = MyApplication.getContext().getResources().getDrawable(R.drawable.icon_on);
                mTvYear.setText("" + Double.toString(yearDoubleValue));
                mTvYearPercent.setVisibility(View.VISIBLE);
            } else if (yearDoubleValue < 0) {
                drawable = MyApplication.getContext().getResources().getDrawable(R.drawable.icon_under);
                mTvYear.setText("" + Double.toString(yearDoubleValue).replace("-", ""));
                mTvYearPercent.setVisibility(View.VISIBLE);
            } else {
                mTvYearPercent.setVisibility(View.GONE);
                drawable = null;
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvYear.setCompoundDrawables(drawable, null, null, null);
            }
        }
        if (!TextUtils.isEmpty(brokenLineModel.getUnitPrice())) {
            mTvPrice.setText(brokenLineModel.getUnitPrice());
        }
        if (!TextUtils.isEmpty(brokenLineModel.getGuidePrice())) {
            mTvPrice.setText("暂无均价");
            tvPriceUnit.setText(null);
        }
        // The price block is hidden only when there is no unit price and both ratios are missing
        // or zero. Any single value keeps the block visible.
        if (TextUtils.isEmpty(brokenLineModel.getUnitPrice()) &&
                (TextUtils.isEmpty(brokenLineModel.getRatioByLastMonthForPrice()) || StringUtil.parseDouble(brokenLineModel.getRatioByLastMonthForPrice()) == 0) &&
                (TextUtils.isEmpty(brokenLineModel.getRatioByLastYearForPrice()) || StringUtil.parseDouble(brokenLineModel.getRatioByLastYearForPrice()) == 0)) {
            mLinHousePrice.setVisibility(View.GONE);
        }
    }

    /**
     * Get and display house tags
     */
    private void setHouseTag() {
        String str = mHouseDetails.getHouseTagDesc();
        // One LayoutParams instance is shared by every tag. Its margins and the padding below are
        // raw pixels, while the corner radius is converted from dp.
        LinearLayout.LayoutParams tparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                .LayoutParams.WRAP_CONTENT);
        tparam.leftMargin = 5;
        tparam.rightMargin = 5;
        // Old tags are cleared first so that calling this again does not stack duplicates.
        mHouseTag.removeAllViews();
        if (!TextUtils.isEmpty(str)) {
            // "|" is a regex alternation character and must be escaped, or split would break the
            // text into single characters. Blank pieces are skipped, but non-blank tags keep their
            // surrounding spaces as shown text.
            String[] tagArr = str.split("\\|");
            mHouseTag.setVisibility(View.VISIBLE);
            for (int i = 0; i < tagArr.length; i++) {
                if (!TextUtils.isEmpty(tagArr[i].trim())) {
                    int tagColor = ContextCompat.getColor(this, R.color.color_7991a6);
                    TextView tag = new TextView(this);
                    tag.setPadding(4, 4, 4, 4);
                    tag.setText(tagArr[i]);
                    tag.setTextColor(tagColor);
                    tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(ContextCompat.getColor(this, R.color.color_edf0f3));
                    bg.setCornerRadius(ScreenHelper.dip2px(this, 2));
                    tag.setBackgroundDrawable(bg);
                    mHouseTag.addView(tag, tparam);
                }
            }
        } else {
            mHouseTag.setVisibility(View.GONE);
        }
    }

    /**
     * 取Tag
     */
    private TextView buildTag(String e, int txtColor, int bgColor) {
        // txtColor and bgColor are color resource ids, not color values, because both go through
        // ContextCompat.getColor. The size of 11 is in sp, and the padding and radius of 24 are
        // pixels.
        int tagTextColor = ContextCompat.getColor(this, txtColor);
        TextView tv = new TextView(this);
        tv.setText(e);
        tv.setTextSize(11);
        tv.setTextColor(tagTextColor);
        tv.setPadding(8, 3, 8, 3);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ContextCompat.getColor(this, bgColor));
        bg.setCornerRadius(24);
        tv.setBackgroundDrawable(bg);
        return tv;
    }

    /**
     * Fill the facility grid, marking the facilities this house has
     */
    private void setLeaseOrHezuMating() {
        // Every facility in ApartmentMatingEnum is always listed. Only those whose name matches an
        // entry in the listing's settings are marked as present.
        List<PeripheralMatchingBean> beans = new ArrayList<>();
        for (ApartmentMatingEnum apartmentMatingEnum : ApartmentMatingEnum.values()) {
            PeripheralMatchingBean bean = new PeripheralMatchingBean(apartmentMatingEnum.getName(), apartmentMatingEnum.getDrawableIdChecked(), apartmentMatingEnum.getDrawableIdUnChecked(), false);
            beans.add(bean);
        }
        List<PeripheralMatchingBean> beans2 = mHouseDetails.getSetting();
        if (beans2 != null && beans2.size() > 0) {
            mLinearLeaseHezuMating.setVisibility(View.VISIBLE);
            if (beans.size() > 0) {
                for (PeripheralMatchingBean bean : beans) {
                    for (PeripheralMatchingBean bean2 : beans2) {
                        // Matching is by exact name equality, so a name that differs only in
                        // spelling or spacing stays unmarked.
                        if (bean.getName().equals(bean2.getName())) {
                            bean.setHave(true);
                        }
                    }
                }
            }
        } else {
            mLinearLeaseHezuMating.setVisibility(View.GONE);
        }
        // The adapter is set even when the section is hidden, so the grid is always populated.
        PeripheralMatchingAdapter adapter = new PeripheralMatchingAdapter(this, beans);
        mGirdviewMating.setAdapter(adapter);
    }

    /**
     * 判断显示那种底部
     */
    private void setBottomBar() {
        // Check whether the house carries agent card info
        if (mHouseDetails != null && mHouseDetails.getShareBrokerInfoModel() != null) {
            // 有 ERP 分享房源经纪人卡片
            final ShareBrokerInfoModel brokerInfoModel = mHouseDetails.getShareBrokerInfoModel();
            // A ViewStub can be inflated only once, so the inflated view is kept and reused on
            // later calls. The holder and click listeners are rebuilt each time.
            if (mStubErpAgentInflate == null) {
                mStubErpAgentInflate = mStubErpAgent.inflate();
            }
            AgentViewHolder2 mHolderCardErpAgent = new AgentViewHolder2(mStubErpAgentInflate);
            Glide.with(MyApplication.getContext())
                    .load(brokerInfoModel.getUserPhoto())
                    .placeholder(R.drawable.default_agent_head)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(MyApplication.getContext())})
                    .into(mHolderCardErpAgent.mImgAgentHeader);
            mHolderCardErpAgent.mTvAgentName.setText(brokerInfoModel.getUserName());


            if ("1".equals(mHouseDetails.getPropertyFlag())) { //是物业
                mHolderCardErpAgent.mRbAgentGrade.setVisibility(View.GONE);
                mHolderCardErpAgent.mTextView.setText("咨询物业");
                if ("1".equals(mHouseDetails.getPropertyAuthentication())) {
                    mHolderCardErpAgent.mTvPrppertyName.setVisibility(View.VISIBLE);
                    mHolderCardErpAgent.mTvPrppertyName.setText(mHouseDetails.getPropertyComp());
                    mHolderCardErpAgent.mTvPrppertyName.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(this, R.drawable.icon_property_v),
                            null, null, null);
                }
            } else {
                // For non-property listings, the star level must be numeric text, because
                // Float.parseFloat throws on null or on unparseable input.
                mHolderCardErpAgent.mRbAgentGrade.setRating(Float.parseFloat(brokerInfoModel.getStarLevel()));
            }

            mHolderCardErpAgent.mBtnCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens until needLogin() reports false.
                    if (needLogin()) {
                        return;
                    }
                    imChatForCollect(brokerInfoModel.getShareArchiveId(), brokerInfoModel);
                    dismissLiaoGuestPopuwindow();
                    // Case types "2" and "3" are both sent to the call as "2". Any other case type
                    // is passed through unchanged.
                    boolean isSaleOrLease = "2".equals(mHouseDetails.getCaseType()) ||
                            "3".equals(mHouseDetails.getCaseType());
                    callUtils.callIMPhone(HouseDetailsActivity.this,
                            brokerInfoModel.getShareArchiveId(),
                            mHouseDetails.getCityId(),
                            "2",
                            mHouseDetails.getVipCaseId(),
                            isSaleOrLease ? "2" : mHouseDetails.getCaseType(),
                            mHouseDetails.getResource());
                }
            });
            mHolderCardErpAgent.mImgAgentHeader.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(brokerInfoModel.getShareArchiveId())) {
                    startActivity(AgentDetailActivity.getStartIntent(brokerInfoModel.getShareArchiveId()));
                }
            });
            mHolderCardErpAgent.mLinearFindHouse.setOnClickListener(v -> {
                if (checkCurrentIsRealLocate()) {
                    findHouse();
                }
            });
            // The integrity and monthly-pay badges are only ever switched on here, never hidden.
            if ("1".equals(brokerInfoModel.getIntegrity())) {
                mHolderCardErpAgent.imagIntegrity.setVisibility(View.VISIBLE);
            }

            if (mHouseDetails.getIsOpenRent()) {
                mHolderCardErpAgent.mImageMonthPay.setVisibility(View.VISIBLE);
            }

        } else {
            // 无 ERP 分享房源经纪人卡片
            switch (isFrom) {
                // From source 1, the recommended-house entrust bar is shown. From source 2, no
                // bottom bar is shown. Any other source shows the default bar, and only when
                // isShowBottomBar is set.
                case 1:
                    setNeedBuyOrNeedRentBottomBar();
                    break;

                case 2:
                    break;

                default:
                    if (isShowBottomBar) {
                        setDefaultBottomBar();
                    }
                    break;
            }
        }
    }

    private void setDefaultBottomBar() {
        // Case types "1" and "2" follow the same rules, while "3" always shows the owner bar. A
        // true flag from the screen or the listing's old true flag shows the agent card as true.
        // So does a viewer whose archive id equals the building owner's archive id.
        if ("1".equals(caseType)) {
            if (isShowTrueFlag || (mHouseDetails != null && mHouseDetails.isOldTrueFlag())) {
                setSaleOrLeaseAgentBottomInfo(true);
            } else {
                //判断当前用户是否为业主
                if (!TextUtils.isEmpty(mHouseDetails.getArchiveId()) && !TextUtils.isEmpty(mHouseDetails.getBuildOwnerArchiveId())
                        && mHouseDetails.getArchiveId().equals(mHouseDetails.getBuildOwnerArchiveId())) {
                    setSaleOrLeaseAgentBottomInfo(true);
                } else {
                    // Sources "1", "2" and "6" show the agent card using the listing's own flags.
                    // Every other source shows the owner bar.
                    if (!"1".equals(reSource) && !"2".equals(reSource) && !"6".equals(reSource)) {
                        setYezuBottomInfo();
                    } else {
                        setSaleOrLeaseAgentBottomInfo(mHouseDetails.getTrueFlag() || mHouseDetails.isOldTrueFlag() ? true : false);
                    }
                }
            }
        } else if ("2".equals(caseType)) {
            if (isShowTrueFlag || (mHouseDetails != null && mHouseDetails.isOldTrueFlag())) {
                setSaleOrLeaseAgentBottomInfo(true);
            } else {
                //判断当前用户是否为业主
                if (!TextUtils.isEmpty(mHouseDetails.getArchiveId()) && !TextUtils.isEmpty(mHouseDetails.getBuildOwnerArchiveId())
                        && mHouseDetails.getArchiveId().equals(mHouseDetails.getBuildOwnerArchiveId())) {
                    setSaleOrLeaseAgentBottomInfo(true);
                } else {
                    if (!"1".equals(reSource) && !"2".equals(reSource) && !"6".equals(reSource)) {
                        setYezuBottomInfo();
                    } else {
                        setSaleOrLeaseAgentBottomInfo(mHouseDetails.getTrueFlag() || mHouseDetails.isOldTrueFlag() ? true : false);
                    }

                }

            }
        } else if ("3".equals(caseType)) {
            setYezuBottomInfo();
        }
    }

    private void setNeedBuyOrNeedRentBottomBar() {
        // 推荐房源
        EntrustDetailListBean.Detabean mBeanRecomHouse = (EntrustDetailListBean.Detabean) getIntent().getSerializableExtra("entrustBean");
        // The entrust layout loads only when the "entrustBean" extra is present and its recommend
        // status is "0".
        if (mBeanRecomHouse != null) {
            if ("0".equals(mBeanRecomHouse.getRecomHouseStatus())) {
                loadEntrustLayout(mBeanRecomHouse);
            }
        }
    }

    /**
     * 显示业主 电话信息
     */
    private void setYezuBottomInfo() {
        // A 400 number is fetched only when the owner has a mobile, sync is enabled, and the
        // current number is not already a 400 number. The bar below is built right away without
        // waiting for this reply.
        if (!TextUtils.isEmpty(mHouseDetails.getCurrUserMobile()) && mHouseDetails.isOpenSynGet400phone() && !mHouseDetails.Is400Mobile()) {
            HouseRepository.getInstance().getYeZu400Phone(reSource, cityId, mHouseDetails.getCurrUserMobile())
                    .compose(HouseDetailsActivity.this.bindToLifecycle())
                    .subscribe(new DefaultSubscriber<YeZuMoblieModel>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        // On failure, the original mobile stays in place.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(YeZuMoblieModel yeZuMoblieModel) {
                            super.onNext(yeZuMoblieModel);
                            // The listing is updated only when a non-empty 400 number comes back.
                            // callYeZU reads mHouseDetails at tap time, so a tap after the reply
                            // uses the new number.
                            if (!TextUtils.isEmpty(yeZuMoblieModel.getCurrUser400Mobile())) {
                                mHouseDetails.setCurrUserMobile(yeZuMoblieModel.getCurrUser400Mobile());
                                mHouseDetails.setIsDecrypt(yeZuMoblieModel.isDecrypt());
                                mHouseDetails.setIs400Mobile(yeZuMoblieModel.is400Mobile());
                            }
                        }
                    });
        }
        if (mStubYezuBottomInflate == null) {
            mStubYezuBottomInflate = mStubYezuAgent.inflate();
        }
        BottomHezuViewHolder holder = new BottomHezuViewHolder(mStubYezuBottomInflate);
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needLogin()) {
                    return;
                }
                // A user without a bound mobile must bind one first. The dialog is created once
                // and reused, and a successful binding goes straight on to the call.
                if (!TextUtils.isEmpty(PersonalRepository.getInstance().getUserInfos().getMobile())) {
                    callYeZU();
                } else {
                    if (bindingDialog == null) {
                        bindingDialog = new BindingDialog(HouseDetailsActivity.this);
                    }
                    bindingDialog.show();
                    bindingDialog.setContent(getString(R.string.binding_for_yezu));
                    bindingDialog.setOnSucceedListener(() -> callYeZU());
                }
            }
        });

        if (!TextUtils.isEmpty(mHouseDetails.getCurrUserName())) {
            holder.mTvName.setText(mHouseDetails.getCurrUserName());
        } else {
            // If the owner has no name, a generic owner label is shown.
            holder.mTvName.setText("业主");
        }
        Glide.with(MyApplication.getContext()).load(new CustomImageSizeModelFutureStudio(mHouseDetails.getCurrUserPhotoUrlPath()))
                .placeholder(R.drawable.default_agent_head)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(MyApplication.getContext())})
                .into(holder.mImgAgentHead);
    }

    private void callYeZU() {
        // The own-house check comes first, so an owner never reaches any call path.
        if (mHouseDetails.IsMySelfHouse()) {
            PromptUtil.showToast("不能给自己打电话");
        } else if (!TextUtils.isEmpty(mHouseDetails.getCurrUserMobile())) {
            // Resource "4" with an IM id goes to the IM dialog even when a mobile exists.
            // Otherwise case type "3" uses the shared-rent call and all others use the sale or
            // lease call.
            if ("4".equals(mHouseDetails.getResource()) && !TextUtils.isEmpty(mHouseDetails.getImId())) {
                showYeZuImNetNormalDialog();
            } else {
                //需要跟上面4 做出区分
                if ("3".equals(caseType)) {
                    callHeZuMoblie();
                } else {
                    callSaleOrLeaseYeZuMoblie();
                }
            }
        } else {
            // With no mobile, IM is the only fallback. Without an IM id as well, a toast is shown.
            if (!TextUtils.isEmpty(mHouseDetails.getImId())) {  //业主电话是空的，去IM电话跟电话
                showImAndCallNetDialog();
            } else {
                PromptUtil.showToast("暂无电话号码");
            }
        }
    }

}
