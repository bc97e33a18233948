/*
 * Wraps the list of SystemMassageModel entries that the system message list request returns, one
 * entry per message.
 */
package com.taldetor.jzhf.yunxin.model;

import java.io.Serializable;
import java.util.List;

public class SystemMassageResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<SystemMassageModel> list;

    public List<SystemMassageModel> getList() {
        return list;
    }

    public void setList(List<SystemMassageModel> list) {
        this.list = list;
    }
}
