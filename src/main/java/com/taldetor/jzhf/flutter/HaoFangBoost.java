package com.taldetor.jzhf.flutter;

import com.idlefish.flutterboost.FlutterBoost;

/**
 * The app's FlutterBoost: starts the shared Flutter engine and tells the listener about it.
 */
public class HaoFangBoost {

    /** The engine's lifecycle, as FlutterBoost reports it. */
    public interface BoostLifecycleListener {
        void beforeCreateEngine();

        void onEngineCreated();

        void onEngineDestroy();
    }

    /** Starts the engine, once, when the application starts. */
    public static void setup(BoostLifecycleListener listener) {
        listener.beforeCreateEngine();
        FlutterBoost.instance().getEngine();
        listener.onEngineCreated();
    }
}
