/*
 * Continuation for AuthApiClient.registerWithPassword. invokeSuspend saves the resume value in
 * result, sets the sign bit of label, and then calls registerWithPassword with three nulls and
 * this object.
 */
package api.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public final AuthApiClient owner;
    public Object result;
    public int label;

    public SyncContinuation(AuthApiClient authApiClient, Continuation continuation) {
        super(continuation);
        this.owner = authApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.registerWithPassword(null, null, null, this);
    }
}
