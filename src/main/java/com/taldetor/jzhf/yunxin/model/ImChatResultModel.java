/*
 * Wraps the list of ImChatModel items that the common-phrases request returns as its result.
 */
package com.taldetor.jzhf.yunxin.model;

import com.netease.nim.uikit.session.model.ImChatModel;

import java.io.Serializable;
import java.util.List;

public class ImChatResultModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ImChatModel> list;

    public List<ImChatModel> getList() {
        return list;
    }

    public void setList(List<ImChatModel> list) {
        this.list = list;
    }
}
