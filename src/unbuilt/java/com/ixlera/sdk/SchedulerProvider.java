package com.ixlera.sdk;

/**
 * Supplies an initial scheduler and a fallback scheduler.
 */
public class SchedulerProvider implements LazyProvider {
    @Override
    public te0.l_2 getInitial() {
        return se0.b_2.a();
    }

    @Override
    public te0.l_2 getFallback() {
        return lf0.e_2.b;
    }
}
