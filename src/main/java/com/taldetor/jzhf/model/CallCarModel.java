/*
 * Holds a status code, an error description, an order id and a rule string.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class CallCarModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An int that reads 0 when never set, so 0 cannot be told apart from an absent value.
     */
    private int statusCode;
    private String errDescH5;
    /**
     * orderId is kept as text exactly as set.
     */
    private String orderId;
    private String rule;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrDescH5() {
        return errDescH5;
    }

    public void setErrDescH5(String errDescH5) {
        this.errDescH5 = errDescH5;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
