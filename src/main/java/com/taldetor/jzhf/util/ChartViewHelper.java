/*
 * Prepares up to three month-to-price series for a ChartView and sets its y-axis scale. changeData
 * copies the rows that have a price into per-series buffers and hands them to the chart.
 * transformTime then reorders each month list numerically, and setCompareXValue is called last.
 * getMaxPrice and getMinPrice supply integer bounds, which setInitialvalue rounds to thousands and
 * widens into five equal steps. After setChartView, every setter writes to that same chart view
 * and returns the helper, so calls can be chained before build returns the chart.
 */
package com.taldetor.jzhf.util;

import android.text.TextUtils;

import com.taldetor.jzhf.ui.ChartView;
import com.taldetor.jzhf.ui.apartment.model.BrokenLineModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartViewHelper {
    /**
     * Each of the three series has three buffers: month labels, prices in input order, and a
     * month-to-price map. changeData clears and refills them on every call, so the same list and
     * map objects are reused from one call to the next.
     */
    private List<String> xValue = new ArrayList<>();
    private List<Double> yValue = new ArrayList<>();
    private Map<String,Double> value = new HashMap<>();
    private List<String> xValue2 = new ArrayList<>();
    private List<Double> yValue2 = new ArrayList<>();
    private Map<String,Double> value2 = new HashMap<>();
    private List<String> xValue3 = new ArrayList<>();
    private List<Double> yValue3 = new ArrayList<>();
    private Map<String,Double> value3 = new HashMap<>();
    /**
     * Target of every chart call. setChartView must run before changeData, setInitialvalue or
     * setNameInfo, because they use this field without a null check.
     */
    private ChartView mChartView;

    public ChartView getChartView() {
        return mChartView;
    }

    /**
     * Returns the helper so the chart can be configured in one chained expression.
     */
    public ChartViewHelper setChartView(ChartView chartView) {
        this.mChartView = chartView;
        return this;
    }

    /**
     * 这个方法主要的意图是将折线图进行一个美化，设置每个y轴上的数字具体显示。
     * @param max y轴的最大值，即最高的单价对应的整型值。
     * @param min y轴的最小值，即最小的单价对应的整型值。
     * @return 返回设置完需要的参数值后的此类，相当于建造者模式。
     */
    public ChartViewHelper setInitialvalue(int max,int min){
        int yMaxValue = 0; // y轴的最大值
        int yMinValue = 0; // y轴最小值
        int yClearance = 0;
        /**
         * 这个是设置让最大值的整数位大于所有值中的任一一个的最大价格
         */
        if (max % 1000 != 0) {
            yMaxValue = (max / 1000 + 1) * 1000;
        } else {
            yMaxValue = max;
        }
        this.mChartView.setyMaxValue(yMaxValue);
        /**
         * 这个是设置让最小值的整数位小于等于所有值中的最小价格
         */
        if (min % 1000 != 0) {
            yMinValue = (min / 1000) * 1000;
        } else {
            yMinValue = min;
        }
        this.mChartView.setyMinValue(yMinValue);
        /**
         * 根据最大值与最小值的差值设置y轴刻度间隔
         */
        int temp = yMaxValue - yMinValue;
        if (temp <= 5000) {
            yClearance = 1000;
            this.mChartView.setyClearance(yClearance);
        } else if (temp % 5000 == 0) {
            yClearance = (temp / 5000) * 1000;
            this.mChartView.setyClearance(yClearance);
        } else {
            yClearance = (temp / 5000 + 1) * 1000;
            this.mChartView.setyClearance(yClearance);
        }
        /**
         * 这个主要是将最大值与最小值之间的差值按照上述规定的原则设置好，使其由于最大值与最小值差值不大而出现收拢现象，线条两边无底部无上边出现空的空白区域,
         * 更加美观的展示报价的效果图，
         * 将最大值与最小值之间的差值与(1/5*5)之间的差值dValue求出，一般情况后者会大于等于前者
         * 再将dValue与2000取余，若余数为0，同时取商(dValue/2000)，那么将最大值向上提商的值*1000，最小值向下减去商的值*1000
         * 若余数不为0，那么再将商+1，然后将最大值向上提商的值*1000，最小值向下减去商的值*1000，最后若最小值小于0，说明上移后最小值至负数。
         */
        int dValue = this.mChartView.getyClearance() * 5
                    - (this.mChartView.getyMaxValue() - this.mChartView.getyMinValue());
        // dValue is the room left over when five steps exceed the rounded span, read back from the
        // values just set on the chart view. It is a non-negative multiple of 1000 when max is at
        // least min. With max 23400 and min 3100, the bounds are 24000 and 3000, the step is 5000
        // and dValue is 25000-21000=4000. The top then becomes 26000 and the bottom 1000.
        if (dValue % 2000 == 0) {
                this.mChartView.setyMaxValue(this.mChartView.getyMaxValue()
                        + dValue / 2);
                int temp1 = this.mChartView.getyMinValue() - dValue / 2;
                // Clamping the bottom at 0 keeps the axis non-negative; when that happens, the
                // final span is smaller than five steps.
                this.mChartView.setyMinValue(temp1 >= 0 ? temp1 : 0);
        } else {
                // An odd number of thousands cannot be split evenly, so the extra 1000 goes to the
                // top. For example, 9500 and 6100 round to 10000 and 6000 with dValue 1000, giving
                // a top of 11000 and an unchanged bottom.
                this.mChartView.setyMaxValue(this.mChartView.getyMaxValue()
                        + (dValue / 2000 + 1) * 1000);
                int temp1 = this.mChartView.getyMinValue() - (dValue / 2000) * 1000;
                this.mChartView.setyMinValue(temp1 >= 0 ? temp1 : 0);
        }
        return this;
    }

    /**
     * A null or empty list counts as 0 in the comparison. Prices are truncated to int. An empty
     * price string counts as 0, so, as changeData skips it, it never sets the maximum.
     */
    public int getMaxPrice(List<BrokenLineModel.DataBean> first,List<BrokenLineModel.DataBean> second
            ,List<BrokenLineModel.DataBean> third){
        int firstMaxValue=0,secondMaxValue=0,thirdMaxValue=0,temp=0;
        List<Integer> price = new ArrayList<>();
        if (first!=null&&first.size()>0){
            firstMaxValue = (int)StringUtil.parseDouble(first.get(0).getPrice());
            for (int i=0;i<first.size();i++){
                // Each parsed double is compared with the truncated running maximum, so prices
                // 8000.5 and 9200.9 yield 9200.
                if (StringUtil.parseDouble(first.get(i).getPrice())>firstMaxValue){
                    firstMaxValue=(int) StringUtil.parseDouble(first.get(i).getPrice());
                }
            }
        }
        if (second!=null&&second.size()>0){
            secondMaxValue=(int)StringUtil.parseDouble(second.get(0).getPrice());
            for (int i=0;i<second.size();i++){
                if (StringUtil.parseDouble(second.get(i).getPrice())>secondMaxValue){
                    secondMaxValue=(int)StringUtil.parseDouble(second.get(i).getPrice());
                }
            }
        }
        if (third!=null&&third.size()>0){
            thirdMaxValue=(int)StringUtil.parseDouble(third.get(0).getPrice());
            for (int i=0;i<third.size();i++){
                if (StringUtil.parseDouble(third.get(i).getPrice())>thirdMaxValue){
                    thirdMaxValue=(int) StringUtil.parseDouble(third.get(i).getPrice());
                }
            }
        }
        // The three per-series maxima are compared in the order first, second, third. For example,
        // 9200, 0 (a null list) and 11800 return 11800.
        price.add(firstMaxValue);
        price.add(secondMaxValue);
        price.add(thirdMaxValue);
        if (price.size()>0){
            temp=price.get(0);
            for (int i=0;i<price.size();i++){
                if (price.get(i)>temp){
                    temp=price.get(i);
                }
            }
        }
        return temp;
    }

    /**
     * A null or empty list is ignored, so the result is 0 only when all three lists are null or
     * empty. Entries with an empty price are skipped, as in changeData; each series starts from its
     * own maximum, so a series with no price at all counts as 0.
     */
    public int getMinPrice(List<BrokenLineModel.DataBean> first,List<BrokenLineModel.DataBean> second
            ,List<BrokenLineModel.DataBean> third){
        int firstMinValue=0,secondMinValue=0,thirdMinValue=0,temp=0;
        List<Integer> price = new ArrayList<>();
        if (first!=null&&first.size()>0){
            // Seeding with the series maximum gives the loop an upper bound to lower, so prices
            // 8000 and 6500 seed 8000 and end at 6500. Here Double.parseDouble is called directly,
            // so a non-numeric price throws NumberFormatException.
            firstMinValue = getMaxPrice(first, null, null);
            for (int i=0;i<first.size();i++){
                if (!TextUtils.isEmpty(first.get(i).getPrice())&&Double.parseDouble(first.get(i).getPrice())<firstMinValue){
                    firstMinValue=(int) Double.parseDouble(first.get(i).getPrice());
                }
            }
        }
        if (second!=null&&second.size()>0){
            secondMinValue=getMaxPrice(second, null, null);
            for (int i=0;i<second.size();i++){
                if (!TextUtils.isEmpty(second.get(i).getPrice())&&Double.parseDouble(second.get(i).getPrice())<secondMinValue){
                    secondMinValue=(int)Double.parseDouble(second.get(i).getPrice());
                }
            }
        }
        if (third!=null&&third.size()>0){
            thirdMinValue=getMaxPrice(third, null, null);
            for (int i=0;i<third.size();i++){
                if (!TextUtils.isEmpty(third.get(i).getPrice())&&Double.parseDouble(third.get(i).getPrice())<thirdMinValue){
                    thirdMinValue=(int) Double.parseDouble(third.get(i).getPrice());
                }
            }
        }
        if (first!=null&&first.size()>0) price.add(firstMinValue);
        if (second!=null&&second.size()>0) price.add(secondMinValue);
        if (third!=null&&third.size()>0) price.add(thirdMinValue);
        if (price.size()>0){
            temp=price.get(0);
            for (int i=0;i<price.size();i++){
                if (price.get(i)<temp){
                    temp=price.get(i);
                }
            }
        }
        return temp;
    }

    /**
     * Rebuilds all three series from scratch on every call: the buffers are cleared and the
     * chart's month lists are set to null before any data is read. An entry is used only if its
     * price is non-empty, and its month joins the x list only if the month is non-empty too, so
     * yValue can be longer than xValue. A repeated month appears twice in the lists but only once
     * in the map, holding the later price. A non-numeric price throws NumberFormatException.
     */
    public ChartViewHelper changeData(List<BrokenLineModel.DataBean> data,List<BrokenLineModel.DataBean> data2,List<BrokenLineModel.DataBean> data3){
        xValue.clear();yValue.clear();value.clear();
        xValue2.clear();yValue2.clear();value2.clear();
        xValue3.clear();yValue3.clear();value3.clear();
        mChartView.setxValue(null);
        mChartView.setxValue2(null);
        mChartView.setxValue3(null);
        if (data!=null&&data.size()>0){
            for (int i=0;i<data.size();i++){
            if (!TextUtils.isEmpty(data.get(i).getPrice())){
                if (!TextUtils.isEmpty(data.get(i).getPriceMonths())){
                    xValue.add(data.get(i).getPriceMonths());
                }
                if (!TextUtils.isEmpty(data.get(i).getPrice())){
                    yValue.add(Double.parseDouble(data.get(i).getPrice()));
                }
                if (!TextUtils.isEmpty(data.get(i).getPriceMonths())&&!TextUtils.isEmpty(data.get(i).getPrice())){
                     value.put(data.get(i).getPriceMonths(), Double.parseDouble(data.get(i).getPrice()));
                }
            }
           }
        }
        if (data2!=null&&data2.size()>0){
            for (int i=0;i<data2.size();i++){
                if (!TextUtils.isEmpty(data2.get(i).getPrice())){
                    if (!TextUtils.isEmpty(data2.get(i).getPriceMonths())){
                        xValue2.add(data2.get(i).getPriceMonths());
                    }
                    if (!TextUtils.isEmpty(data2.get(i).getPrice())){
                        yValue2.add(Double.parseDouble(data2.get(i).getPrice()));
                    }
                    if (!TextUtils.isEmpty(data2.get(i).getPriceMonths())&&!TextUtils.isEmpty(data2.get(i).getPrice())){
                        value2.put(data2.get(i).getPriceMonths(), Double.parseDouble(data2.get(i).getPrice()));
                    }
                }
            }
        }
        if (data3!=null&&data3.size()>0){
            for (int i=0;i<data3.size();i++){
                if (!TextUtils.isEmpty(data3.get(i).getPrice())){
                    if (!TextUtils.isEmpty(data3.get(i).getPriceMonths())){
                        xValue3.add(data3.get(i).getPriceMonths());
                    }
                    if (!TextUtils.isEmpty(data3.get(i).getPrice())){
                        yValue3.add(Double.parseDouble(data3.get(i).getPrice()));
                    }
                    if (!TextUtils.isEmpty(data3.get(i).getPriceMonths())&&!TextUtils.isEmpty(data3.get(i).getPrice())){
                        value3.put(data3.get(i).getPriceMonths(), Double.parseDouble(data3.get(i).getPrice()));
                    }
                }
            }
        }
        // A series is passed to setValue only when at least one entry had both a month and a
        // price.
        if (xValue!=null&&xValue.size()>0){
            mChartView.setValue(value,xValue,yValue);
        }
        if (xValue2!=null&&xValue2.size()>0){
            mChartView.setValue2(value2,xValue2,yValue2);
        }
        if (xValue3!=null&&xValue3.size()>0){
            mChartView.setValue3(value3,xValue3,yValue3);
        }
        // Runs after the setValue calls and hands every month list to the chart, empty ones
        // included, replacing the nulls set at the start. setCompareXValue comes after all three
        // lists are set.
        transformTime();
        mChartView.setCompareXValue();
        return this;
    }

   /**
    * Sorts each series' month labels by the integer formed once hyphens are removed: 2019-11
    * becomes 201911 and follows 2019-03 (201903). This order is chronological only when all labels
    * share one digit layout. Only the month lists are reordered; yValue and the maps keep their
    * order. A label that is not all digits after removing hyphens throws NumberFormatException.
    */
   private void transformTime(){
       if (xValue.size()>0){
           List<Integer> xValue1 = new ArrayList<>();
           HashMap<Integer,String> value11 = new HashMap<>();
           for (int i=0;i<xValue.size();i++){
               String temp = xValue.get(i).replace("-","");
               xValue1.add(Integer.parseInt(temp));
               // The map turns each sorted number back into its label. Duplicate labels share one
               // key, so they come out as repeated copies of the same string.
               value11.put(Integer.parseInt(temp),xValue.get(i));
           }
           Collections.sort(xValue1);
           xValue.clear();
           for (int i=0;i<xValue1.size();i++){
               xValue.add(value11.get(xValue1.get(i)));
           }
       }

       if (xValue2.size()>0){
           List<Integer> xValue1 = new ArrayList<>();
           HashMap<Integer,String> value11 = new HashMap<>();
           for (int i=0;i<xValue2.size();i++){
               String temp = xValue2.get(i).replace("-","");
               xValue1.add(Integer.parseInt(temp));
               value11.put(Integer.parseInt(temp),xValue2.get(i));
           }
           Collections.sort(xValue1);
           xValue2.clear();
           for (int i=0;i<xValue1.size();i++){
               xValue2.add(value11.get(xValue1.get(i)));
           }
       }

       if (xValue3.size()>0){
           List<Integer> xValue1 = new ArrayList<>();
           HashMap<Integer,String> value11 = new HashMap<>();
           for (int i=0;i<xValue3.size();i++){
               String temp = xValue3.get(i).replace("-","");
               xValue1.add(Integer.parseInt(temp));
               value11.put(Integer.parseInt(temp),xValue3.get(i));
           }
           Collections.sort(xValue1);
           xValue3.clear();
           for (int i=0;i<xValue1.size();i++){
               xValue3.add(value11.get(xValue1.get(i)));
           }
       }
       mChartView.setxValue(xValue);
       mChartView.setxValue2(xValue2);
       mChartView.setxValue3(xValue3);
   }

    /**
     * A null or empty name skips its setter, so this call leaves that field of the chart as it
     * was.
     */
    public ChartViewHelper setNameInfo(String buildName,String regName,String cityName){
        if (!TextUtils.isEmpty(buildName)){
            mChartView.setBuildName(buildName);
        }
        if (!TextUtils.isEmpty(regName)){
            mChartView.setRegName(regName);
        }
        if (!TextUtils.isEmpty(cityName)){
            mChartView.setCityName(cityName);
        }
        return this;
    }
    /**
     * Ends a chained configuration by returning the chart view, the same object getChartView
     * gives.
     */
    public ChartView build() {
        return mChartView;
    }

}
