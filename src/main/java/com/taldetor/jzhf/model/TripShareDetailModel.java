/*
 * Declares no fields, so an instance carries no data beyond its type.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class TripShareDetailModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
