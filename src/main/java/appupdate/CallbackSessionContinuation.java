/*
 * Keeps applyMarket's AppUpdateConfig and Function2 between suspensions, along with the label and
 * the latest resumed value. invokeSuspend saves that value, sets label's sign bit and calls
 * applyMarket on the same AppUpdateChecker with three nulls and this continuation.
 */
package appupdate;

import app.update2.AppUpdateConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/** Continuation state for AppUpdateChecker.applyMarket. */
public final class CallbackSessionContinuation extends ContinuationImpl
{
    public final AppUpdateChecker service;
    public Object result;
    public int label;

    /**
     * request and callback are held here while applyMarket is suspended.
     */
    public AppUpdateConfig request;
    public Function2 callback;

    public CallbackSessionContinuation( AppUpdateChecker appUpdateChecker, ContinuationImpl continuation )
    {
        super(continuation);
        service = appUpdateChecker;
    }

    @Override
    public final Object invokeSuspend( Object result )
    {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return service.applyMarket(null, null, null, this);
    }
}
