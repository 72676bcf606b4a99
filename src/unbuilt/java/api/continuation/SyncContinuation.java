package api.continuation;

import coroutines.Continuation2;

public final class SyncContinuation extends Continuation2 {
    public final AuthApiClient owner;
    public Object result;
    public int label;

    public SyncContinuation(AuthApiClient authApiClient, Continuation2 continuation) {
        super(continuation);
        this.owner = authApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so registerWithPassword ignores its null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.registerWithPassword(null, null, null, this);
    }
}
