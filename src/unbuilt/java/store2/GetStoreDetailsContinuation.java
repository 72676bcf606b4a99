package store2;

import app.coroutines.Continuation2;

public final class GetStoreDetailsContinuation extends Continuation2 {
    public final GetStoreDetailsUseCase owner;
    public Object result;
    public int state;

    public GetStoreDetailsContinuation(GetStoreDetailsUseCase getStoreDetailsUseCase, Continuation2 continuation) {
        super(continuation);
        this.owner = getStoreDetailsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; getStoreDetails is re-entered with null and this
        // object, whose result holds the resumed value.
        this.state |= Integer.MIN_VALUE;
        return this.owner.getStoreDetails(null, this);
    }
}
