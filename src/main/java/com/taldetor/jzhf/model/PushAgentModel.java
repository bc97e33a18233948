/*
 * Serializable holder whose only outer field is remainTimes, kept as text. The nested ListBean
 * describes one push record with photo, log id, status and archive id, and the outer class holds
 * no field of that type.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;

public class PushAgentModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Held as a String, so parse it and handle null or non-numeric text before using it as a
     * number.
     */
    private String remainTimes;

    public String getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(String remainTimes) {
        this.remainTimes = remainTimes;
    }

    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String userPhoto;
        private String pushLogId;
        private String pushStatus;
        private String archiveId;

        public ListBean() {
        }

        /**
         * Sets only userPhoto; the other three fields stay null until their setters run.
         */
        public ListBean(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public String getPushLogId() {
            return pushLogId;
        }

        public void setPushLogId(String pushLogId) {
            this.pushLogId = pushLogId;
        }

        public String getPushStatus() {
            return pushStatus;
        }

        public void setPushStatus(String pushStatus) {
            this.pushStatus = pushStatus;
        }

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }
    }
}
