/*
 * Creates each thread as a BackgroundThread that runs the given Runnable directly, with no name or
 * counter applied.
 */
package app.executor;

import thread.BackgroundThread;

import java.util.concurrent.ThreadFactory;

public final class UnnamedThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new BackgroundThread(runnable, 1);
    }
}
