// Stand-in for the NetEase NIM UI kit's com.netease.nim.uikit.common.activity.TActivity: the kit's base screen.
package com.netease.nim.uikit.common.activity;

import android.support.v7.app.AppCompatActivity;

public abstract class TActivity extends AppCompatActivity {
}
