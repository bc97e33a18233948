/*
 * Draws up to three monthly price polylines in one Android view over a shared month axis. Callers
 * pass each line's month-to-price map and month list through setValue, setValue2 and setValue3,
 * then call setCompareXValue, which merges and sorts the months into allXValue. onDraw and
 * onTouchEvent index only allXValue, so months set after the last merge are not placed. The y
 * range and gridline step come from setyMinValue, setyMaxValue and setyClearance, and xOf and yOf
 * map an index and a price into the plot area. A touch selects the nearest month into selectIndex,
 * which drawSelectInfo renders as a vertical line and a price tooltip.
 */
package com.taldetor.jzhf.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taldetor.jzhf.util.NumberHelper;
import com.taldetor.jzhf.util.ScreenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房价走势折线图：最多三条（小区、区域、城市）按月的均价折线，共用横轴（合并后的月份）.
 * 纵轴从 yMinValue 到 yMaxValue，每 yClearance 一格；点击图表显示该月各折线的价格.
 */
public class ChartView extends View {

    /**
     * Colors by line order: first, second and third polyline, matching the three drawLine calls in
     * onDraw.
     */
    private static final int[] LINE_COLORS = {Color.parseColor("#FF6600"), Color.parseColor("#4A90E2"), Color.parseColor("#7ED321")};

    private int yMaxValue;
    private int yMinValue;
    private int yClearance;

    private List<String> xValue = new ArrayList<>();
    private List<String> xValue2 = new ArrayList<>();
    private List<String> xValue3 = new ArrayList<>();
    /**
     * Keys are month strings; drawLine and addPriceLine look up each allXValue entry here, so keys
     * must equal the month strings exactly.
     */
    private Map<String, Double> value = new HashMap<>();
    private Map<String, Double> value2 = new HashMap<>();
    private Map<String, Double> value3 = new HashMap<>();
    /**
     * 三条折线合并排序后的横轴月份
     */
    private List<String> allXValue = new ArrayList<>();

