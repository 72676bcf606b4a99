/*
 * invokeSuspend records the resumed value, sets the top bit of resumeFlags and calls
 * registerMember again with null and this object. No argument is stored in this frame; only result
 * is kept.
 */
package app.club2;

/**
 * Continuation for JalreNoRepository.registerMember; holds only the result and the resume marker.
 */
public final class ReloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public final JalreNoRepository owner;

    public ReloadContinuation(JalreNoRepository owner,
            kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.registerMember(null, this);
    }
}
