package com.ixlera.sdk;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Supplies an initial scheduler and a fallback scheduler.
 */
public class SchedulerProvider implements LazyProvider {
    @Override
    public Scheduler getInitial() {
        return se0.b_2.a();
    }

    @Override
    public Scheduler getFallback() {
        return lf0.e_2.b;
    }
}
