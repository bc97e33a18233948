/*
 * Carries no payload; every instance holds the same empty state.
 */
package com.taldetor.jzhf.model.event;

import java.io.Serializable;

public class UserInfoEvent implements Serializable {
    private static final long serialVersionUID = 1L;
}
