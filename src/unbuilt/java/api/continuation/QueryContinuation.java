package api.continuation;

import coroutines.Continuation2;

public final class QueryContinuation extends Continuation2 {
    public final AuthApiClient owner;
    public Object result;
    public int label;

    public QueryContinuation(AuthApiClient authApiClient, Continuation2 continuation) {
        super(continuation);
        this.owner = authApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so loginWithSso ignores its three null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginWithSso(null, null, null, this);
    }
}
