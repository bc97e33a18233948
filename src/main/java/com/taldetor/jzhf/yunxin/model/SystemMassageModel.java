/*
 * Holds one system message, delivered inside SystemMassageResult by the message list request. It
 * has a title, plain text, an HTML form of the text, a creation time, a read flag, the wfType and
 * wfId values, pushLogId and showDetail. Every field except isTimeout is a String, so values such
 * as the time or the read flag stay as text, and it is up to callers to interpret them.
 */
package com.taldetor.jzhf.yunxin.model;

import java.io.Serializable;

public class SystemMassageModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String showDetail;
    private String wfType;
    private String pushLogId;
    private String wfId;
    /**
     * The read state is text, not a boolean, so any check on it has to compare strings.
     */
    private String readFlag;
    private String title;
    /**
     * The creation time is kept as the text the server sent; nothing here turns it into a date.
     */
    private String createTime;
    private String contextHtml;
    /**
     * The only field that is not a String; it stays false unless a value is set.
     */
    private boolean isTimeout;
    private String context;

    public String getShowDetail() {
        return showDetail;
    }

    public void setShowDetail(String showDetail) {
        this.showDetail = showDetail;
    }

    public String getWfType() {
        return wfType;
    }

    public void setWfType(String wfType) {
        this.wfType = wfType;
    }

    public String getPushLogId() {
        return pushLogId;
    }

    public void setPushLogId(String pushLogId) {
        this.pushLogId = pushLogId;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContextHtml() {
        return contextHtml;
    }

    public void setContextHtml(String contextHtml) {
        this.contextHtml = contextHtml;
    }

    public boolean getIsTimeout() {
        return isTimeout;
    }

    public void setIsTimeout(boolean isTimeout) {
        this.isTimeout = isTimeout;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
