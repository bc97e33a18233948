/*
 * Holds one page of apartment listings: a banner string and a list of ListBean rows, each row a
 * flat set of string fields with a getter and setter apiece. setList stores the caller's list
 * reference as is, so later changes to that list show through getList. Both classes implement
 * Serializable with fixed serialVersionUID values. Java serialization of an instance therefore
 * walks from the outer object into every ListBean in the list.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class ApartmentListModel implements Serializable {
    /**
     * Fixed at 1 so that instances written by Java serialization stay readable after compatible
     * changes such as added fields; changing it makes earlier serialized forms fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String banner;
    /**
     * Null until setList is called, so callers iterating it must allow for null as well as an
     * empty list.
     */
    private List<ApartmentListModel.ListBean> list;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<ApartmentListModel.ListBean> getList() {
        return list;
    }

    public void setList(List<ApartmentListModel.ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so a row holds no reference to an outer ApartmentListModel and can be
     * serialized or passed around on its own.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String skipJudgeValue;
        private String rentType;
        private String uuid;
        private String roomUuid;
        private String subscribeId;
        private String thumbUrl;
        private String hftSectionName;
        private String hftBuildName;
        /**
         * Room counts are kept as text, not int, so a reader must parse them, and nothing here
         * rejects non-numeric text.
         */
        private String bedRoomNum;
        private String livingRoomNum;
        private String toiletNum;
        private String roomHouseNum;
        /**
         * tag and tags are two independent fields with separate accessors; setting one leaves the
         * other unchanged.
         */
        private String tag;
        private String apartmentTypeName;
        /**
         * Rent is a String, so arithmetic or sorting by price needs parsing first; compared as
         * text, "900" sorts after "1200" because '9' follows '1'.
         */
        private String monthRent;
        private String tags;
        private String houseStatus;

        public String getSkipJudgeValue() {
            return skipJudgeValue;
        }

        public void setSkipJudgeValue(String skipJudgeValue) {
            this.skipJudgeValue = skipJudgeValue;
        }

        public String getRentType() {
            return rentType;
        }

        public void setRentType(String rentType) {
            this.rentType = rentType;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getRoomUuid() {
            return roomUuid;
        }

        public void setRoomUuid(String roomUuid) {
            this.roomUuid = roomUuid;
        }

        public String getSubscribeId() {
            return subscribeId;
        }

        public void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getHftSectionName() {
            return hftSectionName;
        }

        public void setHftSectionName(String hftSectionName) {
            this.hftSectionName = hftSectionName;
        }

        public String getHftBuildName() {
            return hftBuildName;
        }

        public void setHftBuildName(String hftBuildName) {
            this.hftBuildName = hftBuildName;
        }

        public String getBedRoomNum() {
            return bedRoomNum;
        }

        public void setBedRoomNum(String bedRoomNum) {
            this.bedRoomNum = bedRoomNum;
        }

        public String getLivingRoomNum() {
            return livingRoomNum;
        }

        public void setLivingRoomNum(String livingRoomNum) {
            this.livingRoomNum = livingRoomNum;
        }

        public String getToiletNum() {
            return toiletNum;
        }

        public void setToiletNum(String toiletNum) {
            this.toiletNum = toiletNum;
        }

        public String getRoomHouseNum() {
            return roomHouseNum;
        }

        public void setRoomHouseNum(String roomHouseNum) {
            this.roomHouseNum = roomHouseNum;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getApartmentTypeName() {
            return apartmentTypeName;
        }

        public void setApartmentTypeName(String apartmentTypeName) {
            this.apartmentTypeName = apartmentTypeName;
        }

        public String getMonthRent() {
            return monthRent;
        }

        public void setMonthRent(String monthRent) {
            this.monthRent = monthRent;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getHouseStatus() {
            return houseStatus;
        }

        public void setHouseStatus(String houseStatus) {
            this.houseStatus = houseStatus;
        }
    }
}
