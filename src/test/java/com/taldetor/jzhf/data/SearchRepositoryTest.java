/*
 * Tests the search history store in two ways. The first test fills one type through the repository
 * singleton and checks the cap of ten, the order and how repeats move, with add waiting out each
 * asynchronous insert. The second test builds databases as schema versions 1 to 4 would have left
 * them. It then opens each through AppDataBaseOpenHelper and checks that it can be written and
 * read.
 */
package com.taldetor.jzhf.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.taldetor.jzhf.data.repository.SearchRepository;
import com.taldetor.jzhf.model.SearchHistoryModel;
import com.taldetor.jzhf.model.dao.AppDataBaseOpenHelper;
import com.taldetor.jzhf.model.dao.DaoMaster;
import com.taldetor.jzhf.model.dao.DaoSession;

import org.greenrobot.greendao.database.StandardDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search history table: newest first, ten per type, a repeated search moves to the top; an
 * older database (schema version 1 to 4) gets the later columns when it is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRepositoryTest {
    /**
     * All rows use this one type, so the cap of ten is counted within it.
     */
    private static final String TYPE = "1";

    /** addSearchHistory inserts on an io thread; waits until the newest row is the one added. */
    private void add(SearchRepository repository, String name) {
        repository.addSearchHistory(new SearchHistoryModel(name, TYPE));
        long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            // Polling stops once the new name is the newest. A repeated name counts once it has
            // moved to the top.
            List<SearchHistoryModel> history = repository.getSearchHistory(TYPE);
            if (!history.isEmpty() && name.equals(history.get(0).getName())) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("not stored: " + name);
            }
            // The main looper is idled between polls so that work posted to it can run.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void historyKeepsTenNewestFirstAndMovesRepeats() {
        SearchRepository repository = SearchRepository.getInstance();
        // The table is cleared first so rows left by other tests don't shift the counts.
        repository.clearSearchHistory(TYPE);
        // Eleven adds push out the first, which leaves 楼盘11 down to 楼盘2 with 楼盘1 gone.
        for (int i = 1; i <= 11; i++) {
            add(repository, "楼盘" + i);
        }
        List<SearchHistoryModel> history = repository.getSearchHistory(TYPE);
        assertEquals(10, history.size());
        assertEquals("楼盘11", history.get(0).getName());
        assertEquals("楼盘2", history.get(9).getName());

        // Re-adding 楼盘5 moves it to the top without adding a row, so the size stays 10 and 楼盘11
        // becomes second.
        add(repository, "楼盘5");
        history = repository.getSearchHistory(TYPE);
        assertEquals(10, history.size());
        assertEquals("楼盘5", history.get(0).getName());
        assertEquals("楼盘11", history.get(1).getName());
    }

    @Test
    public void anOlderDatabaseIsUpgradedAndQueried() {
        Context context = RuntimeEnvironment.getApplication();
        // the schema version that added each column
        String[][] later = {{"2", "SEARCH_HISTORY_MODEL", "SUB_NAME"}, {"2", "HOUSE_LIST_BEAN", "EXIST"},
                {"3", "USER_MODEL", "COMP_TOWARD_BTN"}, {"4", "SEARCH_HISTORY_MODEL", "BUILD_REGION"},
                {"5", "API_MODEL", "CRM_WEB"}, {"5", "API_MODEL", "NEWBUILD_WEB"}};
        // Each pass builds a database for version N by creating every current table and then
        // dropping each column added after N.
        for (int version = 1; version <= 4; version++) {
            String name = "v" + version + ".db";
            SQLiteDatabase old = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
            DaoMaster.createAllTables(new StandardDatabase(old), false);
            for (String[] column : later) {
                // For example, version 2 keeps SUB_NAME and EXIST but drops COMP_TOWARD_BTN,
                // BUILD_REGION, CRM_WEB and NEWBUILD_WEB.
                if (Integer.parseInt(column[0]) > version) {
                    old.execSQL("ALTER TABLE " + column[1] + " DROP COLUMN " + column[2]);
                }
            }
            // Storing N as the file's version is what lets the helper see it as an older schema
            // when the file is reopened.
            old.setVersion(version);
            old.close();

            DaoSession session = new DaoMaster(
                    new AppDataBaseOpenHelper(context, name, null).getWritableDatabase()).newSession();
            // The insert writes every column of the search table, so it fails unless the dropped
            // columns were added back.
            session.getSearchHistoryModelDao().insert(new SearchHistoryModel("楼盘" + version, TYPE));
            assertEquals("楼盘" + version, session.getSearchHistoryModelDao().loadAll().get(0).getName());
            // The user table must exist and be queryable, and in this new file it holds no rows.
            assertNull(session.getUserModelDao().queryBuilder().limit(1).unique());
        }
    }
}
