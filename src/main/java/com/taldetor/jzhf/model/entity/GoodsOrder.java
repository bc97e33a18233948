/*
 * Serializable bean for one order line: picture, name, quantity and amount, all stored as Strings
 * with plain getters and setters.
 */
package com.taldetor.jzhf.model.entity;

import java.io.Serializable;

public class GoodsOrder implements Serializable {
    private static final long serialVersionUID = 1L;

    private String goodsPic;
    private String goodsName;
    /**
     * Quantity is kept as text, and nothing here checks that it parses as a number.
     */
    private String buyNum;
    private String orderMoney;

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }
}
