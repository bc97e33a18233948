/*
 * Exercises the home search screen: a keyword lists matching estates through SearchBuildAdapter,
 * Enter opens HouseListActivity and records the keyword in history "1", and an empty keyword shows
 * the history instead. setUp clears that history, opens the screen from the main screen's search
 * button and keeps its keyword field and result list in fields every test uses. The remaining
 * tests cover ordering cases: dragging past the last row of new houses, a keyword with no match
 * after one with a match, a pause and resume over results, and a keyword cleared before its answer
 * arrives.
 */
package com.taldetor.jzhf.ui.business;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.SearchRepository;
import com.taldetor.jzhf.model.SearchBuildModel2;
import com.taldetor.jzhf.model.SearchHistoryModel;
import com.taldetor.jzhf.ui.MainActivity;
import com.taldetor.jzhf.ui.MainActivityTest;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.business.adapter.SearchBuildAdapter;
import com.taldetor.jzhf.ui.house.HouseListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Rebuilt by setUp for each test; keyword and list are views of this activity.
     */
    private SearchActivity search;
    private EditText keyword;
    private ListView list;

    @Before
    public void openSearchFromTheHomePage() throws Exception {
        UiTestSupport.useStandInServer();
        // Emptied so each test's history checks see only entries it made itself.
        SearchRepository.getInstance().clearSearchHistory("1");
        MainActivity main = MainActivityTest.startMain();
        UiTestSupport.click(main.findViewById(R.id.btn_search));
        Intent intent = shadowOf(main).getNextStartedActivity();
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        keyword = search.findViewById(R.id.et_search_context);
        list = search.findViewById(R.id.list_search);
    }

    private boolean pressEnter() {
        // Sends only the ACTION_DOWN of Enter and returns whether the field consumed it; tests
        // assert true to show the key was handled.
        return keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void keywordListsMatchingEstatesAndIsKeptInTheHistory() {
        keyword.setText("春熙");
        UiTestSupport.waitUntil(() -> list.getAdapter() instanceof SearchBuildAdapter);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("春熙花园", ((SearchBuildModel2.ListBean) list.getAdapter().getItem(0)).getBuildName());

        assertTrue(pressEnter());
        Intent houses = shadowOf(search).getNextStartedActivity();
        assertEquals(HouseListActivity.class.getName(), houses.getComponent().getClassName());
        // The house list receives the keyword exactly as typed, under SearchStrategy.SEARCH_TEXT.
        assertEquals("春熙", houses.getStringExtra(SearchStrategy.SEARCH_TEXT));

        // The history is written asynchronously, so wait before clearing; the empty keyword then
        // shows the history, headed by the keyword just searched.
        UiTestSupport.waitUntil(() -> !SearchRepository.getInstance().getSearchHistory("1").isEmpty());
        keyword.setText("");
        assertEquals("春熙", ((SearchHistoryModel) list.getAdapter().getItem(0)).getName());
    }

    @Test
    public void newHousesScrolledToTheLastRowAreNotListedTwice() {
        UiTestSupport.click(search.findViewById(R.id.txt_search_type));
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) types.getContentView().findViewById(R.id.list)).performItemClick(null, 3, 3);   // 新房
        keyword.setText("区");
        // Waits for all three matches so the drag starts from a complete list.
        UiTestSupport.waitUntil(() -> list.getAdapter() instanceof SearchBuildAdapter && list.getAdapter().getCount() == 3);

        UiTestSupport.drag(list, 0, -300);                               // up past the last of the three
        // The wait ends early if the count changes and otherwise after three seconds; the
        // assertion then requires exactly 3, so rows loaded again at the end would fail it.
        long until = System.currentTimeMillis() + 3000;
        UiTestSupport.waitUntil(() -> list.getAdapter().getCount() != 3 || System.currentTimeMillis() > until);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void aKeywordThatFindsNothingLeavesNoEstateOfTheKeywordBefore() {
        keyword.setText("春熙");
        // Waiting for the single match makes the next keyword replace a non-empty list.
        UiTestSupport.waitUntil(() -> list.getAdapter() instanceof SearchBuildAdapter && list.getAdapter().getCount() == 1);
        keyword.setText("春熙广场");                                       // no estate has it
        // The wait only ends once the earlier 春熙 row is gone.
        UiTestSupport.waitUntil(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void resultsTypedOverAHistoryOutlastAReturnFromTheHouseList() {
        SearchRepository.getInstance().addSearchHistory(new SearchHistoryModel("东大街", "1"));
        UiTestSupport.waitUntil(() -> !SearchRepository.getInstance().getSearchHistory("1").isEmpty());
        // Built with no Intent, separately from setUp's screen, after the history entry exists so
        // it opens showing it.
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        ListView found = screen.get().findViewById(R.id.list_search);
        assertEquals(1, found.getFooterViewsCount());                    // the clear-history button

        ((EditText) screen.get().findViewById(R.id.et_search_context)).setText("春熙");
        UiTestSupport.waitUntil(() -> found.getAdapter().getItem(0) instanceof SearchBuildModel2.ListBean);
        // Pause then resume stands for coming back from the house list; the typed results must
        // still head the list rather than the history.
        screen.pause().resume();
        assertTrue(found.getAdapter().getItem(0) instanceof SearchBuildModel2.ListBean);
    }

    @Test
    public void aSearchClearedBeforeItsAnswerLeavesTheHistory() throws InterruptedException {
        SearchRepository.getInstance().addSearchHistory(new SearchHistoryModel("东大街", "1"));
        UiTestSupport.waitUntil(() -> !SearchRepository.getInstance().getSearchHistory("1").isEmpty());
        keyword.setText(" ");                                               // a space finds every estate
        keyword.setText("");                                                // cleared before the answer
        Thread.sleep(1000);                                                 // the answer is back
        // Running the posted main-thread tasks applies the late answer; the history must still
        // head the list, so an answer for a cleared keyword is not shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getAdapter().getItem(0) instanceof SearchHistoryModel);
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        // Two spaces count as an empty keyword: neither Enter nor the search button may start an
        // activity or add a history entry.
        keyword.setText("  ");
        assertTrue(pressEnter());
        UiTestSupport.click(search.findViewById(R.id.btn_search));
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(SearchRepository.getInstance().getSearchHistory("1").isEmpty());
    }
}
