/*
 * Holds the detail of one apartment listing (location, photo and room lists, share and
 * subscription data, and several collection flags), read and written only through plain getters
 * and setters. Nested static classes describe apartment photos, individual rooms with their own
 * photo lists, and a subscription request, and each nested class implements Serializable with a
 * fixed version ID. No field is derived from another, so keeping related values consistent is up
 * to whoever fills the object.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class ApartmentDetailModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * YCoord and XCoord are coordinates kept as strings; a caller that needs numbers must parse
     * them, for example with Double.parseDouble, which throws NumberFormatException on empty or
     * malformed text.
     */
    private String YCoord;
    private String XCoord;
    /**
     * The photo, room and facility lists are stored by reference and are null until set, so
     * iterating over them needs a null check.
     */
    private List<ApartmentPhotoListBean> apartmentPhotoList;
    private String tags;
    private List<ApartmentDetailModel.ApartmentRoomListBean> apartmentRoomList;
    /**
     * The element type is not declared in this class; because no import names it, it resolves from
     * the same package.
     */
    private List<PeripheralMatchingBean> ancillaryFacilityList;
    /**
     * collected, succeedCollect and the String collect are three separate fields; setting any one
     * of them leaves the other two unchanged.
     */
    private boolean collected;
    /**
     * subscribe is independent of subscribeInfo, so the flag can be true while subscribeInfo is
     * still null, or the reverse.
     */
    private boolean subscribe;
    private ApartmentDetailModel.subscribeBean subscribeInfo;
    /**
     * hftBuildName, hftSectionName and hftRegName are three separate name strings, and none is
     * derived from another.
     */
    private String hftBuildName;
    private String rentType;
    private String hftSectionName;
    /**
     * bedRoomNum, livingRoomNum and toiletNum are counts held as text; Integer.parseInt on them
     * throws NumberFormatException on empty input.
     */
    private String bedRoomNum;
    private String livingRoomNum;
    private String toiletNum;
    private String rentRoomArea;
    /**
     * houseFloor and totalFloor are stored separately as text, and nothing checks that houseFloor
     * does not exceed totalFloor.
     */
    private String houseFloor;
    private String totalFloor;
    private String street;
    private String houseDesc;
    private String appId;
    /**
     * The four share fields are stored as given with no URL or length checks, so any share step
     * reads exactly what the setters received.
     */
    private String shareUrl;
    private String sharePhoto;
    private String shareDesc;
    private String shareTitle;
    private String plateformType;
    private String cityId;
    private String hftRegName;
    /**
     * uuid, monthRent and rentRoomArea appear both here and on each room entry; the copies are
     * separate fields and are never synchronized.
     */
    private String uuid;
    private boolean succeedCollect;
    private String agentPhone;
    private String monthRent;
    private String collect;

    public String getYCoord() {
        return YCoord;
    }

    public void setYCoord(String YCoord) {
        this.YCoord = YCoord;
    }

    public String getXCoord() {
        return XCoord;
    }

    public void setXCoord(String XCoord) {
        this.XCoord = XCoord;
    }

    public List<ApartmentPhotoListBean> getApartmentPhotoList() {
        return apartmentPhotoList;
    }

    public void setApartmentPhotoList(List<ApartmentPhotoListBean> apartmentPhotoList) {
        this.apartmentPhotoList = apartmentPhotoList;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public List<ApartmentDetailModel.ApartmentRoomListBean> getApartmentRoomList() {
        return apartmentRoomList;
    }

    public void setApartmentRoomList(List<ApartmentDetailModel.ApartmentRoomListBean> apartmentRoomList) {
        this.apartmentRoomList = apartmentRoomList;
    }

    public List<PeripheralMatchingBean> getAncillaryFacilityList() {
        return ancillaryFacilityList;
    }

    public void setAncillaryFacilityList(List<PeripheralMatchingBean> ancillaryFacilityList) {
        this.ancillaryFacilityList = ancillaryFacilityList;
    }

    /**
     * isCollected and isSucceedCollect return false until set, the boolean default, even if
     * collect already holds text.
     */
    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public ApartmentDetailModel.subscribeBean getSubscribeInfo() {
        return subscribeInfo;
    }

    /**
     * setSubscribeInfo keeps the passed object itself, so later edits made through that object's
     * own setters show through getSubscribeInfo().
     */
    public void setSubscribeInfo(ApartmentDetailModel.subscribeBean subscribeInfo) {
        this.subscribeInfo = subscribeInfo;
    }

    public String getHftBuildName() {
        return hftBuildName;
    }

    public void setHftBuildName(String hftBuildName) {
        this.hftBuildName = hftBuildName;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public String getHftSectionName() {
        return hftSectionName;
    }

    public void setHftSectionName(String hftSectionName) {
        this.hftSectionName = hftSectionName;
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

    public String getRentRoomArea() {
        return rentRoomArea;
    }

    public void setRentRoomArea(String rentRoomArea) {
        this.rentRoomArea = rentRoomArea;
    }

    public String getHouseFloor() {
        return houseFloor;
    }

    public void setHouseFloor(String houseFloor) {
        this.houseFloor = houseFloor;
    }

    public String getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(String totalFloor) {
        this.totalFloor = totalFloor;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePhoto() {
        return sharePhoto;
    }

    public void setSharePhoto(String sharePhoto) {
        this.sharePhoto = sharePhoto;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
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

    public String getHftRegName() {
        return hftRegName;
    }

    public void setHftRegName(String hftRegName) {
        this.hftRegName = hftRegName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isSucceedCollect() {
        return succeedCollect;
    }

    public void setSucceedCollect(boolean succeedCollect) {
        this.succeedCollect = succeedCollect;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    /**
     * Wraps a single photo address string for the apartment-level photo list.
     */
    public static class ApartmentPhotoListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String photoAddr;

        public String getPhotoAddr() {
            return photoAddr;
        }

        public void setPhotoAddr(String photoAddr) {
            this.photoAddr = photoAddr;
        }
    }

    /**
     * Describes one rentable room with nine string fields and its own list of RoomPhotoListBean
     * entries, all stored unchanged through plain accessors.
     */
    public static class ApartmentRoomListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String uuid;
        private String monthRent;
        private String houseNum;
        /**
         * roomStatus and rentCustSex are plain strings; no fixed set of allowed values is enforced
         * here.
         */
        private String roomStatus;
        private String rentCustSex;
        /**
         * tags is one string, not a list; splitting it into separate tags is left to the caller.
         */
        private String tags;
        private List<RoomPhotoListBean> roomPhotoList;
        private String bedRoomType;
        /**
         * checkInTime is text rather than a date type, so no parsing or time-zone handling happens
         * in this class.
         */
        private String checkInTime;
        private String rentRoomArea;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getMonthRent() {
            return monthRent;
        }

        public void setMonthRent(String monthRent) {
            this.monthRent = monthRent;
        }

        public String getHouseNum() {
            return houseNum;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }

        public String getRoomStatus() {
            return roomStatus;
        }

        public void setRoomStatus(String roomStatus) {
            this.roomStatus = roomStatus;
        }

        public String getRentCustSex() {
            return rentCustSex;
        }

        public void setRentCustSex(String rentCustSex) {
            this.rentCustSex = rentCustSex;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public List<RoomPhotoListBean> getRoomPhotoList() {
            return roomPhotoList;
        }

        /**
         * The room photo list is stored by reference and is null until set, separately from the
         * apartment-level photo list.
         */
        public void setRoomPhotoList(List<RoomPhotoListBean> roomPhotoList) {
            this.roomPhotoList = roomPhotoList;
        }

        public String getBedRoomType() {
            return bedRoomType;
        }

        public void setBedRoomType(String bedRoomType) {
            this.bedRoomType = bedRoomType;
        }

        public String getCheckInTime() {
            return checkInTime;
        }

        public void setCheckInTime(String checkInTime) {
            this.checkInTime = checkInTime;
        }

        public String getRentRoomArea() {
            return rentRoomArea;
        }

        public void setRentRoomArea(String rentRoomArea) {
            this.rentRoomArea = rentRoomArea;
        }

        /**
         * Pairs a full photo address with a thumbnail address; the two are set independently, so
         * one may be null while the other is filled.
         */
        public static class RoomPhotoListBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private String photoAddr;
            private String thumbAddr;

            public String getPhotoAddr() {
                return photoAddr;
            }

            public void setPhotoAddr(String photoAddr) {
                this.photoAddr = photoAddr;
            }

            public String getThumbAddr() {
                return thumbAddr;
            }

            public void setThumbAddr(String thumbAddr) {
                this.thumbAddr = thumbAddr;
            }
        }
    }

    /**
     * The lower-case class name is used as it stands by the field and accessors above, so renaming
     * it means updating those references.
     */
    public static class subscribeBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * roomId is kept as a string and is not checked against the uuid of any entry in
         * apartmentRoomList.
         */
        private String roomId;
        private String orderUserName;
        /**
         * orderUserName, orderUserPhone and orderMsg are stored exactly as received, with no
         * format or length check on the phone value.
         */
        private String orderUserPhone;
        private String orderMsg;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getOrderUserName() {
            return orderUserName;
        }

        public void setOrderUserName(String orderUserName) {
            this.orderUserName = orderUserName;
        }

        public String getOrderUserPhone() {
            return orderUserPhone;
        }

        public void setOrderUserPhone(String orderUserPhone) {
            this.orderUserPhone = orderUserPhone;
        }

        public String getOrderMsg() {
            return orderMsg;
        }

        public void setOrderMsg(String orderMsg) {
            this.orderMsg = orderMsg;
        }
    }
}
