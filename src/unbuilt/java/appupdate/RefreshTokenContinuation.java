package appupdate;

import app.fennotec.ScreenContentLambda;
import app.text6.DependencyLambda;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for AppUpdateChecker.runElveRix. */
public final class RefreshTokenContinuation extends ContinuationImpl
{
    public final AppUpdateChecker service;
    public Object result;
    public int label;

    /**
     * token and listener outlive a suspension of runElveRix only through these fields.
     */
    public ScreenContentLambda token;
    public DependencyLambda listener;

    public RefreshTokenContinuation( AppUpdateChecker $receiver, ContinuationImpl $completion )
    {
        super($completion);
        service = $receiver;
    }

    @Override
    public final Object invokeSuspend( Object $result )
    {
        this.result = $result;
        // Set before re-entry so the low bits carry the resume point into runElveRix.
        this.label |= Integer.MIN_VALUE;
        return service.runElveRix(null, null, this);
    }
}
