/*
 * Pairs a text label with a selected flag, which starts false when the no-argument constructor is
 * used.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class HouseReportModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String text;
    private boolean selected;

    public HouseReportModel() {
    }

    /**
     * Builds an entry with its initial selection in one call; the setters can change either field
     * later.
     */
    public HouseReportModel(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
