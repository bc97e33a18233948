/*
 * Builds its children in code: a full-size VideoView, then a play icon at bottom start and a close
 * icon at top end. They are added in that order so both icons draw over the video. Playback calls
 * go straight to the inner VideoView, and the portrait size is applied to this view's own layout
 * params.
 */
package com.taldetor.jzhf.ijkplayer.media;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The house video player: a video view with a close button and a video tag over it. It keeps the
 * size it is given in portrait and fills its parent in landscape.
 */
public class ExtendIjkVideoView extends FrameLayout {

    public interface OnCompletionListener {
        void onCompletion(IMediaPlayer iMediaPlayer);
    }

    private VideoView mVideoView;
    private ImageView mImgClose;
    private ImageView mImgVideo;
    /**
     * Portrait width and height in pixels from setSize; a height of 0 means no size has been set.
     */
    private int mWidth;
    private int mHeight;

    public ExtendIjkVideoView(Context context) {
        this(context, null);
    }

    public ExtendIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mImgVideo = new ImageView(context);
        mImgVideo.setImageResource(android.R.drawable.ic_media_play);
        addView(mImgVideo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM));
        mImgClose = new ImageView(context);
        mImgClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(mImgClose, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    public VideoView getVideoView() {
        return mVideoView;
    }

    public void setVideo(Uri uri) {
        mVideoView.setVideoURI(uri);
    }

    public void start() {
        mVideoView.start();
    }

    /**
     * The portrait size of the player, e.g. the screen width and 3/4 of it.
     */
    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        // Applies at once for the current orientation, so a call made in landscape still fills the
        // parent.
        applySize(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Must be called from the host's onConfigurationChanged, since the view does not listen for
     * rotation itself.
     */
    public void setOnConfigurationChanged(Configuration newConfig) {
        applySize(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    private void applySize(boolean fullScreen) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Does nothing before setSize, or while the view has no layout params, as before it is
        // added to a parent; a later orientation change then applies the size.
        if (params == null || mHeight == 0) {
            return;
        }
        // With setSize(1080, 810), the view is 1080x810 in portrait and matches its parent both
        // ways in landscape.
        params.width = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : mWidth;
        params.height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : mHeight;
        setLayoutParams(params);
    }

    public void setImgVideoVisitible(boolean visible) {
        mImgVideo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnCloseButtonClickListener(OnClickListener listener) {
        mImgClose.setOnClickListener(listener);
    }

    /**
     * The video view has no ijk player behind it, so the callback gets no player.
     */
    public void setOnCompletionListener(final OnCompletionListener listener) {
        mVideoView.setOnCompletionListener(mp -> listener.onCompletion(null));
    }
}
