/*
 * Resumption state for TextLayoutScope.doFling. On resume it saves the result, sets the sign bit
 * of label to mark the call as a resumption, and re-enters doFling with the owner, null twice and
 * this object. velocityHelper, state and block are extra slots carried with it.
 */
package lazy.scroll;

import app.ui.scroll.VelocityHelper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Continuation of TextLayoutScope.doFling.
public final class StateContinuation extends ContinuationImpl {
    public final TextLayoutScope owner;
    public VelocityHelper velocityHelper;
    public TextLayoutScope state;
    public SuspendLambda block;
    public Object result;
    public int label;

    public StateContinuation(TextLayoutScope owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return TextLayoutScope.doFling(owner, null, null, this);
    }
}
