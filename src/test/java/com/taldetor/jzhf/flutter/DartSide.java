/*
 * Acts as the Dart end of flutter_native_channel on the engine FlutterBoost holds: it sends method
 * calls into the app's handler and records each call the app makes toward Dart. The constructor
 * registers the recording handler, so calls the app made before a DartSide existed are not in its
 * list. call returns an Answer that the result callbacks fill in. ask and waitFor build on
 * waitUntil, which keeps idling the main looper until its condition holds or sixty seconds pass.
 */
package com.taldetor.jzhf.flutter;

import android.os.Looper;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the Dart side of the app's "flutter_native_channel" on the Flutter engine the app started: calls the app's
 * handler and hears the app's calls.
 */
final class DartSide {
    private static final String CHANNEL = "flutter_native_channel";
    /**
     * Sixty seconds, the limit for each waitUntil, counted from the moment that wait starts.
     */
    private static final long TIMEOUT_MS = 60000;

    /**
     * Read from FlutterBoost when the object is built, so the engine must already exist.
     */
    private final DartExecutor executor = FlutterBoost.instance().getEngine().getDartExecutor();
    /**
     * Every call the app made toward Dart, in arrival order; waitFor returns the first match, so a
     * repeated method name always yields its earliest call.
     */
    private final List<MethodCall> heard = new ArrayList<>();

    /** What the app answered to one call. */
    static final class Answer implements MethodChannel.Result {
        boolean done;
        Object value;
        boolean notImplemented;

        @Override
        public void success(Object result) {
            done = true;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            done = true;
        }

        @Override
        public void notImplemented() {
            done = true;
            notImplemented = true;
        }
    }

    DartSide() {
        // Records each call and answers success(null) at once, so the app never waits on Dart.
        executor.setDartHandler(CHANNEL, (call, result) -> {
            heard.add(call);
            result.success(null);
        });
    }

    Answer call(String method, Object arguments) {
        Answer answer = new Answer();
        // The app's handler may answer now or later; the Answer fields change whenever it does.
        executor.callFromDart(CHANNEL, new MethodCall(method, arguments), answer);
        return answer;
    }

    /** Calls and waits for the answer. */
    Object ask(String method, Object arguments) {
        Answer answer = call(method, arguments);
        // Fails the test if no answer arrives within TIMEOUT_MS.
        waitUntil(() -> answer.done);
        return answer.value;
    }

    /** Waits for the app to call method on the Dart side; returns the call. */
    MethodCall waitFor(String method) {
        // A one-element array lets the lambda hand the match back, because a captured local must
        // be effectively final.
        MethodCall[] found = new MethodCall[1];
        waitUntil(() -> {
            for (MethodCall call : heard) {
                if (call.method.equals(method)) {
                    found[0] = call;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    interface Condition {
        boolean met();
    }

    static void waitUntil(Condition condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // Idling first runs every task queued on the main looper, so posted work and
            // broadcasts are delivered before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            // The deadline is checked after the condition, so a condition met on the last pass
            // still succeeds; fail throws an AssertionError, which ends the loop.
            if (System.currentTimeMillis() > deadline) {
                fail("not within " + TIMEOUT_MS + " ms");
            }
            try {
                // A short pause lets other threads progress between passes instead of spinning.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling; the deadline still ends the wait.
                Thread.currentThread().interrupt();
            }
        }
    }
}
