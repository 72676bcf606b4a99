/*
 * Runnable that hands the second provider to the first: kind 0 sets it on the first provider cast
 * to OptionalProvider, and any other kind adds it to the first provider cast to LazySet.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class f_2 implements Runnable {
  // Selects which runtime task this instance performs.
  public final int a;
  public final Provider c;
  public final Provider b;
  public f_2(final Provider first, final Provider second, final int kind) {
    this.a = kind;
    this.c = first;
    this.b = second;
  }
  @Override 
  public final void run() {
    switch (a) {
      case 0:
        ((OptionalProvider) c).set(b);
        break;
      default:
        ((LazySet) c).add(b);
    }
  }
}
