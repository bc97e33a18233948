/*
 * Serializable bean for a goods cover, title and ticket price, all Strings with plain getters and
 * setters.
 */
package com.taldetor.jzhf.model.entity;

import java.io.Serializable;

public class GoodsDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String goodsCover;
    private String title;
    /**
     * The price stays text; callers must parse it before any arithmetic.
     */
    private String ticketPrice;

    public String getGoodsCover() {
        return goodsCover;
    }

    public void setGoodsCover(String goodsCover) {
        this.goodsCover = goodsCover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }
}
