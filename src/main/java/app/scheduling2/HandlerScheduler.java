/*
 * RxJava Scheduler that runs work on one Android Handler's thread: workers are HandlerWorker
 * instances, and direct tasks are wrapped in ScheduledRunnable and posted as delayed messages.
 */
package app.scheduling2;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Scheduler.Worker;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(this.handler);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        } else {
            Handler handler = this.handler;
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
            Message message = Message.obtain(handler, scheduled);
            // Asynchronous messages are not held back by synchronization barriers on the Handler's
            // looper.
            message.setAsynchronous(true);

            // TimeUnit.toMillis truncates, so sub-millisecond delays become 0; disposing the
            // returned ScheduledRunnable removes the pending post.
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            return scheduled;
        }
    }
}
