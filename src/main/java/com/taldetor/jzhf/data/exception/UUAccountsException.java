/*
 * Checked exception for general account errors that carries only a message.
 */
package com.taldetor.jzhf.data.exception;

/**
 * 帐号通用异常
 */
public class UUAccountsException extends Exception {

    public UUAccountsException(String message){
        super(message);
    }
}
