/*
 * Saves resetSession's state between suspensions: invokeSuspend records the resumed value in
 * result, sets label's sign bit and calls resetSession again on the same AppUpdateChecker, with a
 * null first argument and this continuation.
 */
package appupdate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

/** Continuation state for AppUpdateChecker.resetSession. */
public final class ActionSessionContinuation extends ContinuationImpl
{
    public final AppUpdateChecker service;
    public Object result;
    public int label;

    /**
     * The Function0 kept across a suspension of resetSession.
     */
    public Function0 action;

    public ActionSessionContinuation( AppUpdateChecker appUpdateChecker, ContinuationImpl continuation )
    {
        super(continuation);
        service = appUpdateChecker;
    }

    @Override
    public final Object invokeSuspend( Object result )
    {
        this.result = result;
        // The OR keeps label's low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return service.resetSession(null, this);
    }
}
