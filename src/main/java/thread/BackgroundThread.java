package thread;

import android.os.Process;

/**
 * A thread that drops itself to background priority before running its runnable, as Glide's
 * priority thread factory makes them. Its callers pass kind 1, the only kind any caller shows.
 */
public final class BackgroundThread extends Thread {
    public final int kind;

    public BackgroundThread(Runnable runnable, int kind) {
        super(runnable);
        this.kind = kind;
    }

    @Override
    public void run() {
        // Background plus "more favorable": 10 - 1 = 9, Glide's default thread priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        super.run();
    }
}
