/*
 * RxJava worker that posts tasks to one Handler and can cancel all of them at once. Each message
 * carries this worker as its obj token, so dispose removes every pending message of this worker by
 * that token; the volatile disposed flag makes later schedule calls return an empty disposable.
 */
package app.scheduling2;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.core.Scheduler.Worker;

public final class HandlerWorker extends Worker {

    public final Handler handler;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        } else if (disposed) {
            return EmptyDisposable.INSTANCE;
        } else {
            Handler handler = this.handler;
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, task);
            // Create the Message object via the handler to ensure the correct "target"
            Message message = Message.obtain(handler, scheduledRunnable);
            // Tags the message with this worker so removeCallbacksAndMessages(this) in dispose can
            // find it.
            message.obj = this;
            message.setAsynchronous(true);

            this.handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                // Removes the task just posted so it does not run after disposal.
                this.handler.removeCallbacks(scheduledRunnable);
                return EmptyDisposable.INSTANCE;
            }

            return scheduledRunnable;
        }
    }

    @Override
    public void dispose() {
        // Set before removal so a schedule call that checks the flag afterwards returns the empty
        // disposable instead of posting.
        disposed = true;
        handler.removeCallbacksAndMessages(this);
    }

}
