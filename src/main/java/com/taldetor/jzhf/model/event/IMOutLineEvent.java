/*
 * Wraps one Throwable behind a getter and setter; the field stays null until setThrowable is
 * called.
 */
package com.taldetor.jzhf.model.event;

import java.io.Serializable;

public class IMOutLineEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    private Throwable throwable;

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
