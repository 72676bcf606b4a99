/*
 * Continuation2 frame for CheckoutTrackingViewModel.resumeWithKey that keeps a key string and the
 * resumed value. Resuming sets the sign bit of state and re-enters that static method with the
 * owner, null and this frame.
 */
package app.coroutine2;

import continuation.Continuation2;

public final class ResumeWithKey extends Continuation2 {
    public String key;
    public Object value;
    public int state;
    public final CheckoutTrackingViewModel owner;

    public ResumeWithKey(CheckoutTrackingViewModel checkoutTrackingViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = checkoutTrackingViewModel;
    }

    @Override // continuation.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        // The key is not passed directly; null fills that slot, and the saved frame carries the
        // state.
        return CheckoutTrackingViewModel.resumeWithKey(this.owner, null, this);
    }
}
