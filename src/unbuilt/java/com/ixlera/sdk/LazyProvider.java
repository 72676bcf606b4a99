package com.ixlera.sdk;

import reactive.Stream;

/**
 * Supplies a first stream and a second one to use in its place.
 */
public interface LazyProvider {

    Stream getInitial();

    Stream getFallback();

}
