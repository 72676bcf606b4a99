/*
 * Resumes getCmsPage on its repository. invokeSuspend records the resumed value in result, sets
 * the sign bit of label, and calls getCmsPage again with itself as the only argument.
 */
package checkout3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationG extends ContinuationImpl {
    public int label;
    public final CheckoutRepository owner;
    public Object result;

    public ContinuationG(CheckoutRepository checkoutRepository, Continuation continuation) {
        super(continuation);
        this.owner = checkoutRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCmsPage(this);
    }
}
