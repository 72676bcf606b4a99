/*
 * Runnable that later passes the stored core, key and value to one of two static CrashlyticsCore
 * methods: g for kind 0 and k for any other kind.
 */
package com.google.firebase.crashlytics.internal.common;

public final class e_2 implements Runnable {
  // Selects which task this instance runs.
  public final int a;
  public final CrashlyticsCore b;
  public final String c;
  public final String d;
  /**
   * Kind comes last in this constructor, unlike the other runnables; the values are stored
   * unchecked, so a null key or value reaches the CrashlyticsCore call as it is.
   */
  public e_2(final CrashlyticsCore core, final String key, final String value, final int kind) {
    this.a = kind;
    this.b = core;
    this.c = key;
    this.d = value;
  }

  @Override
  public final void run() {
    switch (a) {
      case 0:
        {
          final String key = this.c;
          final String value = this.d;
          CrashlyticsCore.g(b, key, value);
          break;
        }
      default:
        {
          final String key = this.c;
          final String value = this.d;
          CrashlyticsCore.k(b, key, value);
        }
    }
  }
}
