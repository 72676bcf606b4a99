/*
 * Keeps the state of a suspended ClubSmsCodeViewModel.countDownResendTimer call: the resumed value
 * and the step label.
 */
package app.orders;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClubSmsCodeViewModel owner;

    public OrderSyncContinuation(ClubSmsCodeViewModel clubSmsCodeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = clubSmsCodeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells countDownResendTimer that this object is a resumption, so it
        // continues from the stored step instead of restarting.
        this.label |= Integer.MIN_VALUE;
        return this.owner.countDownResendTimer(this);
    }
}
