/*
 * Serializable record for one video. It holds file and thumbnail paths, a date, the house it
 * belongs to, a selection flag and an upload status, plus shared string keys.
 */
package com.taldetor.jzhf.ui.house.adapter;

import java.io.Serializable;

public class VideoItem implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 5155714219813237756L;
    public String path;
    public String date;
    public String imgpath;
    public String HOUSE_ID;
    public String HOUSE_NO;
    public String BUILD_NAME;
    public String FROMTAG;
    public boolean select = false;
    public String id;
    /**
     * status starts at 0, the value of STATUS_NORMAL, until it is set.
     */
    public int status;
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_UP_LOADING = 1;
    public static final int STATUS_UP_PAUSE = 2;
    public static final int STATUS_UP_FAILED = 3;
    public static final int STATUS_UP_WAITWIFI = 5;
    public static final String DETAIL_TAG = "DETAILTAG";
    public static final String PLAY_VIDEO_TAG = "PLAYVIDEO";

    public static final String DETAIL_FROM_TAG = "DETAIFROMTAG";
    public static final String FROM_TAG ="FROMTAG";
    public static final String SELECT_FROM_TAG ="SELECTFROMTAG";
    public static final String IDLE_FROM_TAG ="IDLEFROMT";

    public static final String SELECT_TAKE_VIDEO_TAG = "SELECTTAKEVIDEO";
    public static final String AUTHORITY = "authority";
}
