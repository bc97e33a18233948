/*
 * Stores one search-history entry: a name, an optional sub-name, a build id, region text, a search
 * type and an optional Long id. Overloaded constructors set progressively more of these fields.
 * Fields a constructor does not take stay null, and id stays null unless the six-argument
 * constructor or setId supplies it. The class is Serializable with a fixed version id.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

/**
 * 搜索历史表
 */
public class SearchHistoryModel implements Serializable {
    /**
     * Fixed so that serialized instances remain readable after compatible class changes. Changing
     * this value makes data serialized earlier fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -61315508705740738L;// 序列化版本标识

    private Long id;
    private String name;// 楼盘名称或地铁线路名称
    private String subName;
    private String buildID;
    private String searchType;//搜索类型
    private String buildRegion;//楼盘经纬度

    public SearchHistoryModel() {
        super();
    }

    public SearchHistoryModel(String name, String searchType) {
        this.name = name;
        this.searchType = searchType;
    }

    public SearchHistoryModel(String buildId, String name, String searchType) {
        this.buildID = buildId;
        this.name = name;
        this.searchType = searchType;
    }

    public SearchHistoryModel(String buildId, String name, String subname, String searchType) {
        this.buildID = buildId;
        this.name = name;
        this.subName = subname;
        this.searchType = searchType;
    }

    /**
     * All arguments are Strings, so positions must be matched carefully. Here buildId comes first
     * and buildRegion comes before searchType.
     */
    public SearchHistoryModel(String buildId, String name, String subname, String buildRegion, String searchType) {
        this.buildID = buildId;
        this.name = name;
        this.subName = subname;
        this.searchType = searchType;
        this.buildRegion = buildRegion;
    }

    /**
     * Unlike the shorter constructors, buildId is the fifth argument here, placed after
     * buildRegion, so swapped arguments compile without error.
     */
    public SearchHistoryModel(Long id, String name, String subname, String buildRegion, String buildId, String searchType) {
        this.id = id;
        this.name = name;
        this.subName = subname;
        this.searchType = searchType;
        this.buildRegion = buildRegion;
        this.buildID = buildId;
    }


    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBuildID() {
        return buildID;
    }

    public void setBuildID(String buildID) {
        this.buildID = buildID;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getBuildRegion() {
        return buildRegion;
    }

    public void setBuildRegion(String buildRegion) {
        this.buildRegion = buildRegion;
    }

}
