/*
 * Holds a set of toolbar settings, made of four text fields and four boolean flags, each read and
 * written through its own accessor with no checks between them. The flags start false, so an
 * instance with nothing set reports every flag as off.
 */
package com.taldetor.jzhf.jsdata;

import java.io.Serializable;

public class ToolbarCallBack implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private String title;
    private String url;
    private String back;
    /**
     * The four flags are independent: setting one true does not clear another, so code that reads
     * them must decide what to do when several are true.
     */
    private boolean close;
    private boolean goBack;
    private boolean navigationToUrl;
    private boolean invokeInterface;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public boolean isGoBack() {
        return goBack;
    }

    public void setGoBack(boolean goBack) {
        this.goBack = goBack;
    }

    public boolean isNavigationToUrl() {
        return navigationToUrl;
    }

    public void setNavigationToUrl(boolean navigationToUrl) {
        this.navigationToUrl = navigationToUrl;
    }

    public boolean isInvokeInterface() {
        return invokeInterface;
    }

    public void setInvokeInterface(boolean invokeInterface) {
        this.invokeInterface = invokeInterface;
    }
}
