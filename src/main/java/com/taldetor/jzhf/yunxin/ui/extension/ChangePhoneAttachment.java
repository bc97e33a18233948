/*
 * Chat attachment that keeps the received JSON object itself: parseData stores it, packData
 * returns that same object, and getmData exposes it, so edits made through the getter appear in
 * the next pack.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSONObject;

public class ChangePhoneAttachment extends CustomAttachment {
    private JSONObject mData;

    public void setmData(JSONObject mData) {
        this.mData = mData;
    }

    public ChangePhoneAttachment(int type) {
        super(type);
    }

    public JSONObject getmData() {
        return mData;
    }

    @Override
    protected void parseData(JSONObject data) {
        mData = data;
    }

    @Override
    protected JSONObject packData() {
        // Returns null when neither setmData nor parseData has run.
        return mData;
    }
}
