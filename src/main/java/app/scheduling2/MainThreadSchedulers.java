/*
 * Builds the main-thread HandlerScheduler from the main Looper at class load; mainThread is
 * assigned before SchedulerHolder is touched, so that class reads a non-null value.
 */
package app.scheduling2;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class MainThreadSchedulers {

    public static final HandlerScheduler mainThread;

    static {
        Looper looper = Looper.getMainLooper();
        if (looper == null) {
            throw new NullPointerException("looper == null");
        }
        mainThread = new HandlerScheduler(new Handler(looper));
        Scheduler scheduler = SchedulerHolder.scheduler;
    }
}
