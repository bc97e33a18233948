/*
 * Serializable holder of a single questionContent string, null until set, with no trimming or
 * length checks.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class ImQuickMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String questionContent;

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }
}
