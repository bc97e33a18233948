/*
 * Builds a date and time picker from five NumberPickers, one each for year, month, day, hour and
 * minute, and shows only those the chosen Type needs. Values are shown with a unit suffix through
 * a formatter. The day wheel's range follows the selected year and month through updateDays, and
 * onSubmit turns all five wheel values into a Date for the listener.
 */
package com.taldetor.jzhf.ui.widget.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：按类型显示年、月、日、时、分的滚轮
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR
    }

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final NumberPicker wheelYear;
    private final NumberPicker wheelMonth;
    private final NumberPicker wheelDay;
    private final NumberPicker wheelHour;
    private final NumberPicker wheelMinute;
    /**
     * Current year bounds; setYear clamps to them and setRange changes them.
     */
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        wheelYear = addWheel();
        wheelMonth = addWheel();
        wheelDay = addWheel();
        wheelHour = addWheel();
        wheelMinute = addWheel();
        wheelYear.setFormatter(suffix("年"));
        wheelMonth.setFormatter(suffix("月"));
        wheelDay.setFormatter(suffix("日"));
        wheelHour.setFormatter(suffix("时"));
        wheelMinute.setFormatter(suffix("分"));
        // The month wheel counts 1 to 12 while Calendar counts months from 0, hence the -1 and +1
        // conversions below.
        wheelMonth.setMinValue(1);
        wheelMonth.setMaxValue(12);
        wheelHour.setMinValue(0);
        wheelHour.setMaxValue(23);
        wheelMinute.setMinValue(0);
        wheelMinute.setMaxValue(59);
        wheelYear.setMinValue(startYear);
        wheelYear.setMaxValue(endYear);
        NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        wheelYear.setOnValueChangedListener(dayUpdater);
        wheelMonth.setOnValueChangedListener(dayUpdater);
        // Year shows for ALL, YEAR_MONTH_DAY, YEAR_MONTH and YEAR; month for every type except
        // HOURS_MINS and YEAR; day for ALL, YEAR_MONTH_DAY and MONTH_DAY_HOUR_MIN; hour and minute
        // for ALL, HOURS_MINS and MONTH_DAY_HOUR_MIN.
        setVisible(wheelYear, type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH || type == Type.YEAR);
        setVisible(wheelMonth, type != Type.HOURS_MINS && type != Type.YEAR);
        setVisible(wheelDay, type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.MONTH_DAY_HOUR_MIN);
        setVisible(wheelHour, type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN);
        setVisible(wheelMinute, type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN);
        // From here on, hidden wheels still hold the current date and time, and onSubmit uses
        // their values too.
        setTime(new Date());
    }

    private static NumberPicker.Formatter suffix(final String unit) {
        return new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + unit;
            }
        };
    }

    private static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 年份范围
     */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        wheelYear.setMinValue(startYear);
        wheelYear.setMaxValue(endYear);
        updateDays();
    }

    /**
     * 选中的时间，年份超出范围时取最近的一端
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date falls back to the current time.
        calendar.setTime(date == null ? new Date() : date);
        setYear(calendar.get(Calendar.YEAR));
        wheelMonth.setValue(calendar.get(Calendar.MONTH) + 1);
        // The day range must be refreshed for the new month before the day is set, and the day is
        // then clamped, so 31 in a 30-day month gives 30.
        updateDays();
        wheelDay.setValue(Math.min(calendar.get(Calendar.DAY_OF_MONTH), wheelDay.getMaxValue()));
        wheelHour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        wheelMinute.setValue(calendar.get(Calendar.MINUTE));
    }

    public void setYear(int year) {
        // With the default range, 2150 is clamped to 2100 and 1800 to 1900.
        wheelYear.setValue(Math.max(startYear, Math.min(endYear, year)));
        updateDays();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so the day count depends only on year and month; February
        // gives 29 in a leap year and 28 otherwise.
        calendar.clear();
        calendar.set(wheelYear.getValue(), wheelMonth.getValue() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        wheelDay.setMinValue(1);
        // Lowering the maximum also pulls a larger selected day down to it, since NumberPicker
        // keeps its value within range.
        wheelDay.setMaxValue(days);
    }

    public void setCyclic(boolean cyclic) {
        wheelYear.setWrapSelectorWheel(cyclic);
        wheelMonth.setWrapSelectorWheel(cyclic);
        wheelDay.setWrapSelectorWheel(cyclic);
        wheelHour.setWrapSelectorWheel(cyclic);
        wheelMinute.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    protected void onSubmit() {
        if (timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            // Clearing first leaves seconds and milliseconds at zero in the returned Date.
            calendar.clear();
            calendar.set(wheelYear.getValue(), wheelMonth.getValue() - 1, wheelDay.getValue(),
                    wheelHour.getValue(), wheelMinute.getValue());
            timeSelectListener.onTimeSelect(calendar.getTime());
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
