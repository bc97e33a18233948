package com.taldetor.jzhf.ui.apartment;

import android.os.Looper;
import android.widget.ListView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.model.AssessmentModel;
import com.taldetor.jzhf.ui.apartment.model.AssessmentInfoModel;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.apartment.activity.AssessmentRegisterActivity;
import com.taldetor.jzhf.ui.apartment.activity.EvaluateResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older valuation result for a house counts up to the server's total, unit and estate
 * prices, shows the estate's changes and the estates around it; an estate picked there reloads the
 * page for it, and the bottom button leads to the valuation form.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateResultActivityTest {
    @Before
    public void setUp() throws Exception {
        ApartmentTestSupport.useStandInServer();
    }

    @Test
    public void showsTheValuationOfAHouseAndOfTheEstatesAround() {
        EvaluateResultActivity result = valuationOf("12");
        // the counters start a second after the inquiry's answer and count up to it
        UiTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return "224.7".equals(ApartmentTestSupport.text(result, R.id.tv_counter_total_price));
        });
        assertEquals("25,250", ApartmentTestSupport.text(result, R.id.tv_counter_sale_price));
        assertEquals("25,000", ApartmentTestSupport.text(result, R.id.tv_counter_average_price));
        assertEquals("天府新城 89平米 3室", ApartmentTestSupport.text(result, R.id.tv_house_info));
        assertEquals("1.0%", ApartmentTestSupport.text(result, R.id.tv_month));
        assertEquals("12.7%", ApartmentTestSupport.text(result, R.id.tv_year));
        assertEquals("24125元/m²", ApartmentTestSupport.text(result, R.id.text_average_price));

        ListView around = result.findViewById(R.id.listview_neighbourhood);
        assertEquals(4, around.getAdapter().getCount());
        int other = -1;
        for (int i = 0; i < around.getAdapter().getCount(); i++) {
            if ("金融城一号".equals(((AssessmentInfoModel.RoundDataBean.BuildRoundBean) around.getAdapter().getItem(i)).getBuildName())) {
                other = i;
            }
        }
        around.performItemClick(null, other, other);
        UiTestSupport.waitUntil(() -> "32000".equals(ApartmentTestSupport.text(result, R.id.tv_price)));
        assertEquals("金融城一号", ApartmentTestSupport.text(result, R.id.tv_build_name_cicle));

        UiTestSupport.click(result.findViewById(R.id.tv_goto_evaluate));
        ApartmentTestSupport.started(result, AssessmentRegisterActivity.class);
    }

    @Test
    public void aHouseGivenAsOnAHighFloorIsValuedAtThatFloor() {
        EvaluateResultActivity result = valuationOf("高楼层");
        // the 19th of 20 floors: the server adds 4.5% to the estate's 25000 a square metre
        UiTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return "26,125".equals(ApartmentTestSupport.text(result, R.id.tv_counter_sale_price));
        });
    }

    /** The valuation of an 89 m² three-room house of 天府新城 (303) on the given floor of 20, once the estate's price shows. */
    private static EvaluateResultActivity valuationOf(String floor) {
        AssessmentModel house = new AssessmentModel();
        house.setBuildId("303");
        house.setBuildName("天府新城");
        house.setHouseType("1");
        house.setHouseArea("89");
        house.setRoomNum("3");
        house.setFloor(floor);
        house.setTotalfloor("20");
        EvaluateResultActivity result = ApartmentTestSupport.open(EvaluateResultActivity.Call2EvaluateResultActivity(
                RuntimeEnvironment.getApplication(), house, EvaluateResultActivity.FROM_HOUSEDETAIL, true), EvaluateResultActivity.class);
        UiTestSupport.waitUntil(() -> "25000".equals(ApartmentTestSupport.text(result, R.id.tv_price)));
        return result;
    }
}
