/*
 * Groups the data of one detail result: a single EntrustUsersBean, a list of Detabean entries, a
 * CompHouseNumModel, a list of the nested ListBean entries and a list of plain id strings. The
 * nested ListBean and EntrustUsersBean subclass the matching types in EntrustListModel, so each
 * can be passed wherever its parent type is expected and carries all of that type's fields;
 * ListBean adds two string fields and EntrustUsersBean adds none. Every field is set and read
 * through plain accessors with no validation, and every class here implements Serializable.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class EntrustDetailListBean implements Serializable {
    /**
     * Each nested class declares its own constant below, since serialVersionUID is not inherited
     * by subclasses or nested types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A single object here, whereas EntrustListModel.ListBean keeps a list of the base users type,
     * so moving data between the two shapes means wrapping this value in a list or taking one
     * element out.
     */
    private EntrustUsersBean entrustUsers;
    /**
     * Null, not empty, until setHouseList is called, so a loop over getHouseList() needs a null
     * check first.
     */
    private List<EntrustDetailListBean.Detabean> houseList;
    /**
     * Held by reference only; nothing in this class reads or copies its contents.
     */
    private CompHouseNumModel compHouseNumModel;
    /**
     * Inside this class the simple name ListBean resolves to the nested subclass below, not to
     * EntrustListModel.ListBean, so entries here also carry fangkanTime and serviceTime; a
     * List<EntrustListModel.ListBean> cannot be assigned to this field without a cast or copy,
     * because generic lists are invariant.
     */
    private List<ListBean> entrustHouseList;
    /**
     * Null until set; the getter hands back the stored list itself, so a caller that adds or
     * removes ids alters this object.
     */
    private List<String> recallHouseIdList;

    public EntrustUsersBean getEntrustUsers() {
        return entrustUsers;
    }

    public void setEntrustUsers(EntrustUsersBean entrustUsers) {
        this.entrustUsers = entrustUsers;
    }

    public List<EntrustDetailListBean.Detabean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<EntrustDetailListBean.Detabean> houseList) {
        this.houseList = houseList;
    }

    public CompHouseNumModel getCompHouseNumModel() {
        return compHouseNumModel;
    }

    public void setCompHouseNumModel(CompHouseNumModel compHouseNumModel) {
        this.compHouseNumModel = compHouseNumModel;
    }

    public List<ListBean> getEntrustHouseList() {
        return entrustHouseList;
    }

    public void setEntrustHouseList(List<ListBean> entrustHouseList) {
        this.entrustHouseList = entrustHouseList;
    }

    public List<String> getRecallHouseIdList() {
        return recallHouseIdList;
    }

    public void setRecallHouseIdList(List<String> recallHouseIdList) {
        this.recallHouseIdList = recallHouseIdList;
    }

    /**
     * One entry of houseList; the field types are mixed, with hasVideo, isEvaluate and report as
     * booleans, brokerMoney a double and wfComplaintHouse an int, while hasPanorama, isVip and all
     * the rest are Strings.
     */
    public static class Detabean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String recomHouseStatus;
        private String thumbUrl;
        private String buildName;
        private String houseSubject;
        /**
         * A primitive, so an entry built without calling setHasVideo reads false rather than null;
         * the same holds for isEvaluate and report.
         */
        private boolean hasVideo;
        /**
         * Unlike hasVideo this is a String, so any test on it compares text and has to handle
         * null.
         */
        private String hasPanorama;
        private String houseUseage;
        private String houseRoom;
        private String houseHall;
        private String houseArea;
        private String houseDirectCn;
        /**
         * Prices and areas here are Strings, so sorting them as text puts "100" before "20";
         * numeric order needs parsing first.
         */
        private String houseTotalPrice;
        private String houseUnitPrice;
        private String priceUnitCn;
        private String caseType;
        private String tagIds;
        private String trueFlag;
        private String seeStatus;
        /**
         * Defaults to 0.0 when never set, so a zero cannot be told apart from an absent value; a
         * double also cannot hold every decimal exactly, so 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double brokerMoney;
        /**
         * The getter is named getIsEvaluate, not isIsEvaluate; in
         * EntrustListModel.ListBean.EntrustUsersBean the field of the same name is a String, so
         * copying between the two needs a conversion.
         */
        private boolean isEvaluate;
        private String reSource;
        private String houseId;
        private String recomInfoId;
        private String isVip;
        private String houseUseageCn;
        private String houseWei;
        private String regionName;
        private String houseFloor;
        private String houseFloors;
        /**
         * Times are Strings with no format fixed here, so comparing or parsing them depends
         * entirely on the text that was set.
         */
        private String receiveTime;
        private String actTime;
        /**
         * An int, so it starts at 0 if never set and holds values only up to 2147483647.
         */
        private int wfComplaintHouse;
        private String serverTime;
        private String cityId;
        /**
         * Read through isReport, the usual boolean getter form, while isEvaluate above goes
         * through getIsEvaluate.
         */
        private boolean report;
        private String delStatus;
        private String complainStatus;
        private String tips;
        private String redPackageIsGet;
        private String houseTagDesc;
        private String recomHouseTime;
        private String pushLogId;
        /**
         * redMoney is text while brokerMoney is a double, so arithmetic mixing them first parses
         * this one, and null or non-numeric text makes that parse fail.
         */
        private String redMoney;
        private String vipCaseId;
        private String redpackageId;

        public String getRecomHouseStatus() {
            return recomHouseStatus;
        }

        public void setRecomHouseStatus(String recomHouseStatus) {
            this.recomHouseStatus = recomHouseStatus;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getHouseSubject() {
            return houseSubject;
        }

        public void setHouseSubject(String houseSubject) {
            this.houseSubject = houseSubject;
        }

        public boolean isHasVideo() {
            return hasVideo;
        }

        public void setHasVideo(boolean hasVideo) {
            this.hasVideo = hasVideo;
        }

        public String getHasPanorama() {
            return hasPanorama;
        }

        public void setHasPanorama(String hasPanorama) {
            this.hasPanorama = hasPanorama;
        }

        public String getHouseUseage() {
            return houseUseage;
        }

        public void setHouseUseage(String houseUseage) {
            this.houseUseage = houseUseage;
        }

        public String getHouseRoom() {
            return houseRoom;
        }

        public void setHouseRoom(String houseRoom) {
            this.houseRoom = houseRoom;
        }

        public String getHouseHall() {
            return houseHall;
        }

        public void setHouseHall(String houseHall) {
            this.houseHall = houseHall;
        }

        public String getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(String houseArea) {
            this.houseArea = houseArea;
        }

        public String getHouseDirectCn() {
            return houseDirectCn;
        }

        public void setHouseDirectCn(String houseDirectCn) {
            this.houseDirectCn = houseDirectCn;
        }

        public String getHouseTotalPrice() {
            return houseTotalPrice;
        }

        public void setHouseTotalPrice(String houseTotalPrice) {
            this.houseTotalPrice = houseTotalPrice;
        }

        public String getHouseUnitPrice() {
            return houseUnitPrice;
        }

        public void setHouseUnitPrice(String houseUnitPrice) {
            this.houseUnitPrice = houseUnitPrice;
        }

        public String getPriceUnitCn() {
            return priceUnitCn;
        }

        public void setPriceUnitCn(String priceUnitCn) {
            this.priceUnitCn = priceUnitCn;
        }

        public String getCaseType() {
            return caseType;
        }

        public void setCaseType(String caseType) {
            this.caseType = caseType;
        }

        public String getTagIds() {
            return tagIds;
        }

        public void setTagIds(String tagIds) {
            this.tagIds = tagIds;
        }

        public String getTrueFlag() {
            return trueFlag;
        }

        public void setTrueFlag(String trueFlag) {
            this.trueFlag = trueFlag;
        }

        public String getSeeStatus() {
            return seeStatus;
        }

        public void setSeeStatus(String seeStatus) {
            this.seeStatus = seeStatus;
        }

        public double getBrokerMoney() {
            return brokerMoney;
        }

        public void setBrokerMoney(double brokerMoney) {
            this.brokerMoney = brokerMoney;
        }

        public boolean getIsEvaluate() {
            return isEvaluate;
        }

        public void setIsEvaluate(boolean isEvaluate) {
            this.isEvaluate = isEvaluate;
        }

        public String getReSource() {
            return reSource;
        }

        public void setReSource(String reSource) {
            this.reSource = reSource;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getRecomInfoId() {
            return recomInfoId;
        }

        public void setRecomInfoId(String recomInfoId) {
            this.recomInfoId = recomInfoId;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getHouseUseageCn() {
            return houseUseageCn;
        }

        public void setHouseUseageCn(String houseUseageCn) {
            this.houseUseageCn = houseUseageCn;
        }

        public String getHouseWei() {
            return houseWei;
        }

        public void setHouseWei(String houseWei) {
            this.houseWei = houseWei;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getHouseFloor() {
            return houseFloor;
        }

        public void setHouseFloor(String houseFloor) {
            this.houseFloor = houseFloor;
        }

        public String getHouseFloors() {
            return houseFloors;
        }

        public void setHouseFloors(String houseFloors) {
            this.houseFloors = houseFloors;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getActTime() {
            return actTime;
        }

        public void setActTime(String actTime) {
            this.actTime = actTime;
        }

        public int getWfComplaintHouse() {
            return wfComplaintHouse;
        }

        public void setWfComplaintHouse(int wfComplaintHouse) {
            this.wfComplaintHouse = wfComplaintHouse;
        }

        public String getServerTime() {
            return serverTime;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public boolean isReport() {
            return report;
        }

        public void setReport(boolean report) {
            this.report = report;
        }

        public String getDelStatus() {
            return delStatus;
        }

        public void setDelStatus(String delStatus) {
            this.delStatus = delStatus;
        }

        public String getComplainStatus() {
            return complainStatus;
        }

        public void setComplainStatus(String complainStatus) {
            this.complainStatus = complainStatus;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getRedPackageIsGet() {
            return redPackageIsGet;
        }

        public void setRedPackageIsGet(String redPackageIsGet) {
            this.redPackageIsGet = redPackageIsGet;
        }

        public String getHouseTagDesc() {
            return houseTagDesc;
        }

        public void setHouseTagDesc(String houseTagDesc) {
            this.houseTagDesc = houseTagDesc;
        }

        public String getRecomHouseTime() {
            return recomHouseTime;
        }

        public void setRecomHouseTime(String recomHouseTime) {
            this.recomHouseTime = recomHouseTime;
        }

        public String getPushLogId() {
            return pushLogId;
        }

        public void setPushLogId(String pushLogId) {
            this.pushLogId = pushLogId;
        }

        public String getRedMoney() {
            return redMoney;
        }

        public void setRedMoney(String redMoney) {
            this.redMoney = redMoney;
        }

        public String getVipCaseId() {
            return vipCaseId;
        }

        public void setVipCaseId(String vipCaseId) {
            this.vipCaseId = vipCaseId;
        }

        public String getRedpackageId() {
            return redpackageId;
        }

        public void setRedpackageId(String redpackageId) {
            this.redpackageId = redpackageId;
        }
    }

    /**
     * 业主委托的房源，比委托列表的一项多出下面的字段
     */
    public static class ListBean extends EntrustListModel.ListBean implements Serializable {
        /**
         * The superclass is Serializable too, so its fields are written along with fangkanTime and
         * serviceTime; this constant versions only the two fields added here.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The same names exist on EntrustListModel.ListBean.EntrustUsersBean, but these copies sit
         * on the house entry; the two are independent and nothing here keeps them in step.
         */
        private String fangkanTime;
        private String serviceTime;

        public String getFangkanTime() {
            return fangkanTime;
        }

        public void setFangkanTime(String fangkanTime) {
            this.fangkanTime = fangkanTime;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }
    }

    /**
     * 委托的经纪人，与委托列表里的经纪人相同
     */
    public static class EntrustUsersBean extends EntrustListModel.ListBean.EntrustUsersBean implements Serializable {
        /**
         * No fields are added, so this class holds exactly the parent's state, including the two
         * setIsShield overloads it inherits.
         */
        private static final long serialVersionUID = 1L;
    }
}
