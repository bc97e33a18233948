/*
 * Checked exception that only carries a message string.
 */
package com.taldetor.jzhf.data.exception;

/**
 * 自定义数据错误
 */
public class DException extends Exception {

    public DException(String message) {
        super(message);
    }
}
