/*
 * Runs a mortgage calculator screen. The user enters a house price, picks a down-payment share, a
 * term and a business-loan rate from pop-up lists, and chooses a loan type and a repayment mode
 * with radio buttons. Every input change funnels into updAllData: a watched text edit, a radio
 * change or a list pick. updAllData resets the outputs, recomputes the shared price, down-payment,
 * loan-total and month fields, and then dispatches on nowMode and nowTab to one of four
 * calculation methods that call HouseLoanCalculationFormula and write the result views. Those
 * methods read the shared fields that updAllData has just set, so they must run after it. The
 * repayment-plan click recomputes first and then passes the loan total, rate and months to
 * RepaymentInfo.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;
import com.taldetor.jzhf.ui.widget.CustomerPopupWindow;
import com.taldetor.jzhf.util.HouseLoanCalculationFormula;
import com.taldetor.jzhf.util.KeyboardHelper;
import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.PromptUtil;
import com.taldetor.jzhf.util.StringUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 供楼分析
 */
public class MortgageDuesActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    /**
     * INTEREST and PRINEIPAL are the values nowMode takes; they pick the branch in updAllData and
     * isHideShowMod.
     */
    private final int INTEREST = 0;//利息模式
    private final int PRINEIPAL = 1;//本金加利息模式
    // 公积金0 商业贷款1 组合贷款2
    private final int ACCUMULATION_FUND = 0;//公积金
    /**
     * These three are the values nowTab takes. onCheckedChanged assigns the literals 0, 1 and 2
     * directly, so the constants must keep these numbers.
     */
    private final int BUSINESS = 1;//商业贷款
    private final int COMBINATION = 2;//组合贷款
    /**
     * Each option index is the position last picked in its pop-up list, and showProportion passes
     * it back so the list opens on that item; all start at 0, the first entry.
     */
    private int loanYearOption = 0;// 贷款年限
    private int FristProportionOption = 0;// 首付比例
    /**
     * This index is read into both businessArr and businessArrNumber, so the two arrays must stay
     * the same length and order.
     */
    private int businessLoanYearOption = 0;//商贷利率
    private String[] downPaymentsArr;//首付比例
    private String[] loanYearArr;//贷款年限
    private String[] businessArr;//商业利率
    /**
     * Parallel to businessArr: businessArr[i] is the label shown to the user, and
     * businessArrNumber[i] is the text that the formulas parse into a BigDecimal.
     */
    private String[] businessArrNumber;//商业利率
    /**
     * Held in a field so the item-click callback can set its index and dismiss it.
     */
    private CustomerPopupWindow calculateTypeWindow;
    /**
     * Set only while afterTextChanged runs updAllData, so any setText made inside that pass skips
     * its own recalculation.
     */
    private boolean flag;//用于防止afterTextChanged中updAllData出现递归
    /**
     * These fields are package-private so the generated ViewBinder in this package can assign them
     * in bind and null them in unbind.
     */
    RadioGroup mRadgropPrincipalPrincipalLayout;//利息/本金加利息
    RadioGroup mRadgroupLoanLayout;//公积金 商业贷款 组合贷款
    TextView mTvMoneyProportionContent;//首付比例
    TextView mTvLifeUnitContent;//贷款年限
    LinearLayout mLinerInterestTotalLayout;//利息总额布局
    EditText mExtHouseMoneyContent;//房屋售价
    TextView mExtMoneyTotalContent;//贷款总额(万)
    TextView mExtBusinessInterestContent;//商业贷款利率
    TextView mTvMoneyContent;//首付
    TextView mTvMonthPlayContent;//月供
    TextView mTvMonthPlay;//月供
    TextView mTvAccumulationUnit;//利率
    TextView mTvMonthDexlineContent;//月供递减
    TextView mTvToMonthPlayTotalContent;//房款总额
    TextView mTvInterestTotalContent;//利息总额
    LinearLayout mLinearRepaymentLayout;//查看还款计划
    RadioButton mRadbtnAccumulationFund;//公积金
    RadioButton mRadbtnInterest;//只算利息
    LinearLayout mLinearFullInterest;//只算利息的下方linear
    RelativeLayout mRealBusinessInterest;
    View mViewBusinessInterest;
    RelativeLayout mRelaAccumulationFundLayout;
    View mViewAccumulationFund;
    RelativeLayout mRealBusiness;
    EditText mExtBusinessContent;
    View mRealBusinessView;
    RelativeLayout mRelaAccumulation;
    EditText mExtAccumulationContent;
    View mRelaAccumulationView;

    /**
     * Both start at 0, so before any radio change updAllData takes the ACCUMULATION_FUND, INTEREST
     * branch.
     */
    private int nowTab;
    private int nowMode;
    /**
     * Shared results that updAllData sets and the calculation methods read: the full price (input
     * times 10000), the down-payment fraction such as 0.3, the loan total in 万 and the term in
     * months.
     */
    private double housemoneyTotalContent;//房款总价
    private double moneyProportionContent;//首付比例
    /**
     * Boxed, so it stays null until initializationZero or updAllData first sets it;
     * goToRepaymentInfo checks for that.
     */
    private Double moneyTotalcontent;//贷款总额
    /**
     * businessContent and pccumulationContent are the two parts of a combination loan in 万, and
     * only isCheckBusinessAndAccumulation assigns them.
     */
    private double businessContent;//商贷
    private double pccumulationContent;//公积金
    /**
     * Months, not years: updAllData multiplies the picked year count by 12.
     */
    private Integer yearUnit;//贷款期限
    /**
     * Annual rate as text, for example "4.9", kept after each calculation for goToRepaymentInfo.
     */
    private String yearInterest;//利率

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mortgage_dues);
        // Binding must come before any field use, because the price extra below writes to
        // mExtHouseMoneyContent.
        ButterKnife.bind(this);
        // A price passed in by the caller fills the field and is computed at once. initData runs
        // afterwards, so the watchers are not yet attached and this setText starts no second
        // recalculation.
        String houseprice = getIntent().getStringExtra("houseprice");
        if (!TextUtils.isEmpty(houseprice)) {
            mExtHouseMoneyContent.setText(houseprice);
            updAllData(null, false);
        }
        initData();
    }

    private void initData() {
        setTitle("房贷计算器");
        // Weight 2.0 widens the interest-only area; onCheckedChanged switches it between 1.0 and
        // 2.0 with the mode.
        mLinearFullInterest.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f));

        // All three inputs share one pattern resource. Each watcher rejects edits that break the
        // pattern and then recalculates.
        mExtBusinessContent.addTextChangedListener(new MyTextWatcher(mExtBusinessContent, getString(R.string.two_decimal_places)));
        mExtAccumulationContent.addTextChangedListener(new MyTextWatcher(mExtAccumulationContent, getString(R.string.two_decimal_places)));
        mExtHouseMoneyContent.addTextChangedListener(new MyTextWatcher(mExtHouseMoneyContent, getString(R.string.two_decimal_places)));

        // Both groups report to the same onCheckedChanged, which tells them apart only by the
        // checked button id.
        mRadgropPrincipalPrincipalLayout.setOnCheckedChangeListener(this);
        mRadgroupLoanLayout.setOnCheckedChangeListener(this);
        // The down-payment choices are tens of percent: "3" means 30%, because updAllData computes
        // 3 * 10 / 100 = 0.3.
        downPaymentsArr = new String[]{"2","3", "4", "5", "6", "7", "8", "9",};
        // Holds the terms "1" to "30" in years; updAllData parses the chosen one back to an int.
        loanYearArr = new String[30];
        for (int i = 0; i < 30; i++) {
            loanYearArr[i] = (i + 1) + "";
        }
        // Display labels for the rates; they must stay index-aligned with businessArrNumber below.
        businessArr = new String[]{"2015年10月24日基准利率4.9", "2015年10月24日利率下7折3.43", "2015年10月24日利率下限(85折)4.17", "2015年10月24日利率下限(88折)4.31", "2015年10月24日利率下限(9折)4.41", "2015年10月24日利率上限(1.1倍)5.39"};
        businessArrNumber = new String[]{"4.9", "3.43", "4.17", "4.31", "4.41", "5.39"};
    }

    /**
     * 换算各种贷款信息
     */
    private void updAllData(EditText et, boolean isUserClick) {
        // Reads every input afresh and rewrites all outputs. et is the field being edited (null
        // for clicks and list picks), and only the combination branch passes it on.
        String houseMoneyContent = mExtHouseMoneyContent.getText().toString().trim();
        if (!TextUtils.isEmpty(houseMoneyContent)) {
            // Outputs and shared fields are zeroed first, so a branch that writes nothing, such as
            // one with a null schedule list, leaves zeros instead of stale values.
            initializationZero();
            String yearUnitContent = mTvLifeUnitContent.getText().toString().trim();//贷款期限
            // Example: a term of "20" gives yearUnit = 240.
            yearUnit = Integer.parseInt(yearUnitContent) * 12;

            // The price is entered in 万 and converted here, so 150 becomes 1,500,000. A lone "."
            // passes the field's pattern but is no number, and counts as 0.
            housemoneyTotalContent = StringUtil.parseDouble(mExtHouseMoneyContent.getText().toString()) * 10000;
            moneyProportionContent = Double.parseDouble(mTvMoneyProportionContent.getText().toString().trim()) * 10 / 100;//首付比例
            // Example: a price of 150 and a share of "3" give 1,500,000 − 0.3 × 1,500,000 =
            // 1,050,000, which is 105.0 after dividing by 10000 and rounding to one place.
            moneyTotalcontent = NumberHelper.round((housemoneyTotalContent - moneyProportionContent * housemoneyTotalContent) / 10000, 1);
            mExtMoneyTotalContent.setText(String.valueOf(moneyTotalcontent));

            // A zero price, such as "0" or a lone ".", skips all calculation, warns the user and
            // resets the outputs.
            if (housemoneyTotalContent > 0) {
                switch (nowMode) {
                    case INTEREST:
                        //月供图标为“月供”
                        switch (nowTab) {
                            case ACCUMULATION_FUND:
                                // The fund rate is read from its view's text, while the business
                                // branch below uses the rate matching the picked list item.
                                yearInterest = mTvAccumulationUnit.getText().toString().trim();
                                // When this runs outside a watcher pass, the setText re-enters
                                // updAllData once through the field's watcher; the nested pass
                                // sets flag, so it goes no deeper.
                                mExtAccumulationContent.setText((NumberHelper.round((housemoneyTotalContent - moneyProportionContent * housemoneyTotalContent) / 10000, 1))+"");
                                interestToCalculation(yearInterest);
                                break;

                            case BUSINESS:
                                yearInterest = businessArrNumber[businessLoanYearOption];
                                mExtAccumulationContent.setText((NumberHelper.round((housemoneyTotalContent - moneyProportionContent * housemoneyTotalContent) / 10000, 1))+"");
                                interestToCalculation(yearInterest);
                                break;

                            case COMBINATION:
                                yearInterest = mTvAccumulationUnit.getText().toString().trim();
                                // In combination mode, if both parts read as zero, the whole loan
                                // total is first put into the fund part.
                                isOneCombinationPrincipal(isUserClick);
                                // et lets isCheckBusinessAndAccumulation rebalance the split
                                // against the field the user is editing.
                                interestToCalculationCombination(mTvAccumulationUnit.getText().toString().trim(), businessArrNumber[businessLoanYearOption], et);
                                break;
                        }

                        break;

                    case PRINEIPAL:
                        switch (nowTab) {
                            case ACCUMULATION_FUND:
                                yearInterest = mTvAccumulationUnit.getText().toString().trim();
                                mExtAccumulationContent.setText((NumberHelper.round((housemoneyTotalContent - moneyProportionContent * housemoneyTotalContent) / 10000, 1))+"");
                                // Principal-plus-interest mode uses the schedule-based method,
                                // which also fills the interest-total view that is visible only in
                                // this mode.
                                interestToCalculationPrineipal(yearInterest);
                                break;

                            case BUSINESS:
                                yearInterest   = businessArrNumber[businessLoanYearOption];
                                mExtAccumulationContent.setText((NumberHelper.round((housemoneyTotalContent - moneyProportionContent * housemoneyTotalContent) / 10000, 1))+"");
                                interestToCalculationPrineipal(yearInterest);
                                break;

                            case COMBINATION:
                                yearInterest = mTvAccumulationUnit.getText().toString().trim();
                                isOneCombinationPrincipal(isUserClick);
                                interestToCalculationCombinationPrincipal(mTvAccumulationUnit.getText().toString().trim(), businessArrNumber[businessLoanYearOption], et);
                                break;
                        }
                        break;
                }
            } else {
                PromptUtil.showToast("请输入正确的房屋售价");
                initializationZero();
            }


        } else {
            // This prompt appears on every recalculation while the price is blank, including list
            // picks and radio changes.
            PromptUtil.showToast("请输入房屋售价");
            initializationZero();
        }
    }

    /**
     * Keeps an EditText matching the pattern by undoing any edit that breaks it, then recalculates
     * after every change. Each field has its own instance and its own oldStr, while flag is shared
     * through the activity.
     */
    private class MyTextWatcher implements TextWatcher {
        private EditText shaixuanNextEt1;
        /**
         * The whole text must match, because Pattern.matches anchors the regex at both ends.
         */
        private String rentReg;
        private String oldStr;

        public MyTextWatcher(EditText shaixuanNextEt1, String rentReg) {
            this.shaixuanNextEt1 = shaixuanNextEt1;
            this.rentReg = rentReg;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            if (Pattern.matches(rentReg, s)) {
                // oldStr keeps the last text that matched, which a rejected edit restores.
                oldStr = s.toString();
            } else {
                // Before any text has matched, oldStr falls back to empty, so a rejected first
                // edit clears the field.
                if (null == oldStr) {
                    oldStr = "";
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Empty text is not checked, so clearing the field always sticks.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            if (!Pattern.matches(rentReg, s)) {
                // This setText fires the watcher again. The restored text matches (or is empty),
                // and the nested afterTextChanged recomputes unless flag is set.
                shaixuanNextEt1.setText(oldStr);
                // The caret goes to the end of the restored text; for example, after "12.5" it
                // lands at 4.
                int pos;
                if (oldStr.length() == 0)
                    pos = 0;
                else
                    pos = oldStr.length();
                // Guards setSelection against a position past the end of the text, which would
                // throw.
                if (pos > shaixuanNextEt1.getText().toString().length()) {
                    return;
                }
                shaixuanNextEt1.setSelection(pos);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // flag is shared by all three watchers, so while one pass runs, text set on any
            // watched field starts no other pass.
            if (flag) return;
            flag = true;
            // The edited field is passed so that combination mode knows which part the user
            // changed.
            updAllData(shaixuanNextEt1, false);
            flag = false;
        }
    }

    /**
     * Fills the interest-only results for a single loan from the shared fields: the monthly
     * payment comes from fixInterestCompound, and the other strings come from the formula helpers.
     */
    private void interestToCalculation(String rate) {
        mTvMonthPlay.setText("月供");
        // The loan total is passed as its decimal string; new BigDecimal(double) would carry the
        // double's binary expansion instead of 105.0.
        BigDecimal monthPay = HouseLoanCalculationFormula.fixInterestCompound(
                new BigDecimal(rate), new BigDecimal(String.valueOf(moneyTotalcontent)), yearUnit);

        String monthDeclineContent = HouseLoanCalculationFormula.totalInterest(rate, moneyTotalcontent, yearUnit);//月供递减
        String toMonthPlayTotalContent = HouseLoanCalculationFormula.totalMonth(housemoneyTotalContent, rate, yearUnit,moneyTotalcontent);//房款总额
        String money = HouseLoanCalculationFormula.firstGross(housemoneyTotalContent, moneyProportionContent);//首付
        mTvMoneyContent.setText(money);
        mTvMonthPlayContent.setText(monthPay.toString());//月供
        mTvMonthDexlineContent.setText(monthDeclineContent);
        mTvToMonthPlayTotalContent.setText(toMonthPlayTotalContent);//房款总额
    }

    /**
     * Principal-plus-interest for a single loan: a month-by-month schedule gives the first payment
     * and the monthly drop, and getInterestCount gives the total interest.
     */
    private void interestToCalculationPrineipal(String rate) {
        mTvMonthPlay.setText("首月月供");

        // The loan is scaled back from 万 to full units, so 105.0 becomes 1,050,000.
        List<Map<String, Object>> list = HouseLoanCalculationFormula.getPerMonthPrincipalInterest(
                new BigDecimal(moneyTotalcontent * 10000), new BigDecimal(rate), BigDecimal.ZERO, yearUnit);
        // A null list leaves the zeros set by initializationZero.
        if (list != null) {
            String money = HouseLoanCalculationFormula.firstGross(housemoneyTotalContent, moneyProportionContent);//首付
            String monthPay = (list.get(0).get("monthResAndPri")).toString();
            // The monthly drop is the first month's payment minus the second's, rounded to whole
            // units; for example, 5800 − 5782 gives 18.
            String interesttotalContent = NumberHelper.round((Double)(list.get(0).get("monthResAndPri")) - (Double)(list.get(1).get("monthResAndPri")), 0) + "";
            mTvMoneyContent.setText(money);
            mTvMonthPlayContent.setText(monthPay);
            mTvInterestTotalContent.setText(interesttotalContent);
            double interestTotal = HouseLoanCalculationFormula.getInterestCount(new BigDecimal(moneyTotalcontent * 10000), new BigDecimal(rate), yearUnit);
            // interestTotal is in 万, so it is scaled up to add to the full price and the sum is
            // scaled back; a price of 150 万 and interest of 51.6 万 give 201.6.
            double totalRent = (housemoneyTotalContent + interestTotal * 10000) / 10000;//房款总额
            mTvToMonthPlayTotalContent.setText(totalRent + "万");
            mTvMonthDexlineContent.setText(interestTotal + "万");
        }

    }

    /**
     * Combination loan, interest-only mode: each part is priced at its own rate and the results
     * are summed.
     */
    private void interestToCalculationCombination(String interestAccumulation, String interestBusiness, EditText et) {
        mTvMonthPlay.setText("月供");
        // This must run first, because it sets pccumulationContent and businessContent, which the
        // calls below read.
        isCheckBusinessAndAccumulation(et);
        BigDecimal accumulation = HouseLoanCalculationFormula.fixInterestCompound(
                new BigDecimal(interestAccumulation), new BigDecimal(String.valueOf(pccumulationContent)), yearUnit);
        BigDecimal business = HouseLoanCalculationFormula.fixInterestCompound(
                new BigDecimal(interestBusiness), new BigDecimal(String.valueOf(businessContent)), yearUnit);
        // Total interest of both parts in 万, rounded to one place.
        double monthDeclineNumber = HouseLoanCalculationFormula.totalInterestDouble(interestAccumulation, pccumulationContent, yearUnit) + HouseLoanCalculationFormula.totalInterestDouble(interestBusiness, businessContent, yearUnit);
        monthDeclineNumber = NumberHelper.round(monthDeclineNumber, 1);
        String monthDeclineContent = NumberHelper.formatNumber(monthDeclineNumber, "##0.#") + "万";//月供递减
        String money = HouseLoanCalculationFormula.firstGross(housemoneyTotalContent, moneyProportionContent);//首付
        // The two monthly payments are summed as doubles and rounded to whole units.
        String monthPay = String.valueOf(NumberHelper.round(accumulation.doubleValue() + business.doubleValue(), 0));
        mTvMoneyContent.setText(money);
        mTvMonthPlayContent.setText(monthPay);
        mTvMonthDexlineContent.setText(monthDeclineContent);
        // For example, a price of 150 万 and interest of 40.2 万 show "190.2万".
        mTvToMonthPlayTotalContent.setText(housemoneyTotalContent / 10000 + monthDeclineNumber + "万");//房款总额
    }

    /**
     * 组合贷款等本金利息
     *
     * @param interestAccumulation 公积金利率
     * @param interestBusiness 商贷利率
     */
    private void interestToCalculationCombinationPrincipal(String interestAccumulation, String interestBusiness, EditText et) {
        // Uses the same split as the interest-only combination, but each part gets its own
        // schedule; the first payments, monthly drops and total interests are each summed across
        // the two parts.
        mTvMonthPlay.setText("月供");
        // This must come before the schedule calls, which read the part amounts it sets.
        isCheckBusinessAndAccumulation(et);
        List<Map<String, Object>> listAccumulation = HouseLoanCalculationFormula.getPerMonthPrincipalInterest(
                new BigDecimal(pccumulationContent * 10000), new BigDecimal(interestAccumulation), BigDecimal.ZERO, yearUnit);
        List<Map<String, Object>> listBusiness = HouseLoanCalculationFormula.getPerMonthPrincipalInterest(
                new BigDecimal(businessContent * 10000), new BigDecimal(interestBusiness), BigDecimal.ZERO, yearUnit);
        // Both schedules are needed; if either one is null, the outputs stay at the zeros from
        // initializationZero.
        if (listAccumulation != null && listBusiness != null) {
            double totalRent = HouseLoanCalculationFormula.getInterestCount(new BigDecimal(pccumulationContent * 10000), new BigDecimal(interestAccumulation), yearUnit) +
                    HouseLoanCalculationFormula.getInterestCount(new BigDecimal(businessContent * 10000), new BigDecimal(interestBusiness), yearUnit);
            totalRent = NumberHelper.round(totalRent, 1);
            double totalMoney = housemoneyTotalContent / 10000 + totalRent;
            // The ##0.# pattern shows at most one decimal place, so 5830.46 becomes "5830.5".
            String monthPay = NumberHelper.formatNumber((Double) listAccumulation.get(0).get("monthResAndPri") + (Double) listBusiness.get(0).get("monthResAndPri"), "##0.#");
            String interesttotalContent = NumberHelper.formatNumber((Double)(listAccumulation.get(0).get("monthResAndPri")) - (Double)(listAccumulation.get(1).get("monthResAndPri")) + ((Double)(listBusiness.get(0).get("monthResAndPri")) - (Double)(listBusiness.get(1).get("monthResAndPri"))), "##0.##");
            String money = HouseLoanCalculationFormula.firstGross(housemoneyTotalContent, moneyProportionContent);
            mTvToMonthPlayTotalContent.setText(totalMoney + "万");//房款总额
            mTvMoneyContent.setText(money);
            mTvMonthPlayContent.setText(monthPay);
            mTvInterestTotalContent.setText(interesttotalContent);
            mTvMonthDexlineContent.setText(NumberHelper.formatNumber(totalRent, "##0.#") + "万");
        }
    }

    /**
     * 选项列表弹窗
     */
    private void showProportion(final String[] item, final String title, final TextView clickView, int selectIndex) {
        KeyboardHelper.hideKeyboard(this);
        // The list opens on selectIndex. Picking an item writes the item to clickView, stores its
        // index in the option field selected by title, and recalculates.
        calculateTypeWindow = new CustomerPopupWindow(this, title, item, selectIndex,
                null, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickView.setText(item[position]);
                // The title doubles as the key for which index to update, so it must match the
                // titles that proportionClick passes, character for character.
                if (title.equals("首付比例")) {
                    FristProportionOption = position;
                }
                if (title.equals("贷款年限")) {
                    loanYearOption = position;
                }
                if (title.equals("商贷利率")) {
                    businessLoanYearOption = position;
                }
                calculateTypeWindow.setIndex(position);
                calculateTypeWindow.dismiss();
                // updAllData reads the share and the term from the views' text and the rate from
                // businessLoanYearOption, so both are set before it runs.
                updAllData(null, false);
            }
        });
        calculateTypeWindow.showCancel(false);
        calculateTypeWindow.showAsDropDown(clickView);
    }

    /**
     * The single click handler for every view the binder wires up, told apart by view id.
     */
    void proportionClick(View view) {
        switch (view.getId()) {
            case R.id.btn_calculate:
                // The calculate button is the only caller that passes isUserClick as true.
                updAllData(null, true);
                break;
            case R.id.tv_money_proportion_content://首付比例
                // Both loan parts are zeroed before a new share is picked, so
                // isOneCombinationPrincipal then sees zeros and refills the fund part with the new
                // loan total.
                mExtAccumulationContent.setText("0");//贷款额度清空
                mExtBusinessContent.setText("0");
                showProportion(downPaymentsArr, "首付比例", mTvMoneyProportionContent, FristProportionOption);
                break;
            case R.id.tv_life_unit_content://贷款期限
                showProportion(loanYearArr, "贷款年限", mTvLifeUnitContent, loanYearOption);
                break;
            case R.id.ext_business_interest_content://商贷利率
                showProportion(businessArr, "商贷利率", mExtBusinessInterestContent, businessLoanYearOption);
                break;
            case R.id.linear_repayment_layout://还款计划
                // Recomputed first so the plan page receives the current loan total, rate and
                // term.
                updAllData(null, false);
                goToRepaymentInfo();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // 公积金0 商业贷款1 组合贷款2
            case R.id.radbtn_accumulation_fund://公积金
                nowTab = 0;
                isHideShowMod(nowTab, nowMode);
                updAllData(null, false);
                break;
            case R.id.radbtn_business://商业贷款
                nowTab = 1;
                isHideShowMod(nowTab, nowMode);
                updAllData(null, false);
                break;
            case R.id.radbtn_combination://组合贷款
                nowTab = 2;
                isHideShowMod(nowTab, nowMode);
                updAllData(null, false);
                break;
            case R.id.radbtn_principal:// 本金加利息
                // nowTab is set here as well, because if the fund button is already checked,
                // setChecked fires no new event.
                nowTab = 0;
                nowMode = 1;
                //点击本金加息息 参数集初始化为公积金 ，利率为公积金利率。
                mRadbtnAccumulationFund.setChecked(true);
                mLinerInterestTotalLayout.setVisibility(View.VISIBLE);
                mLinearRepaymentLayout.setVisibility(View.VISIBLE);
                mLinearFullInterest.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                isHideShowMod(nowTab, nowMode);
                updAllData(null, false);
                break;
            case R.id.radbtn_interest:// 只算利息
                nowMode = 0;
                //点击只算利息 参数集初始化公积金 ，利率为公积金利率
                mRadbtnAccumulationFund.setChecked(true);
                mLinerInterestTotalLayout.setVisibility(View.GONE);
                mLinearRepaymentLayout.setVisibility(View.GONE);
                mLinearFullInterest.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f));
                isHideShowMod(nowTab, nowMode);
                updAllData(null, false);
                break;
        }
    }

    /**
     * Zeros the five result views and four shared fields; pccumulationContent, businessContent and
     * yearInterest are left unchanged.
     */
    private void initializationZero() {
        mTvMoneyContent.setText("0");//首付
        mTvMonthPlayContent.setText("0");//月供
        mTvInterestTotalContent.setText("0");//利息总额
        mTvToMonthPlayTotalContent.setText("0");//房款总额
        mTvMonthDexlineContent.setText("0");//月供递减
        yearUnit = 0;
        housemoneyTotalContent = 0;
        moneyProportionContent = 0;
        moneyTotalcontent = 0.0;
    }

    /**
     * Refills the fund part only when both part fields show exactly "0" or "0.0"; other text such
     * as "0.00" or an empty field leaves them unchanged.
     */
    private void isOneCombinationPrincipal(boolean isUserClick) {
        String businessStr = mExtBusinessContent.getText().toString().trim();
        String accumulationStr = mExtAccumulationContent.getText().toString().trim();
        if ((businessStr.equals("0") || businessStr.equals("0.0")) && ((accumulationStr.equals("0")) || (accumulationStr.equals("0.0")))) {
            mExtAccumulationContent.setText((NumberHelper.round((housemoneyTotalContent - moneyProportionContent * housemoneyTotalContent) / 10000, 1))+"");
        }
    }

    /**
     * 商贷不得大于贷款总额
     *
     * @param et 正在编辑的输入框
     */
    private void isCheckBusinessAndAccumulation(EditText et) {
        // Runs only in combination mode and only for text edits; list picks and clicks pass a null
        // et and reuse the part amounts from the last edit.
        if (nowTab == 2 && et != null) {
            double businessContentTemp;
            try {
                // Unparsable text such as empty or "." resets the business part to 0 and gives the
                // fund part the whole loan.
                businessContentTemp = Double.parseDouble(mExtBusinessContent.getText().toString().trim());
            } catch (NumberFormatException e) {
                businessContentTemp = 0;
                mExtBusinessContent.setText("0");//商贷0
                mExtAccumulationContent.setText((NumberHelper.round((housemoneyTotalContent - moneyProportionContent * housemoneyTotalContent) / 10000, 1))+"");
            }
            // Editing the business part sets the fund part to the remainder: a total of 105.0 with
            // business 40 gives fund 65.0. A business amount above the total resets business to 0.
            if (et.getId() == R.id.ext_business_content) {
                if (businessContentTemp <= moneyTotalcontent) {
                    mExtAccumulationContent.setText(String.valueOf((moneyTotalcontent - businessContentTemp)));
                } else {
                    mExtBusinessContent.setText("0");//商贷0
                }
            }
            try {
                // Re-read after the rebalance above, which may have rewritten the field.
                pccumulationContent = Double.parseDouble(mExtAccumulationContent.getText().toString().trim());
            } catch (NumberFormatException e) {
                pccumulationContent = 0;
                mExtAccumulationContent.setText("0");
                mExtAccumulationContent.setText((NumberHelper.round((housemoneyTotalContent - moneyProportionContent * housemoneyTotalContent) / 10000, 1))+"");
            }

            // The business part is re-read too, because the over-limit branch may have reset it to
            // 0.
            try {
                businessContentTemp = Double.parseDouble(mExtBusinessContent.getText().toString().trim());
            } catch (NumberFormatException e) {
                businessContentTemp = 0;
                mExtBusinessContent.setText("0");//商贷0
                mExtAccumulationContent.setText((NumberHelper.round((housemoneyTotalContent - moneyProportionContent * housemoneyTotalContent) / 10000, 1))+"");
            }
            businessContent = businessContentTemp;
        }

    }

    /**
     * 隐藏和显示的模式
     *
     * @param nowTab 贷款类型
     * @param nowMode 计算模式
     */
    private void isHideShowMod(int nowTab, int nowMode) {
        // Both modes lead to the same per-tab visibility; any other nowMode value changes nothing.
        switch (nowMode) {
            case INTEREST:
                isHideShowMod(nowTab);
                break;
            case PRINEIPAL:
                isHideShowMod(nowTab);
                break;

        }
    }

    /**
     * 隐藏和显示的隐藏
     *
     * @param tab 贷款类型
     */
    private void isHideShowMod(int tab) {
        // Each tab also resets the business amount to 0, and that setText recalculates through the
        // field's watcher unless a watcher pass is already running.
        switch (tab) {
            case ACCUMULATION_FUND:
                //公积金
                mRealBusinessInterest.setVisibility(View.GONE);
                mViewBusinessInterest.setVisibility(View.GONE);
                mRelaAccumulationFundLayout.setVisibility(View.VISIBLE);
                mViewAccumulationFund.setVisibility(View.VISIBLE);
                mRealBusiness.setVisibility(View.GONE);
                mRealBusinessView.setVisibility(View.GONE);
                mRelaAccumulation.setVisibility(View.GONE);
                mRelaAccumulationView.setVisibility(View.GONE);
                mExtBusinessContent.setText("0");//商贷0
                break;
            case BUSINESS:
                //商业贷款
                mRealBusinessInterest.setVisibility(View.VISIBLE);
                mViewBusinessInterest.setVisibility(View.VISIBLE);
                mRelaAccumulationFundLayout.setVisibility(View.GONE);
                mViewAccumulationFund.setVisibility(View.GONE);
                mRealBusiness.setVisibility(View.GONE);
                mRealBusinessView.setVisibility(View.GONE);
                mRelaAccumulation.setVisibility(View.GONE);
                mRelaAccumulationView.setVisibility(View.GONE);
                mExtBusinessContent.setText("0");//商贷0
                break;
            case COMBINATION:
                //组合贷款的隐藏和显示
                mRealBusinessInterest.setVisibility(View.VISIBLE);
                mViewBusinessInterest.setVisibility(View.VISIBLE);
                mRelaAccumulationFundLayout.setVisibility(View.VISIBLE);
                mViewAccumulationFund.setVisibility(View.VISIBLE);
                mRealBusiness.setVisibility(View.VISIBLE);
                mRealBusinessView.setVisibility(View.VISIBLE);
                mRelaAccumulation.setVisibility(View.VISIBLE);
                mRelaAccumulationView.setVisibility(View.VISIBLE);
                mExtBusinessContent.setText("0");//商贷0
                break;
        }
    }

    /**
     * 跳转到RepaymentInfo界面
     */
    private void goToRepaymentInfo() {
        // Nothing opens until the loan total and the rate have been set at least once.
        if (moneyTotalcontent != null && yearInterest != null) {
            Intent intent = new Intent(this, RepaymentInfo.class);
            // The loan total is passed in full units, so 105.0 becomes 1,050,000.0; the term is
            // passed in months.
            intent.putExtra("moneyTotalcontent", moneyTotalcontent*10000);
            intent.putExtra("yearInterest", yearInterest);
            intent.putExtra("yearUnit", yearUnit);
            startActivity(intent);
        }
    }

}
