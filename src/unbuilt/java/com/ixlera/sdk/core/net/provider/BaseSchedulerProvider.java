package com.ixlera.sdk.core.net.provider;

import com.ixlera.sdk.Scheduler;

/**
 * Supplies the schedulers for background I/O and for main-thread delivery.
 */
public interface BaseSchedulerProvider {

    Scheduler getIoScheduler();

    Scheduler getMainScheduler();
}
