/*
 * Continuation object for SsoLoginUseCase.execute, with public request, handle and index fields
 * besides owner, result and label. When resumed it saves the value, sets the sign bit of label and
 * calls execute(null, null, null, this).
 */
package api.continuation;

import app.user.Email;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Email request;
    public SsoLoginUseCase handle;
    public int index;
    public final SsoLoginUseCase owner;
    public Object result;
    public int label;

    public FetchContinuation(SsoLoginUseCase ssoLoginUseCase, Continuation continuation) {
        super(continuation);
        this.owner = ssoLoginUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, this);
    }
}
