/*
 * Provider whose value is fixed by its kind code: 0 yields an empty OptionalProvider, and any
 * other code yields the shared, immutable empty set from Collections.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class i_2 implements Provider {
  // Selects which value this provider returns.
  public final int a;
  public i_2(int k) {
    a = k;
  }

  public final Object get() {
    switch (a) {
      case 0:
        return OptionalProvider.empty();
      default:
        return Collections.EMPTY_SET;
    }
  }
}
