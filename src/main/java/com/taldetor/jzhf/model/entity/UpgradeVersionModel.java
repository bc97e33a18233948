/*
 * Serializable bean for server upgrade info: a force flag, a version, two URLs and the server's
 * version code, all Strings with plain accessors.
 */
package com.taldetor.jzhf.model.entity;

import java.io.Serializable;

public class UpgradeVersionModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The force flag is text, and this class does not decide which values mean a forced upgrade.
     */
    private String force;
    private String version;
    private String upgradeInfoUrl;
    private String updateUrl;
    /**
     * The version code is kept as a String, so comparing it with the installed version needs
     * parsing first.
     */
    private String serverVersionCode;

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpgradeInfoUrl() {
        return upgradeInfoUrl;
    }

    public void setUpgradeInfoUrl(String upgradeInfoUrl) {
        this.upgradeInfoUrl = upgradeInfoUrl;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getServerVersionCode() {
        return serverVersionCode;
    }

    public void setServerVersionCode(String serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
    }
}
