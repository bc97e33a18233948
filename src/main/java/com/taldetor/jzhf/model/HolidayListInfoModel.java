/*
 * Wraps a list of HolidayRoomInfo entries in a serializable bean, each entry holding fifteen
 * independent strings with plain accessors. The outer getter returns the stored list itself, and
 * the setter keeps the caller's list without copying, so both sides see later edits. Nothing here
 * fills in defaults, so any field, or the list itself, can be null.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class HolidayListInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until setList runs; check for null before iterating, since a for-each over null throws
     * NullPointerException.
     */
    private List<HolidayListInfoModel.HolidayRoomInfo> list;

    public List<HolidayListInfoModel.HolidayRoomInfo> getList() {
        return list;
    }

    public void setList(List<HolidayListInfoModel.HolidayRoomInfo> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries are created and serialized without an outer HolidayListInfoModel;
     * it declares its own serialVersionUID, fixed at 1.
     */
    public static class HolidayRoomInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * A String, not a boolean, so any test on it is a text comparison and null is a possible
         * value.
         */
        private String exist;
        private String buildId;
        private String plateformType;
        private String cityId;
        private String photoAddr;
        private String provinceName;
        /**
         * cityName and cityId are set separately, and nothing keeps them consistent with each
         * other.
         */
        private String cityName;
        /**
         * Kept as text, so parse it before adding or comparing counts: as strings, "100" sorts
         * before "99".
         */
        private String attendNum;
        private String buildName;
        private String buildDescript;
        /**
         * Text with no parsing or unit handling; a malformed value fails only when a caller
         * converts it.
         */
        private String price;
        /**
         * Stored separately from buildEvalUp; nothing ties the two together, so neither is derived
         * from or checked against the other.
         */
        private String buildEvalDown;
        private String buildEvalUp;
        private String projectSpec;
        private String youHui;

        public String getExist() {
            return exist;
        }

        public void setExist(String exist) {
            this.exist = exist;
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

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getPhotoAddr() {
            return photoAddr;
        }

        public void setPhotoAddr(String photoAddr) {
            this.photoAddr = photoAddr;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAttendNum() {
            return attendNum;
        }

        public void setAttendNum(String attendNum) {
            this.attendNum = attendNum;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getBuildDescript() {
            return buildDescript;
        }

        public void setBuildDescript(String buildDescript) {
            this.buildDescript = buildDescript;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBuildEvalDown() {
            return buildEvalDown;
        }

        public void setBuildEvalDown(String buildEvalDown) {
            this.buildEvalDown = buildEvalDown;
        }

        public String getBuildEvalUp() {
            return buildEvalUp;
        }

        public void setBuildEvalUp(String buildEvalUp) {
            this.buildEvalUp = buildEvalUp;
        }

        public String getProjectSpec() {
            return projectSpec;
        }

        public void setProjectSpec(String projectSpec) {
            this.projectSpec = projectSpec;
        }

        public String getYouHui() {
            return youHui;
        }

        public void setYouHui(String youHui) {
            this.youHui = youHui;
        }
    }
}
