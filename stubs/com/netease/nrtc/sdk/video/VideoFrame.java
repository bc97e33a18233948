// Stand-in for NetEase NRTC's com.netease.nrtc.sdk.video.VideoFrame (a parameter type of the video filter callback;
// the stand-in has no media, so it carries nothing).
package com.netease.nrtc.sdk.video;

public class VideoFrame {
}
