/*
 * Drives the valuation path through Robolectric: the main screen's other-services menu opens the
 * valuation city screen, its next button starts the estate search for a result, and the search's
 * pick is handed back to the city screen, which then opens the registration form. Each hop reads
 * the Intent the previous activity started from its shadow and builds the next activity from it,
 * so the steps must run in this order. The search history under key "8" is shared state: setUp
 * empties it, and the test later waits for the pick to appear in it.
 */
package com.taldetor.jzhf.ui.business;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.SearchRepository;
import com.taldetor.jzhf.model.IndexBean;
import com.taldetor.jzhf.model.SearchBuildModel2;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.MainActivityTest;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.apartment.activity.AssessmentHouseCityActivity;
import com.taldetor.jzhf.ui.apartment.activity.AssessmentRegisterActivity;
import com.taldetor.jzhf.ui.business.adapter.SearchBuildAdapter;
import com.taldetor.jzhf.ui.house.NativeSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The valuation (home menu "房屋估价") picks its estate in the estate search, which lists
 * the city's matching estates, keeps the pick in its history and hands it back to the form.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeSearchActivityTest {
    @Before
    public void setUp() throws Exception {
        UiTestSupport.useStandInServer();
        // Emptying history "8" before each run means the later read can only see the estate picked
        // here, so checking its first entry is meaningful.
        SearchRepository.getInstance().clearSearchHistory("8");
    }

    @Test
    public void aPickedEstateGoesBackToTheValuationForm() {
        MainActivity main = MainActivityTest.startMain();
        UiTestSupport.click(main.findViewById(R.id.rbtn_service_other));
        GridView menu = main.findViewById(R.id.girdview_service);
        // -1 means not found; the loop keeps the last matching index, and the assertion below
        // fails if no menu item is named 房屋估价.
        int position = -1;
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if ("房屋估价".equals(((IndexBean) menu.getAdapter().getItem(i)).getIndexName())) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        // A null view is enough here, because the click is resolved by position to the matching
        // IndexBean.
        menu.performItemClick(null, position, position);
        Intent valuation = shadowOf(main).getNextStartedActivity();
        // The started Intent is checked through the package manager's resolution rather than
        // getComponent, which covers an Intent that does not name its class directly.
        assertEquals(AssessmentHouseCityActivity.class.getName(),
                main.getPackageManager().resolveActivity(valuation, 0).activityInfo.name);
        AssessmentHouseCityActivity city = Robolectric.buildActivity(AssessmentHouseCityActivity.class, valuation).setup().get();

        UiTestSupport.click(city.findViewById(R.id.lin_next));
        // The search is started for a result, so it is read with getNextStartedActivityForResult;
        // this same intent is passed back later in receiveResult to answer that request.
        Intent pick = shadowOf(city).getNextStartedActivityForResult().intent;
        assertEquals(NativeSearchActivity.class.getName(), pick.getComponent().getClassName());
        NativeSearchActivity search = Robolectric.buildActivity(NativeSearchActivity.class, pick).setup().get();
        ListView list = search.findViewById(R.id.list_search);
        ((EditText) search.findViewById(R.id.et_search_context)).setText("天府新");
        // The list's adapter becomes a SearchBuildAdapter only once the asynchronous search for
        // the typed text has answered, so waiting on its type waits for the results.
        UiTestSupport.waitUntil(() -> list.getAdapter() instanceof SearchBuildAdapter);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("天府新城", ((SearchBuildModel2.ListBean) list.getAdapter().getItem(0)).getBuildName());

        // Tapping the only row must finish the search with RESULT_OK and put the estate's id in
        // the result under "houseId".
        list.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("303", result.getStringExtra("houseId"));
        // the history is written on greenDAO's rx thread
        UiTestSupport.waitUntil(() -> !SearchRepository.getInstance().getSearchHistory(true, "8").isEmpty());
        // The newest entry heads the history, so index 0 is the estate just picked.
        assertEquals("天府新城", SearchRepository.getInstance().getSearchHistory(true, "8").get(0).getName());

        // Delivers the search's result to the city screen as the platform would, using the
        // original request intent; the city screen responds by starting the registration form.
        shadowOf(city).receiveResult(pick, Activity.RESULT_OK, result);
        Intent form = shadowOf(city).getNextStartedActivity();
        assertEquals(AssessmentRegisterActivity.class.getName(), form.getComponent().getClassName());
        AssessmentRegisterActivity register = Robolectric.buildActivity(AssessmentRegisterActivity.class, form).setup().get();
        // The form showing the picked name proves the estate travelled from the search, through
        // the city screen, into the form's intent.
        assertEquals("天府新城", ((TextView) register.findViewById(R.id.tv_build_name)).getText().toString());
    }
}
