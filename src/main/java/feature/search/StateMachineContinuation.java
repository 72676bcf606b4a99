package feature.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of the suspending {@link ProductSearchUseCase#searchProducts} call;
 * resuming re-enters that method with this continuation.
 */
public final class StateMachineContinuation extends ContinuationImpl {

    public final ProductSearchUseCase machine;
    public int label;
    /**
     * Holds the value passed in on resumption, for searchProducts to read.
     */
    public Object result;

    public StateMachineContinuation(ProductSearchUseCase machine,
                                    Continuation completion) {
        super(completion);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks that the state machine is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null; on re-entry searchProducts works from this continuation.
        return machine.searchProducts(null, null, this);
    }
}
