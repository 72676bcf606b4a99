/*
 * Collects errors in one atomic reference and delivers them to a Subscriber or Observer a single
 * time. addError uses compare-and-set to merge each new error with any earlier one into a
 * CompositeException. Once takeError swaps in the TERMINATED marker, later errors go to
 * RxJavaPlugins.onError instead of being stored. Each emit method takes the error and then signals
 * completion if none was recorded, or an error if one was; it signals nothing if the collector was
 * already terminated.
 */
package notifications;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.exceptions.CompositeException;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class ErrorCollector extends AtomicReference<Throwable> {
    /**
     * Returns the held error, or null if there is none, and leaves TERMINATED in its place; a
     * second call returns TERMINATED itself.
     */
    public final Throwable takeError() {
        Throwable noStackTraceException = ExceptionHelper.TERMINATED;
        Throwable current = get();
        Throwable noStackTraceException2 = ExceptionHelper.TERMINATED;
        return current != noStackTraceException2 ? getAndSet(noStackTraceException2) : current;
    }

    public final boolean addError(Throwable error) {
        Throwable noStackTraceException = ExceptionHelper.TERMINATED;
        // The outer loop re-reads the value when another thread changed it between the read and
        // the CAS. The inner loop repeats only while the value still matches the one that was
        // read.
        while (true) {
            Throwable current = get();
            if (current == ExceptionHelper.TERMINATED) {
                RxJavaPlugins.onError(error);
                // Returns false so the caller knows the error was not stored.
                return false;
            }
            // For example, with A already held, adding B stores CompositeException(A, B); with
            // nothing held, B alone is stored.
            Throwable combined = current == null ? error : new CompositeException(current, error);
            do {
                if (compareAndSet(current, combined)) {
                    return true;
                }
            } while (get() == current);
        }
    }

    public final void emitToSubscriber(Subscriber subscriber) {
        Throwable takeError = takeError();
        if (takeError == null) {
            subscriber.onComplete();
        } else if (takeError != ExceptionHelper.TERMINATED) {
            subscriber.onError(takeError);
        }
    }

    public final void emitToObserver(Observer flowSubscriber) {
        Throwable takeError = takeError();
        if (takeError == null) {
            flowSubscriber.onComplete();
        } else if (takeError != ExceptionHelper.TERMINATED) {
            flowSubscriber.onError(takeError);
        }
    }
}
