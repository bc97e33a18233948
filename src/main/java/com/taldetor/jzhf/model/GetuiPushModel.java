/*
 * Holds one int and twelve strings in a serializable bean with plain accessors. No field is
 * derived from another, and nothing is checked on set. Values such as the date and intentionMoney
 * are stored as text, so callers format, parse and compare them themselves.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class GetuiPushModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * groupId is the only primitive field, so it reads 0 when never set, while every other field
     * reads null.
     */
    private int groupId;
    /**
     * Kept as a String, so ordering by it is lexical: "9" sorts after "10" unless the text has a
     * fixed width.
     */
    private String date;
    private String detailContent;
    /**
     * Switching on it with a String switch throws NullPointerException when it is unset, so check
     * for null first.
     */
    private String msgType;
    private String pushLogId;
    private String detailTitle;
    private String intentionMoney;
    private String fromArchiveId;
    private String recomInfoId;
    private String headerUrl;
    private String vipCaseId;
    private String showDetail;
    /**
     * Stored exactly as given; nothing here checks that it parses as a URI.
     */
    private String url;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDetailContent() {
        return detailContent;
    }

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getPushLogId() {
        return pushLogId;
    }

    public void setPushLogId(String pushLogId) {
        this.pushLogId = pushLogId;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public String getIntentionMoney() {
        return intentionMoney;
    }

    public void setIntentionMoney(String intentionMoney) {
        this.intentionMoney = intentionMoney;
    }

    public String getFromArchiveId() {
        return fromArchiveId;
    }

    public void setFromArchiveId(String fromArchiveId) {
        this.fromArchiveId = fromArchiveId;
    }

    public String getRecomInfoId() {
        return recomInfoId;
    }

    public void setRecomInfoId(String recomInfoId) {
        this.recomInfoId = recomInfoId;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getVipCaseId() {
        return vipCaseId;
    }

    public void setVipCaseId(String vipCaseId) {
        this.vipCaseId = vipCaseId;
    }

    public String getShowDetail() {
        return showDetail;
    }

    public void setShowDetail(String showDetail) {
        this.showDetail = showDetail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
