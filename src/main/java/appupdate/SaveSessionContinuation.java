/*
 * Carries executeForcedConfigurationUpdate's AppUpdateConfig, Function2 and Function0 across
 * suspensions, plus the label and the latest result. invokeSuspend saves the resumed value, sets
 * label's sign bit and calls executeForcedConfigurationUpdate on the same AppUpdateChecker with
 * three null arguments and this continuation.
 */
package appupdate;

import app.update2.AppUpdateConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Continuation state for AppUpdateChecker.executeForcedConfigurationUpdate. */
public final class SaveSessionContinuation extends ContinuationImpl
{
    public final AppUpdateChecker service;
    public Object result;
    public int label;

    /**
     * request, token and state are kept here while executeForcedConfigurationUpdate is suspended.
     */
    public AppUpdateConfig request;
    public Function2 token;
    public Function0 state;

    public SaveSessionContinuation( AppUpdateChecker appUpdateChecker, ContinuationImpl continuation )
    {
        super(continuation);
        service = appUpdateChecker;
    }

    @Override
    public final Object invokeSuspend( Object result )
    {
        this.result = result;
        // Only the top bit changes; label's lower bits are kept as they were.
        this.label |= Integer.MIN_VALUE;
        return service.executeForcedConfigurationUpdate(null, null, null, this);
    }
}
