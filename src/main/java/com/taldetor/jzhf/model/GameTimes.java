/*
 * Wraps a single int in a serializable bean; getResult returns 0 until setResult is called.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class GameTimes implements Serializable {
    private static final long serialVersionUID = 1L;

    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
