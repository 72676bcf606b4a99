/*
 * Resumable state for ImageDecodeTask.decode. It holds the step fields and, when resumed, passes
 * itself back into decode.
 */
package bitmap.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.Permit;

public final class LoadContinuation extends ContinuationImpl {
    public Object input;
    public Permit buffer;
    public int flags;
    public Object result;

    public final ImageDecodeTask owner;

    public LoadContinuation(ImageDecodeTask asyncImageLoader, Continuation continuation) {
        super(continuation);
        this.owner = asyncImageLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.flags;
        // Sets the sign bit of flags and keeps the lower bits. For example, flags 2 becomes
        // 0x80000002 before decode runs.
        this.flags = i | Integer.MIN_VALUE;
        return this.owner.decode(this);
    }
}
