/*
 * Tests the second-hand and new-house calculator pages of TaxesAndDuesActivity by typing amounts,
 * tapping options and reading result fields, with no server involved. openPage starts the activity
 * from the menu intent and keeps the chosen fragment's view in page. The type, tap, shown and
 * choose helpers all act on that view, so openPage has to run first in each test. Expected values
 * are worked from the entered price: 150万 is 1,500,000 yuan, and 3% of that is 45000. The last two
 * tests measure and draw ShowRateRoundView directly.
 */
package com.taldetor.jzhf.ui.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.account.widget.ShowRateRoundView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the menu's "税费计算" action: the second-hand and new house taxes are worked out
 * locally from the amounts entered, an empty amount is refused, and the rates follow the code's
 * rules: the deed tax by area, first home and kind of house, the income tax by total or by gain,
 * and no value-added tax after two years. The result ring is drawn when its parent draws.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxesAndDuesActivityTest {
    /**
     * Root view of the fragment under test; null until openPage finds a fragment of the requested
     * type.
     */
    private View page;

    private <T extends Fragment> void openPage(Class<T> type) {
        Intent menu = new Intent("uuapp.action.shuifei");
        // Checks that the manifest routes the menu action to this activity before starting it with
        // that intent.
        assertEquals(TaxesAndDuesActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(menu, 0).activityInfo.name);
        TaxesAndDuesActivity taxes = Robolectric.buildActivity(TaxesAndDuesActivity.class, menu).setup().get();
        // If several fragments match the type, the last one in the manager's list wins.
        for (Fragment f : taxes.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                page = f.getView();
            }
        }
    }

    private void type(int id, String text) {
        EditText edit = page.findViewById(id);
        edit.setText(text);
    }

    private void tap(int id) {
        UiTestSupport.click(page.findViewById(id));
    }

    private String shown(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Picks the entry at that position in the option list the last tap opened. */
    private static void choose(int position) {
        // The list lives in the popup window the last tap opened, so an option row has to be
        // tapped first; position also serves as the id passed to performItemClick.
        ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.pop_listView);
        options.performItemClick(null, position, position);
    }

    @Test
    public void secondHandHouseTaxesOfAFirstAndASecondHome() {
        openPage(SaleHouseTaxesAndDuesFragment.class);
        // With both fields empty the area is asked for first, and the total price only once the
        // area is filled.
        tap(R.id.btn_calculate);
        assertEquals("请输入房屋面积", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_area, "85");
        tap(R.id.btn_calculate);
        assertEquals("请输入房屋总价", ShadowToast.getTextOfLatestToast());

        type(R.id.edit_total_price, "150");
        tap(R.id.btn_calculate);
        // The price is entered in 万: 150 becomes 1,500,000 yuan, the base of every result below.
        assertEquals("150万", shown(R.id.tv_total_house_price_result));
        // Not yet a first home: the deed tax is 3% of 1,500,000, which is 45000; the personal tax
        // of 15000 is 1%, and the added and land taxes come from the same base.
        assertEquals("45000元", shown(R.id.tv_deed_tax_rate_result));
        assertEquals("15000元", shown(R.id.tv_personal_tax_result));
        assertEquals("83400元", shown(R.id.tv_added_tax_result));
        assertEquals("15000元", shown(R.id.tv_land_tax_result));
        assertEquals("158405元", shown(R.id.tv_total_tax_result));

        // Marking an 85 m² flat as a first home drops the deed tax to 1%, which is 15000, and the
        // total falls by the 30000 difference, from 158405 to 128405.
        tap(R.id.rela_is_first_buy);
        tap(R.id.btn_calculate);
        assertEquals("15000元", shown(R.id.tv_deed_tax_rate_result));
        assertEquals("128405元", shown(R.id.tv_total_tax_result));
    }

    @Test
    public void deedTaxFollowsAreaFirstHomeAndKindOfHouse() {
        openPage(SaleHouseTaxesAndDuesFragment.class);
        type(R.id.edit_area, "90");
        type(R.id.edit_total_price, "150");
        type(R.id.edit_tax_rate, "2");
        tap(R.id.rela_is_first_buy);
        tap(R.id.btn_calculate);
        // At 90 m² the first-home deed tax is 1.5%, which is 22500; the personal tax uses the
        // typed 2%, which is 30000.
        assertEquals("22500元", shown(R.id.tv_deed_tax_rate_result));
        assertEquals("30000元", shown(R.id.tv_personal_tax_result));

        tap(R.id.rela_house_type);
        // Option 1 is the non-ordinary kind; with it the deed tax is 3%, which is 45000, and the
        // personal tax shows 15000, 1% of the total.
        choose(1);
        assertEquals("非普通住宅", shown(R.id.tv_house_type));
        tap(R.id.btn_calculate);
        assertEquals("45000元", shown(R.id.tv_deed_tax_rate_result));
        assertEquals("15000元", shown(R.id.tv_personal_tax_result));
    }

    @Test
    public void incomeTaxByTotalOrGainAndNoAddedTaxAfterTwoYears() {
        openPage(SaleHouseTaxesAndDuesFragment.class);
        type(R.id.edit_area, "85");
        type(R.id.edit_total_price, "150");
        type(R.id.edit_tax_rate, "2");
        tap(R.id.rela_with_two_years);
        // Once the two-years option is set, the added tax comes out as 0.
        tap(R.id.btn_calculate);
        assertEquals("0元", shown(R.id.tv_added_tax_result));
        assertEquals("30000元", shown(R.id.tv_personal_tax_result));
        // Tapping the seller's-only-house option brings the personal tax from 30000 down to 15000.
        tap(R.id.rela_seller_only_house);
        tap(R.id.btn_calculate);
        assertEquals("15000元", shown(R.id.tv_personal_tax_result));

        tap(R.id.rela_calculate_type);
        // Option 1 taxes the gain, which needs the purchase price, so its field becomes visible.
        choose(1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rela_buy_price).getVisibility());
        tap(R.id.btn_calculate);
        assertEquals("请输入购房总价", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_buy_price, "100");
        tap(R.id.btn_calculate);
        // The gain is 150万 − 100万 = 500,000 yuan, and 100000 is 20% of it.
        assertEquals("100000元", shown(R.id.tv_personal_tax_result));
        type(R.id.edit_buy_price, "200");
        tap(R.id.btn_calculate);
        // Buying at 200万 and selling at 150万 is a loss, and the tax shows 0 rather than a negative
        // amount.
        assertEquals("0元", shown(R.id.tv_personal_tax_result));
    }

    @Test
    public void newHouseTaxesAndFees() {
        openPage(NewHouseTaxesAndDuesFragment.class);
        tap(R.id.btn_calculate);
        // On the new-house page the unit price is the first thing asked for.
        assertEquals("请输入房屋单价", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_unit_price, "20000");
        type(R.id.edit_area, "100");
        tap(R.id.btn_calculate);
        // 20000 a m² × 100 m² = 2,000,000 = 200万. The notarial and entrust fees are 0.3% (6000),
        // the deed tax and maintain tax 3% (60000), and the deal charge 500, summing to 132500.
        assertEquals("200万", shown(R.id.tv_total_house_price_result));
        assertEquals("6000元", shown(R.id.tv_notarialFees_result));
        assertEquals("60000元", shown(R.id.tv_deedTax_result));
        assertEquals("6000元", shown(R.id.tv_entrustHandlingCharge_result));
        assertEquals("500元", shown(R.id.tv_dealHandlingCharge_result));
        assertEquals("60000元", shown(R.id.tv_maintain_tax_result));
        assertEquals("132500元", shown(R.id.tv_total_tax_result));

        tap(R.id.rela_is_first_buy);
        // A first home of 130 m²: 130 × 20000 = 2,600,000.
        type(R.id.edit_area, "130");
        tap(R.id.btn_calculate);
        // 2,600,000 at 1.5% for a first home of 90 m² or more; 1500 to register more than 120 m²
        assertEquals("39000元", shown(R.id.tv_deedTax_result));
        assertEquals("1500元", shown(R.id.tv_dealHandlingCharge_result));
    }

    @Test
    public void anEmptyIncomeTaxRateIsAskedFor() {
        openPage(SaleHouseTaxesAndDuesFragment.class);
        type(R.id.edit_area, "85");
        type(R.id.edit_total_price, "150");
        // An empty rate is refused like the amounts; once 2 is typed, 2% of 1,500,000 gives 30000.
        type(R.id.edit_tax_rate, "");
        tap(R.id.btn_calculate);
        assertEquals("请输入税率", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_tax_rate, "2");
        tap(R.id.btn_calculate);
        assertEquals("30000元", shown(R.id.tv_personal_tax_result));
    }

    @Test
    public void theResultRingIsDrawnByItsParent() {
        Context context = RuntimeEnvironment.getApplication();
        // The ring sits in a 400×400 parent and is drawn through frame.draw, so its drawing runs
        // only as part of the parent's draw pass.
        FrameLayout frame = new FrameLayout(context);
        frame.addView(new ShowRateRoundView(context), 400, 400);
        int size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        frame.measure(size, size);
        frame.layout(0, 0, 400, 400);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        frame.draw(canvas);
        // the ring's track and its progress are drawn as paths
        assertTrue(shadowOf(canvas).hasDrawnPath());
    }

    @Test
    public void aRingOfWrappedWidthKeepsWithinItsRoomWithPadding() {
        openPage(NewHouseTaxesAndDuesFragment.class);
        ShowRateRoundView ring = page.findViewById(R.id.srr_result);
        // With 20 padding on each side and an AT_MOST 300 width, the measured width equals the 300
        // offered, padding included.
        ring.setPadding(20, 20, 20, 20);
        ring.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        assertEquals(300, ring.getMeasuredWidth());
    }
}
