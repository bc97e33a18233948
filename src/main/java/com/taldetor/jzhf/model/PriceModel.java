/*
 * Serializable option with a value text, a display text in cn and an int def flag that only isDef
 * reads, as there is no getDef.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class PriceModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String val;
    private String cn;
    private int def;

    public PriceModel() {
    }

    public PriceModel(String val, String cn, int def) {
        this.val = val;
        this.cn = cn;
        this.def = def;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setDef(int def) {
        this.def = def;
    }

/**
 * 1 marks the default choice.
 */
public boolean isDef() {
    // Only exactly 1 counts: def 1 gives true, while 0, 2 or -1 give false.
    return def == 1;
}
}
