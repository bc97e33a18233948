/*
 * Serializable holder of one list of HouseHistoryItemModel entries; getHistoryList returns null
 * until setHistoryList is called, so callers must check before iterating.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class HouseHistoryModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<HouseHistoryItemModel> historyList;

    public List<HouseHistoryItemModel> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<HouseHistoryItemModel> historyList) {
        this.historyList = historyList;
    }
}
