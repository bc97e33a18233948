/*
 * Chat attachment type that defines public JSON key names for a house listing but holds no fields.
 * packData always returns a new empty object and parseData ignores its input, so a packed instance
 * carries none of the keyed values.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSONObject;

@SuppressWarnings("all")
public class HouseLiaoGuestMessageAttachment extends CustomAttachment {

    /**
     * Public and static, so code outside this class can use the same key strings without an
     * instance.
     */
    public static final String HOUSE_PHOTO = "housePhoto";
    public static final String HOUSE_TITLE = "houseTitle";
    public static final String HOUSEROOM = "houseRoom";
    public static final String HOUSETING = "houseTing";
    public static final String HOUSEWEI = "houseWei";
    public static final String HOUSEAREA = "houseArea";
    public static final String HOUSEDIRECT = "houseDirect";
    public static final String HOUSEPRICE = "housePrice";
    public static final String HOUSEPRICEUNIT = "housePriceUnit";
    public static final String HOUSEUNITPRICE = "houseUnitPrice";
    public static final String BUILDNAME = "buildName";
    public static final String CASETYPE = "caseType";
    public static final String HOUSEID = "houseId";

    HouseLiaoGuestMessageAttachment(int type) {
        super(type);
    }

    @Override
    protected JSONObject packData() {
        return new JSONObject();
    }

    /**
     * The payload is discarded, so nothing read from the message reaches this object.
     */
    @Override
    protected void parseData(JSONObject data) {

    }
}
