/*
 * Lets callers choose the RxJava schedulers for background work and for delivering results.
 */
package com.ixlera.sdk.core.net.provider;

import io.reactivex.rxjava3.core.Scheduler;


public interface BaseSchedulerProvider {

    Scheduler getIoScheduler();

    Scheduler getMainScheduler();
}
