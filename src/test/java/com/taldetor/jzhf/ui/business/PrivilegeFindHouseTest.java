package com.taldetor.jzhf.ui.business;

import android.content.Intent;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4: the home page's find-house chooser sends buying and renting to the entrust request and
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

        UiTestSupport.click(chooser.findViewById(R.id.tv_rent_house));
        Intent rent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(ReleaseEntrustActivity.class.getName(), rent.getComponent().getClassName());
        assertEquals("2", rent.getStringExtra("case_type"));

        UiTestSupport.click(chooser.findViewById(R.id.tv_sale_house));
        Intent sale = shadowOf(chooser).getNextStartedActivity();
        assertEquals(RegisterSaleOrLeaseActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("1", sale.getStringExtra(RegisterSaleOrLeaseActivity.INTENT_PARAM_CASE_TYPE));
    }
}
