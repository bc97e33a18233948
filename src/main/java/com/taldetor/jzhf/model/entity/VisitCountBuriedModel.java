/*
 * Declares nothing but a version UID, so instances carry no data.
 */
package com.taldetor.jzhf.model.entity;

import java.io.Serializable;

public class VisitCountBuriedModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
