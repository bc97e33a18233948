/*
 * Serializable bean wrapping a list of ResultListBean rows, each with a behavior content, a
 * behavior type and an intentionality score, all as Strings.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class CustomerDynamicModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the getter returns the stored list, not a copy.
     */
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public static class ResultListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String behaviorContent;
        private String behaviorType;
        /**
         * Score held as a String, so numeric sorting or comparison needs parsing first; comparing
         * the strings gives text order, e.g. "9" sorts after "10".
         */
        private String intentionalityScore;

        public String getBehaviorContent() {
            return behaviorContent;
        }

        public void setBehaviorContent(String behaviorContent) {
            this.behaviorContent = behaviorContent;
        }

        public String getBehaviorType() {
            return behaviorType;
        }

        public void setBehaviorType(String behaviorType) {
            this.behaviorType = behaviorType;
        }

        public String getIntentionalityScore() {
            return intentionalityScore;
        }

        public void setIntentionalityScore(String intentionalityScore) {
            this.intentionalityScore = intentionalityScore;
        }
    }
}
