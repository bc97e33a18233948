/*
 * Models a page of new-house entries as a count plus a list of nested NewHouseModel records, and
 * both levels implement Serializable with a fixed version ID. Callers fill and read it only
 * through setters and getters, which store and return values unchanged.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class AgentDetailNewHouseListModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * total is a separate field and is never computed from list, and nothing keeps the two equal,
     * so total may be 40 while list holds 10 items.
     */
    private int total;
    private List<AgentDetailNewHouseListModel.NewHouseModel> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AgentDetailNewHouseListModel.NewHouseModel> getList() {
        return list;
    }

    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show through getList().
     */
    public void setList(List<AgentDetailNewHouseListModel.NewHouseModel> list) {
        this.list = list;
    }

    /**
     * Describes one new-house entry with ten string fields; areas and price are held as text, so
     * callers must parse them themselves.
     */
    public static class NewHouseModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private String photoUrl;
        private String buildName;
        private String buildId;
        private String buildStatus;
        private String buildAddr;
        private String roomText;
        /**
         * areaMin and areaHigh are stored independently; no check keeps areaMin at or below
         * areaHigh.
         */
        private String areaMin;
        private String areaHigh;
        private String priceText;
        private String plateformType;

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getBuildId() {
            return buildId;
        }

        public void setBuildId(String buildId) {
            this.buildId = buildId;
        }

        public String getBuildStatus() {
            return buildStatus;
        }

        public void setBuildStatus(String buildStatus) {
            this.buildStatus = buildStatus;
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

        public String getAreaMin() {
            return areaMin;
        }

        public void setAreaMin(String areaMin) {
            this.areaMin = areaMin;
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

        public String getPlateformType() {
            return plateformType;
        }

        public void setPlateformType(String plateformType) {
            this.plateformType = plateformType;
        }
    }
}
