package app.club2;

/**
 * Continuation for ClubRepository.registerMemberAlternate; holds only the result and the resume
 * marker.
 */
public final class SaveContinuation extends continuation.Continuation2 {
    public Object result;
    public int resumeFlags;
    public final ClubRepository owner;

    public SaveContinuation(ClubRepository owner,
            continuation.Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resumeFlags |= Integer.MIN_VALUE;
        // Null is passed because on resume the callee reads its state from this object.
        return owner.registerMemberAlternate(null, this);
    }
}
