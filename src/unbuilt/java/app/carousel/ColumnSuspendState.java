/*
 * Suspended frame for ProductCarouselViewModel.trackProductImpression: each resume stores the
 * incoming value, sets the label's sign bit and re-enters trackProductImpression with a null
 * argument and this frame, passing its return value straight back.
 */
package app.carousel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ColumnSuspendState extends ContinuationImpl
{

    public Object result;

    public int label;

    public final ProductCarouselViewModel owner;

    public ColumnSuspendState(ProductCarouselViewModel owner, Continuation continuation)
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
        return owner.trackProductImpression(null, this);
    }
}
