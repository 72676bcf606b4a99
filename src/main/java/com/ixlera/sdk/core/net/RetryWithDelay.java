package com.ixlera.sdk.core.net;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Retry handler: each error waits the delay and retries, until the retry limit is reached.
 */
public class RetryWithDelay implements Function {

    private final int maxRetries;
    private final int delayMillis;
    /**
     * Shared across all subscriptions of this instance and never reset, so reuse lowers the
     * retries left.
     */
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    public Observable<?> handleErrors(final Observable<? extends Throwable> attempts) {
        return attempts
                .flatMap(new Function() {
                    public Observable<?> retryAfterDelay(Throwable throwable) {
                        // Pre-increment means maxRetries 3 gives at most 2 retries; 1 or less
                        // gives none.
                        if (++retryCount < maxRetries) {
                            // single emission after the delay, on the computation scheduler
                            TimeUnit unit = TimeUnit.MILLISECONDS;
                            Scheduler scheduler = Schedulers.computation();
                            Objects.requireNonNull(unit, "unit is null");
                            Objects.requireNonNull(scheduler, "scheduler is null");
                            // Negative delays are clamped to zero.
                            return Observable.timer(Math.max(delayMillis, 0L), unit, scheduler);
                        }
                        // Past the limit the last error is passed on and the stream ends.
                        return Observable.error(throwable);
                    }

                    @Override
                    public Object apply(Object throwable) {
                        return retryAfterDelay((Throwable) throwable);
                    }
                });
    }

    @Override
    public Object apply(Object attempts) {
        return handleErrors((Observable<? extends Throwable>) attempts);
    }
}
