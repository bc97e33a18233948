/*
 * Holds one result as plain data: a list of ListBean entries plus the two strings redNum and
 * typeInfo, each reached only through its get/set pair with no checks, defaults or conversion.
 * Both classes implement Serializable, so an instance and its entries can be written out and read
 * back by Java serialization, which succeeds only if the list object stored in list is itself
 * serializable.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class DiscountCouponModel implements Serializable {
    /**
     * Fixed at 1, so Java serialization keeps accepting streams written before fields were added
     * or removed; a field absent from the stream comes back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until setList runs; the setter keeps the caller's list object itself, so later changes
     * made through either reference show in both.
     */
    private List<DiscountCouponModel.ListBean> list;
    private String redNum;
    private String typeInfo;

    public List<DiscountCouponModel.ListBean> getList() {
        return list;
    }

    public void setList(List<DiscountCouponModel.ListBean> list) {
        this.list = list;
    }

    public String getRedNum() {
        return redNum;
    }

    public void setRedNum(String redNum) {
        this.redNum = redNum;
    }

    public String getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(String typeInfo) {
        this.typeInfo = typeInfo;
    }

    public static class ListBean implements Serializable {
        /**
         * Declared again here because serialVersionUID is not inherited; each serializable class
         * is versioned on its own, and changing this value makes earlier streams of entries
         * unreadable.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Every entry field is a String, quanMoney and expireTime included, so any caller doing
         * arithmetic or date handling parses the text itself and has to cope with null or
         * malformed values.
         */
        private String quanTitle;
        private String quanSubTitle;
        private String quanMoney;
        private String quanDesc;
        private String status;
        private String quanType;
        private String discountType;
        private String expireTime;
        private String fromSource;
        private String couponId;
        private String shareArchiveId;

        public String getQuanTitle() {
            return quanTitle;
        }

        public void setQuanTitle(String quanTitle) {
            this.quanTitle = quanTitle;
        }

        public String getQuanSubTitle() {
            return quanSubTitle;
        }

        public void setQuanSubTitle(String quanSubTitle) {
            this.quanSubTitle = quanSubTitle;
        }

        public String getQuanMoney() {
            return quanMoney;
        }

        public void setQuanMoney(String quanMoney) {
            this.quanMoney = quanMoney;
        }

        public String getQuanDesc() {
            return quanDesc;
        }

        public void setQuanDesc(String quanDesc) {
            this.quanDesc = quanDesc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getQuanType() {
            return quanType;
        }

        public void setQuanType(String quanType) {
            this.quanType = quanType;
        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getFromSource() {
            return fromSource;
        }

        public void setFromSource(String fromSource) {
            this.fromSource = fromSource;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getShareArchiveId() {
            return shareArchiveId;
        }

        public void setShareArchiveId(String shareArchiveId) {
            this.shareArchiveId = shareArchiveId;
        }
    }
}
