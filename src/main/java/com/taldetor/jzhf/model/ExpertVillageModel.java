/*
 * Holds a city id and a list of nested BuildBiddInfoVOListBean entries, each carrying six strings
 * and two int counts, all serializable together. The outer getter hands back the same list object
 * it was given. Code that adds, removes or reorders entries through that list therefore changes
 * this model's contents too.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class ExpertVillageModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set, since no empty list is created here; callers must check for null before
     * looping, because a for-each over null throws NullPointerException.
     */
    private List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOList;
    private String cityId;

    public List<ExpertVillageModel.BuildBiddInfoVOListBean> getBuildBiddInfoVOList() {
        return buildBiddInfoVOList;
    }

    public void setBuildBiddInfoVOList(List<ExpertVillageModel.BuildBiddInfoVOListBean> buildBiddInfoVOList) {
        this.buildBiddInfoVOList = buildBiddInfoVOList;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Static nested, so entries hold no reference to an outer model and can be built or serialized
     * on their own; it declares its own serialVersionUID.
     */
    public static class BuildBiddInfoVOListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String buildOwnerName;
        private String buildOwnerPicUrl;
        private String buildIntegrity;
        /**
         * A String, not a boolean, so any test on it is a text comparison and null is a possible
         * value.
         */
        private String isOpenRent;
        private String buildOwnerArchiveId;
        private String starLevel;
        /**
         * saleNum and leaseNum are ints that read 0 until set, so a missing count and a real zero
         * look the same.
         */
        private int saleNum;
        private int leaseNum;

        public String getBuildOwnerName() {
            return buildOwnerName;
        }

        public void setBuildOwnerName(String buildOwnerName) {
            this.buildOwnerName = buildOwnerName;
        }

        public String getBuildOwnerPicUrl() {
            return buildOwnerPicUrl;
        }

        public void setBuildOwnerPicUrl(String buildOwnerPicUrl) {
            this.buildOwnerPicUrl = buildOwnerPicUrl;
        }

        public String getBuildIntegrity() {
            return buildIntegrity;
        }

        public void setBuildIntegrity(String buildIntegrity) {
            this.buildIntegrity = buildIntegrity;
        }

        public String getIsOpenRent() {
            return isOpenRent;
        }

        public void setIsOpenRent(String isOpenRent) {
            this.isOpenRent = isOpenRent;
        }

        public String getBuildOwnerArchiveId() {
            return buildOwnerArchiveId;
        }

        public void setBuildOwnerArchiveId(String buildOwnerArchiveId) {
            this.buildOwnerArchiveId = buildOwnerArchiveId;
        }

        public String getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public int getLeaseNum() {
            return leaseNum;
        }

        public void setLeaseNum(int leaseNum) {
            this.leaseNum = leaseNum;
        }
    }
}
