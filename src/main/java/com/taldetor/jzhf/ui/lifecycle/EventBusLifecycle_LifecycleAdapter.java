/*
 * Calls the EventBusLifecycle receiver's methods as lifecycle events are dispatched: ON_RESUME
 * calls register and ON_PAUSE calls unregister. The onAny pass and every other event do nothing.
 * When a logger is passed, each call goes ahead only if the logger approves that method name; with
 * no logger, the call always runs.
 */
package com.taldetor.jzhf.ui.lifecycle;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class EventBusLifecycle_LifecycleAdapter implements GeneratedAdapter {
  final EventBusLifecycle mReceiver;

  EventBusLifecycle_LifecycleAdapter(EventBusLifecycle receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The onAny pass returns straight away because the receiver has no method bound to any event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("register", 1)) {
        mReceiver.register();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("unregister", 1)) {
        mReceiver.unregister();
      }
      return;
    }
  }
}
