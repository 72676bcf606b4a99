/*
 * Continuation for the first suspending step of CoroutineStateMachine. On resumption it keeps the
 * delivered result and flags its label, then re-enters firstStep with itself so that step can
 * continue from its saved state.
 */
package app.coroutines;

import continuation.Continuation2;

public final class FirstStepContinuation extends Continuation2 {

    public final CoroutineStateMachine owner;
    public Object result;
    public int label;

    public FirstStepContinuation(CoroutineStateMachine coroutineStateMachine, Continuation2 continuation2) {
        super(continuation2);
        this.owner = coroutineStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.firstStep(this);
    }
}
