package app.scheduling2;

import app.range.AdvertiserIdMapper;

import app.util3.Scheduler;

public abstract class SchedulerHolder {
    public static final Scheduler scheduler;

    static {
        HandlerScheduler mainScheduler;
        try {
            mainScheduler = MainThreadSchedulers.mainThread;
            // Turns a null result into a failure here instead of storing null in scheduler.
            if (mainScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable t) {
            AdvertiserIdMapper.propagate(t);
            throw null;
        }
        scheduler = mainScheduler;
    }

    /**
     * Re-checks on every call, so callers get a named failure rather than a later null
     * dereference.
     */
    public static Scheduler getScheduler() {
        Scheduler current = SchedulerHolder.scheduler;
        if (current == null) {
            throw new NullPointerException("scheduler == null");
        }
        return current;
    }
}
