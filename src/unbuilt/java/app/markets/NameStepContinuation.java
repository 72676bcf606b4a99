package app.markets;

import app.coroutines.Continuation2;

public final class NameStepContinuation extends Continuation2 {

    public final DefaultClientCategoryLocalRepository owner;
    /**
     * The name is held here so it outlives the suspension.
     */
    public String name;
    public Object result;
    public int state;

    public NameStepContinuation(DefaultClientCategoryLocalRepository owner, Continuation2 continuation2) {
        super(continuation2);
    this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption before getDefaultClientCategoryMarket is re-entered with
        // this object.
        this.state |= Integer.MIN_VALUE;
        return owner.getDefaultClientCategoryMarket(this);
    }
}
