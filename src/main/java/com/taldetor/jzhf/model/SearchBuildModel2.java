/*
 * Holds a list of nested ListBean entries, each with buildId, buildName, regName and buildRegion
 * as Strings, together with an int pageNum.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class SearchBuildModel2 implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Inside this class, SearchBuildModel2.ListBean and plain ListBean name the same nested type;
     * it is distinct from SaleUserModel.ListBean.
     */
    private List<SearchBuildModel2.ListBean> list;
    /**
     * pageNum is a primitive int, so an unset model reads 0; nothing here checks it against the
     * list size.
     */
    private int pageNum;

    public List<SearchBuildModel2.ListBean> getList() {
        return list;
    }

    public void setList(List<SearchBuildModel2.ListBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String buildId;
        private String buildName;
        private String regName;
        private String buildRegion;

        public String getBuildId() {
            return buildId;
        }

        public void setBuildId(String buildId) {
            this.buildId = buildId;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getRegName() {
            return regName;
        }

        public void setRegName(String regName) {
            this.regName = regName;
        }

        public String getBuildRegion() {
            return buildRegion;
        }

        public void setBuildRegion(String buildRegion) {
            this.buildRegion = buildRegion;
        }
    }
}
