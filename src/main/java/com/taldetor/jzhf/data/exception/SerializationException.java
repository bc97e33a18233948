/*
 * Final, unchecked exception for serialization failures; callers need not declare it, and its
 * constructors only pass message and cause to RuntimeException.
 */
package com.taldetor.jzhf.data.exception;

public final class SerializationException extends RuntimeException {

    public SerializationException() {
    }

    public SerializationException(String detailMessage) {
        super(detailMessage);
    }

    public SerializationException(Throwable throwable) {
        super(throwable);
    }

    public SerializationException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
