package com.taldetor.jzhf.ui.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.UiTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the menu's "房贷计算" action: an empty price is refused; a 150万 house with 30% down
 * over 30 years is worked out locally as a fund loan at 3.25% with equal payments or with equal
 * principal (and its repayment plan), as a business loan at 4.9%, and as a combination of both.
 * A character that breaks an amount's pattern is undone, and the amount typed before stays; a
 * lone decimal point is refused as a price.
 */
@RunWith(RobolectricTestRunner.class)
public class MortgageDuesActivityTest {
    private static String text(MortgageDuesActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The calculator the menu's action opens through the manifest. */
    static MortgageDuesActivity open() {
        Intent menu = new Intent("uuapp.action.fangdai");
        assertEquals(MortgageDuesActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(menu, 0).activityInfo.name);
        return Robolectric.buildActivity(MortgageDuesActivity.class, menu).setup().get();
    }

    @Test
    public void refusesAnEmptyPriceAndRepaysEqualPrincipalMonthByMonth() {
        MortgageDuesActivity calc = open();
        // the form scrolls under the title bar, so 计算 keeps its whole line
        TextView calculate = calc.findViewById(R.id.btn_calculate);
        assertTrue(calculate.getHeight() >= calculate.getLineHeight());
        UiTestSupport.click(calc.findViewById(R.id.btn_calculate));
        assertEquals("请输入房屋售价", ShadowToast.getTextOfLatestToast());

        ((EditText) calc.findViewById(R.id.ext_house_money_content)).setText("150");
        assertEquals("105.0", text(calc, R.id.ext_money_total_content));
        assertEquals("45万", text(calc, R.id.tv_money_content));
        assertEquals("4569.67", text(calc, R.id.tv_month_play_content));
        assertEquals("59.5万", text(calc, R.id.tv_month_decline_content));
        assertEquals("209.5万", text(calc, R.id.tv_to_month_play_total_content));

        UiTestSupport.click(calc.findViewById(R.id.radbtn_principal));
        assertEquals("首月月供", text(calc, R.id.tv_month_play));
        assertEquals("5760.42", text(calc, R.id.tv_month_play_content));
        assertEquals("8.0", text(calc, R.id.tv_interest_total_content));
        assertEquals("51.33万", text(calc, R.id.tv_month_decline_content));
        assertEquals("201.33万", text(calc, R.id.tv_to_month_play_total_content));

        UiTestSupport.click(calc.findViewById(R.id.linear_repayment_layout));
        Intent plan = shadowOf(calc).getNextStartedActivity();
        RepaymentInfo info = Robolectric.buildActivity(RepaymentInfo.class, plan).setup().get();
        ListView rows = info.findViewById(R.id.lv_repayment_info);
        assertEquals(360, rows.getAdapter().getCount());
        assertEquals(5760.42, (Double) ((Map<?, ?>) rows.getAdapter().getItem(0)).get("monthResAndPri"), 0);
        assertEquals(2924.57, (Double) ((Map<?, ?>) rows.getAdapter().getItem(359)).get("monthResAndPri"), 0);
    }

    @Test
    public void aBusinessLoanTakesItsRateAndACombinationSplitsTheLoan() {
        MortgageDuesActivity calc = open();
        ((EditText) calc.findViewById(R.id.ext_house_money_content)).setText("150");
        UiTestSupport.click(calc.findViewById(R.id.radbtn_business));
        assertEquals("5572.63", text(calc, R.id.tv_month_play_content));
        assertEquals("95.6万", text(calc, R.id.tv_month_decline_content));

        UiTestSupport.click(calc.findViewById(R.id.radbtn_combination));
        ((EditText) calc.findViewById(R.id.ext_business_content)).setText("60");
        assertEquals("45.0", text(calc, R.id.ext_accumulation_content));
        // 1958.43 on 45万 at 3.25% plus 3184.36 on 60万 at 4.9%
        assertEquals("5143.0", text(calc, R.id.tv_month_play_content));
        assertEquals("80.1万", text(calc, R.id.tv_month_decline_content));

        ((EditText) calc.findViewById(R.id.ext_business_content)).setText("120");
        assertEquals("0", text(calc, R.id.ext_business_content));
    }

    @Test
    public void aCharacterOutsideTheAmountPatternIsUndone() {
        MortgageDuesActivity calc = open();
        EditText price = calc.findViewById(R.id.ext_house_money_content);
        price.setText("150");
        price.getText().append("万");
        assertEquals("150", price.getText().toString());
        assertEquals("4569.67", text(calc, R.id.tv_month_play_content));
    }

    @Test
    public void aLoneDecimalPointIsAnIncorrectPrice() {
        MortgageDuesActivity calc = open();
        ((EditText) calc.findViewById(R.id.ext_house_money_content)).getText().append(".");
        assertEquals("请输入正确的房屋售价", ShadowToast.getTextOfLatestToast());
    }
}
