/*
 * Serializable wrapper around one int, compHouseNum, which reads 0 when unset.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class CompHouseNumModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int compHouseNum;

    public int getCompHouseNum() {
        return compHouseNum;
    }

    public void setCompHouseNum(int compHouseNum) {
        this.compHouseNum = compHouseNum;
    }
}
