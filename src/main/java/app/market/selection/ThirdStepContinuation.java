package app.market.selection;

import app.progress.MarketDetails;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for UpdateMarketSearchHistoryUseCase.updateSearchHistory; details is kept
 * across suspension and label records the resume point.
 */
public final class ThirdStepContinuation extends ContinuationImpl {
   public final UpdateMarketSearchHistoryUseCase owner;
   public int label;
   public Object result;
   public MarketDetails details;

   public ThirdStepContinuation(UpdateMarketSearchHistoryUseCase owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as being resumed.
      this.label |= Integer.MIN_VALUE;
      // handleMarketChange has finished its own frame; its value (or failure) goes on to the
      // caller.
      ResultKt.throwOnFailure(result);
      return result;
   }
}
