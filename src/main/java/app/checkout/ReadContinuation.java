/*
 * Continuation for LoadCartUseCase.loadCart. invokeSuspend stores the resume value in result, ORs
 * Integer.MIN_VALUE into label, and then calls loadCart with two nulls and this object.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public final LoadCartUseCase owner;
    public Object result;
    public int label;

    public ReadContinuation(LoadCartUseCase loadCartUseCase, Continuation continuation) {
        super(continuation);
        this.owner = loadCartUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCart(null, null, this);
    }
}
