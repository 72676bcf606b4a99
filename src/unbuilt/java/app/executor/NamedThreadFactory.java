/*
 * Creates background threads for a pool. Each Runnable is wrapped in a ThreadTask that receives
 * this factory, and each thread is named from the given name plus a running counter.
 */
package app.executor;

import task.ThreadTask;

import thread.BackgroundThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement is atomic, so threads created at the same time still get distinct numbers,
     * starting from 0.
     */
    public final AtomicInteger threadCounter = new AtomicInteger();
    public final UnnamedThreadFactory threadFactory;
    public final String name;
    public final ThreadStrategy strategy;
    public final boolean strictMode;

    public NamedThreadFactory(UnnamedThreadFactory unnamedThreadFactory, String str, boolean z) {
        this.threadFactory = unnamedThreadFactory;
        this.name = str;
        this.strategy = ThreadStrategy.DEFAULT;
        this.strictMode = z;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        ThreadTask threadTask = new ThreadTask(this, 1, runnable, false);
        this.threadFactory.getClass();
        BackgroundThread backgroundThread = new BackgroundThread(threadTask, 1);
        // With name "disk" the first two threads are named glide-disk-thread-0 and
        // glide-disk-thread-1.
        backgroundThread.setName("glide-" + this.name + "-thread-" + this.threadCounter.getAndIncrement());
        return backgroundThread;
    }
}
