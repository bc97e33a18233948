/*
 * Holds a balance summary with its history: a list of ListBean records plus typeInfo, totalMoney
 * and cashMoneyBtn strings, each with plain accessors.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class BalanceModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<BalanceModel.ListBean> list;
    private String typeInfo;
    /**
     * totalMoney is stored as given and is never computed from the totalFee values in list, so the
     * two can differ if the incoming data disagrees.
     */
    private String totalMoney;
    /**
     * cashMoneyBtn is a String, not a boolean; any on/off or label meaning is applied by the
     * caller.
     */
    private String cashMoneyBtn;

    public List<BalanceModel.ListBean> getList() {
        return list;
    }

    public void setList(List<BalanceModel.ListBean> list) {
        this.list = list;
    }

    public String getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(String typeInfo) {
        this.typeInfo = typeInfo;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getCashMoneyBtn() {
        return cashMoneyBtn;
    }

    public void setCashMoneyBtn(String cashMoneyBtn) {
        this.cashMoneyBtn = cashMoneyBtn;
    }

    /**
     * Static nested record for one entry of list; being Serializable itself, it is written along
     * with a serialized BalanceModel.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String bgImage;
        private String payDesc;
        /**
         * createTime is a string as received and is not parsed or ordered here, so list order is
         * whatever order the list was built in.
         */
        private String createTime;
        /**
         * totalFee is text, so summing entries means parsing each value, and nothing here rejects
         * non-numeric input.
         */
        private String totalFee;
        private String title;
        private String vipqueueId;
        /**
         * rewardTypeDesc and rewardType are independent: setting the code does not update the
         * description.
         */
        private String rewardTypeDesc;
        private String rewardType;

        public String getBgImage() {
            return bgImage;
        }

        public void setBgImage(String bgImage) {
            this.bgImage = bgImage;
        }

        public String getPayDesc() {
            return payDesc;
        }

        public void setPayDesc(String payDesc) {
            this.payDesc = payDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVipqueueId() {
            return vipqueueId;
        }

        public void setVipqueueId(String vipqueueId) {
            this.vipqueueId = vipqueueId;
        }

        public String getRewardTypeDesc() {
            return rewardTypeDesc;
        }

        public void setRewardTypeDesc(String rewardTypeDesc) {
            this.rewardTypeDesc = rewardTypeDesc;
        }

        public String getRewardType() {
            return rewardType;
        }

        public void setRewardType(String rewardType) {
            this.rewardType = rewardType;
        }
    }
}
