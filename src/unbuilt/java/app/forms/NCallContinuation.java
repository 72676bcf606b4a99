/*
 * Continuation frame for trackCookieConsent, keeping the view model, the resumed result and a
 * state label, and re-entering trackCookieConsent with itself on resumption.
 */
package app.forms;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NCallContinuation extends ContinuationImpl {

    public final LoginOrRegisterChooserViewModel owner;

    public Object result;

    public int resumeLabel;

    public NCallContinuation(LoginOrRegisterChooserViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The top bit flags resumption, and the lower bits keep the saved state label.
        this.resumeLabel |= 0x80000000;
        return owner.trackCookieConsent(null, this);
    }
}
