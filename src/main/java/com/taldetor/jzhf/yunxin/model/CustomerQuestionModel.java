/*
 * Holds the customer-service questions the getCustomerQuestion request returns. Each item is a
 * subject and its content, both plain strings, and both the class and its items are Serializable.
 */
package com.taldetor.jzhf.yunxin.model;

import java.io.Serializable;
import java.util.List;

public class CustomerQuestionModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<CustomerQuestionModel.ListBean> list;

    public List<CustomerQuestionModel.ListBean> getList() {
        return list;
    }

    public void setList(List<CustomerQuestionModel.ListBean> list) {
        this.list = list;
    }

    /**
     * One question as it comes from the server, with its subject and its content kept as they
     * arrive.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String nlgSubject;
        private String nlgContent;

        public String getNlgSubject() {
            return nlgSubject;
        }

        public void setNlgSubject(String nlgSubject) {
            this.nlgSubject = nlgSubject;
        }

        public String getNlgContent() {
            return nlgContent;
        }

        public void setNlgContent(String nlgContent) {
            this.nlgContent = nlgContent;
        }
    }
}
