package app.market.selection;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for GetSelectedMarketUseCase.getSelectedMarket; label records the resume point
 * and result the value passed back in.
 */
public final class FirstStepContinuation extends ContinuationImpl {
   public final GetSelectedMarketUseCase owner;
   public int label;
   public Object result;

   public FirstStepContinuation(GetSelectedMarketUseCase owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as being resumed.
      this.label |= Integer.MIN_VALUE;
      // getSelectedMarket has finished its own frame; its value (or failure) goes on to the caller.
      ResultKt.throwOnFailure(result);
      return result;
   }
}
