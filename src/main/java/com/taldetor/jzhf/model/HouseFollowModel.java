/*
 * Holds a property's follow-up data as read from JSON by Gson. The data nests in three levels: two
 * count strings sit at the top, then a list of date groups, and each group holds its own list of
 * entries. Each of the three types implements Serializable, because Java serialization of the
 * outer object also needs every nested object in its lists to be serializable.
 */
package com.taldetor.jzhf.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//房源跟进model
public class HouseFollowModel implements Serializable {

    /**
     * Counts are kept as strings, so whatever text the JSON holds is stored unchanged and callers
     * must parse it before doing any arithmetic.
     */
    @SerializedName("daikanSum")
    private String daikanSum;//带看总数
    @SerializedName("pushCount")
    private String pushCount; //推送
    /**
     * Has no annotation of its own, so Gson binds it by its field name; it stays null when the
     * JSON has no such key.
     */
    private List<TrackListBean> trackList;

    /**
     * One group of follow-up entries that share a date, which is held as the raw date string.
     */
    public static class TrackListBean implements Serializable {

        @SerializedName("date")
        private String date;
        @SerializedName("trackInfos")
        private List<TrackInfosBean> trackInfos;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<TrackInfosBean> getTrackInfos() {
            return trackInfos;
        }

        public void setTrackInfos(List<TrackInfosBean> trackInfos) {
            this.trackInfos = trackInfos;
        }

        /**
         * A single follow-up entry within its date group; all four values, including the hour, are
         * stored as strings.
         */
        public static class TrackInfosBean implements Serializable {

            @SerializedName("hour")
            private String hour;
            @SerializedName("item")
            private String item;
            @SerializedName("trackTitle")
            private String trackTitle;
            @SerializedName("fromSource")
            private String fromSource;

            public String getHour() {
                return hour;
            }

            public void setHour(String hour) {
                this.hour = hour;
            }

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public String getTrackTitle() {
                return trackTitle;
            }

            public void setTrackTitle(String trackTitle) {
                this.trackTitle = trackTitle;
            }

            public String getFromSource() {
                return fromSource;
            }

            public void setFromSource(String fromSource) {
                this.fromSource = fromSource;
            }
        }
    }

    @SerializedName("trackList")
    public String getPushCount() {
        return pushCount;
    }

    public void setPushCount(String pushCount) {
        this.pushCount = pushCount;
    }

    public String getDaikanSum() {
        return daikanSum;
    }

    public void setDaikanSum(String daikanSum) {
        this.daikanSum = daikanSum;
    }

    public List<TrackListBean> getTrackList() {
        return trackList;
    }

    public void setTrackList(List<TrackListBean> trackList) {
        this.trackList = trackList;
    }
}
