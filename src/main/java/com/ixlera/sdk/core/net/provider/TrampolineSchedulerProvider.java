/*
 * Returns the trampoline scheduler for both roles, so work is queued and run on the calling thread
 * and Rx chains complete synchronously.
 */
package com.ixlera.sdk.core.net.provider;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class TrampolineSchedulerProvider implements BaseSchedulerProvider {
    @Override
    public Scheduler getIoScheduler() {
        return Schedulers.trampoline();
    }

    @Override
    public Scheduler getMainScheduler() {
        return Schedulers.trampoline();
    }
}
