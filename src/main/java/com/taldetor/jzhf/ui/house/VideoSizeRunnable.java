package com.taldetor.jzhf.ui.house;

import android.net.Uri;

import com.taldetor.jzhf.ui.house.adapter.VideoItem;

import java.util.List;

/**
 * Sizes the extended video view to a 4:3 ratio of its width and loads the first video.
 */
class VideoSizeRunnable implements Runnable {
    final HouseDetailsActivity activity;
    final List videos;

    VideoSizeRunnable(HouseDetailsActivity activity, List videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public void run() {
        // This must run after layout. Before that, width is 0 and so is the height.
        int width = activity.mViewExtendVideo.getWidth();
        // Integer math, e.g. width 1080 gives height 810.
        int height = width * 3 / 4;
        activity.mViewExtendVideo.setSize(width, height);

        if (videos != null && videos.size() > 0) {
            // The raw list must hold VideoItem objects. Only the first video is loaded.
            VideoItem item = (VideoItem) videos.get(0);
            activity.mViewExtendVideo.setVideo(Uri.parse(item.path));
        }
    }
}
