/*
 * Holds one text string for a tips message, packed into and parsed from a JSON object under the
 * CONTENT key.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSONObject;

public class ReBackTipsAttachment extends CustomAttachment {

    public ReBackTipsAttachment(int type) {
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
     * getString leaves content null when CONTENT is absent and turns a non-string value into text.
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
