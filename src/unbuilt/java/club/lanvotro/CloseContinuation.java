package club.lanvotro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended OfferShowRecorder.saveLastShowTime call.
 */
public final class CloseContinuation extends ContinuationImpl {
    public Object result;
    public final OfferShowRecorder closer;
    public int label;

    public CloseContinuation(OfferShowRecorder offerShowRecorder, Continuation completion) {
        super(completion);
        this.closer = offerShowRecorder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit on label tells saveLastShowTime to continue from here rather than start over.
        this.label |= Integer.MIN_VALUE;
        return this.closer.saveLastShowTime(this);
    }
}
