/*
 * Continuation frame for RecentlySearchedRepository.load. It holds the resumed result, a state
 * word and an owner slot, and on resume passes itself back to load so the call carries on from its
 * saved state.
 */
package app.data.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecentlySearchedContinuation extends ContinuationImpl {
   public Object result;
   public final RecentlySearchedRepository repository;
   public int state;
   public RecentlySearchedRepository owner;

   public RecentlySearchedContinuation(RecentlySearchedRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the state machine as being resumed
      this.state |= Integer.MIN_VALUE;
      return this.repository.load(this);
   }
}
