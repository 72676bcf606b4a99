/*
 * Wraps a task posted to a Handler so it can be cancelled as a Disposable and so its exceptions go
 * to RxJavaPlugins.onError rather than propagating out of the Handler.
 */
package app.scheduling2;

import android.os.Handler;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ScheduledRunnable implements Runnable, Disposable {

    public final Handler handler;
    public final Runnable task;
    public volatile boolean disposed;

    public ScheduledRunnable(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        // Removes only the pending post; a run already in progress is not stopped.
        handler.removeCallbacks(this);
        disposed = true;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            RxJavaPlugins.onError(t);
        }
    }
}
