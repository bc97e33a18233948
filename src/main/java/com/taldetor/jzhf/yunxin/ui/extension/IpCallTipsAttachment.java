/*
 * Holds one text string for a tip message, carried as a JSON object with a single CONTENT key.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSONObject;

public class IpCallTipsAttachment extends CustomAttachment {

    public IpCallTipsAttachment(int type) {
        super(type);
    }

    private String content;

    private final String CONTENT = "CONTENT";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A missing CONTENT key leaves content null; a non-string value is stored as its text form.
     */
    @Override
    protected void parseData(JSONObject data) {
        setContent(data.getString(CONTENT));
    }

    @Override
    protected JSONObject packData() {
        JSONObject content1 = new JSONObject();
        content1.put(CONTENT, content);
        return content1;
    }
}
