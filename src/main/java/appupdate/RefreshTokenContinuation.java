package appupdate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Continuation state for AppUpdateChecker.executeConfigurationUpdate. */
public final class RefreshTokenContinuation extends ContinuationImpl
{
    public final AppUpdateChecker service;
    public Object result;
    public int label;

    /**
     * token and listener outlive a suspension of executeConfigurationUpdate only through these fields.
     */
    public Function2 token;
    public Function0 listener;

    public RefreshTokenContinuation( AppUpdateChecker appUpdateChecker, ContinuationImpl continuation )
    {
        super(continuation);
        service = appUpdateChecker;
    }

    @Override
    public final Object invokeSuspend( Object result )
    {
        this.result = result;
        // Set before re-entry so the low bits carry the resume point into executeConfigurationUpdate.
        this.label |= Integer.MIN_VALUE;
        return service.executeConfigurationUpdate(null, null, this);
    }
}
