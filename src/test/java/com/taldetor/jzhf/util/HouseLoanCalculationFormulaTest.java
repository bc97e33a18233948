/*
 * Checks HouseLoanCalculationFormula for a loan of 100 (in 万) at 4.9% a year over 360 months,
 * under both repayment methods. The equal-installment test checks the monthly payment as a
 * BigDecimal, and checks the interest, the total and the down payment as doubles or 万 strings. The
 * equal-principal test checks the 360-row schedule and the total interest in 万.
 */
package com.taldetor.jzhf.util;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * 房贷计算：等额本息与等额本金两种还款方式（100万，年利率4.9%，30年）
 */
public class HouseLoanCalculationFormulaTest {

    @Test
    public void equalPrincipalAndInterest_monthlyPaymentAndTotals() {
        BigDecimal monthPay = HouseLoanCalculationFormula.fixInterestCompound(new BigDecimal("4.9"), new BigDecimal("100"), 360);
        // assertEquals on BigDecimal also compares the scale, so the result must carry exactly two
        // decimals.
        assertEquals(new BigDecimal("5307.27"), monthPay);
        // 5307.27 × 360 − 1000000 = 910617.2 元
        assertEquals(91.0617, HouseLoanCalculationFormula.totalInterestDouble("4.9", 100, 360), 0.00001);
        // 91.0617万 rounded to one decimal gives "91.1万".
        assertEquals("91.1万", HouseLoanCalculationFormula.totalInterest("4.9", 100, 360));
        // 房屋总价 150万（首付50万）+ 利息
        assertEquals("241.1万", HouseLoanCalculationFormula.totalMonth(1500000, "4.9", 360, 100));
        // 30% of 1,500,000 is 450,000, which is shown as "45万".
        assertEquals("45万", HouseLoanCalculationFormula.firstGross(1500000, 0.3));
    }

    @Test
    public void equalPrincipal_scheduleDecreasesAndTotalInterest() {
        List<Map<String, Object>> schedule = HouseLoanCalculationFormula.getPerMonthPrincipalInterest(
                new BigDecimal(1000000), new BigDecimal("4.9"), BigDecimal.ZERO, 360);
        assertEquals(360, schedule.size());
        // The periods are numbered from 1, not from 0.
        assertEquals(1, schedule.get(0).get("periods"));
        // 首月：1000000/360 + 1000000×4.9%/12
        assertEquals(6861.11, (Double) schedule.get(0).get("monthResAndPri"), 0.001);
        // 每月递减：1000000/360 × 4.9%/12
        assertEquals(11.34, (Double) schedule.get(0).get("monthResAndPri") - (Double) schedule.get(1).get("monthResAndPri"), 0.01);
        // 末月：1000000/360 × (1 + 4.9%/12)
        assertEquals(2789.12, (Double) schedule.get(359).get("monthResAndPri"), 0.001);
        // 总利息：1000000 × 4.9%/12 × 361/2 = 737041.67 元
        assertEquals(73.7, HouseLoanCalculationFormula.getInterestCount(new BigDecimal(1000000), new BigDecimal("4.9"), 360), 0.0001);
    }
}
