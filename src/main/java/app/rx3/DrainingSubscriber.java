/*
 * Sits between an upstream Flowable and a downstream Subscriber and holds at most one pending
 * item. Upstream is asked for everything, and each onNext overwrites a single slot. drain passes
 * the slot to the downstream only while it has outstanding demand, so items arriving faster than
 * requested are replaced by newer ones. The inherited AtomicInteger is a work-in-progress counter:
 * only one thread runs the drain loop at a time, and calls from other threads just raise the count
 * so the running loop goes round again.
 */
package app.rx3;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class DrainingSubscriber extends AtomicInteger implements FlowableSubscriber, Subscription {
    public Subscription upstream;
    public volatile boolean cancelled;
    /**
     * Written before the volatile done flag, so a drain that reads done as true also sees this
     * error.
     */
    public Throwable error;
    public volatile boolean done;
    public final Subscriber downstream;
    /**
     * Outstanding downstream demand. request raises it and drain lowers it after emitting;
     * Long.MAX_VALUE counts as unbounded and is never lowered.
     */
    public final AtomicLong requested = new AtomicLong();
    /**
     * The single pending item, or null. onNext replaces it and drain takes it with getAndSet, so
     * one item cannot be emitted twice.
     */
    public final AtomicReference queue = new AtomicReference();

    public DrainingSubscriber(Subscriber subscriber) {
        this.downstream = subscriber;
    }

    /**
     * isDone means done was read and isEmpty means nothing is held. Returns true on cancel, dropping the item. It also
     * returns true on a stored error, even while an item is held, and on done with nothing held.
     */
    public final boolean checkTerminated(boolean isDone, boolean isEmpty, Subscriber subscriber, AtomicReference atomicReference) {
        if (this.cancelled) {
            atomicReference.lazySet(null);
            return true;
        }
        if (isDone) {
            Throwable th = this.error;
            if (th != null) {
                atomicReference.lazySet(null);
                subscriber.onError(th);
                return true;
            }
            if (isEmpty) {
                subscriber.onComplete();
                return true;
            }
        }
        return false;
    }

    public final void drain() {
        // Only the call that moves the counter up from 0 runs the loop; concurrent calls only
        // increment it.
        if (getAndIncrement() == 0) {
            Subscriber subscriber = this.downstream;
            AtomicLong atomicLong = this.requested;
            AtomicReference atomicReference = this.queue;
            // The part of the counter that this pass accounts for.
            int missed = 1;
            do {
                long emitted = 0;
                boolean queueEmpty;
                while (true) {
                    long requestedNow = atomicLong.get();
                    queueEmpty = false;
                    // Demand is used up, so the loop stops without taking the slot, and the item
                    // waits for the next request.
                    if (emitted == requestedNow) {
                        break;
                    }
                    boolean isDone = this.done;
                    Object item = atomicReference.getAndSet(null);
                    boolean noItem = item == null;
                    if (checkTerminated(isDone, noItem, subscriber, atomicReference)) {
                        return;
                    }
                    if (noItem) {
                        break;
                    }
                    subscriber.onNext(item);
                    emitted++;
                }
                // Even with demand exhausted, the terminal state is checked by peeking at the
                // slot. An error, or a completion with nothing held, thus reaches the downstream
                // at zero demand.
                if (emitted == atomicLong.get()) {
                    boolean isDone = this.done;
                    if (atomicReference.get() == null) {
                        queueEmpty = true;
                    }
                    if (checkTerminated(isDone, queueEmpty, subscriber, atomicReference)) {
                        return;
                    }
                }
                if (emitted != 0) {
                    long current;
                    long remaining;
                    do {
                        current = atomicLong.get();
                        if (current == Long.MAX_VALUE) {
                            break;
                        }
                        // Subtracts what this pass emitted. For example, requested 5 and emitted 3
                        // leaves 2; a negative result is reported to RxJavaPlugins and clamped to
                        // 0.
                        remaining = current - emitted;
                        if (remaining < 0) {
                            RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + remaining));
                            remaining = 0;
                        }
                    } while (!atomicLong.compareAndSet(current, remaining));
                }
                // Lowers the counter by what was handled. For example, a counter of 3 with missed
                // 1 leaves 2, so the loop runs again with missed 2 and then ends at 0.
                missed = addAndGet(-missed);
            } while (missed != 0);
        }
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        if (this.cancelled) {
            return;
        }
        this.cancelled = true;
        this.upstream.cancel();
        // Clears the slot only if no drain is running, and leaves the counter raised so that later
        // drain calls skip the loop. A drain already running sees cancelled in checkTerminated and
        // clears the slot there.
        if (getAndIncrement() == 0) {
            this.queue.lazySet(null);
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable th) {
        // The error is stored before done is set, so any drain that observes done can read it.
        this.error = th;
        this.done = true;
        drain();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object obj) {
        // Overwrites any item not yet emitted, so only the latest one survives.
        this.queue.lazySet(obj);
        drain();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onSubscribe(Subscription subscription) {
        // Accepts the first non-null subscription. A null or second one is reported to
        // RxJavaPlugins, and a second one is also cancelled.
        boolean valid;
        Subscription current = this.upstream;
        if (subscription == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            valid = false;
        } else if (current != null) {
            subscription.cancel();
            RxJavaPlugins.onError(new ProtocolViolationException("Subscription already set!"));
            valid = false;
        } else {
            valid = true;
        }
        if (valid) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Upstream gets unbounded demand; downstream demand is enforced only inside drain.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long n) {
        // validate rejects a non-positive n, and add caps the running total at Long.MAX_VALUE.
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(this.requested, n);
            drain();
        }
    }
}
