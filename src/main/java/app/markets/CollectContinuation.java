/*
 * Holds the resume state for AppConfigRepository.fetchAppConfig, with items and count slots beside
 * the owner, result and state.
 */
package app.markets;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {

    public final AppConfigRepository owner;
    public Object result;
    public int state;
    public ArrayList items;
    public int count;

    public CollectContinuation(AppConfigRepository owner, ContinuationImpl continuation) {
        super(continuation);
    this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the low 31 bits of state keep their
        // value when the owner's method is re-entered below.
        this.state |= Integer.MIN_VALUE;
        return owner.fetchAppConfig(this);
    }
}
