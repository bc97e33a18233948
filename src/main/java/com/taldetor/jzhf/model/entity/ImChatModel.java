/*
 * Serializable bean holding a words template and its word id as Strings, with plain getters and
 * setters; both are null until set, and nothing checks their content.
 */
package com.taldetor.jzhf.model.entity;

import java.io.Serializable;

public class ImChatModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String wordsTemplate;
    private String wordId;

    public String getWordsTemplate() {
        return wordsTemplate;
    }

    public void setWordsTemplate(String wordsTemplate) {
        this.wordsTemplate = wordsTemplate;
    }

    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }
}
