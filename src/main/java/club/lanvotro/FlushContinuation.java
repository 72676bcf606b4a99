package club.lanvotro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves fetchClubData's input and progress while PriceFormatter.fetchClubData is suspended.
 */
public final class FlushContinuation extends ContinuationImpl {

    public Object input;
    public Object result;
    public final PriceFormatter flusher;
    public int label;

    public FlushContinuation(PriceFormatter clubSessionRefresher, Continuation completion) {
        super(completion);
        this.flusher = clubSessionRefresher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Null argument because fetchClubData reads the saved input from this continuation when resumed.
        return this.flusher.fetchClubData(null, this);
    }
}
