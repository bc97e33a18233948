/*
 * Wraps a list of HolidayHouseSearchBean entries in a serializable bean. Each entry is a
 * SearchModel extended with three string fields, so it carries whatever SearchModel defines plus
 * these three.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class HolidayHouseSearchModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<HolidayHouseSearchModel.HolidayHouseSearchBean> list;

    public List<HolidayHouseSearchModel.HolidayHouseSearchBean> getList() {
        return list;
    }

    public void setList(List<HolidayHouseSearchModel.HolidayHouseSearchBean> list) {
        this.list = list;
    }

    /**
     * Static nested subclass: because it extends SearchModel, it can be passed wherever a
     * SearchModel is expected, and its instances carry no outer reference.
     */
    public static class HolidayHouseSearchBean extends SearchModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private String subName;
        private String buildId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getBuildId() {
            return buildId;
        }

        public void setBuildId(String buildId) {
            this.buildId = buildId;
        }
    }
}
