package bitmap.cache;

import coroutines.Continuation2;
import sync.Permit;

/**
 * Holds the suspended state of a decode call so ImageDecodeTask.decode can resume where it
 * stopped.
 */
public final class LoadContinuation extends Continuation2 {
    public Object input;
    public Permit buffer;
    public int flags;
    public Object result;

    public final ImageDecodeTask owner;

    public LoadContinuation(ImageDecodeTask asyncImageLoader, Continuation2 continuation) {
        super(continuation);
        this.owner = asyncImageLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.flags;
        // Setting the sign bit marks this as a resumed call before decode runs again; the lower
        // bits are kept.
        this.flags = i | Integer.MIN_VALUE;
        return this.owner.decode(this);
    }
}
