/*
 * Supplies the Android main-thread scheduler as the initial scheduler and RxJava's io scheduler as
 * the fallback.
 */
package com.ixlera.sdk;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SchedulerProvider implements LazyProvider {
    @Override
    public Scheduler getInitial() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getFallback() {
        return Schedulers.io();
    }
}
