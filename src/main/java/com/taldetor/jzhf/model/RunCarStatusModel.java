/*
 * Carries a driver and trip status snapshot that Gson fills from JSON. Each field's JSON key comes
 * from its @SerializedName annotation, not from its Java name. Because the class is Serializable,
 * an instance can be passed whole between Android components. The reservation flag is stored as
 * the raw string from the JSON "type" key and is exposed two ways: as that string, and as a
 * boolean that is true only for exactly "1".
 */
package com.taldetor.jzhf.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RunCarStatusModel implements Serializable{

    @SerializedName("driverCarType")
    private String driverCarType;
    @SerializedName("driverName")
    private String driverName;
    @SerializedName("driverCard")
    private String driverCard;
    @SerializedName("driverAvatar")
    private String driverAvatar;
    @SerializedName("driverLevel")
    private float driverLevel;
    @SerializedName("driverOrderCount")
    private int driverOrderCount;
    @SerializedName("driverPhone")
    private String driverPhone;

    @SerializedName("tipInfo")
    private String tipInfo;
    @SerializedName("difTime")
    private String difTime;
    @SerializedName("duration")
    private int duration;
    @SerializedName("dist")
    private int dist;
    /**
     * The JSON key uses an underscore, slow_time, while the field is camel case, so the annotation
     * is what lets Gson bind it.
     */
    @SerializedName("slow_time")
    private int slowTime;
    /**
     * Bound from the JSON key subStatus, not runCarStatus. If the annotation value no longer
     * matches the JSON, the field stays at its default of 0 after parsing.
     */
    @SerializedName("subStatus")
    private int runCarStatus;
    /**
     * Bound from the JSON key type; it holds the raw string that isReservation interprets.
     */
    @SerializedName("type")
    private String reservation;
    @SerializedName("dlat")
    private double dlat;
    @SerializedName("dlng")
    private double dlng;//司机经纬度

    /**
     * True only when the raw value is exactly "1"; null, "0", "2" and " 1" all give false. Calling
     * equals on the literal keeps a null field from throwing.
     */
    public boolean isReservation() {
        return "1".equals(reservation);
    }

    /**
     * Writes back "1" or "0" so that isReservation returns the same boolean. The String overload
     * of setReservation skips this and can store any text.
     */
    public void setReservation(boolean reservation) {
        this.reservation = reservation?"1":"0";
    }

    public String getDriverCarType() {
        return driverCarType;
    }

    public void setDriverCarType(String driverCarType) {
        this.driverCarType = driverCarType;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverCard() {
        return driverCard;
    }

    public void setDriverCard(String driverCard) {
        this.driverCard = driverCard;
    }

    public String getDriverAvatar() {
        return driverAvatar;
    }

    public void setDriverAvatar(String driverAvatar) {
        this.driverAvatar = driverAvatar;
    }

    public float getDriverLevel() {
        return driverLevel;
    }

    public void setDriverLevel(float driverLevel) {
        this.driverLevel = driverLevel;
    }

    public int getDriverOrderCount() {
        return driverOrderCount;
    }

    public void setDriverOrderCount(int driverOrderCount) {
        this.driverOrderCount = driverOrderCount;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getTipInfo() {
        return tipInfo;
    }

    public void setTipInfo(String tipInfo) {
        this.tipInfo = tipInfo;
    }

    public String getDifTime() {
        return difTime;
    }

    public void setDifTime(String difTime) {
        this.difTime = difTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDist() {
        return dist;
    }

    public void setDist(int dist) {
        this.dist = dist;
    }

    public int getSlowTime() {
        return slowTime;
    }

    public void setSlowTime(int slowTime) {
        this.slowTime = slowTime;
    }

    public int getRunCarStatus() {
        return runCarStatus;
    }

    public void setRunCarStatus(int runCarStatus) {
        this.runCarStatus = runCarStatus;
    }

    public String getReservation() {
        return reservation;
    }

    public void setReservation(String reservation) {
        this.reservation = reservation;
    }

    public double getDlat() {
        return dlat;
    }

    public void setDlat(double dlat) {
        this.dlat = dlat;
    }

    public double getDlng() {
        return dlng;
    }

    public void setDlng(double dlng) {
        this.dlng = dlng;
    }
}
