/*
 * Serializable wrapper around one list of AgentModel entries; the getter returns the stored list
 * itself, and it is null until set.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class NewHouseSaleUserModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<AgentModel> userList;

    public List<AgentModel> getUserList() {
        return userList;
    }

    public void setUserList(List<AgentModel> userList) {
        this.userList = userList;
    }
}
