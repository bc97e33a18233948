package com.taldetor.jzhf.ui.business;

import android.os.Bundle;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;

/**
 * Holiday-house search screen: the search layout driven by HolidaySearchStrategy, which hands the
 * picked estate or the typed keyword back to the caller as the result.
 */
public class HolidayHouseSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_house_search);
        new HolidaySearchStrategy(this, getWindow().getDecorView());
    }
}
