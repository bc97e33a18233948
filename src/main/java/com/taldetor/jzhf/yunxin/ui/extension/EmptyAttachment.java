/*
 * Chat attachment carrying one content string under the JSON key CONTENT, written by packData and
 * read back by parseData.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSONObject;

public class EmptyAttachment extends CustomAttachment{

    private final String CONTENT = "CONTENT";

    private String content;

    public EmptyAttachment(int type) {
        super(type);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void parseData(JSONObject data) {
        // An absent CONTENT key leaves content null.
        setContent(data.getString(CONTENT));
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(CONTENT, content);
        return data;
    }
}
