/*
 * No fields, so an instance conveys nothing beyond its type.
 */
package com.taldetor.jzhf.model.event;

import java.io.Serializable;

public class CloseMapHouseEvent implements Serializable {
    private static final long serialVersionUID = 1L;
}
