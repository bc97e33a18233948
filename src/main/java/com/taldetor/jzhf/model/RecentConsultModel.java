/*
 * Wraps a list of RecentConsultItemModel entries; the setter stores the given list reference, the
 * getter returns it, and the list is null until set.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class RecentConsultModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<RecentConsultItemModel> list;

    public List<RecentConsultItemModel> getList() {
        return list;
    }

    public void setList(List<RecentConsultItemModel> list) {
        this.list = list;
    }
}
