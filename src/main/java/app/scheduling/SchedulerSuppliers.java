/*
 * Gathers the shared RxJava schedulers once, during class initialization. Each holder is checked
 * for null, any failure is rethrown through Exceptions.propagate, and only the computation and I/O
 * schedulers are kept in fields.
 */
package app.scheduling;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

import java.util.Objects;

public abstract class SchedulerSuppliers {
   public static final ComputationScheduler computation;
   public static final Scheduler io;

   static {
      try {
         // Touching this field initializes SingleSchedulerHolder and so creates its scheduler, but
         // the value itself is not stored.
         Objects.requireNonNull(SingleSchedulerHolder.scheduler, "Scheduler Supplier result can't be null");
      } catch (Throwable e) {
         // Exceptions.propagate rethrows runtime exceptions and errors unchanged and wraps checked
         // ones, so a failure here fails the class initialization.
         throw Exceptions.propagate(e);
      }

      ComputationScheduler computationScheduler;
      try {
         computationScheduler = ComputationSchedulerHolder.scheduler;
         Objects.requireNonNull(computationScheduler, "Scheduler Supplier result can't be null");
      } catch (Throwable e) {
         throw Exceptions.propagate(e);
      }
      // If the check above throws, this line is never reached and the class fails to load.
      computation = computationScheduler;

      IoScheduler ioScheduler;
      try {
         ioScheduler = IoSchedulerHolder.scheduler;
         Objects.requireNonNull(ioScheduler, "Scheduler Supplier result can't be null");
      } catch (Throwable e) {
         throw Exceptions.propagate(e);
      }
      io = ioScheduler;

      // reading the instance makes TrampolineScheduler initialize
      TrampolineScheduler defaultValue = TrampolineScheduler.instance();

      // The new-thread scheduler is checked last, after TrampolineScheduler has been initialized.
      try {
         Objects.requireNonNull(NewThreadSchedulerHolder.scheduler, "Scheduler Supplier result can't be null");
      } catch (Throwable e) {
         throw Exceptions.propagate(e);
      }
   }
}
