/*
 * Resume state for GetStoreDetailsUseCase.getStoreDetails; invokeSuspend saves the delivered value
 * in result, flags state and re-enters that method with null and itself.
 */
package store2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetStoreDetailsContinuation extends ContinuationImpl {
    public final GetStoreDetailsUseCase owner;
    public Object result;
    public int state;

    public GetStoreDetailsContinuation(GetStoreDetailsUseCase getStoreDetailsUseCase, Continuation continuation) {
        super(continuation);
        this.owner = getStoreDetailsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of state is set; its lower 31 bits are kept.
        this.state |= Integer.MIN_VALUE;
        return this.owner.getStoreDetails(null, this);
    }
}
