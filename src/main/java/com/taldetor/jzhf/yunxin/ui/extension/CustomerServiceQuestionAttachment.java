/*
 * Chat attachment carrying a single string under the JSON key data, written by packData and read
 * by parseData.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSONObject;

public class CustomerServiceQuestionAttachment extends CustomAttachment{

    private final String DATA = "data";

    private String data;


    public CustomerServiceQuestionAttachment(int type) {
        super(type);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    protected void parseData(JSONObject data) {
        setData(data.getString(DATA));
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // this.data is needed because the local JSONObject named data hides the field.
        data.put(DATA, this.data);
        return data;
    }
}
