/*
 * Continuation frame for NotificationsAvailablePreference.isAvailable. It stores the resumed
 * result, updates its state word and calls isAvailable again with itself to continue the suspended
 * check.
 */
package app.data.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatsContinuation extends ContinuationImpl {
   public Object result;
   public final NotificationsAvailablePreference repository;
   public int state;

   public StatsContinuation(NotificationsAvailablePreference repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the state machine as being resumed
      this.state |= Integer.MIN_VALUE;
      return this.repository.isAvailable(this);
   }
}
