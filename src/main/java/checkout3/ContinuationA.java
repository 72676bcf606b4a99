/*
 * Resumes addGiftCard on its owning repository. invokeSuspend stores the resumed value in result,
 * flags label, and calls addGiftCard again with itself as the continuation.
 */
package checkout3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for addGiftCard; it keeps the repository in its repository field across suspension.
 */
public final class ContinuationA extends ContinuationImpl {
    public CheckoutRepository repository;
    public int label;
    public final CheckoutRepository owner;
    public Object result;

    public ContinuationA(CheckoutRepository checkoutRepository, Continuation continuation) {
        super(continuation);
        this.owner = checkoutRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the other bits, so a label
        // of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.addGiftCard(null, null, this);
    }
}
