/*
 * Serializable holder for one named item with two int drawable ids, one for the checked state and
 * one for unchecked, plus a have flag. The class stores both ids and never picks between them, so
 * the caller chooses by state.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class PeripheralMatchingBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * Ids are plain ints and are 0 after the no-arg constructor, which is not a valid resource id
     * on Android.
     */
    private int drawableIdChecked;
    private int drawableIdUnChecked;
    private boolean have;

    public PeripheralMatchingBean() {
    }

    public PeripheralMatchingBean(String name, int drawableIdChecked, int drawableIdUnChecked, boolean have) {
        this.name = name;
        this.drawableIdChecked = drawableIdChecked;
        this.drawableIdUnChecked = drawableIdUnChecked;
        this.have = have;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawableIdChecked() {
        return drawableIdChecked;
    }

    public void setDrawableIdChecked(int drawableIdChecked) {
        this.drawableIdChecked = drawableIdChecked;
    }

    public int getDrawableIdUnChecked() {
        return drawableIdUnChecked;
    }

    public void setDrawableIdUnChecked(int drawableIdUnChecked) {
        this.drawableIdUnChecked = drawableIdUnChecked;
    }

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }
}
