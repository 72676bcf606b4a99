/*
 * Continuation frame for completeSocialLogin, holding the view model, resumed result and state
 * label, and calling completeSocialLogin again with itself when resumed.
 */
package app.forms;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MCallContinuation extends ContinuationImpl {


    public final LoginOrRegisterChooserViewModel owner;
    public Object result;
    public int resumeLabel;

    public MCallContinuation(LoginOrRegisterChooserViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit to flag resumption while preserving the state label stored in the lower
        // bits.
        this.resumeLabel |= 0x80000000;
        return owner.completeSocialLogin(null, this);
    }
}
