/*
 * Continuation object for SsoRegistrationUseCase.execute. It holds the use case as owner, the
 * resume value and a label, plus public request, handle and index fields that nothing in this
 * class writes.
 */
package api.continuation;

import app.user.Email;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchFetchContinuation extends ContinuationImpl {
    public Email request;
    public SsoRegistrationUseCase handle;
    public int index;
    public final SsoRegistrationUseCase owner;
    public Object result;
    public int label;

    public BatchFetchContinuation(SsoRegistrationUseCase ssoRegistrationUseCase, Continuation continuation) {
        super(continuation);
        this.owner = ssoRegistrationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so label 1 becomes -2147483647; the lower bits stay the same. Execute
        // is then called again with four null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, this);
    }
}
