/*
 * Displays the overdue layout, with a single button that finishes this activity when tapped.
 */
package com.taldetor.jzhf.ui.house;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.BaseActivity;

public class OverdueActivity extends BaseActivity {

    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overdue);
        button=(Button) findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
