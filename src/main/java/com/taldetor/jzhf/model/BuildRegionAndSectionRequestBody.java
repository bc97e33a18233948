/*
 * Carries two strings, buildRegion and sectionId, with plain accessors; both are null until set,
 * and nothing requires either to be present.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class BuildRegionAndSectionRequestBody implements Serializable {
    private static final long serialVersionUID = 1L;

    private String buildRegion;
    private String sectionId;

    public String getBuildRegion() {
        return buildRegion;
    }

    public void setBuildRegion(String buildRegion) {
        this.buildRegion = buildRegion;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
