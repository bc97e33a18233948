/*
 * Serializable point-of-interest record holding a name, an address, a numeric distance, a Baidu
 * map LatLng location and a bus-or-subway flag. compareTo orders records by distance, so sorting a
 * list puts the nearest first.
 */
package com.taldetor.jzhf.model;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class PoiInfoCopy implements Serializable, Comparable<PoiInfoCopy> {
    private static final long serialVersionUID = 1L;

    private String name;
    private String address;
    private double distance;
    private LatLng location;
    private boolean busOrSubway;

    public PoiInfoCopy() {
    }

    public PoiInfoCopy(String name, String address, double distance, LatLng location, boolean busOrSubway) {
        this.name = name;
        this.address = address;
        this.distance = distance;
        this.location = location;
        this.busOrSubway = busOrSubway;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public boolean isBusOrSubway() {
        return busOrSubway;
    }

    public void setBusOrSubway(boolean busOrSubway) {
        this.busOrSubway = busOrSubway;
    }

/**
 * Nearest first.
 */
@Override
public int compareTo(PoiInfoCopy other) {
    // Double.compare gives a total order: for distances 120 and 45 it returns a positive value, so
    // sorting puts 45 first, while NaN sorts after every number and -0.0 before 0.0. Only distance
    // is compared, so two points at the same distance compare as equal.
    return Double.compare(distance, other.distance);
}
}
