package com.taldetor.jzhf.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taldetor.jzhf.util.PrefUtils;

/**
 * The launcher: the first run opens the guide, later runs open the main screen.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next = PrefUtils.getIsFirstIn(this) ? GuideActivity.class : MainActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
