/*
 * Holds one public route URL set at construction; the field is mutable and is never checked.
 */
package com.taldetor.jzhf.model.event;

import java.io.Serializable;

public class ClickPromotionActionEvent implements Serializable {
    private static final long serialVersionUID = 1L;

public String routeUrl;

public ClickPromotionActionEvent(String routeUrl) {
    this.routeUrl = routeUrl;
}
}
