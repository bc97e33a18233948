/*
 * Walks the valuation form from a refused submit without an estate, through an estate returned by
 * a simulated picker result, to the result screen the server fills. From that result it follows
 * two links: the price trend, which lists the estate's price and its houses for sale, and the
 * mortgage page. The mortgage page refuses an empty name and, once a name is given, sends the
 * application and shows a tips dialog. Each later screen is built from the intent the previous one
 * started, so the steps must run in this order.
 */
package com.taldetor.jzhf.ui.apartment;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.apartment.activity.AssessmentHouseActivity;
import com.taldetor.jzhf.ui.apartment.activity.EvaluateFormResultActivity;
import com.taldetor.jzhf.ui.house.HousePriceTrendActivity;
import com.taldetor.jzhf.ui.house.MortgageActivity;
import com.taldetor.jzhf.ui.widget.CenterTipsDialog2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The valuation form refuses a house without an estate, then shows the server's valuation
 * of the estate, area and floor, whose trend page lists the estate's price, and whose mortgage
 * page refuses an empty name and sends an application.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentHouseActivityTest {
    @Before
    public void setUp() throws Exception {
        // No user is logged in and 成都 is the current city for everything below.
        ApartmentTestSupport.useStandInServer();
    }

    @Test
    public void valuesAHouseThenShowsItsTrendAndAppliesForAMortgage() {
        AssessmentHouseActivity form = ApartmentTestSupport.open(
                AssessmentHouseActivity.call2AssessmentHouseActivity(RuntimeEnvironment.getApplication()), AssessmentHouseActivity.class);
        // With no estate chosen, the assess button only raises a toast and starts nothing.
        UiTestSupport.click(form.findViewById(R.id.btn_assess));
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());

        UiTestSupport.click(form.findViewById(R.id.linear_chose_community));
        // The estate picker is never built; the test hands the form a result with the houseId and
        // searchContext extras it reads, as the picker would.
        Intent pickEstate = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pickEstate, Activity.RESULT_OK,
                new Intent().putExtra("houseId", "303").putExtra("searchContext", "天府新城"));
        ((EditText) form.findViewById(R.id.edit_house_area)).setText("89");
        ((EditText) form.findViewById(R.id.edit_floor)).setText("12");
        ((EditText) form.findViewById(R.id.edit_floor_all)).setText("20");
        // After 89 was typed, the field is expected to read 89平米, with the unit appended.
        assertEquals("89平米", ApartmentTestSupport.text(form, R.id.edit_house_area));
        UiTestSupport.click(form.findViewById(R.id.btn_assess));

        // Assessing starts the result screen; the intent it started must resolve to
        // EvaluateFormResultActivity.
        EvaluateFormResultActivity result = ApartmentTestSupport.started(form, EvaluateFormResultActivity.class);
        // 25000 a m² at the estate, 1% more on floor 12 of 20: 25250 × 89 m² = 224.7万
        UiTestSupport.waitUntil(() -> "224.7".equals(ApartmentTestSupport.text(result, R.id.txt_total_money)));
        assertEquals("单价：25250元", ApartmentTestSupport.text(result, R.id.txt_price));
        assertEquals("1%", ApartmentTestSupport.text(result, R.id.txt_percent));
        assertEquals("168.5", ApartmentTestSupport.text(result, R.id.txt_mortgage_price));
        assertEquals("天府新城·住宅·高新区", ApartmentTestSupport.text(result, R.id.txt_evaluate_title));

        UiTestSupport.click(result.findViewById(R.id.txt_trend));
        HousePriceTrendActivity trend = ApartmentTestSupport.started(result, HousePriceTrendActivity.class);
        ListView rows = trend.findViewById(R.id.listview_data);
        // The trend data arrives asynchronously; two header views mean the estate's header is in
        // place, and findViewById on the list searches those headers too.
        UiTestSupport.waitUntil(() -> rows.getHeaderViewsCount() == 2);
        assertEquals("天府新城", ((android.widget.TextView) rows.findViewById(R.id.txt_build_name)).getText().toString());
        assertEquals("25000", ((android.widget.TextView) rows.findViewById(R.id.txt_price)).getText().toString());
        // the estate's houses for sale, no rentals among them
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount());
        // The adapter counts the headers first, so the first ordinary row sits at index
        // getHeaderViewsCount.
        assertEquals("小区在售房源", ((android.widget.TextView) rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.txt_title)).getText().toString());

        UiTestSupport.click(result.findViewById(R.id.txt_go_mortgage));
        MortgageActivity mortgage = ApartmentTestSupport.started(result, MortgageActivity.class);
        // The mortgage page must show the same 168.5 as the result screen it was opened from.
        assertEquals("168.5", ApartmentTestSupport.text(mortgage, R.id.txt_mortgage_price));
        ((EditText) mortgage.findViewById(R.id.edit_phone)).setText("13800000009");
        UiTestSupport.click(mortgage.findViewById(R.id.btn_apply));
        // A phone number alone is not enough; the empty name stops the application at a toast.
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) mortgage.findViewById(R.id.edit_name)).setText("王五");
        UiTestSupport.click(mortgage.findViewById(R.id.btn_apply));
        // The application is sent asynchronously, and its success is seen only as the tips dialog
        // appearing.
        UiTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CenterTipsDialog2);
    }
}
