/*
 * Continuation for AuthApiClient.checkAccountExists. invokeSuspend stores the resume value in
 * result, ORs Integer.MIN_VALUE into label, and then calls checkAccountExists with null and this
 * object.
 */
package api.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public final AuthApiClient owner;
    public Object result;
    public int label;

    public LoadStateContinuation(AuthApiClient authApiClient, Continuation continuation) {
        super(continuation);
        this.owner = authApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkAccountExists(null, this);
    }
}
