/*
 * Continuation frame for GestureDetection.awaitSwipe, with room to keep a pointer scope and a
 * SwipeHolder across suspension.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import gestures.GestureDetection;

import kotlin.coroutines.Continuation;

import pointer.PointerScope;

public final class StateMachineB extends ContinuationImpl {

    public int label;
    public PointerScope owner;
    public Object result;
    public SwipeHolder holder;

    @Override
    public final Object invokeSuspend(final Object param1) {
        this.result = param1;
        // The sign bit marks a resume, so awaitSwipe continues from label instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return GestureDetection.awaitSwipe(null, this);
    }

    public StateMachineB(final Continuation continuation) {
        super(continuation);
    }
}
