/*
 * Encodes stream events as plain objects: COMPLETE stands for completion, ErrorNotification for an
 * error, DisposableNotification for a subscription, and any other value for an item. accept
 * decodes a value and calls the matching Observer method. It returns true only for the two
 * terminal events.
 */
package notifications;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observer;

public enum NotificationLite {
    COMPLETE;

    public static boolean accept(Object value, Observer flowSubscriber) {
        if (value == COMPLETE) {
            flowSubscriber.onComplete();
            return true;
        }
        if (value instanceof ErrorNotification) {
            flowSubscriber.onError(((ErrorNotification) value).error);
            return true;
        }
        // The marker types are checked before this fallback, so a wrapped error or COMPLETE is
        // never delivered through onNext.
        if (!(value instanceof DisposableNotification)) {
            flowSubscriber.onNext(value);
            return false;
        }
        flowSubscriber.onSubscribe(((DisposableNotification) value).disposable);
        return false;
    }

    public static DisposableNotification wrapDisposable(Disposable disposable) {
        return new DisposableNotification(disposable);
    }

    public static ErrorNotification wrapError(Throwable error) {
        return new ErrorNotification(error);
    }

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }
}
