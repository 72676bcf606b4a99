/*
 * Runnable that stores a target and one argument so that a static Crashlytics method can run later
 * with both. Kind 0 calls CrashlyticsController with a String; kinds 1 and 2 call CrashlyticsCore
 * with a SettingsProvider or a Map, and any other kind calls it with a String.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.util.Map;

public final class c_2 implements Runnable {
  // Selects which task this instance runs.
  public final int a;
  public final Object b;
  public final Object c;
  public c_2(final int kind, final Object target, final Object argument) {
    this.a = kind;
    this.b = target;
    this.c = argument;
  }

  @Override
  public final void run() {
    switch (a) {
      case 0:
        CrashlyticsController.b((CrashlyticsController)b, (String)c);
        break;
      case 1:
        CrashlyticsCore.j((CrashlyticsCore)b, (SettingsProvider)c);
        break;
      case 2:
        CrashlyticsCore.h((CrashlyticsCore)b, (Map)c);
        break;
      default:
        CrashlyticsCore.d((CrashlyticsCore)b, (String)c);
    }
  }
}
