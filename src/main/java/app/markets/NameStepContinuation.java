/*
 * Resume state for DefaultClientCategoryLocalRepository.getDefaultClientCategoryMarket, with a
 * name slot; invokeSuspend saves the value and re-enters that method with itself.
 */
package app.markets;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameStepContinuation extends ContinuationImpl {

    public final DefaultClientCategoryLocalRepository owner;
    public String name;
    public Object result;
    public int state;

    public NameStepContinuation(DefaultClientCategoryLocalRepository owner, ContinuationImpl continuation) {
        super(continuation);
    this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Raising the sign bit leaves the lower bits of state unchanged.
        this.state |= Integer.MIN_VALUE;
        return owner.getDefaultClientCategoryMarket(this);
    }
}
