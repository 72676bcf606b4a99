/*
 * Holds the suspended state of OneLinkResolver.awaitResolvedOneLink. On resumption it saves the
 * incoming value in result and re-enters awaitResolvedOneLink with itself as the continuation.
 */
package app.deeplink2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int savedInt;
    public final OneLinkResolver owner;
    public Object result;
    public int state;

    public ResultContinuation(OneLinkResolver oneLinkResolver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = oneLinkResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set here, so the lower bits of state are kept for the resumed call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.awaitResolvedOneLink(this);
    }
}
