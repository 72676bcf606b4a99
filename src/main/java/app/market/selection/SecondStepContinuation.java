package app.market.selection;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for RefreshSelectedMarketUseCase.updateSelectedMarket; label records the resume
 * point and result the value passed back in.
 */
public final class SecondStepContinuation extends ContinuationImpl {
   public final RefreshSelectedMarketUseCase owner;
   public int label;
   public Object result;

   public SecondStepContinuation(RefreshSelectedMarketUseCase owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as being resumed.
      this.label |= Integer.MIN_VALUE;
      // updateSelectedMarket has finished its own frame; its value (or failure) goes on to the
      // caller.
      ResultKt.throwOnFailure(result);
      return result;
   }
}
