/*
 * Holds seven server settings as plain strings, filled either field by field through setters or
 * all at once through the seven-argument constructor.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

/**
 * 服务器地址配置，存于表 API_MODEL
 */
public class ApiModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String php_url_other;
    private String php_url_biz;
    private String java_server_url;
    private String php_cookie;
    /**
     * A String, not a boolean; any on/off reading of it is left to the caller.
     */
    private String oneapmOpen;
    private String crm_web;
    private String newbuild_web;

    /**
     * Leaves every field null; values are then filled in through setters.
     */
    public ApiModel() {
    }

    /**
     * All seven parameters are Strings, so a caller that swaps two positions still compiles and
     * stores a value in the wrong field. The order is php_url_other, php_url_biz, java_server_url,
     * php_cookie, oneapmOpen, crm_web, newbuild_web.
     */
    public ApiModel(String php_url_other, String php_url_biz, String java_server_url, String php_cookie, String oneapmOpen, String crm_web, String newbuild_web) {
        this.php_url_other = php_url_other;
        this.php_url_biz = php_url_biz;
        this.java_server_url = java_server_url;
        this.php_cookie = php_cookie;
        this.oneapmOpen = oneapmOpen;
        this.crm_web = crm_web;
        this.newbuild_web = newbuild_web;
    }

    public String getPhp_url_other() {
        return php_url_other;
    }

    public void setPhp_url_other(String php_url_other) {
        this.php_url_other = php_url_other;
    }

    public String getPhp_url_biz() {
        return php_url_biz;
    }

    public void setPhp_url_biz(String php_url_biz) {
        this.php_url_biz = php_url_biz;
    }

    public String getJava_server_url() {
        return java_server_url;
    }

    public void setJava_server_url(String java_server_url) {
        this.java_server_url = java_server_url;
    }

    public String getPhp_cookie() {
        return php_cookie;
    }

    public void setPhp_cookie(String php_cookie) {
        this.php_cookie = php_cookie;
    }

    public String getOneapmOpen() {
        return oneapmOpen;
    }

    public void setOneapmOpen(String oneapmOpen) {
        this.oneapmOpen = oneapmOpen;
    }

    public String getCrm_web() {
        return crm_web;
    }

    public void setCrm_web(String crm_web) {
        this.crm_web = crm_web;
    }

    public String getNewbuild_web() {
        return newbuild_web;
    }

    public void setNewbuild_web(String newbuild_web) {
        this.newbuild_web = newbuild_web;
    }
}
