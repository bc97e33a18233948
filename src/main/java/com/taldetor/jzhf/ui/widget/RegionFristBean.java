/*
 * Top level of a three-level region choice: a display name that holds a list of RegionSecondBean
 * entries, each of which may hold RegionThirdBean entries. The list reference is stored as passed.
 */
package com.taldetor.jzhf.ui.widget;

import java.util.List;

public class RegionFristBean {

    private String name;
    private List<RegionSecondBean> regionSecondBeanList;

    public RegionFristBean(String name, List<RegionSecondBean> regionSecondBeanList) {
        this.name = name;
        this.regionSecondBeanList = regionSecondBeanList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RegionSecondBean> getRegionSecondBeanList() {
        return regionSecondBeanList;
    }

    public void setRegionSecondBeanList(List<RegionSecondBean> regionSecondBeanList) {
        this.regionSecondBeanList = regionSecondBeanList;
    }
}
