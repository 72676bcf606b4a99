package app.club2;

/**
 * Continuation for ClubRepository.fetchGoldAvailableFunds; holds only the result and the resume
 * marker.
 */
public final class LoadContinuation extends continuation.Continuation2 {
    public Object result;
    public int resumeFlags;
    public final ClubRepository owner;

    public LoadContinuation(ClubRepository owner,
            continuation.Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit tells the callee to resume from this state.
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.fetchGoldAvailableFunds(this);
    }
}
