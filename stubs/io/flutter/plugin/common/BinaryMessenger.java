// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common). With no Dart side, the stand-in
// passes method calls between named channels as they are, not encoded into bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Native side: the handler the channel's calls from Dart go to (null removes it). */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Native side: a call to Dart on the channel; the reply goes to result (may be null). */
    void invokeMethod(String channel, MethodCall call, MethodChannel.Result result);
}
