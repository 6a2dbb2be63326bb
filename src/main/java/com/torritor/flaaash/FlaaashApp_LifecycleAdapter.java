package com.torritor.flaaash;

import androidx.lifecycle.f;
import androidx.lifecycle.h;

import unnamed.CallLogger;
import unnamed.LifecycleHost;

public class FlaaashApp_LifecycleAdapter implements f {
  final FlaaashApp mReceiver;

  FlaaashApp_LifecycleAdapter(final FlaaashApp provider) {
    mReceiver = provider;
  }

  @Override
  public void a(LifecycleHost owner, h.b event, boolean onAny, CallLogger logger) {
    boolean hasLogger = logger != null;
    // Calls made for any event are ignored, so only ON_START and ON_STOP reach the receiver.
    if (onAny) {
      return;
    }
    if (event == h.b.ON_STOP) {
      // When a logger is present, each callback runs only if shouldCall accepts that method name.
      if (!hasLogger || logger.shouldCall("onBackground", 1)) {
        mReceiver.onBackground();
      }
      return;
    }
    if (event == h.b.ON_START) {
      if (!hasLogger || logger.shouldCall("onForeground", 1)) {
        mReceiver.onForeground();
      }
    }
  }
}
