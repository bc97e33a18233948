/*
 * Carries a broker's store authentication profile, made of fifteen string fields and two string
 * lists, across Android component or process boundaries through Parcelable. writeToParcel flattens
 * the fields in a fixed sequence. The Parcel constructor, reached through CREATOR, reads them back
 * in that same sequence, so the two methods must always change together. Outside parceling, the
 * setters store the given values and references as they are, and the getters return them.
 */
package com.taldetor.jzhf.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreAuthenticationModel implements Parcelable {

    /**
     * Android looks up this static field to rebuild instances, and it delegates to the protected
     * Parcel constructor. newArray only allocates an empty array of the requested size.
     */
    public static final Creator<StoreAuthenticationModel> CREATOR = new Creator<StoreAuthenticationModel>() {
        @Override
        public StoreAuthenticationModel createFromParcel(Parcel in) {
            return new StoreAuthenticationModel(in);
        }

        @Override
        public StoreAuthenticationModel[] newArray(int size) {
            return new StoreAuthenticationModel[size];
        }
    };

    private String brokerArchiveId;
    private String brokerCityId;
    private String brokerMobile;
    private String brokerName;
    private String brokerUserPicUrl;
    private String compCname;
    private String deptName;
    private String isComplainting;
    private String professionSub;
    private String propertyAuthentication;
    private String propertyFlag;
    private String receivingNum;
    private String serviceZone;
    private String serviceZoneIds;
    private String starLevel;

    /**
     * Paired with serviceRegNames; nothing in this class checks that the two lists have the same
     * length.
     */
    private List<String> serviceReg;//服务区域
    private List<String> serviceRegNames;//服务区域名称

    /**
     * Reads values strictly in the order writeToParcel wrote them, because a Parcel carries no
     * field names. Adding, removing or reordering a field on only one side shifts every later
     * value into the wrong field. For example, swapping the first two reads would put the city id
     * into brokerArchiveId.
     */
    protected StoreAuthenticationModel(Parcel in) {
        brokerArchiveId = in.readString();
        brokerCityId = in.readString();
        brokerMobile = in.readString();
        brokerName = in.readString();
        brokerUserPicUrl = in.readString();
        compCname = in.readString();
        deptName = in.readString();
        isComplainting = in.readString();
        professionSub = in.readString();
        propertyAuthentication = in.readString();
        propertyFlag = in.readString();
        receivingNum = in.readString();
        serviceZone = in.readString();
        serviceZoneIds = in.readString();
        starLevel = in.readString();
        // createStringArrayList builds a fresh ArrayList, or returns null when a null list was
        // written, so a null serviceReg comes back as null after the round trip.
        serviceReg = in.createStringArrayList();
        serviceRegNames = in.createStringArrayList();
    }

    /**
     * Writes the fifteen strings first and the two lists last. writeString and writeStringList
     * both accept null, and the matching reads restore it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brokerArchiveId);
        dest.writeString(brokerCityId);
        dest.writeString(brokerMobile);
        dest.writeString(brokerName);
        dest.writeString(brokerUserPicUrl);
        dest.writeString(compCname);
        dest.writeString(deptName);
        dest.writeString(isComplainting);
        dest.writeString(professionSub);
        dest.writeString(propertyAuthentication);
        dest.writeString(propertyFlag);
        dest.writeString(receivingNum);
        dest.writeString(serviceZone);
        dest.writeString(serviceZoneIds);
        dest.writeString(starLevel);
        dest.writeStringList(serviceReg);
        dest.writeStringList(serviceRegNames);
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public String getBrokerArchiveId() {
        return brokerArchiveId;
    }

    public void setBrokerArchiveId(String brokerArchiveId) {
        this.brokerArchiveId = brokerArchiveId;
    }

    public String getBrokerCityId() {
        return brokerCityId;
    }

    public void setBrokerCityId(String brokerCityId) {
        this.brokerCityId = brokerCityId;
    }

    public String getBrokerMobile() {
        return brokerMobile;
    }

    public void setBrokerMobile(String brokerMobile) {
        this.brokerMobile = brokerMobile;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getBrokerUserPicUrl() {
        return brokerUserPicUrl;
    }

    public void setBrokerUserPicUrl(String brokerUserPicUrl) {
        this.brokerUserPicUrl = brokerUserPicUrl;
    }

    public String getCompCname() {
        return compCname;
    }

    public void setCompCname(String compCname) {
        this.compCname = compCname;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getIsComplainting() {
        return isComplainting;
    }

    public void setIsComplainting(String isComplainting) {
        this.isComplainting = isComplainting;
    }

    public String getProfessionSub() {
        return professionSub;
    }

    public void setProfessionSub(String professionSub) {
        this.professionSub = professionSub;
    }

    public String getPropertyAuthentication() {
        return propertyAuthentication;
    }

    public void setPropertyAuthentication(String propertyAuthentication) {
        this.propertyAuthentication = propertyAuthentication;
    }

    public String getPropertyFlag() {
        return propertyFlag;
    }

    public void setPropertyFlag(String propertyFlag) {
        this.propertyFlag = propertyFlag;
    }

    public String getReceivingNum() {
        return receivingNum;
    }

    public void setReceivingNum(String receivingNum) {
        this.receivingNum = receivingNum;
    }

    public String getServiceZone() {
        return serviceZone;
    }

    public void setServiceZone(String serviceZone) {
        this.serviceZone = serviceZone;
    }

    public String getServiceZoneIds() {
        return serviceZoneIds;
    }

    public void setServiceZoneIds(String serviceZoneIds) {
        this.serviceZoneIds = serviceZoneIds;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public List<String> getServiceReg() {
        return serviceReg;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through getServiceReg and are what gets parceled.
     */
    public void setServiceReg(List<String> serviceReg) {
        this.serviceReg = serviceReg;
    }

    public List<String> getServiceRegNames() {
        return serviceRegNames;
    }

    public void setServiceRegNames(List<String> serviceRegNames) {
        this.serviceRegNames = serviceRegNames;
    }
}
