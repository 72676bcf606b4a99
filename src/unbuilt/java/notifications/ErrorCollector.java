package notifications;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;

import delegates.NavArgsDelegates;

import exceptions.CompositeError;

import flow.FlowSubscriber;

/**
 * Collects errors until TERMINATED is stored; after that no more errors are accepted.
 */
public final class ErrorCollector extends AtomicReference<Throwable> {
    /**
     * Swaps in TERMINATED and returns what was stored before; if it is already terminated, returns
     * TERMINATED again.
     */
    public final Throwable takeError() {
        NoStackTraceException noStackTraceException = TerminatedSentinel.TERMINATED;
        Throwable current = (Throwable) get();
        NoStackTraceException noStackTraceException2 = TerminatedSentinel.TERMINATED;
        return current != noStackTraceException2 ? (Throwable) getAndSet(noStackTraceException2) : current;
    }

    /**
     * Returns false once terminated, after passing the error to the global handler.
     */
    public final boolean addError(Throwable error) {
        NoStackTraceException noStackTraceException = TerminatedSentinel.TERMINATED;
        while (true) {
            Throwable current = (Throwable) get();
            if (current == TerminatedSentinel.TERMINATED) {
                NavArgsDelegates.onError(error);
                return false;
            }
            // Merges a later error with the earlier one, so none is lost.
            Throwable combined = current == null ? error : new CompositeError(current, error);
            do {
                if (compareAndSet(current, combined)) {
                    return true;
                }
            } while (get() == current);
        }
    }

    /**
     * Null means no error, so complete; TERMINATED means it was already delivered, so do nothing.
     */
    public final void emitToSubscriber(Subscriber subscriber) {
        Throwable takeError = takeError();
        if (takeError == null) {
            subscriber.onComplete();
        } else if (takeError != TerminatedSentinel.TERMINATED) {
            subscriber.onError(takeError);
        }
    }

    public final void emitToObserver(FlowSubscriber flowSubscriber) {
        Throwable takeError = takeError();
        if (takeError == null) {
            flowSubscriber.onComplete();
        } else if (takeError != TerminatedSentinel.TERMINATED) {
            flowSubscriber.onError(takeError);
        }
    }
}
