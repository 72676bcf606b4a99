/*
 * Continuation object for GetCookieConsentValidityStatusUseCase.execute. When the coroutine
 * resumes, it records the delivered value in result, sets the sign bit of state, and calls execute
 * again with itself so that method can continue.
 */
package app.cookie.consent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CookieConsentValidityContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GetCookieConsentValidityStatusUseCase owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed for the suspending method.
        this.state |= Integer.MIN_VALUE;
        // Both fields are written before this call because execute reads them back from this
        // object.
        return this.owner.execute(this);
    }

    public CookieConsentValidityContinuation(GetCookieConsentValidityStatusUseCase getCookieConsentValidityStatusUseCase, Continuation continuation) {
        super(continuation);
        this.owner = getCookieConsentValidityStatusUseCase;
    }
}
