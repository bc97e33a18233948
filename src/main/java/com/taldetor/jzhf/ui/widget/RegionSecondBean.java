/*
 * Second level of the region choice: a display name with one upload key and value pair, plus a
 * list of third-level entries that applies when isNext is true.
 */
package com.taldetor.jzhf.ui.widget;

import java.util.List;

public class RegionSecondBean {

    private String name;          //名字
    private String uploadKey;     //上传Key
    private String uploadValue;   //上传Value
    private boolean isNext;       //是否有下一步
    private List<RegionThirdBean> regionThirdBeanList;  //第三步集合数据

    /**
     * Leaf form: isNext is false and regionThirdBeanList stays null, so callers should check
     * isNext before reading the list.
     */
    public RegionSecondBean(String name, String uploadKey, String uploadValue) {
        this.name = name;
        this.uploadKey = uploadKey;
        this.uploadValue = uploadValue;
        this.isNext = false;
    }

    /**
     * The last argument becomes regionThirdBeanList. isNext is taken as given and is not derived
     * from whether that list is null or empty.
     */
    public RegionSecondBean(String name, String uploadKey, String uploadValue, boolean isNext, List<RegionThirdBean> mRegionSecondBeanList) {
        this.name = name;
        this.uploadKey = uploadKey;
        this.uploadValue = uploadValue;
        this.isNext = isNext;
        regionThirdBeanList = mRegionSecondBeanList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }

    public String getUploadValue() {
        return uploadValue;
    }

    public void setUploadValue(String uploadValue) {
        this.uploadValue = uploadValue;
    }

    public boolean isNext() {
        return isNext;
    }

    public void setNext(boolean next) {
        isNext = next;
    }

    public List<RegionThirdBean> getRegionThirdBeanList() {
        return regionThirdBeanList;
    }

    public void setRegionThirdBeanList(List<RegionThirdBean> regionThirdBeanList) {
        this.regionThirdBeanList = regionThirdBeanList;
    }
}
