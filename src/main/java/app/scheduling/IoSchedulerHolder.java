/*
 * Holds a single RxJava I/O scheduler, created at class initialization and shared.
 */
package app.scheduling;

import io.reactivex.rxjava3.internal.schedulers.IoScheduler;

public abstract class IoSchedulerHolder {
   public static final IoScheduler scheduler = new IoScheduler();
}
