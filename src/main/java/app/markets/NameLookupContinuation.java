/*
 * Resume state for DefaultClientCategoryRepository.getDefaultClientCategoryMarket, with a name
 * slot; invokeSuspend records the value and calls that method again with itself.
 */
package app.markets;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameLookupContinuation extends ContinuationImpl {

    public final DefaultClientCategoryRepository owner;
    public String name;
    public Object result;
    public int state;

    public NameLookupContinuation(DefaultClientCategoryRepository owner, ContinuationImpl continuation) {
        super(continuation);
    this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set while the lower 31 bits of state are left as they were.
        this.state |= Integer.MIN_VALUE;
        return owner.getDefaultClientCategoryMarket(this);
    }
}
