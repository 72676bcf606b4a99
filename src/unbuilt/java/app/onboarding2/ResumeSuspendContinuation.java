/*
 * Continuation for SplashOnboardingHost.isCookieConsentRequired. On resume it keeps the delivered
 * value in result, flags label with its sign bit, and calls the function again with this object so
 * it can continue from the stored label.
 */
package app.onboarding2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeSuspendContinuation extends ContinuationImpl {
    public int label;
    public final SplashOnboardingHost owner;
    public Object result;

    public ResumeSuspendContinuation(SplashOnboardingHost host, Continuation completion) {
        super(completion);
        this.owner = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.isCookieConsentRequired(this);
    }
}
