package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeViewModel owner;

    public RefreshContinuation(HomeViewModel homeViewModel, Continuation continuation) {
        super(continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters syncJalreNoStatus with this same continuation and
        // the resumed result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncJalreNoStatus$eobuwieapp(this);
    }
}
