/*
 * Chat attachment with a title and a content string. packData writes them under the keys TITLE and
 * CONTENT, and parseData reads the same keys back.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 投诉建议
 */

public class ComplaintAttachment extends CustomAttachment{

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

    ComplaintAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key sets the matching field to null through getString.
        setContent(data.getString(CONTENT));
        setTitle(data.getString(TITLE));
    }

    @Override
    protected JSONObject packData() {

        JSONObject data = new JSONObject();
        data.put(CONTENT, content);
        data.put(TITLE, title);
        return data;

    }
}
