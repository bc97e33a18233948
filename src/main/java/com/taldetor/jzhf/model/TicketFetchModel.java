/*
 * Pairs an order id with the link string kept in diDiUrl. Both are plain strings with no
 * validation, and both start null.
 */
package com.taldetor.jzhf.model;

/**
 * 需要提取的订单
 */
public class TicketFetchModel {

    private String diDiUrl;
    private String orderId;

    public String getDiDiUrl() {
        return diDiUrl;
    }

    public void setDiDiUrl(String diDiUrl) {
        this.diDiUrl = diDiUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
