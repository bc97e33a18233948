/*
 * Checked exception for service hints; the no-argument constructor passes an empty message.
 */
package com.taldetor.jzhf.data.exception;

/**
 * 服务提示错误
 */
public class ServiceHintException extends Exception {

    public ServiceHintException() {
        super("");
    }

    public ServiceHintException( String message) {
        super(message);
    }
}
