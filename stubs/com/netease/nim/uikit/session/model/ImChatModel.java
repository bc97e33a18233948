// Stand-in for the app's customised NetEase NIM UI kit class com.netease.nim.uikit.session.model.ImChatModel: one of the
// user's common phrases for chat (its text may hold %s for the user's nickname).
package com.netease.nim.uikit.session.model;

import java.io.Serializable;

public class ImChatModel implements Serializable {
    private String wordId;
    private String wordsTemplate;

    public String getWordId() {
        return wordId;
    }

    public String getWordsTemplate() {
        return wordsTemplate;
    }

    /** The same phrase (by its id), so that a page loaded twice is seen as nothing new. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ImChatModel && wordId != null && wordId.equals(((ImChatModel) o).wordId);
    }

    @Override
    public int hashCode() {
        return wordId == null ? 0 : wordId.hashCode();
    }
}
