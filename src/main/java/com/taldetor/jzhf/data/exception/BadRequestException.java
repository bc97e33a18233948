/*
 * A checked exception with no state, fields or constructors of its own.
 */
package com.taldetor.jzhf.data.exception;

public class BadRequestException extends Exception {
}
