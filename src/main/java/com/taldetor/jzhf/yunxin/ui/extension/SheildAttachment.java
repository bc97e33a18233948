/*
 * Holds a single text string, stored in JSON under the CONTENT key and read back from it.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSONObject;

public class SheildAttachment extends CustomAttachment {

    public SheildAttachment(int type) {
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
     * CONTENT must be present, because toString is called on its value; a number, for example, is
     * stored as its text.
     */
    @Override
    protected void parseData(JSONObject data) {
        setContent(data.get(CONTENT).toString());
    }

    @Override
    protected JSONObject packData() {
        JSONObject content1 = new JSONObject();
        content1.put(CONTENT, content);
        return content1;
    }
}
