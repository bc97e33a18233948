/*
 * Fetches the second-hand house list through the repository from a locally started server and
 * checks that the filters take effect. Every house on page 1 has case type 1 and a total price
 * from 150 to 300, and page 2 is empty.
 */
package com.taldetor.jzhf.data;

import com.taldetor.jzhf.data.repository.HouseListRepository;
import com.taldetor.jzhf.model.HouseListBean;
import com.taldetor.jzhf.model.HouseListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The second-hand house list asks the server with the filters and page the list screen set.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseListRepositoryTest {

    @Before
    public void setUp() throws Exception {
        // This runs before each test, so each one starts with the server reset and the app pointed
        // at it.
        RepositoryTestSupport.useStandInServer();
    }

    private HashMap<String, String> filters(String pageNum) {
        // The keys HouseListActivity puts: city, sale, total price range (万) and page.
        HashMap<String, String> map = new HashMap<>();
        map.put("cityId", "1");
        map.put("caseType", "1");
        // The range is written as min:max, and the assertions below treat both ends as inclusive.
        map.put("price", "150:300");
        map.put("pageNum", pageNum);
        return map;
    }

    @Test
    public void listCarriesFiltersAndPage() {
        // value blocks until the call completes and fails the test on any error.
        HouseListModel firstPage = RepositoryTestSupport.value(
                HouseListRepository.getInstance().getHouseList(filters("1"), false));

        // Page 1 must not be empty, or the loop below would pass without checking any house.
        assertFalse(firstPage.getHouseList().isEmpty());
        for (HouseListBean house : firstPage.getHouseList()) {
            assertEquals("1", house.getCaseType());
            double price = Double.parseDouble(house.getHouseTotalPrice());
            assertTrue(house.getHouseTotalPrice(), price >= 150 && price <= 300);
        }

        HouseListModel secondPage = RepositoryTestSupport.value(
                HouseListRepository.getInstance().getHouseList(filters("2"), false));
        // An empty second page means that every house matching the filters fits on page 1.
        assertTrue(secondPage.getHouseList().isEmpty());
    }
}
