package com.taldetor.jzhf.model;

/**
 * 搜索框的匹配楼盘数据model
 */
public abstract class SearchModel {
    /**
     * 获取名称
     */
    public abstract String getName();

    /**
     * 获取描述
     */
    public abstract String getSubName();

    /**
     * 获取楼盘ID
     */
    public abstract String getBuildId();
}
