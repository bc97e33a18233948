/*
 * Holds no data; its type alone distinguishes it from other events.
 */
package com.taldetor.jzhf.model.event;

import java.io.Serializable;

public class ImChatEvent implements Serializable {
    private static final long serialVersionUID = 1L;
}
