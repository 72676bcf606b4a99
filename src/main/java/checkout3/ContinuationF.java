/*
 * Resumes getCheckout, the owner method that takes only a continuation. invokeSuspend stores the
 * resumed value, flags label, and calls getCheckout(this) again.
 */
package checkout3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for getCheckout; it keeps the repository in its repository field across suspension.
 */
public final class ContinuationF extends ContinuationImpl {
    public CheckoutRepository repository;
    public int label;
    public final CheckoutRepository owner;
    public Object result;

    public ContinuationF(CheckoutRepository checkoutRepository, Continuation continuation) {
        super(continuation);
        this.owner = checkoutRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is OR-ed in, so the remaining bits are preserved: a label of 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCheckout(this);
    }
}
