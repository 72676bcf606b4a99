/*
 * Exposes the main-thread scheduler taken from MainThreadSchedulers at class load; any failure
 * while reading it is rethrown through Exceptions.propagate.
 */
package app.scheduling2;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class SchedulerHolder {
    public static final Scheduler scheduler;

    static {
        HandlerScheduler mainScheduler;
        try {
            mainScheduler = MainThreadSchedulers.mainThread;
            if (mainScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable t) {
            Exceptions.propagate(t);
            throw null;
        }
        scheduler = mainScheduler;
    }

    public static Scheduler getScheduler() {
        Scheduler current = SchedulerHolder.scheduler;
        // Guards the static field, which holds null until the static block has assigned it.
        if (current == null) {
            throw new NullPointerException("scheduler == null");
        }
        return current;
    }
}
