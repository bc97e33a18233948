/*
 * Declares no fields, so an instance carries no data beyond its class.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class RegResult implements Serializable {
    private static final long serialVersionUID = 1L;
}
