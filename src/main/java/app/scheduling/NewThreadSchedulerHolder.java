/*
 * Holds a single RxJava new-thread scheduler, created at class initialization.
 */
package app.scheduling;

import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;

public abstract class NewThreadSchedulerHolder {
   public static final NewThreadScheduler scheduler = new NewThreadScheduler();
}
