/*
 * Pairs a Throwable with a toast flag. The flag defaults to false, so a sender that wants a toast
 * must call setToast(true), as DefaultDisposableSingleObserver.onError does before posting.
 */
package com.taldetor.jzhf.model.event;

import java.io.Serializable;

public class NetworkThrowableEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    private Throwable throwable;
    private boolean toast;

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public boolean isToast() {
        return toast;
    }

    public void setToast(boolean toast) {
        this.toast = toast;
    }
}
