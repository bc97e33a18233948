// Stand-in for Flutter's DartExecutor (io.flutter.embedding.engine.dart). No Dart code runs: the
// executor routes a channel's calls between the app's handler and whatever plays the Dart side (a
// test), which calls in with callFromDart and hears the app's calls through setDartHandler. A call
// to Dart with nobody listening is answered "not implemented", as Flutter does; answers from the
// Dart side come back on the main thread.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, MethodChannel.MethodCallHandler> appHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            appHandlers.remove(channel);
        } else {
            appHandlers.put(channel, handler);
        }
    }

    @Override
    public void invokeMethod(String channel, final MethodCall call, final MethodChannel.Result result) {
        final MethodChannel.MethodCallHandler dart;
        synchronized (this) {
            dart = dartHandlers.get(channel);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MethodChannel.Result reply = result != null ? result : new MethodChannel.Result() {
                    @Override
                    public void success(Object value) {
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                    }

                    @Override
                    public void notImplemented() {
                    }
                };
                if (dart == null) {
                    reply.notImplemented();
                } else {
                    dart.onMethodCall(call, reply);
                }
            }
        });
    }

    /** Dart side: sends a call to the app's handler of the channel; not implemented when there is none. */
    public void callFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = appHandlers.get(channel);
        }
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }

    /** Dart side: the handler that hears the app's calls on the channel (null stops listening). */
    public synchronized void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }
}
