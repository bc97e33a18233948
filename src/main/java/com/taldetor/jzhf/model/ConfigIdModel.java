/*
 * Pairs a string id with a class name in a serializable bean; ConfigModel holds a list of these.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

/**
 * 统计配置的id，存于表 CONFIG_ID_MODEL
 */
public class ConfigIdModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String className;

    public ConfigIdModel() {
    }

    /**
     * Sets both fields; the no-arg form leaves both null.
     */
    public ConfigIdModel(String id, String className) {
        this.id = id;
        this.className = className;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
