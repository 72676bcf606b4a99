/*
 * Serializes signals from any number of threads before forwarding them to a wrapped
 * PublishSubject. A lock elects one emitting thread. Other callers add their signal to a queue and
 * return, and the emitter replays the queue after its own signal. Replay goes through test, which
 * dispatches each stored notification to the subject. The first terminal signal sets done, and
 * later signals are dropped or reported globally.
 */
package app.rx.subject;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList.NonThrowingPredicate;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SerializedSubject extends AbstractSubject implements NonThrowingPredicate {
    public final PublishSubject subject;
    /**
     * Volatile so it can be read outside the lock as a fast path. Every path rechecks it under the
     * lock before acting.
     */
    public volatile boolean done;
    /**
     * True while one thread owns delivery. Read and written only inside synchronized blocks.
     */
    public boolean emitting;
    /**
     * Created lazily with capacity 4 and set to null each time the emitter takes it.
     */
    public AppendOnlyLinkedArrayList queue;

    public SerializedSubject(PublishSubject publishSubject) {
        this.subject = publishSubject;
    }

    @Override
    public final void subscribeActual(Observer flowSubscriber) {
        this.subject.subscribe(flowSubscriber);
    }

    public final void drainQueue() {
        while (true) {
            AppendOnlyLinkedArrayList appendOnlyList;
            // Taking and clearing the queue under the lock, and clearing emitting in the same
            // block when the queue is empty, means no signal queued by another thread is left
            // stranded.
            synchronized (this) {
                appendOnlyList = this.queue;
                if (appendOnlyList == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            // Replays outside the lock. It stops early once test reports a terminal notification.
            appendOnlyList.forEachWhile(this);
        }
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        boolean queued = true;
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
            // Another thread is delivering, so COMPLETE is queued for that thread to replay.
            if (this.emitting) {
                AppendOnlyLinkedArrayList appendOnlyList = this.queue;
                if (appendOnlyList == null) {
                    appendOnlyList = new AppendOnlyLinkedArrayList(4);
                    this.queue = appendOnlyList;
                }
                appendOnlyList.add(NotificationLite.COMPLETE);
                return;
            }
            // emitting stays true afterwards: with done set, nothing is queued or drained again.
            this.emitting = true;
            queued = false;
        }
        if (!queued) {
            this.subject.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        boolean queued = true;
        // A second terminal signal cannot be delivered and goes to the global handler.
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        }
        boolean alreadyDone = false;
        synchronized (this) {
            if (this.done) {
                alreadyDone = true;
            } else {
                this.done = true;
                if (this.emitting) {
                    AppendOnlyLinkedArrayList appendOnlyList = this.queue;
                    if (appendOnlyList == null) {
                        appendOnlyList = new AppendOnlyLinkedArrayList(4);
                        this.queue = appendOnlyList;
                    }
                    // setFirst places the error in the queue's first slot, so the draining emitter
                    // meets it ahead of the other queued signals.
                    appendOnlyList.setFirst(NotificationLite.error(th));
                } else {
                    queued = false;
                    this.emitting = true;
                }
            }
        }
        if (alreadyDone) {
            RxJavaPlugins.onError(th);
        } else if (!queued) {
            this.subject.onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        boolean busy = true;
        if (this.done) {
            return;
        }
        boolean skip = false;
        synchronized (this) {
            if (this.done) {
                return;
            }
            boolean wasEmitting = this.emitting;
            // Another thread owns delivery, so the value is queued and the call returns without
            // waiting.
            if (wasEmitting) {
                AppendOnlyLinkedArrayList appendOnlyList = this.queue;
                if (appendOnlyList == null) {
                    appendOnlyList = new AppendOnlyLinkedArrayList(4);
                    this.queue = appendOnlyList;
                }
                appendOnlyList.add(obj);
                return;
            }
            this.emitting = true;
            busy = wasEmitting;
            skip = busy;
        }
        // Only the thread that set emitting delivers. It then drains whatever others queued in the
        // meantime.
        if (!skip) {
            this.subject.onNext(obj);
            drainQueue();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        boolean alreadyDone;
        boolean dispose = true;
        boolean wasDone = this.done;
        if (!wasDone) {
            synchronized (this) {
                if (!this.done) {
                    // The upstream is queued as a notification, and the emitter later hands it to
                    // the subject's onSubscribe.
                    if (this.emitting) {
                        AppendOnlyLinkedArrayList appendOnlyList = this.queue;
                        if (appendOnlyList == null) {
                            appendOnlyList = new AppendOnlyLinkedArrayList(4);
                            this.queue = appendOnlyList;
                        }
                        appendOnlyList.add(NotificationLite.disposable(disposable));
                        return;
                    }
                    alreadyDone = false;
                    this.emitting = true;
                } else {
                    alreadyDone = true;
                }
            }
            dispose = alreadyDone;
        }
        // Reached only when done was already set, so the late upstream is disposed instead of
        // forwarded.
        if (dispose) {
            disposable.dispose();
            return;
        }
        this.subject.onSubscribe(disposable);
        drainQueue();
    }

    @Override
    public final boolean test(Object obj) {
        return NotificationLite.acceptFull(obj, this.subject);
    }
}
