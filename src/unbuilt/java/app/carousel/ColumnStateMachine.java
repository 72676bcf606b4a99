/*
 * Suspended frame for ProductCarouselViewModel.trackProductClick: each resume stores the incoming
 * value in result, sets the label's sign bit and re-enters trackProductClick with null, null,
 * false, null and this frame, returning whatever it returns.
 */
package app.carousel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ColumnStateMachine extends ContinuationImpl
{

    public Object result;

    public int label;

    public final ProductCarouselViewModel owner;

    public ColumnStateMachine(ProductCarouselViewModel owner, Continuation continuation)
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
        return owner.trackProductClick(null, null, false, null, this);
    }
}
