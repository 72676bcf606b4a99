/*
 * Continuation frame for UserCache.loadUser, with slots for the resumed result, a state word and
 * an owner. Resuming stores the result and calls loadUser again with this frame.
 */
package app.data.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserContinuation extends ContinuationImpl {
   public Object result;
   public final UserCache repository;
   public int state;
   public UserCache owner;

   public UserContinuation(UserCache repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the state machine as being resumed
      this.state |= Integer.MIN_VALUE;
      return this.repository.loadUser(this);
   }
}
