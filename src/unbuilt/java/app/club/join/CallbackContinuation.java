/*
 * Holds the resume state for PhoneVerificationViewModel.loadClubState: when resumed, invokeSuspend
 * records the incoming value, marks label, and calls loadClubState again with the same owner and
 * itself.
 */
package app.club.join;

import kotlin.jvm.functions.Function1;

import vf0.c_2;

public final class CallbackContinuation extends c_2 {
    public Function1 callback;

    public Object result;

    public int label;

    public final PhoneVerificationViewModel owner;

    public CallbackContinuation(PhoneVerificationViewModel viewModel, c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value has to be stored before the call below, because that call receives
        // only the owner and this object, so result is its only route in.
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return PhoneVerificationViewModel.loadClubState(this.owner, this);
    }
}
