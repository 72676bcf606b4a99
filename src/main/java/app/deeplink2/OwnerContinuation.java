/*
 * Holds the suspended state of DeeplinkFetcher.resolveDeeplink. When resumed, it stores the
 * delivered value in result and calls resolveDeeplink again, passing itself as the continuation.
 */
package app.deeplink2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public int appClassName;
    public final DeeplinkFetcher owner;
    public Object result;

    public OwnerContinuation(DeeplinkFetcher deeplinkFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deeplinkFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of appClassName
        // survive into the re-entered call.
        this.appClassName |= Integer.MIN_VALUE;
        return this.owner.resolveDeeplink(null, this);
    }
}
