package app.account3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for loadAccountDiscounts: it stores the resumed value and the state label so
 * the suspend function can pick up where it stopped.
 */
public final class PrefsLoadContinuation extends ContinuationImpl {

    public final AccountDiscountsLoader owner;
    public int label;
    public Object result;

    public PrefsLoadContinuation(AccountDiscountsLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object newError) {
        this.result = newError;
        // The sign bit tells the resumed suspend function that it is being re-entered.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with this frame, so the state is read from label rather than a new frame being
        // built.
        return owner.loadAccountDiscounts(this);
    }
}
