/*
 * Records one log entry made of a URL, a class name and two long times, each stored exactly as its
 * setter receives it.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class ActionLogModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both times are 0 until set; nothing here computes a span from them or checks that
     * destroyTime comes after startTime.
     */
    private long startTime;
    private String url;
    private long destroyTime;
    private String className;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDestroyTime() {
        return destroyTime;
    }

    public void setDestroyTime(long destroyTime) {
        this.destroyTime = destroyTime;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
