package app.scheduling;

import app.errors.Exceptions;
import app.reactive.Scheduler;
import app.schedulers.ComputationScheduler;
import app.schedulers.IoScheduler;
import app.schedulers.SchedulerDefaults;

import java.util.Objects;

/**
 * Initializing this class forces every scheduler holder to initialize, in this fixed order.
 */
public abstract class SchedulerSuppliers {
   public static final ComputationScheduler computation;
   public static final Scheduler io;

   static {
      // A null scheduler fails class initialization; the Throwable is rethrown through
      // Exceptions.propagate rather than swallowed.
      try {
         Objects.requireNonNull(SingleSchedulerHolder.scheduler, "Scheduler Supplier result can't be null");
      } catch (Throwable e) {
         throw Exceptions.propagate(e);
      }

      ComputationScheduler computationScheduler;
      try {
         computationScheduler = ComputationSchedulerHolder.scheduler;
         Objects.requireNonNull(computationScheduler, "Scheduler Supplier result can't be null");
      } catch (Throwable e) {
         throw Exceptions.propagate(e);
      }
      // Assigned only after the null check passes, so the field is never null once initialization
      // succeeds.
      computation = computationScheduler;

      IoScheduler ioScheduler;
      try {
         ioScheduler = IoSchedulerHolder.scheduler;
         Objects.requireNonNull(ioScheduler, "Scheduler Supplier result can't be null");
      } catch (Throwable e) {
         throw Exceptions.propagate(e);
      }
      io = ioScheduler;

      // reading the field makes SchedulerDefaults initialize
      int defaultValue = SchedulerDefaults.DEFAULT;

      // The new-thread scheduler is checked last, after SchedulerDefaults has been initialized.
      try {
         Objects.requireNonNull(NewThreadSchedulerHolder.scheduler, "Scheduler Supplier result can't be null");
      } catch (Throwable e) {
         throw Exceptions.propagate(e);
      }
   }
}
