/*
 * Same shape as FlushContinuation: it holds the saved input and progress of a suspended
 * PriceFormatter.fetchClubData call, and invokeSuspend re-enters that method with a null input and
 * this continuation.
 */
package club.lanvotro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {

    public Object input;
    public Object result;
    public final PriceFormatter resolver;
    public int label;

    public ResolveContinuation(PriceFormatter priceFormatter, Continuation completion) {
        super(completion);
        this.resolver = priceFormatter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.resolver.fetchClubData(null, this);
    }
}
