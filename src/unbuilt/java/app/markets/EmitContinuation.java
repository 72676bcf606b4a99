/*
 * Resume state for SwitchCollector.emit, with collector and innerState slots beside result and
 * state; invokeSuspend saves the incoming value and re-enters emit, passing null and this
 * continuation.
 */
package app.markets;

import app.coroutines.Continuation2;
import app.flow2.CollectedValue;
import app.flow2.SwitchCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends Continuation2 {
    public final SwitchCollector owner;
    public Object result;
    public int state;
    public CollectedValue collector;
    public int innerState;


    public EmitContinuation(SwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        this.owner = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets the sign bit and leaves the other bits of state as they
        // were.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
