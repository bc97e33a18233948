/*
 * Holds a single String path, stored and returned as given and null until set.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class UploadFileModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
