// Stand-in for FlutterBoost's FlutterBoostActivity (com.idlefish.flutterboost.containers): a plain
// activity (support-library FragmentActivity, so it has a lifecycle) that takes its engine and
// platform plugin from the two provide methods when created, as the real container does. It draws
// no Flutter page.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.platform.PlatformPlugin;

public class FlutterBoostActivity extends FragmentActivity {
    private FlutterEngine flutterEngine;
    private PlatformPlugin platformPlugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(this);
        }
        platformPlugin = providePlatformPlugin(this, flutterEngine);
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public PlatformPlugin providePlatformPlugin(Activity activity, FlutterEngine flutterEngine) {
        return new PlatformPlugin(activity, new PlatformChannel(flutterEngine.getDartExecutor()));
    }

    public Activity getActivity() {
        return this;
    }
}
