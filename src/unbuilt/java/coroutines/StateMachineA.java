/*
 * Continuation frame for GestureDetection.awaitGesture that keeps the resume result and the resume
 * label.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import gestures.GestureDetection;

import kotlin.coroutines.Continuation;

public final class StateMachineA extends ContinuationImpl {

    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(final Object param1) {
        this.result = param1;
        // The sign bit marks a resume, so awaitGesture reads its state from this frame instead of
        // from its null argument.
        this.label |= Integer.MIN_VALUE;
        return GestureDetection.awaitGesture(null, this);
    }

    public StateMachineA(final Continuation continuation) {
        super(continuation);
    }
}
