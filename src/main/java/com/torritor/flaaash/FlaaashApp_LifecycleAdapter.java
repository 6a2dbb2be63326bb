/*
 * Forwards lifecycle events to FlaaashApp: ON_STOP calls onBackground and ON_START calls
 * onForeground. Calls with onAny set, and all other events, do nothing.
 */
package com.torritor.flaaash;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FlaaashApp_LifecycleAdapter implements GeneratedAdapter {
  final FlaaashApp mReceiver;

  FlaaashApp_LifecycleAdapter(final FlaaashApp provider) {
    mReceiver = provider;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // When a logger is present, each callback runs only if approveCall accepts that method name.
      if (!hasLogger || logger.approveCall("onBackground", 1)) {
        mReceiver.onBackground();
      }
      // Returns at once so that an ON_STOP event never reaches the ON_START check.
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onForeground", 1)) {
        mReceiver.onForeground();
      }
    }
  }
}
