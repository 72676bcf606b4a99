package app.markets;

import app.coroutines.Continuation2;

public final class DataWriteContinuation extends Continuation2 {

    public final SelectedMarketRepository owner;
    public Object result;
    public int state;

    public DataWriteContinuation(SelectedMarketRepository owner, Continuation2 continuation2) {
        super(continuation2);
    this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; getSelectedMarketOrNull then continues with this
        // object.
        this.state |= Integer.MIN_VALUE;
        return owner.getSelectedMarketOrNull(this);
    }
}
