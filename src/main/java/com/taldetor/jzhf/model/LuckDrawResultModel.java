/*
 * Serializable holder of four string values, with no behavior beyond getters and setters.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class LuckDrawResultModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    /**
     * remainTimes and num are strings, not numbers. Any arithmetic needs a parse by the caller,
     * which must handle null and non-numeric text.
     */
    private String remainTimes;
    private String type;
    private String num;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(String remainTimes) {
        this.remainTimes = remainTimes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
