/*
 * Continuation frame for ViewUtils2.collectFirstValid that holds its pointer scope, the last
 * result and the state label.
 */
package gesture;

import app.input.ViewUtils2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import pointer.PointerScope;

public final class SuspendingInvokeState extends ContinuationImpl {
    public PointerScope stateHolder;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resumed result and sets the label's sign bit, then re-enters
        // collectFirstValid with a null first argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return ViewUtils2.collectFirstValid(null, this);
    }

    public SuspendingInvokeState(Continuation continuation) {
        super(continuation);
    }
}
