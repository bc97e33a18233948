/*
 * Holds share parameters that Gson reads from JSON under the keys shareType, shareImage, shareUrl,
 * shareAPPId and shareAPPPath. Each value is kept as an unparsed string, and a missing key leaves
 * its field null. The annotations match the field names exactly, so they matter only if a field is
 * renamed. As a Serializable, the object can be passed intact between components.
 */
package com.taldetor.jzhf.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareWXMiniMode implements Serializable{

    @SerializedName("shareType")
    private String shareType;
    @SerializedName("shareImage")
    private String shareImage;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("shareAPPId")
    private String shareAPPId;
    @SerializedName("shareAPPPath")
    private String shareAPPPath;

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareAPPId() {
        return shareAPPId;
    }

    public void setShareAPPId(String shareAPPId) {
        this.shareAPPId = shareAPPId;
    }

    public String getShareAPPPath() {
        return shareAPPPath;
    }

    public void setShareAPPPath(String shareAPPPath) {
        this.shareAPPPath = shareAPPPath;
    }
}
