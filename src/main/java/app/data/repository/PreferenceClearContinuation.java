/*
 * Continuation frame for PreferenceStore.clear. It keeps the resumed result and a state word, and
 * on resume calls clear again with itself so the suspended call can continue.
 */
package app.data.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferenceClearContinuation extends ContinuationImpl {
   public Object result;
   public final PreferenceStore repository;
   public int state;

   public PreferenceClearContinuation(PreferenceStore repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the state machine as being resumed
      this.state |= Integer.MIN_VALUE;
      return this.repository.clear(this);
   }
}
