package com.taldetor.jzhf.data.exception;

/**
 * 未知错误
 */
public class UnknownException extends Exception {
}
