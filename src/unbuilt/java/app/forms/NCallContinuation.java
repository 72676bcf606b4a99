package app.forms;

import coroutines.Continuation2;

/**
 * Suspend state for trackCookieConsent, holding the last result and the resume label.
 */
public final class NCallContinuation extends Continuation2 {

    public final LoginOrRegisterChooserViewModel owner;

    public Object result;

    public int resumeLabel;

    public NCallContinuation(LoginOrRegisterChooserViewModel owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of the label before re-entering trackCookieConsent with this object.
        this.resumeLabel |= 0x80000000;
        return owner.trackCookieConsent(null, this);
    }
}
