package app.scheduling;

import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

/**
 * Holds the single scheduler, created when this class initializes.
 */
public abstract class SingleSchedulerHolder {
   public static final SingleScheduler scheduler = new SingleScheduler();
}
