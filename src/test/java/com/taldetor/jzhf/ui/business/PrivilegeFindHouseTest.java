/*
 * Opens the find-house chooser from the main screen and, for each of its four choices, checks the
 * label text, that the view measures to a non-zero height, and which form its click starts with
 * which case type. The arrays choices, words and opens are parallel, so index i in each describes
 * the same choice and their orders must stay aligned. The first two choices open
 * ReleaseEntrustActivity and the last two RegisterSaleOrLeaseActivity, and the two forms carry the
 * case type under different extra keys.
 */
package com.taldetor.jzhf.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.MainActivityTest;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.house.PrivilegeFindHouseActivity;
import com.taldetor.jzhf.ui.house.RegisterSaleOrLeaseActivity;
import com.taldetor.jzhf.ui.house.ReleaseEntrustActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page's find-house chooser sends buying and renting to the entrust request and
 * selling and renting out to the registration, each with its case type.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivilegeFindHouseTest {
    @Before
    public void setUp() throws Exception {
        UiTestSupport.useStandInServer();
    }

    @Test
    public void eachChoiceOpensItsFormWithItsCaseType() {
        MainActivity main = MainActivityTest.startMain();
        UiTestSupport.click(main.findViewById(R.id.ibtn_find_entrust));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivilegeFindHouseActivity.class.getName(), open.getComponent().getClassName());
        PrivilegeFindHouseActivity chooser = Robolectric.buildActivity(PrivilegeFindHouseActivity.class, open).setup().get();

        // each choice shows its word, and opens its form with its case type
        int[] choices = {R.id.tv_buy_house, R.id.tv_rent_house, R.id.tv_sale_house, R.id.tv_rent_out};
        String[] words = {"我要买房", "我要租房", "我要卖房", "我要出租"};
        // Each pair is expected class then case type: buying and selling expect "1", renting and
        // renting out "2".
        String[][] opens = {{ReleaseEntrustActivity.class.getName(), "1"}, {ReleaseEntrustActivity.class.getName(), "2"},
                {RegisterSaleOrLeaseActivity.class.getName(), "1"}, {RegisterSaleOrLeaseActivity.class.getName(), "2"}};
        for (int i = 0; i < choices.length; i++) {
            TextView choice = chooser.findViewById(choices[i]);
            assertEquals(words[i], choice.getText().toString());
            // Measuring with UNSPECIFIED specs gives the view's natural size, so a zero height
            // would mean the label cannot be seen even with the right text.
            choice.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertTrue(choice.getMeasuredHeight() > 0);
            UiTestSupport.click(choice);
            // getNextStartedActivity removes the Intent it returns, so each iteration reads only
            // the intent its own click started.
            Intent form = shadowOf(chooser).getNextStartedActivity();
            assertEquals(opens[i][0], form.getComponent().getClassName());
            // i < 2 selects the two ReleaseEntrustActivity entries, which read the literal
            // "case_type" key; the rest use RegisterSaleOrLeaseActivity.INTENT_PARAM_CASE_TYPE.
            // For i = 2, "1" is expected under that constant.
            assertEquals(opens[i][1], i < 2 ? form.getStringExtra("case_type") : form.getStringExtra(RegisterSaleOrLeaseActivity.INTENT_PARAM_CASE_TYPE));
        }
    }
}
