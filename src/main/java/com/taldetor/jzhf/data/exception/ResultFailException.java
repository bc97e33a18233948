/*
 * Checked exception for a failed request result, created with or without a message.
 */
package com.taldetor.jzhf.data.exception;

/**
 * 请求结果失败异常
 */
public class ResultFailException extends Exception {

    public ResultFailException() {
        super("");
    }

    public ResultFailException(String message) {
        super(message);
    }
}
