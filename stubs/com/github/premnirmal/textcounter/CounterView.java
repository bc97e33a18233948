// Stand-in for TextCounter's CounterView (com.github.premnirmal.textcounter): a TextView that, once
// started, counts from the start value (0) up to the end value by the increment, one step every
// 5 ms, showing each value as a US-formatted number ("1,234.5"), and stops at the end value.
package com.github.premnirmal.textcounter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

public class CounterView extends TextView {
    private static final long INTERVAL = 5L;

    private float startValue;
    private float endValue;
    private float increment = 10f;
    private boolean autoStart;
    private float current;

    private final Runnable counter = new Runnable() {
        @Override
        public void run() {
            float value = Math.min(current, endValue);
            setText(NumberFormat.getNumberInstance(Locale.US).format(value));
            if (value < endValue && increment > 0) {
                current += increment;
                postDelayed(this, INTERVAL);
            }
        }
    };

    public CounterView(Context context) {
        super(context);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setEndValue(float endValue) {
        this.endValue = endValue;
    }

    public void setIncrement(float increment) {
        this.increment = increment;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            start();
        }
    }

    public void start() {
        removeCallbacks(counter);
        current = startValue;
        post(counter);
    }
}
