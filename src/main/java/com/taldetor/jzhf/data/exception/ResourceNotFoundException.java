/*
 * Checked exception carrying only a message for a missing resource.
 */
package com.taldetor.jzhf.data.exception;

/**
 * 资源未找到
 */
public class ResourceNotFoundException extends Exception {

    public ResourceNotFoundException(String message) {
        super(message);
    }
}
