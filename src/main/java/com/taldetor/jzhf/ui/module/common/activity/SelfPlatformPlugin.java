/*
 * Passes the activity and the platform channel straight to Flutter's PlatformPlugin and adds no
 * behaviour of its own.
 */
package com.taldetor.jzhf.ui.module.common.activity;

import android.app.Activity;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.platform.PlatformPlugin;

/**
 * Flutter 页面容器的平台插件（系统通道：状态栏、剪贴板等）
 */
public class SelfPlatformPlugin extends PlatformPlugin {

    public SelfPlatformPlugin(Activity activity, PlatformChannel platformChannel) {
        super(activity, platformChannel);
    }
}
