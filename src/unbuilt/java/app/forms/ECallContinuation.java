/*
 * Continuation frame for executeSocialLogin: it holds the view model, a SocialProvider slot, the
 * resumed result and a state label, and re-enters executeSocialLogin with itself when resumed.
 */
package app.forms;

import app.user.SocialProvider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ECallContinuation extends ContinuationImpl {


    public final LoginOrRegisterChooserViewModel owner;
    public SocialProvider config;

    public Object result;

    public int resumeLabel;

    public ECallContinuation(LoginOrRegisterChooserViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // ORing in the top bit marks the frame as resumed and keeps the lower label bits intact.
        this.resumeLabel |= 0x80000000;
        // Only the continuation carries data on re-entry; the other three arguments are null.
        return LoginOrRegisterChooserViewModel.executeSocialLogin(owner, null, null, null, this);
    }
}
