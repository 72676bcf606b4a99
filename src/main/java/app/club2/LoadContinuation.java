/*
 * invokeSuspend records the resumed value in result, sets the top bit of resumeFlags and calls
 * fetchGoldAvailableFunds again with this object, handing back whatever that call returns to the
 * coroutine machinery.
 */
package app.club2;

/**
 * Continuation for JalreNoRepository.fetchGoldAvailableFunds; holds only the result and the resume
 * marker.
 */
public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public final JalreNoRepository owner;

    public LoadContinuation(JalreNoRepository owner,
            kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.fetchGoldAvailableFunds(this);
    }
}
