/*
 * Resume state for CmsPageRepository.loadPage; invokeSuspend keeps the delivered value in result
 * and re-enters loadPage with null and this continuation.
 */
package cms;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {

    public int state;
    public final CmsPageRepository owner;
    public Object result;

    public SuspendState(CmsPageRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit only, so the low bits of state are preserved.
        this.state |= Integer.MIN_VALUE;
        return owner.loadPage(null, this);
    }
}
