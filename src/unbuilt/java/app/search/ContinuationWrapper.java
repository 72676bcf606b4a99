/*
 * Holds the resume state of SearchBrandLoader.load; each resume records the result and calls load
 * again with this continuation.
 */
package app.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
   public final SearchBrandLoader owner;
   public int label;
   public Object result;

   public ContinuationWrapper(SearchBrandLoader owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as being resumed.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null; the saved result and label travel in this object.
      return this.owner.load(null, this);
   }
}
