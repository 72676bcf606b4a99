package club.lanvotro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves flush's input and progress while ClubSessionRefresher.flush is suspended.
 */
public final class FlushContinuation extends ContinuationImpl {

    public Object input;
    public Object result;
    public final ClubSessionRefresher flusher;
    public int label;

    public FlushContinuation(ClubSessionRefresher clubSessionRefresher, Continuation completion) {
        super(completion);
        this.flusher = clubSessionRefresher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Null argument because flush reads the saved input from this continuation when resumed.
        return this.flusher.flush(null, this);
    }
}
