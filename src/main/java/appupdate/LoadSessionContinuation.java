/*
 * Carries findMarket's state across suspensions: the checker, the label, the resumed value and one
 * MarketDetails. invokeSuspend stores the resumed value, ORs Integer.MIN_VALUE into label and
 * re-enters findMarket on the same checker with a null argument and this object.
 */
package appupdate;

import app.progress.MarketDetails;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for AppUpdateChecker.findMarket. */
public final class LoadSessionContinuation extends ContinuationImpl
{
    public final AppUpdateChecker service;
    public Object result;
    public int label;

    /**
     * Holds a MarketDetails across a suspension of findMarket.
     */
    public MarketDetails store;

    public LoadSessionContinuation( AppUpdateChecker appUpdateChecker, ContinuationImpl continuation )
    {
        super(continuation);
        service = appUpdateChecker;
    }

    @Override
    public final Object invokeSuspend( Object result )
    {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return service.findMarket(null, this);
    }
}
