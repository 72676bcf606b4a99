/*
 * Continuation frame for GestureDetection.awaitPointerEvent that keeps the pointer scope, the
 * resume label and the result.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import gestures.GestureDetection;

import kotlin.coroutines.Continuation;

import pointer.PointerScope;

public final class StateMachineC extends ContinuationImpl {

    public PointerScope owner;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(final Object param1) {
        this.result = param1;
        // The sign bit marks a resume, so awaitPointerEvent reads its state from this frame, not
        // from its null argument.
        this.label |= Integer.MIN_VALUE;
        return GestureDetection.awaitPointerEvent(null, this);
    }

    public StateMachineC(final Continuation continuation) {
        super(continuation);
    }
}
