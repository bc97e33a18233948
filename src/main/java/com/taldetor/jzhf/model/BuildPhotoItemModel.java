/*
 * Flattens grouped estate photos into rows. Each row has a type and text and a list of photo
 * addresses from BuildPhotoModel. A row can also carry a full PhotoBean list with a start index,
 * an end index and a total count.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘相册的一行：type 0 为分类名称行，1 为该分类的图片行
 */
public class BuildPhotoItemModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Any int is accepted; only the values in the class comment have a stated meaning, and nothing
     * rejects others.
     */
    private int type;
    private String text;
    private List<BuildPhotoModel.BuildPhotoListBean.PhotoAddressListBean> list;
    /**
     * An ArrayList of PhotoBean rather than the address list in list, so it holds caption and URL
     * pairs; since the reference is stored as given, several rows may share one instance.
     */
    private ArrayList<PhotoBean> totalList;
    private int startIndex;
    private int endIndex;
    private int totalCount;

    /**
     * Short form: totalList stays null and startIndex, endIndex and totalCount stay 0, so readers
     * of those fields must allow for rows built this way.
     */
    public BuildPhotoItemModel(int type, String text, List<BuildPhotoModel.BuildPhotoListBean.PhotoAddressListBean> list) {
        this.type = type;
        this.text = text;
        this.list = list;
    }

    /**
     * Stores every argument as given. No check ties startIndex or endIndex to totalList's size or
     * to totalCount, so a caller passing 0, 5 and 12 has those numbers stored unchanged.
     */
    public BuildPhotoItemModel(int type, String text, List<BuildPhotoModel.BuildPhotoListBean.PhotoAddressListBean> list, ArrayList<PhotoBean> totalList, int startIndex, int endIndex, int totalCount) {
        this.type = type;
        this.text = text;
        this.list = list;
        this.totalList = totalList;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.totalCount = totalCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<BuildPhotoModel.BuildPhotoListBean.PhotoAddressListBean> getList() {
        return list;
    }

    public void setList(List<BuildPhotoModel.BuildPhotoListBean.PhotoAddressListBean> list) {
        this.list = list;
    }

    public ArrayList<PhotoBean> getTotalList() {
        return totalList;
    }

    public void setTotalList(ArrayList<PhotoBean> totalList) {
        this.totalList = totalList;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Static nested caption and URL pair, the element type of totalList.
     */
    public static class PhotoBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String photoText;
        private String photoUrl;

        public String getPhotoText() {
            return photoText;
        }

        public void setPhotoText(String photoText) {
            this.photoText = photoText;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }
}
