/*
 * Suspended state for PreferenceFlagChecker.hasPreference: on resume, invokeSuspend stores the
 * incoming value in result, sets the top bit of label and calls hasPreference again with this
 * object so it continues its pending call.
 */
package app.account3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrefsSaveContinuation extends ContinuationImpl {

    public final PreferenceFlagChecker owner;
    public int label;
    public Object result;

    public PrefsSaveContinuation(PreferenceFlagChecker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object newError) {
        this.result = newError;
        this.label |= Integer.MIN_VALUE;
        return owner.hasPreference(this);
    }
}
