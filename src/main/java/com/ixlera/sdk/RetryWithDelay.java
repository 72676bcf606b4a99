package com.ixlera.sdk;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Turns a stream of errors into delays for retrying, up to a limit.
 */
public class RetryWithDelay implements Function {

    private final int maxRetries;
    private final int delayMillis;
    /**
     * Counted across every use of this object, so one instance must not be shared between
     * unrelated requests.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    public Observable<?> handleErrors(Observable<? extends Throwable> throwables) {
        return throwables.flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                Throwable throwable = (Throwable) o;
                // The count goes up before the test, so maxRetries 3 gives two delayed retries and
                // the third error is passed on.
                if (++retryCount < maxRetries) {
                    long delay = delayMillis;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    Scheduler scheduler = Schedulers.computation();
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // Negative delays are treated as zero.
                    return Observable.timer(Math.max(delay, 0L), unit, scheduler);
                } else {
                    return Observable.error(throwable);
                }
            }
        });
    }

    @Override
    public Object apply(Object o) {
        return handleErrors((Observable) o);
    }
}
