/*
 * Continuation2 frame for CheckoutTrackingViewModel.resumeWithOwner. Resuming stores the result,
 * sets the sign bit of state (Integer.MIN_VALUE) and re-enters that static method with the owner
 * and this same frame.
 */
package app.coroutine2;

import continuation.Continuation2;

public final class ResumeWithOwner extends Continuation2 {
    public Object result;
    public int state;
    public final CheckoutTrackingViewModel owner;

    public ResumeWithOwner(CheckoutTrackingViewModel checkoutTrackingViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = checkoutTrackingViewModel;
    }

    @Override // continuation.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        // The call passes only the owner and this frame, so any state between suspensions lives in
        // result and state.
        return CheckoutTrackingViewModel.resumeWithOwner(this.owner, this);
    }
}
