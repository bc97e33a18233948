/*
 * Groups call records as a serializable bean: two top-level strings plus a list of ListBean rows,
 * each with the called owner's photo and name, a build description, a creation time and a call
 * length. All values stay strings, and every accessor is a plain field read or write.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class CallRecordsModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * surplusLength and endTime are strings, so any arithmetic or comparison on them needs parsing
     * by the caller.
     */
    private String surplusLength;
    private String endTime;
    /**
     * Null until set; the getter hands back the same list reference, not a copy.
     */
    private List<ListBean> list;

    public String getSurplusLength() {
        return surplusLength;
    }

    public void setSurplusLength(String surplusLength) {
        this.surplusLength = surplusLength;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be built and serialized without a CallRecordsModel instance.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String calledOwnerPhoto;
        private String calledOwnerName;
        private String buildDesc;
        private String createTime;
        private String callLength;

        public String getCalledOwnerPhoto() {
            return calledOwnerPhoto;
        }

        public void setCalledOwnerPhoto(String calledOwnerPhoto) {
            this.calledOwnerPhoto = calledOwnerPhoto;
        }

        public String getCalledOwnerName() {
            return calledOwnerName;
        }

        public void setCalledOwnerName(String calledOwnerName) {
            this.calledOwnerName = calledOwnerName;
        }

        public String getBuildDesc() {
            return buildDesc;
        }

        public void setBuildDesc(String buildDesc) {
            this.buildDesc = buildDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCallLength() {
            return callLength;
        }

        public void setCallLength(String callLength) {
            this.callLength = callLength;
        }
    }
}
