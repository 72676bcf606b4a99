/*
 * Continuation for AuthApiClient.getUser. invokeSuspend records the resume value in result, ORs
 * Integer.MIN_VALUE into label, and then calls getUser again with this object as its only
 * argument.
 */
package api.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public final AuthApiClient owner;
    public Object result;
    public int label;

    public SaveContinuation(AuthApiClient authApiClient, Continuation continuation) {
        super(continuation);
        this.owner = authApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUser(this);
    }
}
