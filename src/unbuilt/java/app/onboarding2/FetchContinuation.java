/*
 * Continuation for SplashOnboardingHost.navigateToNextScreen. On resume, invokeSuspend stores the
 * delivered value in result, sets the sign bit of state, and re-enters that function with a null
 * first argument and this object.
 */
package app.onboarding2;

import app.address.CustomDestination;

import app.di22.ModuleNavigator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final SplashOnboardingHost host;
    public CustomDestination page;
    public ModuleNavigator request;
    public Object result;
    public int state;

    public FetchContinuation(SplashOnboardingHost splashViewModel, Continuation completion) {
        super(completion);
        this.host = splashViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        // Passing this object back lets the function read result and state to choose where to
        // continue.
        return this.host.navigateToNextScreen(null, this);
    }
}
