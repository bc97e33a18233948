/*
 * Describes a shared location (place title, subtitle, longitude, latitude and an image URL) on top
 * of the SDK's FileAttachment fields (path, md5, url, size). The JSON constructor fills every
 * field through load, and toJson writes them back out and hands the map to
 * CustomAttachParser.packData with type code 105. On the way out, path appears only when the
 * message is not being sent, md5 only when it is non-empty, and the remaining keys always appear.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

public class LocationAttchment  extends FileAttachment {

    /**
     * The first four keys hold the inherited file fields; the others hold the location fields,
     * with key names written in camel case.
     */
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_PATH = "path";
    private static final String KEY_SIZE = "size";
    private static final String locationAddTitle = "locationAddTitle";

    private static final String locationAddSubTitle = "locationAddSubTitle";
    private static final String locationLongitude = "locationLongitude";

    private static final String LOCATIONIMAGEURL = "locationImageUrl";

    private static final String locationLatitude = "locationLatitude";



    // 自定义的附件类，保存从服务器获取的url和md5
    private String imgUrl;
    private String subTilte;
    private String addTitle;
    private double longitude;
    private double latitude;


    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSubTilte() {
        return subTilte;
    }

    public void setSubTilte(String subTilte) {
        this.subTilte = subTilte;
    }

    public void setAddTitle(String addTitle) {
        this.addTitle = addTitle;
    }

    public String getAddTitle() {
        return addTitle;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Leaves strings null and both coordinates at 0.0 until the setters are called.
     */
    public LocationAttchment() {
    }

    // 用于解析自定义的附件
    public LocationAttchment(JSONObject jsonObject) {
        // All fields come from load, so the object must carry the keys that load reads.
        load(jsonObject);
    }

    /**
     * Any exception while filling the map is printed and skipped, and the entries put before it
     * are still packed and returned.
     */
    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            // The local path is written only when send is false and the path is non-empty.
            if (!send && !TextUtils.isEmpty(path)) {
            data.put(KEY_PATH, path);
        }
        // md5 is left out when it is null or empty, whereas url is always written, even when it is
        // null.
        if (!TextUtils.isEmpty(md5)) {
            data.put(KEY_MD5, md5);
        }
        data.put(KEY_URL, url);
            data.put(KEY_SIZE, size);
            data.put(locationAddTitle, this.addTitle);
            data.put(locationAddSubTitle, this.subTilte);
            data.put(locationLongitude, this.longitude);
            data.put(locationLatitude, this.latitude);
            data.put(LOCATIONIMAGEURL, this.url);
        }catch (Exception e){
            e.printStackTrace();
        }
        return CustomAttachParser.packData(105, data);
    }

    /**
     * Reads the inherited file fields first, then the location fields, using the same keys that
     * toJson writes.
     */
    private void load(JSONObject json) {
        path = json.getString(KEY_PATH);

        md5 = json.getString(KEY_MD5);
        url = json.getString(KEY_URL);

        // A missing size key gives a size of 0.
        size = json.containsKey(KEY_SIZE)?json.getLong(KEY_SIZE):0;

        setAddTitle(json.getString(locationAddTitle));

        setSubTilte(json.getString(locationAddSubTitle));

        setLatitude(json.getDoubleValue(locationLatitude));

        setLongitude(json.getDouble(locationLongitude));

        setImgUrl(json.getString(LOCATIONIMAGEURL));
    }
}
