package api.continuation;

import coroutines.Continuation2;

public final class SaveContinuation extends Continuation2 {
    public final AuthApiClient owner;
    public Object result;
    public int label;

    public SaveContinuation(AuthApiClient authApiClient, Continuation2 continuation) {
        super(continuation);
        this.owner = authApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; getUser takes only the continuation, so nothing else is
        // restored.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUser(this);
    }
}
