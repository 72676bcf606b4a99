/*
 * Continuation for the static SplashOnboardingHost.initializeOnboarding. Each resume stores the
 * value in result, sets the sign bit of state, and re-enters the function with the host given at
 * construction and this object.
 */
package app.onboarding2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final SplashOnboardingHost host;
    public int label;
    public SplashOnboardingHost owner;
    public Object result;
    public int state;

    public SuspendContinuation(SplashOnboardingHost splashViewModel, Continuation completion) {
        super(completion);
        this.host = splashViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        // Whatever initializeOnboarding returns, including a further suspension, is passed
        // straight back to the caller.
        return SplashOnboardingHost.initializeOnboarding(this.host, this);
    }
}
