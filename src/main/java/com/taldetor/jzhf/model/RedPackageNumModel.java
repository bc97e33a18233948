/*
 * Carries one count, redpackages, as a primitive int, so an instance whose count was never set
 * reads 0 rather than null.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class RedPackageNumModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int redpackages;

    public int getRedpackages() {
        return redpackages;
    }

    public void setRedpackages(int redpackages) {
        this.redpackages = redpackages;
    }
}
