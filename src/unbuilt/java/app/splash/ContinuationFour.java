/*
 * Continuation for SplashViewModel.bumpAppLaunchCount: on resume it stores the incoming result,
 * sets the sign bit of label and calls that method again with itself. A suspended marker is passed
 * through unchanged, and any other value is wrapped in a Result before it is returned.
 */
package app.splash;

import app.lazy2.Result;

import suspend.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationFour extends Continuation2 {
    public Object result;
    public int label;
    public final SplashViewModel owner;

    public ContinuationFour(SplashViewModel splashViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = splashViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object bumpAppLaunchCount = SplashViewModel.bumpAppLaunchCount(this.owner, this);
        if (bumpAppLaunchCount == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return bumpAppLaunchCount;
        }
        return new Result(bumpAppLaunchCount);
    }
}
