/*
 * Checked exception that signals an access-token problem and carries only a message.
 */
package com.taldetor.jzhf.data.exception;

/**
 * 访问令牌异常
 */
public class AccessTokenException extends Exception {

    public AccessTokenException(String message){
        super(message);
    }
}
