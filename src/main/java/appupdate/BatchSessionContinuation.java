/*
 * Holds handleConfiguration's state between suspensions: an AppUpdateConfig, a Function2 and a
 * Function0, a MarketDetails, a List and an int, beside the label and resumed result.
 * invokeSuspend stores the result, sets label's sign bit and re-enters handleConfiguration on the
 * same AppUpdateChecker with null for all four arguments.
 */
package appupdate;

import app.progress.MarketDetails;
import app.update2.AppUpdateConfig;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Continuation state for AppUpdateChecker.handleConfiguration. */
public final class BatchSessionContinuation extends ContinuationImpl
{
    public final AppUpdateChecker service;
    public Object result;
    public int label;

    /**
     * Locals of handleConfiguration, kept here across each suspension.
     */
    public AppUpdateConfig request;
    public Function2 callback;
    public Function0 action;
    public MarketDetails store;
    public List sessions;
    public int step;

    public BatchSessionContinuation( AppUpdateChecker appUpdateChecker, ContinuationImpl continuation )
    {
        super(continuation);
        service = appUpdateChecker;
    }

    @Override
    public final Object invokeSuspend( Object result )
    {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit, so label's other bits stay as saved.
        this.label |= Integer.MIN_VALUE;
        return service.handleConfiguration(null, null, null, null, this);
    }
}
