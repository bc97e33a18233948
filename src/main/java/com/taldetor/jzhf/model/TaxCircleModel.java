/*
 * Describes one coloured segment of a circle by a colour string and start and end values stored as
 * floats. The values are set either together by the three-argument constructor or one at a time
 * after the empty constructor. Nothing checks their order or range.
 */
package com.taldetor.jzhf.model;

public class TaxCircleModel {
    private String color;
    private float startdegree;
    private float endegree;

    public TaxCircleModel(String color, float startdegree, float endegree) {
        this.color = color;
        this.startdegree = startdegree;
        this.endegree = endegree;

    }

    public TaxCircleModel() {
        super();
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public float getStartdegree() {
        return startdegree;
    }

    public void setStartdegree(float startdegree) {
        this.startdegree = startdegree;
    }

    public float getEndegree() {
        return endegree;
    }

    public void setEndegree(float endegree) {
        this.endegree = endegree;
    }
}
