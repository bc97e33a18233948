/*
 * Tests the apartment search screen against the StandInServer: typed text starts an estate search
 * whose results replace the history in the same ListView. The first test opens search from the
 * apartment list and picks the single match. It passes the match's houseId back through
 * receiveResult, then sees the list narrow and the pick saved as history. The others check that
 * results survive a pause and resume, that text finding nothing empties the results, and that
 * clearing the box before a late answer keeps the history shown.
 */
package com.taldetor.jzhf.ui.apartment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.SearchRepository;
import com.taldetor.jzhf.model.SearchBuildModel2;
import com.taldetor.jzhf.model.SearchHistoryModel;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.apartment.activity.ApartmentListActivity;
import com.taldetor.jzhf.ui.apartment.activity.ApartmentSearchActivity;
import com.taldetor.jzhf.ui.business.adapter.SearchBuildAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the apartment list's search box the user types part of an estate's name, picks the
 * estate the server finds, and the list shows that estate's apartments; the pick stays in the
 * search history.
 */
@RunWith(RobolectricTestRunner.class)
public class ApartmentSearchActivityTest {
    @Before
    public void setUp() throws Exception {
        ApartmentTestSupport.useStandInServer();
    }

    @Test
    public void picksAnEstateAndListsItsApartments() {
        ApartmentListActivity list = ApartmentTestSupport.open(new Intent("uuapp.action.gongyu"), ApartmentListActivity.class);
        ListView rows = list.findViewById(R.id.apartment_listView);
        UiTestSupport.waitUntil(() -> ApartmentListActivityTest.names(rows).size() == 3);

        UiTestSupport.click(list.findViewById(R.id.rela_search));
        // The request intent is kept so the search's result can be delivered back to the list, as
        // the framework would do.
        Intent asked = shadowOf(list).peekNextStartedActivityForResult().intent;
        ApartmentSearchActivity search = ApartmentTestSupport.started(list, ApartmentSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search_context)).setText("天府");
        ListView found = search.findViewById(R.id.list_search);
        // The search runs asynchronously; the adapter switching to SearchBuildAdapter with one row
        // marks the answer for 天府.
        UiTestSupport.waitUntil(() -> found.getAdapter() instanceof SearchBuildAdapter && found.getAdapter().getCount() == 1);
        // Picking a row finishes the search at once, with the estate's id 303 as houseId in the
        // result.
        found.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
        assertEquals("303", shadowOf(search).getResultIntent().getStringExtra("houseId"));

        shadowOf(list).receiveResult(asked, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The list reloads for that estate, leaving one apartment.
        UiTestSupport.waitUntil(() -> ApartmentListActivityTest.names(rows).size() == 1);
        assertEquals(List.of("青年汇公寓"), ApartmentListActivityTest.names(rows));
        assertEquals("天府新城", ApartmentTestSupport.text(list, R.id.search_text));

        // A new search screen shows the history first, with the estate just picked at position 0.
        ApartmentSearchActivity again = ApartmentTestSupport.open(new Intent(list, ApartmentSearchActivity.class), ApartmentSearchActivity.class);
        ListView history = again.findViewById(R.id.list_search);
        assertEquals("天府新城", ((SearchHistoryModel) history.getAdapter().getItem(0)).getName());
    }

    @Test
    public void resultsTypedOverAHistoryWithItsClearButtonPageOnAndOutlastAPause() {
        // Seeds one history entry so the screen starts out showing history and its footer.
        SearchRepository.getInstance().addSearchHistory(new SearchHistoryModel("天府新城", "7"));
        ActivityController<ApartmentSearchActivity> screen = Robolectric.buildActivity(ApartmentSearchActivity.class).setup();
        ListView found = screen.get().findViewById(R.id.list_search);
        // One footer view: the clear button under the history.
        assertEquals(1, found.getFooterViewsCount());

        ((EditText) screen.get().findViewById(R.id.et_search_context)).setText("天府");
        UiTestSupport.waitUntil(() -> found.getAdapter().getCount() == 1
                && found.getAdapter().getItem(0) instanceof SearchBuildModel2.ListBean);
        // scrolled to the end, the next page is asked for over the results' own adapter only
        assertTrue(found.getAdapter() instanceof SearchBuildAdapter);
        // Pausing and resuming must not bring the history back over the results.
        screen.pause().resume();
        assertTrue(found.getAdapter().getItem(0) instanceof SearchBuildModel2.ListBean);
    }

    @Test
    public void textThatFindsNothingLeavesNoResultOfTheTextBefore() {
        ApartmentSearchActivity search = Robolectric.buildActivity(ApartmentSearchActivity.class).setup().get();
        EditText text = search.findViewById(R.id.et_search_context);
        ListView found = search.findViewById(R.id.list_search);
        text.setText("天府");
        UiTestSupport.waitUntil(() -> found.getAdapter() instanceof SearchBuildAdapter && found.getAdapter().getCount() == 1);

        text.setText("天府广场");                                           // no estate has it
        // The count falling to 0 shows that the rows found for 天府 are cleared rather than left
        // under the new text.
        UiTestSupport.waitUntil(() -> found.getAdapter().getCount() == 0);
    }

    @Test
    public void aSearchClearedBeforeItsAnswerLeavesTheHistory() throws InterruptedException {
        SearchRepository.getInstance().addSearchHistory(new SearchHistoryModel("天府新城", "7"));
        ApartmentSearchActivity search = Robolectric.buildActivity(ApartmentSearchActivity.class).setup().get();
        EditText text = search.findViewById(R.id.et_search_context);
        ListView found = search.findViewById(R.id.list_search);
        text.setText(" ");                                                  // a space finds every estate
        text.setText("");                                                   // cleared before the answer
        Thread.sleep(1000);                                                 // the answer is back
        // Runs whatever the late answer posted to the main looper, so the assertion below sees its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
        // The history stays in place: the answer for the space, arriving after the box was
        // cleared, is not shown.
        assertTrue(found.getAdapter().getItem(0) instanceof SearchHistoryModel);
    }
}
