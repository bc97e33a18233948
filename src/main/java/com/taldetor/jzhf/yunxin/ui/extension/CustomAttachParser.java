/*
 * Maps the integer type of a received custom message to the attachment class that reads its data,
 * and packs outgoing attachments in the same type and data envelope. parse either builds a
 * LocationAttchment straight from the data object, or asks create for an empty CustomAttachment of
 * that type and fills it through fromJson. packData is the sending counterpart, called from
 * CustomAttachment.toJson. Both directions therefore use the same KEY_TYPE and KEY_DATA keys.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Reads a received custom message, {"type": n, "data": {...}}, into the app's attachment of type n. A type it does
 * not know, or text that is not such JSON, gives null.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * These type codes are shared with the sending side. A code without a case in create, and
     * without the location branch in parse, makes its messages parse to null.
     */
    public static final int TYPE_HOUSE_ENTRUST = 12;
    public static final int TYPE_HOUSE = 14;
    public static final int TYPE_IP_CALL_TIPS = 15;
    public static final int TYPE_SHEILD = 16;
    public static final int TYPE_NOTIFICATION_TIPS = 17;
    public static final int TYPE_RE_BACK_TIPS = 96;
    public static final int TYPE_EMPTY = 97;
    public static final int TYPE_TIPS = 98;
    public static final int TYPE_HOUSE_PREVIEW = 99;
    public static final int TYPE_AUTO_RESPONSE = 100;
    public static final int TYPE_HOUSE_LIAO_GUEST = 101;
    public static final int TYPE_COMPAT_WARN_STEP = 102;
    public static final int TYPE_COMPLAINT = 103;
    public static final int TYPE_CALL_PHONE = 104;
    public static final int TYPE_LOCATION = 105;
    public static final int TYPE_CHANGE_PHONE = 106;
    public static final int TYPE_CUSTOMER_SERVICE_QUESTION = 107;

    @Override
    public MsgAttachment parse(String json) {
        try {
            JSONObject object = JSON.parseObject(json);
            // fastjson's getIntValue gives 0 when type is missing, and no case uses 0, so such a
            // message yields null.
            int type = object.getIntValue(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            // Location is kept apart from create because LocationAttchment reads its JSON in its
            // constructor. A missing data object is replaced by an empty one, so that constructor
            // always receives an object.
            if (type == TYPE_LOCATION) {
                return new LocationAttchment(data == null ? new JSONObject() : data);
            }
            CustomAttachment attachment = create(type);
            if (attachment != null) {
                // fromJson skips parsing when data is null, so a known type that arrives without
                // data keeps its default field values.
                attachment.fromJson(data);
            }
            return attachment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each case passes its own code into the attachment so that toJson writes the same code back;
     * for example, 104 gives a CallPhoneP2PAttachment. TYPE_LOCATION has no case because parse
     * handles it first.
     */
    private static CustomAttachment create(int type) {
        switch (type) {
            case TYPE_HOUSE_ENTRUST:
                return new HouseEntrustMessageAttachment(type);
            case TYPE_HOUSE:
                return new HouseMessageAttachment(type);
            case TYPE_IP_CALL_TIPS:
                return new IpCallTipsAttachment(type);
            case TYPE_SHEILD:
                return new SheildAttachment(type);
            case TYPE_NOTIFICATION_TIPS:
                return new NotificationTipsAttachment(type);
            case TYPE_RE_BACK_TIPS:
                return new ReBackTipsAttachment(type);
            case TYPE_EMPTY:
                return new EmptyAttachment(type);
            case TYPE_TIPS:
                return new TipsAttachment(type);
            case TYPE_HOUSE_PREVIEW:
                return new HousePreviewMessageAttachment(type);
            case TYPE_AUTO_RESPONSE:
                return new AutoResponseAttachment(type);
            case TYPE_HOUSE_LIAO_GUEST:
                return new HouseLiaoGuestMessageAttachment(type);
            case TYPE_COMPAT_WARN_STEP:
                return new CompatWarnStepAttachment(type);
            case TYPE_COMPLAINT:
                return new ComplaintAttachment(type);
            case TYPE_CALL_PHONE:
                return new CallPhoneP2PAttachment(type);
            case TYPE_CHANGE_PHONE:
                return new ChangePhoneAttachment(type);
            case TYPE_CUSTOMER_SERVICE_QUESTION:
                return new CustomerServiceQuestionAttachment(type);
            default:
                return null;
        }
    }

    /**
     * Builds the sending envelope: packData(100, data) gives an object holding type 100 and that
     * data. With null data the data key is left out, and parse then reads it back as a null data
     * object.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
