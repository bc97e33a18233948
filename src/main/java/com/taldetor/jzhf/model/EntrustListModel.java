/*
 * Holds a list of ListBean entries, each with its own scalar fields, two nested objects and a list
 * of EntrustUsersBean entries, so the data forms a three-level tree of model, entries and users
 * per entry. All three classes are Serializable data holders with get/set pairs and no logic apart
 * from one setIsShield overload that turns a String into the boolean flag. EntrustDetailListBean
 * builds on ListBean and EntrustUsersBean by subclassing them, so adding, removing or retyping a
 * field here also changes those subclasses and any code reading them through the subclass.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class EntrustListModel implements Serializable {
    /**
     * Fixed at 1, so Java serialization of this tree keeps reading streams written before fields
     * changed; ListBean and EntrustUsersBean carry their own constants because the field is not
     * inherited.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until setList runs; the stored list is the caller's own object, so clearing or
     * appending to the list returned by getList changes this model too.
     */
    private List<EntrustListModel.ListBean> list;

    public List<EntrustListModel.ListBean> getList() {
        return list;
    }

    public void setList(List<EntrustListModel.ListBean> list) {
        this.list = list;
    }

    /**
     * Also the superclass of EntrustDetailListBean.ListBean, whose instances share these fields
     * and accessors; serializing such an instance writes these fields before the subclass's own.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String rewardType;
        /**
         * Kept as a String like the other numeric-looking fields, so a caller parsing it with
         * Integer.parseInt gets a NumberFormatException for null, empty or non-integer text such
         * as "12.5".
         */
        private String rewardMoney;
        /**
         * A list here, while EntrustDetailListBean holds a single user object; null until set, and
         * null and an empty list are different states a caller may need to check separately.
         */
        private List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsers;
        private String caseType;
        /**
         * Stored as a String rather than a boolean, unlike help and extend, so any yes/no test
         * compares text and null fits neither answer.
         */
        private String isHezu;
        private String toSend;
        /**
         * Counts such as consultationNum and browseNum are Strings, so adding one means parse, add
         * and format back, and sorting them as text puts "9" after "10".
         */
        private String consultationNum;
        private String rewardStatus;
        private String differPerson;
        private String browseNum;
        private String houseArea;
        private String infoCreateTime;
        /**
         * A primitive boolean that reads false when never set, through isHelp, as extend does
         * through isExtend.
         */
        private boolean help;
        private String infoSubject;
        private String wfStatus;
        /**
         * Like help, false until set, so it has no absent state of the kind the String flags have.
         */
        private boolean extend;
        private String houseUseageCn;
        private String thumbUrl;
        /**
         * vipCaseId and vipQueueId are Strings that EntrustUsersBean also carries per user, so an
         * entry and its users can hold different values.
         */
        private String vipCaseId;
        /**
         * cityId is also kept on EntrustUsersBean; an entry and each of its users store their own
         * copy.
         */
        private String cityId;
        private String houseRoom;
        private String houseHall;
        private String houseWei;
        private String houseUseage;
        /**
         * Stored as text, separately from priceUnitCn; nothing here parses either value or checks
         * one against the other.
         */
        private String houseTotalPrice;
        private String priceUnitCn;
        private String isVip;
        /**
         * Held by reference; the setter stores the given object itself, so later changes to that
         * object show through this entry.
         */
        private UnionHouseInfoVOModel unionHouseInfoVOModel;
        private String houseType;
        private String houseFitmentCn;
        private String buildName;
        private String masterRoomCn;
        private String houseFitment;
        /**
         * Shares like unionHouseInfoVOModel: the stored object is the one passed in, and the field
         * is null until set.
         */
        private PropertyUserVOModel propertyUserVOModel;
        private String vipQueueId;
        private String isIntoYouYou;
        /**
         * Also present as houseId on EntrustDetailListBean.Detabean; both are Strings, so matching
         * entries across the two uses equals, not ==.
         */
        private String houseId;
        /**
         * houseFloor and houseFloors are separate values with near-identical names, and the
         * compiler would not notice their accessors being swapped.
         */
        private String houseFloor;
        private String houseFloors;

        public String getRewardType() {
            return rewardType;
        }

        public void setRewardType(String rewardType) {
            this.rewardType = rewardType;
        }

        public String getRewardMoney() {
            return rewardMoney;
        }

        public void setRewardMoney(String rewardMoney) {
            this.rewardMoney = rewardMoney;
        }

        public List<EntrustListModel.ListBean.EntrustUsersBean> getEntrustUsers() {
            return entrustUsers;
        }

        public void setEntrustUsers(List<EntrustListModel.ListBean.EntrustUsersBean> entrustUsers) {
            this.entrustUsers = entrustUsers;
        }

        public String getCaseType() {
            return caseType;
        }

        public void setCaseType(String caseType) {
            this.caseType = caseType;
        }

        public String getIsHezu() {
            return isHezu;
        }

        public void setIsHezu(String isHezu) {
            this.isHezu = isHezu;
        }

        public String getToSend() {
            return toSend;
        }

        public void setToSend(String toSend) {
            this.toSend = toSend;
        }

        public String getConsultationNum() {
            return consultationNum;
        }

        public void setConsultationNum(String consultationNum) {
            this.consultationNum = consultationNum;
        }

        public String getRewardStatus() {
            return rewardStatus;
        }

        public void setRewardStatus(String rewardStatus) {
            this.rewardStatus = rewardStatus;
        }

        public String getDifferPerson() {
            return differPerson;
        }

        public void setDifferPerson(String differPerson) {
            this.differPerson = differPerson;
        }

        public String getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(String browseNum) {
            this.browseNum = browseNum;
        }

        public String getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(String houseArea) {
            this.houseArea = houseArea;
        }

        public String getInfoCreateTime() {
            return infoCreateTime;
        }

        public void setInfoCreateTime(String infoCreateTime) {
            this.infoCreateTime = infoCreateTime;
        }

        public boolean isHelp() {
            return help;
        }

        public void setHelp(boolean help) {
            this.help = help;
        }

        public String getInfoSubject() {
            return infoSubject;
        }

        public void setInfoSubject(String infoSubject) {
            this.infoSubject = infoSubject;
        }

        public String getWfStatus() {
            return wfStatus;
        }

        public void setWfStatus(String wfStatus) {
            this.wfStatus = wfStatus;
        }

        public boolean isExtend() {
            return extend;
        }

        public void setExtend(boolean extend) {
            this.extend = extend;
        }

        public String getHouseUseageCn() {
            return houseUseageCn;
        }

        public void setHouseUseageCn(String houseUseageCn) {
            this.houseUseageCn = houseUseageCn;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getVipCaseId() {
            return vipCaseId;
        }

        public void setVipCaseId(String vipCaseId) {
            this.vipCaseId = vipCaseId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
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

        public String getHouseWei() {
            return houseWei;
        }

        public void setHouseWei(String houseWei) {
            this.houseWei = houseWei;
        }

        public String getHouseUseage() {
            return houseUseage;
        }

        public void setHouseUseage(String houseUseage) {
            this.houseUseage = houseUseage;
        }

        public String getHouseTotalPrice() {
            return houseTotalPrice;
        }

        public void setHouseTotalPrice(String houseTotalPrice) {
            this.houseTotalPrice = houseTotalPrice;
        }

        public String getPriceUnitCn() {
            return priceUnitCn;
        }

        public void setPriceUnitCn(String priceUnitCn) {
            this.priceUnitCn = priceUnitCn;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public UnionHouseInfoVOModel getUnionHouseInfoVOModel() {
            return unionHouseInfoVOModel;
        }

        public void setUnionHouseInfoVOModel(UnionHouseInfoVOModel unionHouseInfoVOModel) {
            this.unionHouseInfoVOModel = unionHouseInfoVOModel;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getHouseFitmentCn() {
            return houseFitmentCn;
        }

        public void setHouseFitmentCn(String houseFitmentCn) {
            this.houseFitmentCn = houseFitmentCn;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getMasterRoomCn() {
            return masterRoomCn;
        }

        public void setMasterRoomCn(String masterRoomCn) {
            this.masterRoomCn = masterRoomCn;
        }

        public String getHouseFitment() {
            return houseFitment;
        }

        public void setHouseFitment(String houseFitment) {
            this.houseFitment = houseFitment;
        }

        public PropertyUserVOModel getPropertyUserVOModel() {
            return propertyUserVOModel;
        }

        public void setPropertyUserVOModel(PropertyUserVOModel propertyUserVOModel) {
            this.propertyUserVOModel = propertyUserVOModel;
        }

        public String getVipQueueId() {
            return vipQueueId;
        }

        public void setVipQueueId(String vipQueueId) {
            this.vipQueueId = vipQueueId;
        }

        public String getIsIntoYouYou() {
            return isIntoYouYou;
        }

        public void setIsIntoYouYou(String isIntoYouYou) {
            this.isIntoYouYou = isIntoYouYou;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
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

        /**
         * Base class of EntrustDetailListBean.EntrustUsersBean, which adds nothing, so everything
         * here, both setIsShield overloads included, is the whole state of that subclass too.
         */
        public static class EntrustUsersBean implements Serializable {
            private static final long serialVersionUID = 1L;

            /**
             * Another flag kept as a String; null, "" and any other text are all possible values,
             * since the setter stores whatever it gets.
             */
            private String isUpdateRedFlag;
            /**
             * rewardStatus also exists on ListBean and pushStatus on EntrustInfoModel; each copy
             * is set on its own.
             */
            private String rewardStatus;
            private String pushStatus;
            private String brokerUserPicUrl;
            /**
             * One id string per user; nothing here stops a ListBean's user list from holding two
             * users with the same brokerArchiveId.
             */
            private String brokerArchiveId;
            private String pushLogId;
            private String isVip;
            /**
             * caseType appears on entries, on users and on EntrustInfoModel as independent
             * Strings, so a user's value may differ from its entry's because nothing copies one to
             * the other.
             */
            private String caseType;
            private String brokerName;
            /**
             * A String, so any star count is parsed before use, and Integer.parseInt("4.5") throws
             * NumberFormatException.
             */
            private String starLevel;
            /**
             * integrity, isShield and isComplainting are the only booleans in this class; they
             * start false, while every other field starts null.
             */
            private boolean integrity;
            private String cancelStatus;
            private String entrustHouseNum;
            /**
             * A String here but a boolean on EntrustDetailListBean.Detabean, so copying between
             * the two needs an explicit conversion.
             */
            private String isEvaluate;
            private String cityId;
            /**
             * Times here are Strings in whatever format was set, so ordering them as text is
             * chronological only when every value uses the same fixed-width layout.
             */
            private String validTime;
            private String requireStatus;
            /**
             * Written by two overloads, one taking a boolean and one taking a String; a literal
             * null argument can only match the String one, which stores false.
             */
            private boolean isShield;
            /**
             * Same shape as isShield but with only a boolean setter, so a String flag has to be
             * converted by the caller before it is set.
             */
            private boolean isComplainting;
            private String shiftHouseTime;
            /**
             * fangkanTime and serviceTime are also declared on EntrustDetailListBean.ListBean;
             * this copy belongs to the user and that one to the house entry, and nothing keeps
             * them equal.
             */
            private String fangkanTime;
            private String serviceTime;
            private String pushLogTime;
            /**
             * Spelled the same as in EntrustInfoModel, and JavaBeans property tools derive the
             * name broberComitionRage from these accessors, so renaming it here alone makes the
             * two differ.
             */
            private String broberComitionRage;
            private String receivingNum;
            private String vipCaseId;
            private String brokerMobile;
            /**
             * recomInfoId also appears on Detabean; both are Strings, so comparing them uses
             * equals.
             */
            private String recomInfoId;
            private String vipQueueId;
            /**
             * isAppeal is text and complaintId an id string; both are null until set, and no code
             * here links them to isComplainting.
             */
            private String isAppeal;
            private String complaintId;

            public String getIsUpdateRedFlag() {
                return isUpdateRedFlag;
            }

            public void setIsUpdateRedFlag(String isUpdateRedFlag) {
                this.isUpdateRedFlag = isUpdateRedFlag;
            }

            public String getRewardStatus() {
                return rewardStatus;
            }

            public void setRewardStatus(String rewardStatus) {
                this.rewardStatus = rewardStatus;
            }

            public String getPushStatus() {
                return pushStatus;
            }

            public void setPushStatus(String pushStatus) {
                this.pushStatus = pushStatus;
            }

            public String getBrokerUserPicUrl() {
                return brokerUserPicUrl;
            }

            public void setBrokerUserPicUrl(String brokerUserPicUrl) {
                this.brokerUserPicUrl = brokerUserPicUrl;
            }

            public String getBrokerArchiveId() {
                return brokerArchiveId;
            }

            public void setBrokerArchiveId(String brokerArchiveId) {
                this.brokerArchiveId = brokerArchiveId;
            }

            public String getPushLogId() {
                return pushLogId;
            }

            public void setPushLogId(String pushLogId) {
                this.pushLogId = pushLogId;
            }

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getCaseType() {
                return caseType;
            }

            public void setCaseType(String caseType) {
                this.caseType = caseType;
            }

            public String getBrokerName() {
                return brokerName;
            }

            public void setBrokerName(String brokerName) {
                this.brokerName = brokerName;
            }

            public String getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(String starLevel) {
                this.starLevel = starLevel;
            }

            public boolean isIntegrity() {
                return integrity;
            }

            public void setIntegrity(boolean integrity) {
                this.integrity = integrity;
            }

            public String getCancelStatus() {
                return cancelStatus;
            }

            public void setCancelStatus(String cancelStatus) {
                this.cancelStatus = cancelStatus;
            }

            public String getEntrustHouseNum() {
                return entrustHouseNum;
            }

            public void setEntrustHouseNum(String entrustHouseNum) {
                this.entrustHouseNum = entrustHouseNum;
            }

            public String getIsEvaluate() {
                return isEvaluate;
            }

            public void setIsEvaluate(String isEvaluate) {
                this.isEvaluate = isEvaluate;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getValidTime() {
                return validTime;
            }

            public void setValidTime(String validTime) {
                this.validTime = validTime;
            }

            public String getRequireStatus() {
                return requireStatus;
            }

            public void setRequireStatus(String requireStatus) {
                this.requireStatus = requireStatus;
            }

            /**
             * Named getIsShield rather than isIsShield; it returns false both after an explicit
             * false and when the flag was never set.
             */
            public boolean getIsShield() {
                return isShield;
            }

            public void setIsShield(boolean isShield) {
                this.isShield = isShield;
            }

            /** The screens set the flag as the server's "1" / "0". */
            public void setIsShield(String isShield) {
                // Only the exact text "1" gives true: "1" gives true, while "0", " 1" with a
                // space, "true" and null all give false, and null raises no exception because
                // equals is called on the literal.
                this.isShield = "1".equals(isShield);
            }

            public boolean getIsComplainting() {
                return isComplainting;
            }

            public void setIsComplainting(boolean isComplainting) {
                this.isComplainting = isComplainting;
            }

            public String getShiftHouseTime() {
                return shiftHouseTime;
            }

            public void setShiftHouseTime(String shiftHouseTime) {
                this.shiftHouseTime = shiftHouseTime;
            }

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

            public String getPushLogTime() {
                return pushLogTime;
            }

            public void setPushLogTime(String pushLogTime) {
                this.pushLogTime = pushLogTime;
            }

            public String getBroberComitionRage() {
                return broberComitionRage;
            }

            public void setBroberComitionRage(String broberComitionRage) {
                this.broberComitionRage = broberComitionRage;
            }

            public String getReceivingNum() {
                return receivingNum;
            }

            public void setReceivingNum(String receivingNum) {
                this.receivingNum = receivingNum;
            }

            public String getVipCaseId() {
                return vipCaseId;
            }

            public void setVipCaseId(String vipCaseId) {
                this.vipCaseId = vipCaseId;
            }

            public String getBrokerMobile() {
                return brokerMobile;
            }

            public void setBrokerMobile(String brokerMobile) {
                this.brokerMobile = brokerMobile;
            }

            public String getRecomInfoId() {
                return recomInfoId;
            }

            public void setRecomInfoId(String recomInfoId) {
                this.recomInfoId = recomInfoId;
            }

            public String getVipQueueId() {
                return vipQueueId;
            }

            public void setVipQueueId(String vipQueueId) {
                this.vipQueueId = vipQueueId;
            }

            public String getIsAppeal() {
                return isAppeal;
            }

            public void setIsAppeal(String isAppeal) {
                this.isAppeal = isAppeal;
            }

            public String getComplaintId() {
                return complaintId;
            }

            public void setComplaintId(String complaintId) {
                this.complaintId = complaintId;
            }
        }
    }
}
