/*
 * Serializable holder of a list of BuildModel entries under the name houseList, plus a size String
 * that is set separately and never derived from the list, so the two can disagree.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class HouseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<BuildModel> houseList;
    private String size;

    public List<BuildModel> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<BuildModel> houseList) {
        this.houseList = houseList;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
