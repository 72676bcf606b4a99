/*
 * Keeps the state of a suspended ClubSmsCodeViewModel.loadOrderDetail call: the resumed value and
 * the step label between suspensions.
 */
package app.orders;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderDetailContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClubSmsCodeViewModel owner;

    public OrderDetailContinuation(ClubSmsCodeViewModel clubSmsCodeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = clubSmsCodeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; the static loadOrderDetail gets the owner and this
        // object so that it continues from the recorded step.
        this.label |= Integer.MIN_VALUE;
        return ClubSmsCodeViewModel.loadOrderDetail(this.owner, this);
    }
}
