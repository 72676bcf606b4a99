/*
 * Holds a single RxJava computation scheduler, created at class initialization and shared.
 */
package app.scheduling;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;

public abstract class ComputationSchedulerHolder {
   public static final ComputationScheduler scheduler = new ComputationScheduler();
}
