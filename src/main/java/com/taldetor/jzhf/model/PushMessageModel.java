/*
 * Holds one push message as six String fields, with getters and setters that store and return
 * values unchanged. It has a no-argument constructor and a full constructor. The fixed
 * serialVersionUID lets instances go through Java serialization, and adding or removing fields
 * keeps that version number.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

/**
 * 推送消息，存于表 PUSH_MESSAGE_MODEL
 */
public class PushMessageModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String pushLogId;
    private String messageType;
    /**
     * isShow is kept as text, not a boolean, so callers compare its string value; null means it
     * was never set.
     */
    private String isShow;
    private String messageDesc;
    private String intentionMoney;
    private String title;

    public PushMessageModel() {
    }

    /**
     * All six parameters are Strings taken by position in field order, so swapped arguments
     * compile without error; the no-argument constructor leaves every field null.
     */
    public PushMessageModel(String pushLogId, String messageType, String isShow, String messageDesc, String intentionMoney, String title) {
        this.pushLogId = pushLogId;
        this.messageType = messageType;
        this.isShow = isShow;
        this.messageDesc = messageDesc;
        this.intentionMoney = intentionMoney;
        this.title = title;
    }

    public String getPushLogId() {
        return pushLogId;
    }

    public void setPushLogId(String pushLogId) {
        this.pushLogId = pushLogId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    public String getIntentionMoney() {
        return intentionMoney;
    }

    public void setIntentionMoney(String intentionMoney) {
        this.intentionMoney = intentionMoney;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
