package task;

import android.os.StrictMode;

import app.executor.NamedThreadFactory;

/**
 * The runnable a NamedThreadFactory thread runs around the given one: with the factory's strict
 * mode on, network use on the thread is fatal; a throwable from the runnable goes to the
 * factory's strategy instead of ending the thread. Kind 1 is the only kind any caller shows.
 */
public final class ThreadTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Runnable runnable;
    public final boolean flag;

    public ThreadTask(Object owner, int kind, Runnable runnable, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.runnable = runnable;
        this.flag = flag;
    }

    @Override
    public void run() {
        NamedThreadFactory factory = (NamedThreadFactory) owner;
        if (factory.strictMode) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        try {
            runnable.run();
        } catch (Throwable t) {
            factory.strategy.handle(t);
        }
    }
}
