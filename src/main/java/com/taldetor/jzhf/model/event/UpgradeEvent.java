/*
 * Wraps an UpgradeVersionModel passed at construction, which the setter can later replace. The
 * reference is stored as given, so later changes to that model are visible through the event.
 */
package com.taldetor.jzhf.model.event;

import com.taldetor.jzhf.model.entity.UpgradeVersionModel;

import java.io.Serializable;

public class UpgradeEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    private UpgradeVersionModel upgradeVersionModel;

    public UpgradeEvent(UpgradeVersionModel upgradeVersionModel) {
        this.upgradeVersionModel = upgradeVersionModel;
    }

    public UpgradeVersionModel getUpgradeVersionModel() {
        return upgradeVersionModel;
    }

    public void setUpgradeVersionModel(UpgradeVersionModel upgradeVersionModel) {
        this.upgradeVersionModel = upgradeVersionModel;
    }
}
