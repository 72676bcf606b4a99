/*
 * Single cancelled Reactive Streams subscription whose cancel and request are no-ops.
 */
package subscription;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;


public enum CancelledSubscription implements Subscription {
    CANCELLED;

    @Override
    public final void cancel() {
    }

    @Override
    public final void request(long n) {
    }

    /**
     * Reports a non-positive n, such as 0, to RxJavaPlugins and returns false instead of throwing.
     */
    public static boolean requirePositive(long n) {
        if (n > 0) {
            return true;
        }
        RxJavaPlugins.onError(new IllegalArgumentException("n > 0 required but it was " + n));
        return false;
    }
}
