/*
 * Holds the settings of one share action as String fields plus an int shareType, with accessors
 * that store and return values unchanged.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class ShareInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * isPicShare and needDelPic are String flags rather than booleans, so a caller's test depends
     * on the exact text stored, and null means unset.
     */
    private String isPicShare;
    private String shareWay;
    /**
     * shareImage is stored as given; nothing here checks it for null or empty text.
     */
    private String shareImage;
    private String needDelPic;
    /**
     * shareType is a primitive int, so an unset model reads 0, which cannot be told apart from a
     * value deliberately set to 0.
     */
    private int shareType;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    /**
     * shareAppPath and shareAppId are independent fields; setting one leaves the other null unless
     * it is set too.
     */
    private String shareAppPath;
    private String shareAppId;

    public String getIsPicShare() {
        return isPicShare;
    }

    public void setIsPicShare(String isPicShare) {
        this.isPicShare = isPicShare;
    }

    public String getShareWay() {
        return shareWay;
    }

    public void setShareWay(String shareWay) {
        this.shareWay = shareWay;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getNeedDelPic() {
        return needDelPic;
    }

    public void setNeedDelPic(String needDelPic) {
        this.needDelPic = needDelPic;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareAppPath() {
        return shareAppPath;
    }

    public void setShareAppPath(String shareAppPath) {
        this.shareAppPath = shareAppPath;
    }

    public String getShareAppId() {
        return shareAppId;
    }

    public void setShareAppId(String shareAppId) {
        this.shareAppId = shareAppId;
    }
}
