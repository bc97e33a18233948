package com.taldetor.jzhf.ui.apartment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.account.AgentDetailActivity;
import com.taldetor.jzhf.ui.apartment.activity.AssessmentHouseCityActivity;
import com.taldetor.jzhf.ui.apartment.activity.AssessmentRegisterActivity;
import com.taldetor.jzhf.ui.apartment.activity.HousePriceTrendForNewActivity;
import com.taldetor.jzhf.ui.apartment.model.BrokenLineModel;
import com.taldetor.jzhf.ui.house.NativeSearchActivity;
import com.taldetor.jzhf.util.ChartViewHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the menu's "房屋估价" action: the city's average price, then the form for an estate
 * picked in the estate search, which refuses an empty area, then the valuation the server computes
 * for the estate, area and floor, with the price trend and the estate's expert, whose head opens his page.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentHouseCityActivityTest {
    @Before
    public void setUp() throws Exception {
        ApartmentTestSupport.useStandInServer();
    }

    @Test
    public void valuesAHouseOfAnEstateAreaAndFloor() {
        AssessmentHouseCityActivity city = ApartmentTestSupport.open(new Intent("uuapp.action.gujia"), AssessmentHouseCityActivity.class);
        // the average of the four 成都 estates: (21000 + 18500 + 25000 + 32000) / 4
        UiTestSupport.waitUntil(() -> "24125".equals(ApartmentTestSupport.text(city, R.id.tv_price)));
        assertEquals("成都房价评估报告", ApartmentTestSupport.text(city, R.id.toolbar_title));

        UiTestSupport.click(city.findViewById(R.id.lin_next));
        Intent pickEstate = shadowOf(city).getNextStartedActivityForResult().intent;
        assertEquals(NativeSearchActivity.class.getName(), pickEstate.getComponent().getClassName());
        shadowOf(city).receiveResult(pickEstate, Activity.RESULT_OK,
                new Intent().putExtra("houseId", "303").putExtra("searchContext", "天府新城"));
        AssessmentRegisterActivity form = ApartmentTestSupport.started(city, AssessmentRegisterActivity.class);
        assertEquals("天府新城", ApartmentTestSupport.text(form, R.id.tv_build_name));

        UiTestSupport.click(form.findViewById(R.id.rbtn_residence));
        UiTestSupport.click(form.findViewById(R.id.real_house_type));
        ApartmentTestSupport.pick(2);
        UiTestSupport.click(form.findViewById(R.id.real_direct));
        ApartmentTestSupport.pick(0);
        UiTestSupport.click(form.findViewById(R.id.real_floor));
        ApartmentTestSupport.pick(11, 19);
        assertEquals("在12楼 共20层", ApartmentTestSupport.text(form, R.id.tv_floor));
        UiTestSupport.click(form.findViewById(R.id.tv_commit));
        assertEquals("请输入面积", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.edit_area)).setText("89");
        UiTestSupport.click(form.findViewById(R.id.tv_commit));
        HousePriceTrendForNewActivity result = ApartmentTestSupport.started(form, HousePriceTrendForNewActivity.class);
        // 25000 a m² at the estate, 1% more on floor 12 of 20: 25250 × 89 m² = 224.7万
        UiTestSupport.waitUntil(() -> "224.7".equals(ApartmentTestSupport.text(result, R.id.textView_price_two)));
        assertEquals("3室|89㎡|12/20层", ApartmentTestSupport.text(result, R.id.tv_house_info));
        assertEquals("（+2.2万较上月上涨1%）", ApartmentTestSupport.text(result, R.id.tv_price_growing));
        UiTestSupport.waitUntil(() -> "天府新城".equals(ApartmentTestSupport.text(result, R.id.tv_build_name_cicle)));
        assertEquals(View.VISIBLE, result.findViewById(R.id.lin_price_trend).getVisibility());

        // the estate's one expert, 9001: a tap on his head opens his page
        UiTestSupport.waitUntil(() -> "张明".equals(ApartmentTestSupport.text(result, R.id.tv_community_expert_name)));
        UiTestSupport.click(result.findViewById(R.id.head_expert));
        AgentDetailActivity expert = ApartmentTestSupport.started(result, AgentDetailActivity.class);
        assertEquals("9001", expert.getIntent().getStringExtra("intent_params_agent_id"));
    }

    /** A month of the trend without a price, which the chart's data step passes over, sets neither end of its scale. */
    @Test
    public void aMonthWithoutAPriceSetsNoEndOfTheTrendsScale() {
        List<BrokenLineModel.DataBean> trend = List.of(new BrokenLineModel.DataBean("9100", "2026-06"),
                new BrokenLineModel.DataBean("", "2026-07"), new BrokenLineModel.DataBean("7200", "2026-08"));
        assertEquals(9100, new ChartViewHelper().getMaxPrice(trend, null, null));
        assertEquals(7200, new ChartViewHelper().getMinPrice(null, trend, null));
    }
}
