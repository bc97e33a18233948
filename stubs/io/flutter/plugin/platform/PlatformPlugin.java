// Stand-in for Flutter's PlatformPlugin (io.flutter.plugin.platform): joins an activity to its
// engine's platform channel. With no Dart side, nothing arrives on it.
package io.flutter.plugin.platform;

import android.app.Activity;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public class PlatformPlugin {
    protected final Activity activity;
    protected final PlatformChannel platformChannel;

    public PlatformPlugin(Activity activity, PlatformChannel platformChannel) {
        this.activity = activity;
        this.platformChannel = platformChannel;
    }
}
