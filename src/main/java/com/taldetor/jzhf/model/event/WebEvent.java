/*
 * Declares no fields itself and groups nested web events. LoadUrl keeps one URL string, set by its
 * constructor and exposed through a getter with no setter.
 */
package com.taldetor.jzhf.model.event;

import java.io.Serializable;

/**
 * 网页相关的事件
 */
public class WebEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 让网页加载一个地址或执行一段脚本
     */
    public static class LoadUrl implements Serializable {
        private static final long serialVersionUID = 1L;

        private String url;

        public LoadUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
