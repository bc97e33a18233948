/*
 * Wraps a list of nested ListBean entries, each holding saleMobile, saleUid, userName and
 * userPhoto as Strings.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class SaleUserModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The list is stored and returned by reference and is null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested and Serializable on its own, so a ListBean can be serialized without the outer
     * model. This ListBean is a different type from SearchBuildModel2.ListBean despite the shared
     * simple name.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String saleMobile;
        private String saleUid;
        private String userName;
        private String userPhoto;

        public String getSaleMobile() {
            return saleMobile;
        }

        public void setSaleMobile(String saleMobile) {
            this.saleMobile = saleMobile;
        }

        public String getSaleUid() {
            return saleUid;
        }

        public void setSaleUid(String saleUid) {
            this.saleUid = saleUid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }
    }
}
