package com.taldetor.jzhf.data;

import android.os.Looper;

import com.taldetor.jzhf.data.repository.SearchRepository;
import com.taldetor.jzhf.model.SearchHistoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search history table: newest first, ten per type, a repeated search moves to the top.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRepositoryTest {
    private static final String TYPE = "1";

    /** addSearchHistory inserts on an io thread; waits until the newest row is the one added. */
    private void add(SearchRepository repository, String name) {
        repository.addSearchHistory(new SearchHistoryModel(name, TYPE));
        long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            List<SearchHistoryModel> history = repository.getSearchHistory(TYPE);
            if (!history.isEmpty() && name.equals(history.get(0).getName())) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("not stored: " + name);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void historyKeepsTenNewestFirstAndMovesRepeats() {
        SearchRepository repository = SearchRepository.getInstance();
        repository.clearSearchHistory(TYPE);
        for (int i = 1; i <= 11; i++) {
            add(repository, "楼盘" + i);
        }
        List<SearchHistoryModel> history = repository.getSearchHistory(TYPE);
        assertEquals(10, history.size());
        assertEquals("楼盘11", history.get(0).getName());
        assertEquals("楼盘2", history.get(9).getName());

        add(repository, "楼盘5");
        history = repository.getSearchHistory(TYPE);
        assertEquals(10, history.size());
        assertEquals("楼盘5", history.get(0).getName());
        assertEquals("楼盘11", history.get(1).getName());
    }
}
