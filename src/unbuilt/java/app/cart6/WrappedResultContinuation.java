/*
 * Continuation for ClearCartUseCase.clearCart that re-enters it on resume with the top bit of
 * label set and returns its outcome wrapped in Result.
 */
package app.cart6;

import app.lazy2.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrappedResultContinuation extends ContinuationImpl {

    public final ClearCartUseCase owner;
    public int label;
    public Object result;

    public WrappedResultContinuation(ClearCartUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object newError) {
        this.result = newError;
        this.label |= Integer.MIN_VALUE;
        Object currentResult = owner.clearCart(this);
        // The suspension marker must reach the caller unchanged to keep it suspended; only a
        // finished value x is boxed, as new Result<>(x).
        return currentResult == CoroutineSingletons.COROUTINE_SUSPENDED ? currentResult : new Result<>(currentResult);
    }
}
