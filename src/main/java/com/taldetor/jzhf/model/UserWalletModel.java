/*
 * Describes one wallet entry through four strings: a record type, a unit label, a type description
 * and a number. The number is kept as text, so summing or comparing amounts requires parsing it
 * first. Every field reads back null until it is set.
 */
package com.taldetor.jzhf.model;

/**
 * 个人钱包
 */

public class UserWalletModel {

    private String recondType;
    private String unitCn;
    private String typeInfo;
    private String number;

    public String getRecondType() {
        return recondType;
    }

    public void setRecondType(String recondType) {
        this.recondType = recondType;
    }

    public String getUnitCn() {
        return unitCn;
    }

    public void setUnitCn(String unitCn) {
        this.unitCn = unitCn;
    }

    public String getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(String typeInfo) {
        this.typeInfo = typeInfo;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
