/*
 * Provider that defers one call until get runs, casting the stored object by kind: 0 passes a
 * String to ComponentDiscovery, 1 a ComponentRegistrar to ComponentRuntime.Builder, and any other
 * kind a FirebaseApp to FirebaseInstallations.
 */
package com.google.firebase.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class c_2 implements Provider {
  // Selects which provider function this instance performs.
  public final int a;
  public final Object b;
  public c_2(final Object target, int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public final Object get() {
    switch (a) {
      case 0:
        return ComponentDiscovery.a((String)b);
      case 1:
       return ComponentRuntime.Builder.a((ComponentRegistrar)b);
      default:
        return FirebaseInstallations.e((FirebaseApp)b);
    }
  }
}
