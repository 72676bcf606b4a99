/*
 * Holds the resume state of LibraryRecoveryHandler.recover. The lazy reference, handler, string
 * and map fields keep their values across a suspension, and client is the handler the call began
 * with.
 */
package datastore.prefs;

import app.callback2.LibraryRecoveryHandler;
import app.lazy2.LazyRef;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.LinkedHashMap;

public final class ResumableCall extends ContinuationImpl {
   public Object result;
   public final LibraryRecoveryHandler client;
   public LazyRef lazyRef;
   public LibraryRecoveryHandler handler;
   public String cache;
   public LinkedHashMap key;
   public int label;

   public ResumableCall(LibraryRecoveryHandler client, Continuation completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as being resumed.
      this.label |= Integer.MIN_VALUE;
      // Calls the static recover with the original client, a null second argument and this
      // continuation, and returns its result.
      return LibraryRecoveryHandler.recover(this.client, null, this);
   }
}
