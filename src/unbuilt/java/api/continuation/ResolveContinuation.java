package api.continuation;

import coroutines.Continuation2;

public final class ResolveContinuation extends Continuation2 {
    public final AuthApiClient owner;
    public Object result;
    public int label;

    public ResolveContinuation(AuthApiClient authApiClient, Continuation2 continuation) {
        super(continuation);
        this.owner = authApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so registerWithSso continues at label with its four null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.registerWithSso(null, null, null, null, this);
    }
}
