/*
 * Exception for HTTP request failures that adds an integer exceptionCode to the message and cause
 * handled by BaseException. Constructors without a code leave exceptionCode at 0, so
 * getExceptionCode cannot tell an unset code from an explicit 0.
 */
package com.taldetor.jzhf.data.exception;

/**
 * HTTP请求时可能出现的错误
 */
public class HttpException extends BaseException {

    private static final long serialVersionUID = 1L;

    /**
     * Set only in constructors and never changed afterwards, because there is no setter.
     */
    private int exceptionCode;

    public HttpException() {
        super();
    }

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    public HttpException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public HttpException(Throwable throwable) {
        super(throwable);
    }

    public HttpException(int exceptionCode) {
        super();
        this.exceptionCode = exceptionCode;
    }

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(int exceptionCode, String detailMessage,
                         Throwable throwable) {
        super(detailMessage, throwable);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(int exceptionCode, Throwable throwable) {
        super(throwable);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
