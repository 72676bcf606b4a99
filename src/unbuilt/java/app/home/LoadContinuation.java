package app.home;

import coroutines.Continuation2;

public final class LoadContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final HomeViewModel owner;

    public LoadContinuation(HomeViewModel homeViewModel, Continuation2 continuation) {
        this.owner = homeViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters openHomeIfEligible with this same continuation
        // and the resumed result.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.openHomeIfEligible(this.owner, this);
    }
}
