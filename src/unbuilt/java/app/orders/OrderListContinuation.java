/*
 * Keeps the state of a suspended ClubSmsCodeViewModel.loadOrderList call: the resumed value and
 * the step label between suspensions.
 */
package app.orders;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClubSmsCodeViewModel owner;

    public OrderListContinuation(ClubSmsCodeViewModel clubSmsCodeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = clubSmsCodeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets Integer.MIN_VALUE on label and re-enters the static loadOrderList with the owner
        // and this object, so that it resumes at the recorded step.
        this.label |= Integer.MIN_VALUE;
        return ClubSmsCodeViewModel.loadOrderList(this.owner, this);
    }
}
