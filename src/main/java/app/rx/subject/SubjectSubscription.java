/*
 * Per-subscriber handle that links a downstream observer to its PublishSubject. The inherited
 * AtomicBoolean value is the disposed flag, false until dispose runs.
 */
package app.rx.subject;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class SubjectSubscription extends AtomicBoolean implements Disposable {
    public final Observer downstream;
    public final PublishSubject parent;

    public SubjectSubscription(Observer downstream, PublishSubject publishSubject) {
        this.downstream = downstream;
        this.parent = publishSubject;
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }

    @Override
    public final void dispose() {
        // Only the call that flips false to true removes the handle, so repeated or concurrent
        // dispose calls trigger one removal.
        if (compareAndSet(false, true)) {
            this.parent.remove(this);
        }
    }
}
