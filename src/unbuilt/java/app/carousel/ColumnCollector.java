/*
 * Suspended frame for ProductCarouselViewModel.retry: on resume it records the incoming value,
 * sets the label's sign bit and calls retry again with this frame. A finished value comes back
 * wrapped in app.lazy2.Result, while the suspension marker passes through unwrapped.
 */
package app.carousel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lazy2.Result;
import kotlin.jvm.functions.Function1;

public final class ColumnCollector extends ContinuationImpl
{

    public Function1 callback;

    public Object result;

    public int label;

    public final ProductCarouselViewModel owner;

    public ColumnCollector(ProductCarouselViewModel owner, Continuation continuation)
    {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // the sign bit marks this frame as being resumed
        label |= 0x80000000;
        obj = owner.retry(null, null, this);
        // The marker is compared by identity first, since wrapping it would hide the suspension
        // from the caller.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result(obj);
    }
}
