/*
 * Serializable holder for one double price, 0.0 until set, with no rounding or currency handling.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class PriceCouponModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private double price;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
