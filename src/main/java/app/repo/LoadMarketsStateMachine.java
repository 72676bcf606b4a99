/*
 * Holds the paused state of a DataRepository fetch; resuming stores the incoming result, sets the
 * sign bit of label and calls fetchValue again with this same object.
 */
package app.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMarketsStateMachine extends ContinuationImpl {
    public int label;
    public final DataRepository owner;
    public Object value;

    public LoadMarketsStateMachine(DataRepository dataRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        label |= Integer.MIN_VALUE;
        return this.owner.fetchValue(this);
    }
}
