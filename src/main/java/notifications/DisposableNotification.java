/*
 * Wraps a Disposable so it can travel as a value among stream items; NotificationLite.accept
 * recognises it and routes it to onSubscribe.
 */
package notifications;

import java.io.Serializable;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposableNotification implements Serializable {
    public final Disposable disposable;

    public DisposableNotification(Disposable disposable) {
        this.disposable = disposable;
    }

    public final String toString() {
        return "NotificationLite.Disposable[" + this.disposable + "]";
    }
}
