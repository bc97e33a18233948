// Stand-in for FlutterBoost's FlutterBoost (com.idlefish.flutterboost): holds the one shared engine
// (a Flutter stand-in engine, made when first asked for).
package com.idlefish.flutterboost;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private FlutterEngine engine;

    private FlutterBoost() {
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public synchronized FlutterEngine getEngine() {
        if (engine == null) {
            engine = new FlutterEngine(null);
        }
        return engine;
    }
}
