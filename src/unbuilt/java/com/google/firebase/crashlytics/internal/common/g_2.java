/*
 * Callable that defers a read on its stored object: kind 0 calls CrashlyticsCore.b on a core, kind
 * 1 gets a RemoteConfigComponent's default, and any other kind reads a ConfigStorageClient. An
 * IOException from the read propagates to whoever calls call.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class g_2 implements Callable {
  // Selects which call this instance performs.
  public final int a;
  public final Object b;
  public g_2(Object source, int k) {
    a = k;
    b = source;
  }

  @Override
  public final Object call() throws IOException {
    switch (a) {
      case 0:
        return CrashlyticsCore.b((CrashlyticsCore)b);
      case 1:
        return ((RemoteConfigComponent)b).getDefault();
      default:
        return ((ConfigStorageClient)b).read();
    }
  }
}
