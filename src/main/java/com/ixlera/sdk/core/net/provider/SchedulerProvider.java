/*
 * Production scheduler choice: background work goes to RxJava's shared I/O thread pool, and
 * results are observed on the Android main thread.
 */
package com.ixlera.sdk.core.net.provider;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SchedulerProvider implements BaseSchedulerProvider {

    @Override
    public Scheduler getIoScheduler() {
        return Schedulers.io();
    }

    @Override
    public Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
