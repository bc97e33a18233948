/*
 * Third level of the region choice: a display name with one or two upload key and value pairs, and
 * hasTwoUploadValue tells which of the two forms is present.
 */
package com.taldetor.jzhf.ui.widget;

public class RegionThirdBean {

    private String name;          //名字
    private String uploadKey1;     //上传Key
    private String uploadKey2;     //上传Key
    private String uploadValue1;   //上传Value
    private String uploadValue2;   //上传Value
    private boolean hasTwoUploadValue;       //是否有两个上传值

    /**
     * Single pair: it goes into uploadKey1 and uploadValue1, the second key and value stay null,
     * and hasTwoUploadValue is false.
     */
    public RegionThirdBean(String name, String uploadKey, String uploadValue) {
        this.name = name;
        this.uploadKey1 = uploadKey;
        this.uploadValue1 = uploadValue;
        this.hasTwoUploadValue = false;
    }

    /**
     * Both keys come first and then both values, so uploadKey1 pairs with the fourth argument and
     * uploadKey2 with the fifth. hasTwoUploadValue becomes true even when the second pair is null.
     */
    public RegionThirdBean(String name, String uploadKey1, String uploadKey2, String uploadValue1, String uploadValue2) {
        this.name = name;
        this.uploadKey1 = uploadKey1;
        this.uploadKey2 = uploadKey2;
        this.uploadValue1 = uploadValue1;
        this.uploadValue2 = uploadValue2;
        this.hasTwoUploadValue = true;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    
    public String getUploadKey1() {
        return uploadKey1;
    }

    public void setUploadKey1(String uploadKey1) {
        this.uploadKey1 = uploadKey1;
    }

    public String getUploadKey2() {
        return uploadKey2;
    }

    public void setUploadKey2(String uploadKey2) {
        this.uploadKey2 = uploadKey2;
    }

    public String getUploadValue1() {
        return uploadValue1;
    }

    public void setUploadValue1(String uploadValue1) {
        this.uploadValue1 = uploadValue1;
    }

    public String getUploadValue2() {
        return uploadValue2;
    }

    public void setUploadValue2(String uploadValue2) {
        this.uploadValue2 = uploadValue2;
    }

    public boolean isHasTwoUploadValue() {
        return hasTwoUploadValue;
    }

    /**
     * Only the flag changes here, and the second key and value are left as they are.
     */
    public void setHasTwoUploadValue(boolean hasTwoUploadValue) {
        this.hasTwoUploadValue = hasTwoUploadValue;
    }
}
