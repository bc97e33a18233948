/*
 * Chat attachment carrying one callType string, which packData writes and parseData reads under
 * the JSON key callType.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSONObject;

public class CallPhoneP2PAttachment extends CustomAttachment {

    private final String CALLTYPE = "callType";

    private String callType;


    public CallPhoneP2PAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // An absent key gives null through getString, which then replaces any earlier callType.
        setCallType(data.getString(CALLTYPE));
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(CALLTYPE, callType);
        return data;
    }


}
