/*
 * Flow operations with default bodies: the two timing queries return zero, and the two suspending
 * calls return a LongResult of zero at once without suspending.
 */
package coroutine.flow2;

import values.LongResult;

import kotlin.coroutines.Continuation;

public interface SuspendableFlowOps {

    public default long sampleDelay(int i, long j) {
        return 0L;
    }

    public default Object collectRange(long j, long j2, Continuation continuation) {
        return new LongResult(0L);
    }

    public default long windowSize(int i, long j, long j2) {
        return 0L;
    }

    public default Object emitValue(long j, Continuation continuation) {
        return new LongResult(0L);
    }
}
