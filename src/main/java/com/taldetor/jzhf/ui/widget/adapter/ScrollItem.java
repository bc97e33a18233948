/*
 * Holds one gallery entry, which is either an image path or an icon resource id. A path can be
 * flagged by isNetPic as a network picture and can carry an optional photo id. isPath picks which
 * kind the entry is, and getPath returns the matching value as an Object so it can be passed
 * straight to an image loader.
 */
package com.taldetor.jzhf.ui.widget.adapter;

public class ScrollItem {
    //icon
    Integer icon;

    //true: 使用图片地址  false：使用icon
    boolean isPath;

    //是否是网络图片
    boolean isNetPic = false;

    //图片地址
    String path;

    //照片ID
    String photoId;

    public String getPhotoId() {
        return photoId;
    }

    public boolean isNetPic() {
        return isNetPic;
    }

    public boolean isPath() {
        return isPath;
    }

    public Object getPath() {
        return isPath? path: icon;
    }

    public ScrollItem(String path){
        this.isPath= true;
        this.isNetPic = false;
        this.path= path;
    }

    public ScrollItem(String path, boolean isNetPic, String photoId){
        this.isPath= true;
        this.isNetPic = isNetPic;
        this.photoId = photoId;
        this.path= path;
    }

    /**
     * Leaves isPath false, so getPath returns the icon.
     */
    public ScrollItem(Integer icon){
        this.icon= icon;
    }

    public void setNetPic(boolean netPic) {
        isNetPic = netPic;
    }

    public void setPath(boolean path) {
        isPath = path;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

}
