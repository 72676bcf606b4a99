package app.club2;

import flowstate.StateCollector;

/**
 * Continuation state for FundsStatusProducer.emitFundsStatus; step records the resume point and
 * the other fields hold locals kept across a suspension.
 */
public final class ProcessContinuation extends continuation.Continuation2 {
    public Object input;
    public StateCollector job;
    public app.progress.ClubLinks params;
    public Object result;
    public int step;
    public int resumeFlags;
    public final FundsStatusProducer owner;

    public ProcessContinuation(FundsStatusProducer owner,
            continuation.Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks a resume; null arguments are passed because the real inputs live in
        // this object.
        this.resumeFlags |= Integer.MIN_VALUE;
        return FundsStatusProducer.emitFundsStatus(owner, null, null, this);
    }
}
