/*
 * Field-free serializable event; its class is its only information.
 */
package com.taldetor.jzhf.model.event;

import java.io.Serializable;

public class CallToBEvent implements Serializable {
    private static final long serialVersionUID = 1L;
}
