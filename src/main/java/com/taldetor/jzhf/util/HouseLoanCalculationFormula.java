/*
 * Mortgage math on BigDecimal. It covers the equal-installment monthly payment, from which total
 * interest and total cost are derived, plus the equal-principal schedule and its total interest,
 * and the down payment. Rates are annual percentages turned into monthly rates by monthRate. Units
 * differ between methods: some take the loan in 万 (ten thousand yuan) and some in yuan, so callers
 * must match each @param. Intermediate results use DECIMAL128 (34 significant digits), and HALF_UP
 * rounding is applied only to the returned figure.
 */
package com.taldetor.jzhf.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房贷计算公式.
 * 利率为年利率百分数（如 "4.9"），期限为月数；等额本息按月供不变计算，等额本金按每月还本金相同计算.
 */
public class HouseLoanCalculationFormula {

    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    /**
     * 月利率：年利率百分数 / 100 / 12
     */
    private static BigDecimal monthRate(BigDecimal yearRate) {
        // Example: 4.9 / 1200 = 0.0040833…
        return yearRate.divide(new BigDecimal(1200), MathContext.DECIMAL128);
    }

    /**
     * 等额本息月供：贷款本金×月利率×(1+月利率)^月数 / ((1+月利率)^月数 − 1)
     *
     * @param yearRate 年利率（%）
     * @param loan     贷款总额（万）
     * @param months   还款月数
     * @return 月供（元），保留两位小数
     */
    public static BigDecimal fixInterestCompound(BigDecimal yearRate, BigDecimal loan, int months) {
        if (months <= 0) {
            // A non-positive term gives 0.00 instead of dividing by zero.
            return BigDecimal.ZERO.setScale(2);
        }
        // Converts 万 to yuan: 100 becomes 1,000,000.
        BigDecimal principal = loan.multiply(TEN_THOUSAND);
        BigDecimal rate = monthRate(yearRate);
        if (rate.signum() == 0) {
            // With a zero rate, the formula's denominator would be zero, so the principal is split
            // evenly: 120万 over 240 months gives 5000.00.
            return principal.divide(new BigDecimal(months), 2, BigDecimal.ROUND_HALF_UP);
        }
        BigDecimal factor = BigDecimal.ONE.add(rate).pow(months, MathContext.DECIMAL128);
        // Example: 100万 at 4.9% over 360 months gives about 5307.27 yuan a month.
        return principal.multiply(rate).multiply(factor)
                .divide(factor.subtract(BigDecimal.ONE), 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 等额本息总利息：月供×月数 − 贷款本金
     *
     * @param yearRate 年利率（%）
     * @param loan     贷款总额（万）
     * @param months   还款月数
     * @return 总利息（万）
     */
    public static double totalInterestDouble(String yearRate, double loan, int months) {
        // Going through String.valueOf keeps 100.0 as the exact decimal "100.0" rather than the
        // binary expansion new BigDecimal(double) would produce.
        BigDecimal loanDecimal = new BigDecimal(String.valueOf(loan));
        BigDecimal monthPay = fixInterestCompound(new BigDecimal(yearRate), loanDecimal, months);
        // Total paid minus principal, converted back to 万: 5307.27 × 360 − 1,000,000 = 910,617.2
        // yuan, which is 91.0617.
        return monthPay.multiply(new BigDecimal(months)).subtract(loanDecimal.multiply(TEN_THOUSAND))
                .divide(TEN_THOUSAND, 4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 等额本息总利息
     *
     * @return 如 "40.6万"
     */
    public static String totalInterest(String yearRate, double loan, int months) {
        return NumberHelper.formatNumber(NumberHelper.round(totalInterestDouble(yearRate, loan, months), 1), "##0.#") + "万";
    }

    /**
     * 等额本息房款总额：房屋总价 + 总利息
     *
     * @param houseTotal 房屋总价（元）
     * @param loan       贷款总额（万）
     * @return 如 "190.6万"
     */
    public static String totalMonth(double houseTotal, String yearRate, int months, double loan) {
        // houseTotal is in yuan and is divided down to 万 before adding the interest, which is
        // already in 万; loan itself is in 万.
        double total = houseTotal / 10000 + totalInterestDouble(yearRate, loan, months);
        return NumberHelper.formatNumber(NumberHelper.round(total, 1), "##0.#") + "万";
    }

    /**
     * 首付：房屋总价×首付比例
     *
     * @param houseTotal 房屋总价（元）
     * @param proportion 首付比例（如 0.3）
     * @return 如 "45万"
     */
    public static String firstGross(double houseTotal, double proportion) {
        // Example: 1,500,000 × 0.3 / 10000 = 45.
        return NumberHelper.formatNumber(NumberHelper.round(houseTotal * proportion / 10000, 2), "##0.##") + "万";
    }

    /**
     * 等额本金还款计划：每月本金 = 本金 / 月数，每月利息 = 剩余本金×月利率
     *
     * @param loan           贷款总额（元）
     * @param yearRate       年利率（%）
     * @param repaidPrincipal 已还本金（元）
     * @param months         还款月数
     * @return 每期 "periods"（第几期）与 "monthResAndPri"（当期月供，Double，两位小数）；月数不大于0时为null
     */
    public static List<Map<String, Object>> getPerMonthPrincipalInterest(BigDecimal loan, BigDecimal yearRate,
                                                                         BigDecimal repaidPrincipal, int months) {
        if (months <= 0) {
            // A non-positive term gives null, not an empty list.
            return null;
        }
        BigDecimal rate = monthRate(yearRate);
        // The monthly principal is the full loan divided by the term and stays unrounded; only
        // each period's payment is rounded.
        BigDecimal monthPrincipal = loan.divide(new BigDecimal(months), MathContext.DECIMAL128);
        // Interest starts from loan minus repaidPrincipal, while the principal share still comes
        // from the full loan. Example: 1,200,000 at 4.9% over 240 months with nothing repaid gives
        // 9900.00 in period 1 and 9879.58 in period 2.
        BigDecimal remain = loan.subtract(repaidPrincipal);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= months; i++) {
            BigDecimal monthPay = monthPrincipal.add(remain.multiply(rate));
            Map<String, Object> map = new HashMap<>();
            map.put("periods", i);
            map.put("monthResAndPri", monthPay.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            list.add(map);
            // The balance shrinks by one principal share after each period, so each period's
            // interest falls by the same amount.
            remain = remain.subtract(monthPrincipal);
        }
        return list;
    }

    /**
     * 等额本金总利息：本金×月利率×(月数+1)/2
     *
     * @param loan     贷款总额（元）
     * @param yearRate 年利率（%）
     * @param months   还款月数
     * @return 总利息（万），保留两位小数
     */
    public static double getInterestCount(BigDecimal loan, BigDecimal yearRate, int months) {
        // Sum of each period's interest on the falling balance. Example: 1,000,000 at 4.9% over
        // 360 months gives 4083.33… × 361 / 2 ≈ 737,041.67 yuan, returned as 73.70.
        BigDecimal interest = loan.multiply(monthRate(yearRate)).multiply(new BigDecimal(months + 1))
                .divide(new BigDecimal(2), MathContext.DECIMAL128);
        return interest.divide(TEN_THOUSAND, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
