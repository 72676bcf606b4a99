package api.continuation;

import coroutines.Continuation2;

public final class LoadStateContinuation extends Continuation2 {
    public final AuthApiClient owner;
    public Object result;
    public int label;

    public LoadStateContinuation(AuthApiClient authApiClient, Continuation2 continuation) {
        super(continuation);
        this.owner = authApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so checkAccountExists continues at label and ignores its
        // null argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkAccountExists(null, this);
    }
}
