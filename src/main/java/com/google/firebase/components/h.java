/*
 * Implements two callbacks in one class: handle ignores the provider it gets, and processRegistrar
 * returns the registrar's component list unchanged, without filtering or wrapping.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.List;

public final class h implements Deferred.DeferredHandler , ComponentRegistrarProcessor{
  
  @Override
  public void handle(Provider provider) {
    // OptionalProvider's no-op handler (its private lambda$static$0): nothing to do.
  }

  @Override
  public List processRegistrar(ComponentRegistrar registrar) {
    return registrar.getComponents();
  }
}
