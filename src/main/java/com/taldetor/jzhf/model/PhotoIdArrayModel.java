/*
 * Serializable holder of one String array; the getter returns the same array, so edits to its
 * elements show in the model.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class PhotoIdArrayModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String[] photoIds;

    public String[] getPhotoIds() {
        return photoIds;
    }

    public void setPhotoIds(String[] photoIds) {
        this.photoIds = photoIds;
    }
}
