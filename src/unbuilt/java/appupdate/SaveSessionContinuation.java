package appupdate;

import app.fennotec.ScreenContentLambda;
import app.threadlocal.SessionState;
import app.update2.AppUpdateConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for AppUpdateChecker.applyForcedConfig. */
public final class SaveSessionContinuation extends ContinuationImpl
{
    public final AppUpdateChecker service;
    public Object result;
    public int label;

    /**
     * request, token and state are kept here while applyForcedConfig is suspended.
     */
    public AppUpdateConfig request;
    public ScreenContentLambda token;
    public SessionState state;

    public SaveSessionContinuation( AppUpdateChecker $receiver, ContinuationImpl $completion )
    {
        super($completion);
        service = $receiver;
    }

    @Override
    public final Object invokeSuspend( Object $result )
    {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // All three parameters are null; this continuation is the last argument.
        return service.applyForcedConfig(null, null, null, this);
    }
}
