/*
 * Plain serializable holder for an agent's id, name and head image URL, with a getter and setter
 * for each; the no-argument constructor leaves all three null.
 */
package com.taldetor.jzhf.jsdata;

import java.io.Serializable;

/**
 * 网页回传的经纪人信息，存于表 AGENT_INFO_CALL_BACK
 */
public class AgentInfoCallBack implements Serializable {
    /**
     * A fixed serialVersionUID lets stored objects be read back after the class is recompiled, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String agent_id;
    private String agent_name;
    private String headimgurl;

    public AgentInfoCallBack() {
    }

    public AgentInfoCallBack(String agent_id, String agent_name, String headimgurl) {
        this.agent_id = agent_id;
        this.agent_name = agent_name;
        this.headimgurl = headimgurl;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
