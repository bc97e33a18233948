/*
 * Builds house-filter price options for a city tier. The constructor turns the tier into a row
 * index. Each getter pair then returns parallel arrays from the same row: display texts and query
 * values, where index i of one matches index i of the other. A row of n bounds yields n+2 entries:
 * no limit, below the first bound, n-1 ranges, and above the last. New-house totals reuse the SALE
 * rows.
 */
package com.taldetor.jzhf.util;

import android.content.Context;

/**
 * 按城市等级（"1"~"4"，1为一线城市）生成房源筛选的价格区间.
 * 区间文字如 "100-200万"，对应的查询值为 "下限:上限"，"不限" 的查询值为空.
 */
public class DynamicPriceUtil {

    /**
     * 二手房总价（万），按城市等级
     */
    private static final int[][] SALE = {
            {200, 300, 500, 800, 1000, 1500},
            {100, 150, 200, 300, 500, 800},
            {50, 80, 100, 150, 200, 300},
            {30, 50, 80, 100, 150, 200}};
    /**
     * 租金（元/月）
     */
    private static final int[][] LEASE = {
            {2000, 3000, 5000, 8000, 10000, 15000},
            {1000, 1500, 2000, 3000, 5000, 8000},
            {500, 1000, 1500, 2000, 3000, 5000},
            {500, 800, 1000, 1500, 2000, 3000}};
    /**
     * 新房均价（元/㎡）
     */
    private static final int[][] NEW_HOUSE_AVERAGE = {
            {20000, 40000, 60000, 80000, 100000},
            {10000, 15000, 20000, 30000, 40000},
            {5000, 8000, 10000, 15000, 20000},
            {3000, 5000, 8000, 10000, 15000}};
    /**
     * 新房总价（万）
     */
    private static final int[][] NEW_HOUSE_TOTAL = SALE;

    /**
     * Upper end of the open-ended last query value, e.g. row 1 of SALE gives "800:100000".
     */
    private static final int SALE_MAX = 100000;
    private static final int LEASE_MAX = 1000000;
    private static final int AVERAGE_MAX = 10000000;

    /**
     * Zero-based row index into the tables, always 0 to 3.
     */
    private final int level;

    public DynamicPriceUtil(Context context, String cityLevelGrade) {
        int grade = StringUtil.parseInteger(cityLevelGrade);
        // Example: "2" gives row 1; any grade outside 1..4 falls back to row 1, the tier-2 row.
        this.level = grade >= 1 && grade <= 4 ? grade - 1 : 1;
    }

    public String[] getSaleRangeOfPrice() {
        // For row 1, this yields 8 entries, from "不限" and "100万以下" through "800万以上".
        return texts(SALE[level], "万");
    }

    public String[] getSalePriceDictionary() {
        return values(SALE[level], SALE_MAX);
    }

    public String[] getLeaseRangeOfPrice() {
        return texts(LEASE[level], "元");
    }

    public String[] getLeasePriceDictionary() {
        return values(LEASE[level], LEASE_MAX);
    }

    public String[] getNewHouseAverageRangeOfPrice() {
        return texts(NEW_HOUSE_AVERAGE[level], "元/㎡");
    }

    public String[] getNewHouseAveragePriceDictionary() {
        return values(NEW_HOUSE_AVERAGE[level], AVERAGE_MAX);
    }

    public String[] getNewHouseTotalRangeOfPrice() {
        return texts(NEW_HOUSE_TOTAL[level], "万");
    }

    public String[] getNewHouseTotalPriceDictionary() {
        return values(NEW_HOUSE_TOTAL[level], SALE_MAX);
    }

    /**
     * 如 {100, 200} 得到 "不限"、"100万以下"、"100-200万"、"200万以上"
     */
    static String[] texts(int[] bounds, String unit) {
        // bounds must be non-empty, since bounds[0] is read unconditionally.
        String[] texts = new String[bounds.length + 2];
        texts[0] = "不限";
        texts[1] = bounds[0] + unit + "以下";
        for (int i = 1; i < bounds.length; i++) {
            // Fills slots 2..n with adjacent pairs; slot i+1 uses bounds i-1 and i.
            texts[i + 1] = bounds[i - 1] + "-" + bounds[i] + unit;
        }
        texts[bounds.length + 1] = bounds[bounds.length - 1] + unit + "以上";
        return texts;
    }

    /**
     * 如 {100, 200} 得到 ""、"0:100"、"100:200"、"200:上限"
     */
    static String[] values(int[] bounds, int max) {
        String[] values = new String[bounds.length + 2];
        values[0] = "";
        // The "below" option starts at 0.
        values[1] = "0:" + bounds[0];
        for (int i = 1; i < bounds.length; i++) {
            values[i + 1] = bounds[i - 1] + ":" + bounds[i];
        }
        // The top option is capped by max, so every non-empty value has the form "low:high".
        values[bounds.length + 1] = bounds[bounds.length - 1] + ":" + max;
        return values;
    }
}
