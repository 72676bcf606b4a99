package app.markets;

import app.coroutines.Continuation2;

public final class NamedSourceContinuation extends Continuation2 {

    public final SelectedMarketLocalRepository owner;
    /**
     * The name is held here across the suspension.
     */
    public String name;
    public Object result;
    public int state;

    public NamedSourceContinuation(SelectedMarketLocalRepository owner, Continuation2 continuation2) {
        super(continuation2);
    this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // findMarketByCode receives null and this object once the sign bit marks it as resumed.
        return owner.findMarketByCode(null, this);
    }
}
