/*
 * Continuation for the second suspending step of CoroutineStateMachine. On resumption it stores
 * the result, flags its label and re-enters secondStep, passing null for the first three arguments
 * and itself as the continuation.
 */
package app.coroutines;

import continuation.Continuation2;

public final class SecondStepContinuation extends Continuation2 {

    public final CoroutineStateMachine owner;
    public Object result;
    public int label;

    public SecondStepContinuation(CoroutineStateMachine coroutineStateMachine, Continuation2 continuation2) {
        super(continuation2);
        this.owner = coroutineStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.secondStep(null, null, null, this);
    }
}
