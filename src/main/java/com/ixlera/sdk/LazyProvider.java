/*
 * Supplies two RxJava schedulers, one named initial and one named fallback.
 */
package com.ixlera.sdk;

import io.reactivex.rxjava3.core.Scheduler;

public interface LazyProvider {

    Scheduler getInitial();

    Scheduler getFallback();

}
