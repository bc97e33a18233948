/*
 * Callback that receives a discount amount as an int.
 */
package com.taldetor.jzhf.ui;

public interface DiscountCouponCallBack {
    void onDiscountMoney(int discountMoney);
}
