/*
 * Records which build ids are marked read, in a static in-memory list backed by a list stored
 * through PrefUtils under KEY. getInstance loads the stored list once, on first call.
 * queryLevelCache checks memory first, then the stored list, and copies any hit into memory.
 * addLevelCache appends to memory and writes the whole list back. getInstance must run before
 * either method, because the in-memory list is null until then.
 */
package com.taldetor.jzhf.data.repository;

import android.content.Context;

import com.taldetor.jzhf.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:全部已读房源标识缓存
 */
public class HouseListReadTagRepository extends DataRepository {

    private static HouseListReadTagRepository instance;

    private HouseListReadTagRepository() {
    }

    /**
     * The Context is used only on the first call; later calls ignore it. A null stored list
     * becomes an empty one.
     */
    public static HouseListReadTagRepository getInstance(Context con) {
        if (instance == null) {
            houseListItemMemTag = PrefUtils.getHouseListBuildId(con, KEY);
            if (houseListItemMemTag == null)
                houseListItemMemTag = new ArrayList<>();
            instance = new HouseListReadTagRepository();
        }
        return instance;
    }

    private static final String KEY = "HOUSE_LIST_ITEM_SHAREDPREFERENCES_KEY";

    /**
     * Static, so it is shared by every caller and outlives any one Context.
     */
    private static List<String> houseListItemMemTag;

    /**
     * 添加一级缓存记录
     */
    private void putItemId(String buildId) {
        houseListItemMemTag.add(buildId);
    }

    /**
     * 验证一级缓存记录
     */
    private boolean isContain(String buildId) {

        // Linear scan with equals; its cost grows with each id kept, and duplicate entries are not
        // removed.
        for (int i = 0; i < houseListItemMemTag.size(); i++) {
            if (houseListItemMemTag.get(i).equals(buildId))
                return true;
        }
        return false;
    }

    /**
     * 查询一二级缓存
     */
    public boolean queryLevelCache(String buildId, Context context) {
        //查询一级缓存
        if (isContain(buildId)) {
            return true;
        } else {
            //查询二级缓存
            List<String> houseListItemMaps = PrefUtils.getHouseListBuildId(context, KEY);
            // A null stored list counts as no match, so the method returns false.
            if (houseListItemMaps != null) {
                for (int i = 0; i < houseListItemMaps.size(); i++) {
                    if (houseListItemMaps.get(i).equals(buildId)) {
                        houseListItemMemTag.add(buildId);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 添加二级缓存记录
     */
    public void addLevelCache(String buildId, Context context) {
        houseListItemMemTag.add(buildId);
        // The whole in-memory list, not just the new id, is written under KEY.
        PrefUtils.putHouseListBuildId(context, houseListItemMemTag, KEY);
        putItemId(buildId);
    }

}
