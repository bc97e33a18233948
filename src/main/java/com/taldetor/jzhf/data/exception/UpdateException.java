package com.taldetor.jzhf.data.exception;

/**
 * 更新错误
 */
public class UpdateException extends Exception {
}
