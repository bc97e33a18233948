/*
 * Wraps a list of nested AgentServiceInfo records, each describing one building with seven string
 * fields; both levels implement Serializable with fixed version IDs.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class AgentServiceZoneModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<AgentServiceZoneModel.AgentServiceInfo> list;

    public List<AgentServiceZoneModel.AgentServiceInfo> getList() {
        return list;
    }

    /**
     * The list reference is kept as passed, not copied, and getList() returns null until a list is
     * set.
     */
    public void setList(List<AgentServiceZoneModel.AgentServiceInfo> list) {
        this.list = list;
    }

    public static class AgentServiceInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String firstPhoto;
        private String buildName;
        /**
         * avgPrice and priceUnit are stored separately and are never combined or parsed here, so
         * any formatting that joins them happens outside this class.
         */
        private String avgPrice;
        private String priceUnit;
        /**
         * leaseNum and saleNum are counts kept as text; parsing them with Integer.parseInt throws
         * NumberFormatException on empty or non-numeric values.
         */
        private String leaseNum;
        private String saleNum;
        private String buildId;

        public String getFirstPhoto() {
            return firstPhoto;
        }

        public void setFirstPhoto(String firstPhoto) {
            this.firstPhoto = firstPhoto;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getAvgPrice() {
            return avgPrice;
        }

        public void setAvgPrice(String avgPrice) {
            this.avgPrice = avgPrice;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getLeaseNum() {
            return leaseNum;
        }

        public void setLeaseNum(String leaseNum) {
            this.leaseNum = leaseNum;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public String getBuildId() {
            return buildId;
        }

        public void setBuildId(String buildId) {
            this.buildId = buildId;
        }
    }
}
