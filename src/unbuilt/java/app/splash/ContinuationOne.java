/*
 * Continuation for SplashViewModel.isCookieConsentValid that stores the resumed result, sets the
 * sign bit of label and calls the method again, returning its value unwrapped.
 */
package app.splash;

import suspend.Continuation2;

public final class ContinuationOne extends Continuation2 {
    public Object result;
    public int label;
    public final SplashViewModel owner;

    public ContinuationOne(SplashViewModel splashViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = splashViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SplashViewModel.isCookieConsentValid(this.owner, this);
    }
}
