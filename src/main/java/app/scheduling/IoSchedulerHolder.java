package app.scheduling;

import app.schedulers.IoScheduler;

/**
 * Holds the single io scheduler, created when this class initializes.
 */
public abstract class IoSchedulerHolder {
   public static final IoScheduler scheduler = new IoScheduler();
}