    private String buildName;
    private String regName;
    private String cityName;
    private boolean aboveGuidePrice;
    /**
     * -1 means no selection; drawSelectInfo also ignores indices past the end of allXValue.
     */
    private int selectIndex = -1;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used directly as the plot's left edge, while y labels are drawn at getPaddingLeft() inside
     * this margin.
     */
    private final int leftPadding;
    private final int bottomPadding;
    private final int topPadding;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(ScreenHelper.dip2px(context, 1.5f));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(ScreenHelper.sp2px(context, 10));
        gridPaint.setColor(Color.parseColor("#EEEEEE"));
        gridPaint.setStrokeWidth(1);
        tipPaint.setColor(0xCC333333);
        leftPadding = ScreenHelper.dip2px(context, 40);
        bottomPadding = ScreenHelper.dip2px(context, 24);
        topPadding = ScreenHelper.dip2px(context, 16);
    }

    public int getyMaxValue() {
        return yMaxValue;
    }

    public void setyMaxValue(int yMaxValue) {
        this.yMaxValue = yMaxValue;
    }

    public int getyMinValue() {
        return yMinValue;
    }

    public void setyMinValue(int yMinValue) {
        this.yMinValue = yMinValue;
    }

    public int getyClearance() {
        return yClearance;
    }

    public void setyClearance(int yClearance) {
        this.yClearance = yClearance;
    }

    public List<String> getxValue() {
        return xValue;
    }

    public void setxValue(List<String> xValue) {
        // Null becomes an empty list so setCompareXValue can loop over all three lists; a non-null
        // list is stored as given.
        this.xValue = xValue == null ? new ArrayList<String>() : xValue;
    }

    public List<String> getxValue2() {
        return xValue2;
    }

    public void setxValue2(List<String> xValue2) {
        this.xValue2 = xValue2 == null ? new ArrayList<String>() : xValue2;
    }

    public List<String> getxValue3() {
        return xValue3;
    }

    public void setxValue3(List<String> xValue3) {
        this.xValue3 = xValue3 == null ? new ArrayList<String>() : xValue3;
    }

    /**
     * 第一条折线
     *
     * @param value  月份对应的价格
     * @param xValue 月份
     * @param yValue 价格
     */
    public void setValue(Map<String, Double> value, List<String> xValue, List<Double> yValue) {
        // The map may be null, in which case drawLine draws nothing; the axis is not rebuilt here,
        // so call setCompareXValue afterwards.
        this.value = value;
        setxValue(xValue);
    }

    public void setValue2(Map<String, Double> value, List<String> xValue, List<Double> yValue) {
        this.value2 = value;
        setxValue2(xValue);
    }

    public void setValue3(Map<String, Double> value, List<String> xValue, List<Double> yValue) {
        this.value3 = value;
        setxValue3(xValue);
    }

    /**
     * 合并三条折线的月份作为横轴，按去掉 "-" 后的数字排序
     */
    public void setCompareXValue() {
        // The contains check keeps each month once even when several lines share it, in first-seen
        // order before sorting.
        List<String> all = new ArrayList<>();
        for (List<String> list : new List[]{xValue, xValue2, xValue3}) {
            for (String x : list) {
                if (!all.contains(x)) {
                    all.add(x);
                }
            }
        }
        // Orders months by their digits read as one number, e.g. "12-3" as 123. A month holding
        // any other non-digit, or an empty string, makes parseLong throw NumberFormatException.
        Collections.sort(all, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return Long.compare(Long.parseLong(o1.replace("-", "")), Long.parseLong(o2.replace("-", "")));
            }
        });
        allXValue = all;
        // The old index could point at a different month in the new axis; no invalidate is called,
        // so the change shows on the next redraw.
        selectIndex = -1;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * 价格高于指导价时在图上方标注
     */
    public void setAboveGuidePrice(boolean aboveGuidePrice) {
        this.aboveGuidePrice = aboveGuidePrice;
    }

    /**
     * 选中的月份位置，-1 为不选中
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    /**
     * 清除点击显示的价格信息
     */
    public void clearPrseeedInfo() {
        // Goes through setSelectIndex so the tooltip disappears right away.
        setSelectIndex(-1);
    }

    private float chartLeft() {
        return leftPadding;
    }

    private float chartRight() {
        // The 12dp margin keeps the last point and its centered label off the right edge.
        return getWidth() - getPaddingRight() - ScreenHelper.dip2px(getContext(), 12);
    }

    private float chartTop() {
        return topPadding + getPaddingTop();
    }

    private float chartBottom() {
        return getHeight() - bottomPadding - getPaddingBottom();
    }

    /**
     * A single month is centered. Example: 5 months between x=40 and x=240 gives a spacing of 50,
     * so index 2 lands at 140.
     */
    private float xOf(int index) {
        if (allXValue.size() <= 1) {
            return (chartLeft() + chartRight()) / 2;
        }
        return chartLeft() + (chartRight() - chartLeft()) * index / (allXValue.size() - 1);
    }

    /**
     * Linear map with no clamping, so prices outside the range fall outside the plot. Example:
     * range 10000–20000 with top 16 and bottom 216 puts 15000 at 216 - 200*0.5 = 116. An empty or
     * inverted range puts every price on the bottom instead of dividing by zero.
     */
    private float yOf(double price) {
        if (yMaxValue <= yMinValue) {
            return chartBottom();
        }
        return (float) (chartBottom() - (chartBottom() - chartTop()) * (price - yMinValue) / (yMaxValue - yMinValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 纵轴刻度与横向网格线
        if (yClearance > 0 && yMaxValue > yMinValue) {
            // The yClearance > 0 check keeps this loop from never ending. Example: range
            // 10000–20000 with step 3000 draws 10000, 13000, 16000 and 19000, so the top value
            // shows only when the range is a multiple of the step. The text is lowered by a third
            // of its size to sit near the line.
            for (int y = yMinValue; y <= yMaxValue; y += yClearance) {
                float py = yOf(y);
                canvas.drawLine(chartLeft(), py, chartRight(), py, gridPaint);
                canvas.drawText(String.valueOf(y), getPaddingLeft(), py + textPaint.getTextSize() / 3, textPaint);
            }
        }
        // 横轴月份
        for (int i = 0; i < allXValue.size(); i++) {
            String label = allXValue.get(i);
            float width = textPaint.measureText(label);
            // Each label is centered under its point, with its descent resting on the view's
            // bottom padding.
            canvas.drawText(label, xOf(i) - width / 2, getHeight() - getPaddingBottom() - textPaint.descent(), textPaint);
        }
        if (aboveGuidePrice) {
            canvas.drawText("部分价格高于指导价，仅供参考", chartLeft(), chartTop() - textPaint.descent(), textPaint);
        }
        // Lines are drawn after the grid and labels so they sit on top, and the tooltip last so it
        // covers them.
        drawLine(canvas, value, LINE_COLORS[0]);
        drawLine(canvas, value2, LINE_COLORS[1]);
        drawLine(canvas, value3, LINE_COLORS[2]);
        drawSelectInfo(canvas);
    }

    private void drawLine(Canvas canvas, Map<String, Double> values, int color) {
        if (values == null || values.isEmpty()) {
            return;
        }
        linePaint.setColor(color);
        Path path = new Path();
        boolean first = true;
        // Months missing from this map are skipped, so the path joins the neighbouring points with
        // a straight segment. The dots use the stroke paint and appear as rings of radius 1.5
        // times the stroke width.
        for (int i = 0; i < allXValue.size(); i++) {
            Double price = values.get(allXValue.get(i));
            if (price == null) {
                continue;
            }
            float x = xOf(i);
            float y = yOf(price);
            if (first) {
                path.moveTo(x, y);
                first = false;
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
        }
        canvas.drawPath(path, linePaint);
    }

    private void drawSelectInfo(Canvas canvas) {
        if (selectIndex < 0 || selectIndex >= allXValue.size()) {
            return;
        }
        String month = allXValue.get(selectIndex);
        float x = xOf(selectIndex);
        canvas.drawLine(x, chartTop(), x, chartBottom(), gridPaint);
        List<String> lines = new ArrayList<>();
        lines.add(month);
        addPriceLine(lines, buildName, value, month);
        addPriceLine(lines, regName, value2, month);
        addPriceLine(lines, cityName, value3, month);
        float lineHeight = textPaint.getTextSize() * 1.4f;
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, textPaint.measureText(line));
        }
        float padding = ScreenHelper.dip2px(getContext(), 6);
        // Flips the box to the left of the line when it would pass the view's right edge. Example:
        // view width 300, x 250, text width 80, padding 6 gives 250+6+80+12 = 348 > 300, so left =
        // 250-80-18 = 152 and the box ends at 244, 6 short of the line.
        float left = x + padding + width + padding * 2 > getWidth() ? x - width - padding * 3 : x + padding;
        // The height is one lineHeight per row plus padding, and row i's baseline sits at
        // lineHeight*(i+1) below the top.
        RectF rect = new RectF(left, chartTop(), left + width + padding * 2, chartTop() + lineHeight * lines.size() + padding);
        canvas.drawRoundRect(rect, padding, padding, tipPaint);
        // textPaint is shared with the axis labels, and onDraw never resets its color, so the gray
        // is restored after the white tooltip text.
        int color = textPaint.getColor();
        textPaint.setColor(Color.WHITE);
        for (int i = 0; i < lines.size(); i++) {
            canvas.drawText(lines.get(i), rect.left + padding, rect.top + lineHeight * (i + 1), textPaint);
        }
        textPaint.setColor(color);
    }

    private void addPriceLine(List<String> lines, String name, Map<String, Double> values, String month) {
        if (values != null && values.get(month) != null) {
            // A row is added only when that line has a price for the month. A null name shows the
            // price alone, formatted with "##0".
            lines.add((name == null ? "" : name + "：") + NumberHelper.formatNumber(values.get(month), "##0") + "元/㎡");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no months, touches fall through to default handling.
        if (allXValue.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Scans every point for the nearest x; because of the strict comparison, ties keep
                // the lower index.
                int nearest = 0;
                for (int i = 1; i < allXValue.size(); i++) {
                    if (Math.abs(xOf(i) - event.getX()) < Math.abs(xOf(nearest) - event.getX())) {
                        nearest = i;
                    }
                }
                // Stops a parent, such as a scrolling container, from taking over the drag while
                // the finger slides along the chart. ACTION_UP and ACTION_CANCEL release it, and
                // the selection stays until clearPrseeedInfo is called.
                getParent().requestDisallowInterceptTouchEvent(true);
                setSelectIndex(nearest);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
