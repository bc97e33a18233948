/*
 * Serializable bean pairing a call type and tip message with a list of PhoneInfosBean entries,
 * each holding a phone id, a usable flag, its own tip message and a mobile number. Accessors only
 * get or set fields.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class CallTypeModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the list reference is stored and returned as is.
     */
    private List<CallTypeModel.PhoneInfosBean> phoneInfos;
    private String callType;
    private String tipMsg;

    public List<CallTypeModel.PhoneInfosBean> getPhoneInfos() {
        return phoneInfos;
    }

    public void setPhoneInfos(List<CallTypeModel.PhoneInfosBean> phoneInfos) {
        this.phoneInfos = phoneInfos;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    /**
     * This tipMsg is separate from the outer class's tipMsg; setting one leaves the other
     * untouched.
     */
    public static class PhoneInfosBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String phoneId;
        /**
         * Primitive boolean, so an entry whose flag was never set reads as false.
         */
        private boolean usable;
        private String tipMsg;
        private String mobilePhoneNo;

        public String getPhoneId() {
            return phoneId;
        }

        public void setPhoneId(String phoneId) {
            this.phoneId = phoneId;
        }

        public boolean isUsable() {
            return usable;
        }

        public void setUsable(boolean usable) {
            this.usable = usable;
        }

        public String getTipMsg() {
            return tipMsg;
        }

        public void setTipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
        }

        public String getMobilePhoneNo() {
            return mobilePhoneNo;
        }

        public void setMobilePhoneNo(String mobilePhoneNo) {
            this.mobilePhoneNo = mobilePhoneNo;
        }
    }
}
