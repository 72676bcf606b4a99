package feature.account.section;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

/**
 * Continuation of {@link AccountMenuSectionViewModel#loadItems}; it keeps the
 * loop state between suspensions and re-enters that method when resumed.
 */
public final class IterationContinuation extends ContinuationImpl {

    public final AccountMenuSectionViewModel owner;
    public int label;
    /**
     * Holds the value this continuation was resumed with.
     */
    public Object result;

    // Loop state saved across suspensions.
    public Collection items;
    public Iterator iterator;
    public Object value;
    public int index;
    public int count;

    public IterationContinuation(AccountMenuSectionViewModel owner,
                                 Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks that the state machine is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The call is static, so the owner goes in first; the middle argument is null because the
        // resumed call continues from the state kept here.
        return AccountMenuSectionViewModel.loadItems(owner, null, this);
    }
}
