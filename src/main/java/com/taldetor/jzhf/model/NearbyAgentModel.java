/*
 * Wraps a list of BuildArchiveInfosBean records, each made of fourteen string fields. The nested
 * class also defines a natural order based on brokerArchiveId alone. Any sorted collection built
 * on that order therefore treats two records with the same id as one element, however much their
 * other fields differ. The list itself is passed in and out by reference, unchanged.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class NearbyAgentModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set. The getter returns the stored list itself, so callers share it with this
     * bean.
     */
    private List<NearbyAgentModel.BuildArchiveInfosBean> buildArchiveInfos;

    public List<NearbyAgentModel.BuildArchiveInfosBean> getBuildArchiveInfos() {
        return buildArchiveInfos;
    }

    public void setBuildArchiveInfos(List<NearbyAgentModel.BuildArchiveInfosBean> buildArchiveInfos) {
        this.buildArchiveInfos = buildArchiveInfos;
    }

    /**
     * Ordering looks only at brokerArchiveId, while equals stays the identity test inherited from
     * Object. A sorted collection therefore merges records with equal ids, but a hash-based
     * collection keeps them apart.
     */
    public static class BuildArchiveInfosBean implements Serializable, Comparable<BuildArchiveInfosBean> {
        /** MapActivity keeps the agents in a sorted set: one entry per agent. */
        @Override
        public int compareTo(BuildArchiveInfosBean o) {
            // String.valueOf turns a null id into the text "null", so a null id never throws here.
            // It does compare equal to another null id and to a real id spelled "null". The order
            // is by text, not by number: comparing "12" with "9" looks at '1' against '9', so "12"
            // sorts first. Passing null as o throws NullPointerException at o.brokerArchiveId.
            return String.valueOf(brokerArchiveId).compareTo(String.valueOf(o.brokerArchiveId));
        }

        private static final long serialVersionUID = 1L;

        private String brokerName;
        /**
         * This field is the sort key. Changing it while the bean sits in a sorted collection
         * leaves that collection out of order, so remove the bean, change the id, then add it
         * back.
         */
        private String brokerArchiveId;
        private String buyMoney;
        private String rentMoney;
        private String brokerHeadPhotoUrl;
        private String serviceRegs;
        private String isOpenRent;
        private String buildingName;
        /**
         * The map position is kept as two strings. Nothing parses them or checks their range here,
         * so callers handle null and bad text before using them as numbers.
         */
        private String brokerPositionX;
        private String brokerPositionY;
        /**
         * starLevel and beSincerity are strings with no fixed set of values enforced here.
         */
        private String starLevel;
        private String beSincerity;
        private String cityId;
        private String buildId;

        public String getBrokerName() {
            return brokerName;
        }

        public void setBrokerName(String brokerName) {
            this.brokerName = brokerName;
        }

        public String getBrokerArchiveId() {
            return brokerArchiveId;
        }

        public void setBrokerArchiveId(String brokerArchiveId) {
            this.brokerArchiveId = brokerArchiveId;
        }

        public String getBuyMoney() {
            return buyMoney;
        }

        public void setBuyMoney(String buyMoney) {
            this.buyMoney = buyMoney;
        }

        public String getRentMoney() {
            return rentMoney;
        }

        public void setRentMoney(String rentMoney) {
            this.rentMoney = rentMoney;
        }

        public String getBrokerHeadPhotoUrl() {
            return brokerHeadPhotoUrl;
        }

        public void setBrokerHeadPhotoUrl(String brokerHeadPhotoUrl) {
            this.brokerHeadPhotoUrl = brokerHeadPhotoUrl;
        }

        public String getServiceRegs() {
            return serviceRegs;
        }

        public void setServiceRegs(String serviceRegs) {
            this.serviceRegs = serviceRegs;
        }

        public String getIsOpenRent() {
            return isOpenRent;
        }

        public void setIsOpenRent(String isOpenRent) {
            this.isOpenRent = isOpenRent;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getBrokerPositionX() {
            return brokerPositionX;
        }

        public void setBrokerPositionX(String brokerPositionX) {
            this.brokerPositionX = brokerPositionX;
        }

        public String getBrokerPositionY() {
            return brokerPositionY;
        }

        public void setBrokerPositionY(String brokerPositionY) {
            this.brokerPositionY = brokerPositionY;
        }

        public String getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }

        public String getBeSincerity() {
            return beSincerity;
        }

        public void setBeSincerity(String beSincerity) {
            this.beSincerity = beSincerity;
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
    }
}
