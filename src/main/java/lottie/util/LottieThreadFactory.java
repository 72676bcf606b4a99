/*
 * ThreadFactory that names threads "lottie-N-thread-M". N is a global factory number taken at
 * construction and M counts the threads made by this factory, and both start at 1. Threads join
 * the security manager's thread group when one is installed, and otherwise the group of the
 * constructing thread.
 */
package lottie.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {
    public static final AtomicInteger threadCounter = new AtomicInteger(1);
    public final ThreadGroup group;
    public final AtomicInteger nextThreadNumber = new AtomicInteger(1);
    public final String namePrefix;

    public LottieThreadFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = "lottie-" + threadCounter.getAndIncrement() + "-thread-";
    }

    @Override
    public final Thread newThread(Runnable r) {
        // For example, the third thread of the second factory built is named lottie-2-thread-3.
        String name = this.namePrefix + this.nextThreadNumber.getAndIncrement();
        // A stack size of 0 lets the VM choose its default.
        Thread thread = new Thread(this.group, r, name, 0L);
        // Every thread is non-daemon at MAX_PRIORITY, whatever the creating thread had.
        thread.setDaemon(false);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
