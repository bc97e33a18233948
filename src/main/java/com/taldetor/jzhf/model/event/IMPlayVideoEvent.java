/*
 * Carries one public video URL, set in the constructor and readable or writable directly.
 */
package com.taldetor.jzhf.model.event;

import java.io.Serializable;

public class IMPlayVideoEvent implements Serializable {
    private static final long serialVersionUID = 1L;

public String videoUrl;

public IMPlayVideoEvent(String videoUrl) {
    this.videoUrl = videoUrl;
}
}
