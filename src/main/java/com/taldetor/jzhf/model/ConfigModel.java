/*
 * Serializable bean with a boxed Long id and a list of ConfigIdModel entries.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

/**
 * 用户行为统计配置，存于表 CONFIG_MODEL（list 只在接口数据里）
 */
public class ConfigModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private List<ConfigIdModel> list;

    public ConfigModel() {
    }

    /**
     * Sets only the id and leaves list null; the id itself may still be null since the field is a
     * Long.
     */
    public ConfigModel(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<ConfigIdModel> getList() {
        return list;
    }

    public void setList(List<ConfigIdModel> list) {
        this.list = list;
    }
}
