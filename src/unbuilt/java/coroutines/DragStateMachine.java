/*
 * Continuation frame for GestureDetection.awaitDrag. Its fields give awaitDrag places to keep
 * callbacks, pointer changes, a time and an index across suspension. label records the resume
 * point and value holds the last resume result.
 */
package coroutines;

import callbacks.DragCallback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import gestures.GestureDetection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.input.pointer.PointerInputChange;
import pointer.PointerScope;

public final class DragStateMachine extends ContinuationImpl {

    public DragCallback velocityTracker;
    public Function0 onStart;
    public PointerScope owner;
    public Function0 onEnd;
    public PointerInputChange endBounds;
    public int label;
    public PointerInputChange startBounds;
    public Function1 onFling;
    public Object value;
    public long timeMillis;
    public Function1 onLeft;
    public Function1 onRight;
    public Function2 onDrag;
    public int index;

    @Override
    public final Object invokeSuspend(final Object param1) {
        this.value = param1;
        // Setting the sign bit of label marks this call as a resume. awaitDrag is re-entered with
        // null arguments because it takes its state from this frame, not from its parameters.
        this.label |= Integer.MIN_VALUE;
        return GestureDetection.awaitDrag(null, null, null, null, null, null, null, null, this);
    }

    public DragStateMachine(final Continuation continuation) {
        super(continuation);
    }
}
