/*
 * Continuation frame for SessionTokensCache.hasSessionTokens. It records the resumed result and a
 * state word, then calls hasSessionTokens with itself so the check resumes from where it stopped.
 */
package app.data.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionTokensContinuation extends ContinuationImpl {
   public Object result;
   public final SessionTokensCache repository;
   public int state;

   public SessionTokensContinuation(SessionTokensCache repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the state machine as being resumed
      this.state |= Integer.MIN_VALUE;
      return this.repository.hasSessionTokens(this);
   }
}
