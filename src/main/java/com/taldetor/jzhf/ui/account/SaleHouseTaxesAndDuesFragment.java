/*
 * Second-hand house tax calculator screen. The user enters area and prices, picks a calculation
 * method and a house type from popup lists, and ticks three checkboxes; the calculate button then
 * produces a breakdown. Clicks and check changes arrive through Butterknife bindings. The
 * checkboxes only set boolean flags and the pickers set calculateType and houseType, and calculate
 * reads that state when it runs. calculate checks the inputs, converts prices from ten-thousand
 * units to yuan, gets each part from the rate and tax helpers, and passes the amounts to
 * showTaxesAndDuesDialog, which fills the result rows and a ring chart.
 */
package com.taldetor.jzhf.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.TaxCircleModel;
import com.taldetor.jzhf.ui.BaseFragment;
import com.taldetor.jzhf.ui.account.widget.SaleHouseTaxesAndDuesDialog;
import com.taldetor.jzhf.ui.account.widget.ShowRateRoundView;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.util.CustomerTextWatcher;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.StringUtil;

import java.util.ArrayList;

/**
 * 二手房税费
 **/

public class SaleHouseTaxesAndDuesFragment extends BaseFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView. onDestroy calls unbind on it, and a second
     * unbind throws.
     */
    private Unbinder unbinder;

    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.edit_area)
    EditText mEditArea;
    @BindView(R.id.tv_area_unit)
    TextView mTvAreaUnit;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.edit_total_price)
    EditText mEditTotalPrice;
    @BindView(R.id.tv_total_price_unit)
    TextView mTvTotalPriceUnit;
    @BindView(R.id.tv_tax_rate)
    TextView mTvTaxRate;
    @BindView(R.id.edit_tax_rate)
    EditText mEditTaxRate;
    @BindView(R.id.tv_tax_rate_unit)
    TextView mTvTaxRateUnit;
    @BindView(R.id.rela_tax_rate)
    RelativeLayout mRelaTaxRate;
    @BindView(R.id.tv_buy_price)
    TextView mTvBuyPrice;
    @BindView(R.id.edit_buy_price)
    EditText mEditBuyPrice;
    @BindView(R.id.tv_buy_price_unit)
    TextView mTvBuyPriceUnit;
    @BindView(R.id.rela_buy_price)
    RelativeLayout mRelaBuyPrice;
    @BindView(R.id.tv_calculate_type)
    TextView mTvCalculateType;
    @BindView(R.id.tv_house_type)
    TextView mTvHouseType;
    @BindView(R.id.check_with_two_years)
    CheckBox mCheckWithTwoYears;
    @BindView(R.id.check_is_first_buy)
    CheckBox mCheckIsFirstBuy;
    @BindView(R.id.check_seller_only_house)
    CheckBox mCheckSellerOnlyHouse;
    @BindView(R.id.btn_calculate)
    Button mBtnCalculate;
    @BindView(R.id.rela_calculate_type)
    RelativeLayout mRelaCalculateType;
    @BindView(R.id.rela_house_type)
    RelativeLayout mRelaHouseType;
    @BindView(R.id.srr_result)
    ShowRateRoundView mSrrResult;
    @BindView(R.id.ll_result)
    LinearLayout mLlResult;
    @BindView(R.id.tv_total_house_price_result)
    TextView mTvTotalHousePriceResult;
    @BindView(R.id.tv_cost_result)
    TextView mTvCostResult;
    @BindView(R.id.tv_stamps_result)
    TextView mTvStampsResult;
    @BindView(R.id.tv_deed_tax_rate_result)
    TextView mTvDeedTaxRateResult;
    @BindView(R.id.tv_personal_tax_result)
    TextView mTvPersonalTaxResult;
    @BindView(R.id.tv_added_tax_result)
    TextView mTvAddedTaxResult;
    @BindView(R.id.tv_land_tax_result)
    TextView mTvLandTaxResult;
    @BindView(R.id.tv_total_tax_result)
    TextView mTvTotalTaxResult;
    @BindView(R.id.sv_parent)
    ScrollView mSvParent;

    /**
     * Also decides which of the tax-rate and purchase-price rows is visible.
     */
    private int calculateType = 0;  //0为按照总价 1为差价计算
    private String[] calculateTypes;

    /**
     * Read by getDeedTaxRate, by getIndividualIncomeTax and by the tax-rate check in calculate.
     */
    private int houseType = 0;    //0 普通  1 非普通
    private String[] houseTypes;


    /**
     * Mirror the three checkboxes. onCheckedChanged keeps them in step, and calculate and its
     * helpers read only these flags, never the checkbox widgets.
     */
    private boolean isTwoYears;
    private boolean isFirstBuy;
    private boolean isSellerOnlyHouse;

    private SaleHouseTaxesAndDuesDialog saleHouseTaxesAndDuesDialog;


    /**
     * Created on first open and then reused, so later openings show the same window with the index
     * passed to setIndex.
     */
    private CustomerPopupWindow calculateTypeWindow;
    private CustomerPopupWindow houseTypeWindow;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale_house_taxes_and_dues, container, false);
        // Fields are usable only after this call, and the unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after binding, because initData attaches watchers to the bound EditTexts.
        initData();
    }

    private void initData() {

        // Labels for the two popups. The position the user picks becomes calculateType or
        // houseType directly, so the array order must match those codes.
        calculateTypes = new String[]{"按总价计算", "按差价计算"};
        houseTypes = new String[]{"普通住宅", "非普通住宅"};
        // Each of the four numeric inputs gets a CustomerTextWatcher built from the
        // two_decimal_places string resource.
        mEditArea.addTextChangedListener(new CustomerTextWatcher(mEditArea, getString(R.string.two_decimal_places)));
        mEditBuyPrice.addTextChangedListener(new CustomerTextWatcher(mEditBuyPrice, getString(R.string.two_decimal_places)));
        mEditTaxRate.addTextChangedListener(new CustomerTextWatcher(mEditTaxRate, getString(R.string.two_decimal_places)));
        mEditTotalPrice.addTextChangedListener(new CustomerTextWatcher(mEditTotalPrice, getString(R.string.two_decimal_places)));

    }


    @OnClick({R.id.rela_with_two_years, R.id.rela_is_first_buy, R.id.rela_seller_only_house, R.id.btn_calculate, R.id.rela_calculate_type, R.id.rela_house_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rela_with_two_years:
                // A row tap only flips the checkbox. The checkbox's own listener then calls
                // onCheckedChanged, so the flag follows without being set here.
                mCheckWithTwoYears.setChecked(!mCheckWithTwoYears.isChecked());
                break;
            case R.id.rela_is_first_buy:
                mCheckIsFirstBuy.setChecked(!mCheckIsFirstBuy.isChecked());
                break;
            case R.id.rela_seller_only_house:
                mCheckSellerOnlyHouse.setChecked(!mCheckSellerOnlyHouse.isChecked());
                break;
            case R.id.btn_calculate:
                calculate();
                break;
            case R.id.rela_calculate_type:
                showCalculateTypeWindow();
                break;
            case R.id.rela_house_type:
                showHouseTypeWindow();
                break;
        }
    }

    //计算
    private void calculate() {
        // Inputs are checked in a fixed order, and the first missing one shows a toast and stops
        // the calculation.
        if (TextUtils.isEmpty(mEditArea.getText().toString())) {
            PromptUtil.showToast("请输入房屋面积");
            return;
        }
        if (TextUtils.isEmpty(mEditTotalPrice.getText().toString())) {
            PromptUtil.showToast("请输入房屋总价");
            return;
        }
        // The purchase price matters only for the difference method, where getIndividualIncomeTax
        // subtracts it.
        if (calculateType == 1 && TextUtils.isEmpty(mEditBuyPrice.getText().toString())) {
            PromptUtil.showToast("请输入购房总价");
            return;
        }
        // The tax rate is required only when getIndividualIncomeTax reads it.
        if (calculateType == 0 && houseType == 0 && (!isTwoYears || !isSellerOnlyHouse)
                && TextUtils.isEmpty(mEditTaxRate.getText().toString().trim())) {
            PromptUtil.showToast("请输入税率");
            return;
        }

        // Prices are typed in units of ten thousand, and multiplying by 10000 gives yuan; for
        // example, 150 becomes 1,500,000. An empty field falls back to 0.
        String totalPriceStr = mEditTotalPrice.getText().toString().trim();
        Double totalPrice = 0.0;
        if (!TextUtils.isEmpty(totalPriceStr)) {
            totalPrice = Double.valueOf(totalPriceStr) * 10000;
        }

        String buyPriceStr = mEditBuyPrice.getText().toString().trim();
        Double buyPrice = 0.0;
        if (!TextUtils.isEmpty(buyPriceStr)) {
            buyPrice = Double.valueOf(buyPriceStr) * 10000;
        }
        String areaStr = mEditArea.getText().toString().trim();
        Double area = 0.0;
        if (!TextUtils.isEmpty(areaStr)) {
            area = Double.valueOf(areaStr);
        }
        // Deed tax is the rate for this area and these flags times the total price. For example,
        // 80 square metres, ordinary, first purchase gives 0.01, so 1,000,000 yields 10,000.
        Double deedTaxRate = getDeedTaxRate(area);
        Double taxesRate = totalPrice * deedTaxRate;
        Double personalTax = getIndividualIncomeTax(totalPrice, buyPrice);
        Double addedValueTax = getAddedValueTax(totalPrice);
        // A fixed 1% of the total price, for example 10,000 on 1,000,000.
        Double landTax = totalPrice * 0.010;

        // The arguments go in parameter order (deed, added-value, personal, land), which differs
        // from the order the amounts were computed in.
        showTaxesAndDuesDialog(totalPrice, taxesRate, addedValueTax, personalTax, landTax);

    }

    /**
     * Fills the inline result panel. The total price is shown back in ten-thousand units, and the
     * other amounts in yuan, with a fixed 5 cost and 0 stamp duty.
     */
    private void showTaxesAndDuesDialog(Double totalPrice, Double deedTax, Double addedTax, Double personalTax, Double landTax) {
        // Scrolls only when the panel is first revealed; later recalculations leave the scroll
        // position alone.
        if (mLlResult.getVisibility() == View.GONE) {
            mSvParent.smoothScrollTo(0, 500);
        }
        mLlResult.setVisibility(View.VISIBLE);
        mTvTotalHousePriceResult.setText(StringUtil.taxTransfomer(totalPrice / 10000) + "万");
        //费用
        mTvCostResult.setText("5元");
        //印花税
        mTvStampsResult.setText("0元");
        //契税
        mTvDeedTaxRateResult.setText(StringUtil.taxTransfomer(deedTax) + "元");
        //缴纳个人所得税
        mTvPersonalTaxResult.setText(StringUtil.taxTransfomer(personalTax) + "元");
        //增值税
        mTvAddedTaxResult.setText(StringUtil.taxTransfomer(addedTax) + "元");
        //土地增值税
        mTvLandTaxResult.setText(StringUtil.taxTransfomer(landTax) + "元");

        // The grand total adds the fixed 5 cost to the four computed taxes, each passed through
        // taxTransfomerToDouble. Stamp duty is 0 and is left out.
        double mTvTotalTaxResultFloat = StringUtil.taxTransfomerToDouble(deedTax) + 5 + StringUtil.taxTransfomerToDouble(personalTax) + StringUtil.taxTransfomerToDouble(addedTax) + StringUtil.taxTransfomerToDouble(landTax);
        mTvTotalTaxResult.setText(StringUtil.taxTransfomer(mTvTotalTaxResultFloat) + "元");


        TaxCircleModel costModel, deedTaxModel, personalTaxModel, landTaxModel, addedTaxModel, stampsModel;
        // Ring segments start at 270 degrees, and each sweep is its share of the total times 360.
        // For example, with a total of 100, the 5 cost sweeps 18 degrees.
        costModel = new TaxCircleModel("#efd66f", 270, (float) (5d / mTvTotalTaxResultFloat * 360));

        // Each later segment starts at the previous model's getStartdegree plus getEndegree, so
        // the segments follow one another in list order. Stamp duty has a zero sweep.
        stampsModel = new TaxCircleModel("#8ce767", costModel.getStartdegree() + costModel.getEndegree(), (float) (0 / mTvTotalTaxResultFloat * 360));

        deedTaxModel = new TaxCircleModel("#9374ed", stampsModel.getStartdegree() + stampsModel.getEndegree(), (float) (deedTax / mTvTotalTaxResultFloat * 360));
        personalTaxModel = new TaxCircleModel("#c8ee72", deedTaxModel.getStartdegree() + deedTaxModel.getEndegree(), (float) (personalTax / mTvTotalTaxResultFloat * 360));
        addedTaxModel = new TaxCircleModel("#cc8bee", personalTaxModel.getStartdegree() + personalTaxModel.getEndegree(), (float) (addedTax / mTvTotalTaxResultFloat * 360));
        landTaxModel = new TaxCircleModel("#5baaf8", addedTaxModel.getStartdegree() + addedTaxModel.getEndegree(), (float) (landTax / mTvTotalTaxResultFloat * 360));

        // The list order matches the chaining above, and the view receives all six models in one
        // call.
        ArrayList<TaxCircleModel> taxCircleModels = new ArrayList<>();
        taxCircleModels.add(costModel);
        taxCircleModels.add(stampsModel);
        taxCircleModels.add(deedTaxModel);
        taxCircleModels.add(personalTaxModel);
        taxCircleModels.add(addedTaxModel);
        taxCircleModels.add(landTaxModel);
        mSrrResult.setTaxCircleModels(taxCircleModels);


    }

    //增值税
    private Double getAddedValueTax(Double totalPrice) {
        // Zero when the two-years box is ticked; otherwise 5.56% of the total, for example 55,600
        // on 1,000,000.
        if (isTwoYears) {
            return 0d;
        } else {
            return totalPrice * 0.0556;
        }
    }


    //个人所得税
    private Double getIndividualIncomeTax(Double totalPrice, Double buyPrice) {

        // With the total-price method, the user's percentage applies to ordinary houses unless
        // both two-years and seller's-only-house are ticked, and every other case uses 1%. The
        // difference method takes 20% of any gain over the purchase price.
        if (calculateType == 0) {
            // This is the same condition calculate uses to require the tax-rate field, so the
            // field is non-empty when this branch reads it.
            if ((!isTwoYears && houseType == 0) || (isTwoYears && !isSellerOnlyHouse && houseType == 0)) {
                String taxRateStr = mEditTaxRate.getText().toString().trim();
                // The field holds a percentage: 2 on 1,000,000 gives 20,000.
                Double taxRate = Double.valueOf(taxRateStr);
                return totalPrice * taxRate / 100;
            } else {
                return totalPrice * 0.01;
            }
        } else {
            // A loss gives zero tax rather than a negative amount. For example, selling at
            // 1,000,000 against a purchase at 800,000 taxes the 200,000 gain at 20%, giving
            // 40,000.
            Double p = totalPrice - buyPrice;
            if (p < 0) {
                return 0d;
            } else {
                return p * 0.2;
            }
        }
    }


    //获取契税率
    private Double getDeedTaxRate(Double area) {

        // For ordinary houses, a first purchase pays 1% under 90 square metres and 1.5% from 90
        // up, and any other purchase pays 3%. Non-ordinary houses always pay 3%.
        switch (houseType) {
            case 0:
                // An area of exactly 90 falls into the 1.5% branch for a first purchase.
                if (area < 90) {
                    if (isFirstBuy) {  //首套房
                        return 0.01;
                    } else {
                        //二套房
                        return 0.03;
                    }

                } else {
                    if (isFirstBuy) {  //首套房
                        return 0.015;
                    } else {
                        //二套房
                        return 0.03;
                    }
                }
            case 1:
                return 0.03;
            default:
                break;
        }

        // Reached only for a houseType other than 0 or 1.
        return 0.01;
    }


    /**
     * Shared by the three checkboxes through their check listeners. It only records the new state
     * and does not recalculate, so the results change on the next calculate.
     */
    @OnCheckedChanged({R.id.check_with_two_years, R.id.check_is_first_buy, R.id.check_seller_only_house})
    void onCheckedChanged(CheckBox view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.check_with_two_years:
                isTwoYears = isChecked;
                break;
            case R.id.check_is_first_buy:
                isFirstBuy = isChecked;
                break;
            case R.id.check_seller_only_house:
                isSellerOnlyHouse = isChecked;
                break;
            default:
                break;
        }
    }


    private void showCalculateTypeWindow() {
        // Hides the soft keyboard first so it does not cover the popup.
        KeyboardHelper.hideKeyboard(getActivity());
        if (calculateTypeWindow == null) {
            (calculateTypeWindow = new CustomerPopupWindow(getActivity(), "计征方式", calculateTypes, 0, null, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing an item updates the label, the stored type and which input row is
                    // shown: the tax-rate row for the total-price method, or the purchase-price
                    // row for the difference method.
                    calculateTypeWindow.setIndex(position);
                    mTvCalculateType.setText(calculateTypes[position]);
                    calculateType = position;
                    if (position == 0) {
                        mRelaTaxRate.setVisibility(View.VISIBLE);
                        mRelaBuyPrice.setVisibility(View.GONE);
                    } else {
                        mRelaTaxRate.setVisibility(View.GONE);
                        mRelaBuyPrice.setVisibility(View.VISIBLE);
                    }
                    calculateTypeWindow.dismiss();
                }
            })).showCancel(false);
        }
        calculateTypeWindow.showAtLocation(mTvCalculateType, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same create-once popup pattern as showCalculateTypeWindow, but a choice changes only
     * houseType and its label, with no rows shown or hidden.
     */
    private void showHouseTypeWindow() {
        KeyboardHelper.hideKeyboard(getActivity());
        if (houseTypeWindow == null) {
            (houseTypeWindow = new CustomerPopupWindow(getActivity(), "房屋性质", houseTypes, 0, null, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    houseTypeWindow.setIndex(position);
                    mTvHouseType.setText(houseTypes[position]);
                    houseType = position;
                    houseTypeWindow.dismiss();
                }
            })).showCancel(false);
        }
        houseTypeWindow.showAtLocation(mTvHouseType, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields and listeners through the unbinder kept from onCreateView. A
        // second call would throw, because the unbinder refuses reuse.
        unbinder.unbind();
    }
}
