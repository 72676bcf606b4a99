/*
 * Coroutine body that, while holding the cache's lock, rereads the journal and trims the cache
 * once enough redundant operations have built up. It does nothing if the cache is not yet
 * initialized or is already closed. Failures are recorded as flags on the cache instead of being
 * thrown: a failed journal read sets journalFailed, and a failed trim sets cleanupFailed and
 * replaces the journal writer with one built on a discarding sink.
 */
package app.cache.disk;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import app.ui.product.BufferedSourceFactory;
import app.ui.product.DiscardSink;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;


public final class CacheCleanupJob extends SuspendLambda implements Function2 {
    public final DiskCache cache;

    public CacheCleanupJob(DiskCache cache, Continuation completion) {
        super(2, completion);
        this.cache = cache;
    }

    @Override public Continuation create(Object value, Continuation completion) {
        return new CacheCleanupJob(cache, completion);
    }

    /**
     * Builds a fresh instance for the given scope and completion, then runs its body with Unit as
     * the input result.
     */
    @Override public Object invoke(Object value, Object completion) {
        return ((CacheCleanupJob) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the incoming result before any cache work starts.
        ResultKt.throwOnFailure(result);
        DiskCache cache = this.cache;
        synchronized (cache) {
            boolean initialized = cache.initialized;
            // Returning here leaves a closed or uninitialized cache untouched, because neither the
            // journal read nor the trim runs.
            if (!initialized || cache.closed) return Unit.INSTANCE;
            try {
                cache.readJournal();
            } catch (IOException e) {
                cache.journalFailed = true;
            }
            try {
                // Trimming starts at 2000 redundant operations. For example, 1999 skips it and
                // 2000 triggers it. A journal read failure above does not prevent this check.
                if (cache.redundantOpCount >= 2000) {
                    cache.trimToSize();
                }
            } catch (IOException e2) {
                cache.cleanupFailed = true;
                // After a failed trim, later writes through journalWriter go to a discarding sink
                // instead of the journal.
                cache.journalWriter = BufferedSourceFactory.asReadableView(new DiscardSink(0));
            }
        }
        return Unit.INSTANCE;
    }
}
