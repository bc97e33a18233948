// Stand-in for the app's customised NetEase NIM UI kit class com.netease.nim.uikit.recent.viewholder.AngentWithIntegrity:
// the server's answer on the agents of the recent-contacts list (the agents on the user's entrusts, each with whether it
// is an integrity (诚信) agent).
package com.netease.nim.uikit.recent.viewholder;

import java.io.Serializable;
import java.util.List;

public class AngentWithIntegrity implements Serializable {
    private List<Broker> list;

    public List<Broker> getList() {
        return list;
    }

    /** Whether the answer marks the agent with IM account account (its archive id) as integrity agent. */
    public boolean isIntegrity(String account) {
        if (list != null) {
            for (Broker b : list) {
                if (account.equals(b.brokerArchiveId) && b.integrity) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class Broker implements Serializable {
        private String brokerArchiveId;
        private boolean integrity;

        public String getBrokerArchiveId() {
            return brokerArchiveId;
        }

        public boolean isIntegrity() {
            return integrity;
        }
    }
}
