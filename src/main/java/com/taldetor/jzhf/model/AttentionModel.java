/*
 * Wraps a single list of AttentionItemModel entries; the list is null until setAttentionVoList
 * runs, and the setter keeps the caller's list reference.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class AttentionModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<AttentionItemModel> attentionVoList;

    public List<AttentionItemModel> getAttentionVoList() {
        return attentionVoList;
    }

    public void setAttentionVoList(List<AttentionItemModel> attentionVoList) {
        this.attentionVoList = attentionVoList;
    }
}
