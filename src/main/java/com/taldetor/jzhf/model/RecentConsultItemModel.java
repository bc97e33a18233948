/*
 * Describes one entry of a recent-consult list as five Strings: an imId, a user name, content
 * text, a headUrl and a date. RecentConsultModel holds these entries in a list.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class RecentConsultItemModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String imId;
    private String userName;
    private String content;
    private String headUrl;
    /**
     * date is plain text; nothing here parses or checks its format, so ordering by it compares
     * strings.
     */
    private String date;

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
