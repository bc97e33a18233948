/*
 * Checks the house list's read marks through the repository singleton, with the Robolectric
 * application as the context. After addLevelCache for one case id, queryLevelCache is true for
 * that id and false for another.
 */
package com.taldetor.jzhf.data;

import android.content.Context;

import com.taldetor.jzhf.data.repository.HouseListReadTagRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Read marks of the house list: a house once opened stays marked, others are not.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseListReadTagRepositoryTest {

    @Test
    public void openedHouseIsMarkedRead() {
        Context context = RuntimeEnvironment.getApplication();
        HouseListReadTagRepository repository = HouseListReadTagRepository.getInstance(context);

        // Only case-1001 is marked, and case-1002 serves as the unmarked control.
        repository.addLevelCache("case-1001", context);

        assertTrue(repository.queryLevelCache("case-1001", context));
        assertFalse(repository.queryLevelCache("case-1002", context));
    }
}
