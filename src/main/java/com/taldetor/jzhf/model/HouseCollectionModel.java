/*
 * Serializable wrapper around one list of HouseCollectionItemModel entries; the setter stores the
 * given list reference, so later changes to that list show through the getter.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class HouseCollectionModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<HouseCollectionItemModel> allHouseList;

    public List<HouseCollectionItemModel> getAllHouseList() {
        return allHouseList;
    }

    public void setAllHouseList(List<HouseCollectionItemModel> allHouseList) {
        this.allHouseList = allHouseList;
    }
}
