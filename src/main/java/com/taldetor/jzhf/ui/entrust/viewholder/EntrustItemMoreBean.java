package com.taldetor.jzhf.ui.entrust.viewholder;

/**
 * One row of the "more" popup on an entrusted house: its text, its icon and the id the chooser
 * switches on.
 */
public class EntrustItemMoreBean {
    private String text;
    private int resId;
    private int id;

    public EntrustItemMoreBean(String text, int resId, int id) {
        this.text = text;
        this.resId = resId;
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public int getResId() {
        return resId;
    }

    public int getId() {
        return id;
    }
}
