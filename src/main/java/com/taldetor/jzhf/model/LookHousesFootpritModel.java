/*
 * Models a result as a three-level tree of serializable beans. The outer object holds a list of
 * ListBean entries plus a separate total. Each ListBean holds one building's values and its own
 * list of SalesBean entries. Each SalesBean holds the values of one person tied to that building.
 * Every level is a plain field holder: data moves only through getters and setters, and no member
 * derives, checks or links values across levels.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class LookHousesFootpritModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The getter returns this same list object, and the setter stores the caller's list as given.
     * Changes made through either reference therefore show up in the bean. The field is null until
     * set.
     */
    private List<LookHousesFootpritModel.ListBean> list;
    /**
     * total is set on its own and never computed from list. Nothing keeps it equal to list.size();
     * for example, total can be 40 while list holds 10 entries.
     */
    private int total;

    public List<LookHousesFootpritModel.ListBean> getList() {
        return list;
    }

    public void setList(List<LookHousesFootpritModel.ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Because this class is static, a ListBean can be built and serialized without an outer
     * instance. Its serialVersionUID is checked separately from the outer class's.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String buildPhoto;
        private String buildName;
        private String buildAddr;
        private String roomText;
        /**
         * areaLow and areaHigh are independent strings. Nothing checks that low is not above high,
         * or that either value is numeric.
         */
        private String areaLow;
        private String areaHigh;
        private String priceText;
        /**
         * createTime is stored as text. No date parsing or ordering happens in this class.
         */
        private String createTime;
        private String buildStatus;
        private String buildType;
        private String buildFitment;
        private String buildTag;
        /**
         * sales is null until set, which differs from an empty list. Callers that iterate over it
         * must check for null first.
         */
        private List<LookHousesFootpritModel.ListBean.SalesBean> sales;
        /**
         * This buildId and the buildId inside each SalesBean are separate fields. Nothing copies
         * one to the other, so they can disagree; the same holds for buildName.
         */
        private String buildId;
        /**
         * plateformType is free text. This class enforces no fixed set of values.
         */
        private String plateformType;

        public String getBuildPhoto() {
            return buildPhoto;
        }

        public void setBuildPhoto(String buildPhoto) {
            this.buildPhoto = buildPhoto;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getBuildAddr() {
            return buildAddr;
        }

        public void setBuildAddr(String buildAddr) {
            this.buildAddr = buildAddr;
        }

        public String getRoomText() {
            return roomText;
        }

        public void setRoomText(String roomText) {
            this.roomText = roomText;
        }

        public String getAreaLow() {
            return areaLow;
        }

        public void setAreaLow(String areaLow) {
            this.areaLow = areaLow;
        }

        public String getAreaHigh() {
            return areaHigh;
        }

        public void setAreaHigh(String areaHigh) {
            this.areaHigh = areaHigh;
        }

        public String getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBuildStatus() {
            return buildStatus;
        }

        public void setBuildStatus(String buildStatus) {
            this.buildStatus = buildStatus;
        }

        public String getBuildType() {
            return buildType;
        }

        public void setBuildType(String buildType) {
            this.buildType = buildType;
        }

        public String getBuildFitment() {
            return buildFitment;
        }

        public void setBuildFitment(String buildFitment) {
            this.buildFitment = buildFitment;
        }

        public String getBuildTag() {
            return buildTag;
        }

        public void setBuildTag(String buildTag) {
            this.buildTag = buildTag;
        }

        public List<LookHousesFootpritModel.ListBean.SalesBean> getSales() {
            return sales;
        }

        public void setSales(List<LookHousesFootpritModel.ListBean.SalesBean> sales) {
            this.sales = sales;
        }

        public String getBuildId() {
            return buildId;
        }

        public void setBuildId(String buildId) {
            this.buildId = buildId;
        }

        public String getPlateformType() {
            return plateformType;
        }

        public void setPlateformType(String plateformType) {
            this.plateformType = plateformType;
        }

        /**
         * Holds one element of a ListBean's sales list. It has no reference back to its parent, so
         * the building it belongs to is known only from the list that contains it or from its own
         * buildId.
         */
        public static class SalesBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private String userPhoto;
            private String userName;
            private String buildName;
            /**
             * qrcodeFlag is the only primitive in SalesBean and reads false until set. Every other
             * field here reads null.
             */
            private boolean qrcodeFlag;
            private String userId;
            private String cityId;
            private String buildId;
            /**
             * The phone number is kept as text, with no format or length check.
             */
            private String saleMobile;

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getBuildName() {
                return buildName;
            }

            public void setBuildName(String buildName) {
                this.buildName = buildName;
            }

            public boolean isQrcodeFlag() {
                return qrcodeFlag;
            }

            public void setQrcodeFlag(boolean qrcodeFlag) {
                this.qrcodeFlag = qrcodeFlag;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getBuildId() {
                return buildId;
            }

            public void setBuildId(String buildId) {
                this.buildId = buildId;
            }

            public String getSaleMobile() {
                return saleMobile;
            }

            public void setSaleMobile(String saleMobile) {
                this.saleMobile = saleMobile;
            }
        }
    }
}
