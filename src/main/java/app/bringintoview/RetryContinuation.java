/*
 * Continuation for BringIntoViewRequests.sendBringIntoView. On resume, invokeSuspend stores the
 * result in value, sets the sign bit of label, and calls sendBringIntoView again with a null first
 * argument and this object, whose public fields that method can read and write.
 */
package app.bringintoview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.ui.geometry.Rect;

public final class RetryContinuation extends ContinuationImpl {
    public Rect rect;
    public Object[] items;
    public int index;
    public int count;
    public int label;
    public final /* synthetic */ BringIntoViewRequests owner;
    public Object value;

    public RetryContinuation(BringIntoViewRequests bringIntoViewRequests, Continuation continuation) {
        super(continuation);
        this.owner = bringIntoViewRequests;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendBringIntoView(null, this);
    }
}
