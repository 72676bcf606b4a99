/*
 * Continuation for AuthApiClient.getCustomerRegistrationAgreements. invokeSuspend stores the
 * resume value in result, sets the sign bit of label, and then calls that method again with only
 * this object.
 */
package api.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public final AuthApiClient owner;
    public Object result;
    public int label;

    public DeleteContinuation(AuthApiClient authApiClient, Continuation continuation) {
        super(continuation);
        this.owner = authApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCustomerRegistrationAgreements(this);
    }
}
