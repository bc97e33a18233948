/*
 * Chat attachment carrying a title and a content string. packData writes them under the keys TITLE
 * and CONTENT, and parseData reads the same keys back, so both methods must use the same key set.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSONObject;

public class AutoResponseAttachment extends CustomAttachment {


    private static final String CONTENT = "CONTENT";
    private static final String TITLE = "TITLE";


    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    AutoResponseAttachment(int type) {
        super(type);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(CONTENT, content);
        data.put(TITLE, title);
        return data;

    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson getString returns null for an absent key, so a payload without CONTENT leaves
        // content null.
        setContent(data.getString(CONTENT));
        setTitle(data.getString(TITLE));
    }
}
