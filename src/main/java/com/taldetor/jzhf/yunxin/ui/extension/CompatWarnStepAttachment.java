/*
 * Chat attachment holding five strings: title, content, SecretNikeName, SecretHeader and msg_type.
 * Each has a key constant, and packData and parseData map each field to its key in opposite
 * directions, so a key added to one method must be added to the other.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSONObject;

public class CompatWarnStepAttachment extends CustomAttachment {


    private final String TITLE = "TITLE";
    private final String CONTENT = "CONTENT";

    /**
     * These two keys are matched case-sensitively as written, with a capital letter first, unlike
     * the lower-case msg_type key.
     */
    private final String SECRETNIKENAME = "SecretNikeName";
    private final String SECRETHEADER = "SecretHeader";

    private final String MSG_TYPE = "msg_type";


    /**
     * These fields start with a capital letter, so they share their spelling with the key values
     * above but are separate members.
     */
    private String SecretNikeName;
    private String SecretHeader;

    private String title;
    private String content;

    private String msg_type;

    CompatWarnStepAttachment(int type) {
        super(type);
    }


    public String getSecretNikeName() {
        return SecretNikeName;
    }

    public void setSecretNikeName(String secretNikeName) {
        // No this. is needed because the parameter name differs from the field in the case of its
        // first letter.
        SecretNikeName = secretNikeName;
    }

    public String getSecretHeader() {
        return SecretHeader;
    }

    public void setSecretHeader(String secretHeader) {
        SecretHeader = secretHeader;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }


    /**
     * Each key read through getString yields null when it is absent, so a partial payload clears
     * the fields it lacks.
     */
    @Override
    protected void parseData(JSONObject data) {
        setTitle(data.getString(TITLE));
        setContent(data.getString(CONTENT));
        setSecretNikeName(data.getString(SECRETNIKENAME));
        setSecretHeader(data.getString(SECRETHEADER));
        setMsg_type(data.getString(MSG_TYPE));
    }

    /**
     * Writes the same five keys that parseData reads, so parsing a packed object gives back equal
     * strings.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();

        data.put(TITLE, title);
        data.put(CONTENT, content);
        data.put(SECRETNIKENAME, SecretNikeName);
        data.put(SECRETHEADER, SecretHeader);
        data.put(MSG_TYPE, msg_type);

        return data;
    }

}
