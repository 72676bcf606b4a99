/*
 * Produces items from a source chosen by kind at subscribe time: kind 0 relays another
 * ListObservable through a JsonWriterAdapter, kind 1 enqueues a clone of a call through a
 * CallDisposable, and any other kind walks a List on the subscribing thread. Each subscription
 * gets its own clone or iterator, so one instance can be subscribed more than once.
 */
package common;

import app.range.AdvertiserIdMapper;

import app.reflect5.Call;

import app.reflect5.CloneableCall;

import app.util3.FlowSubscriber;

import app.util3.Observable;

import rxiterable.IteratorSubscription;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import rxhelpers.EmptyDisposable;

/**
 * {@link Observable} whose source depends on {@code kind}: another
 * {@link ListObservable} (0), a cloneable call (1) or a {@link List} of items (2).
 */
public final class ListObservable extends Observable {

    public final int kind;
    public final Object source;

    /** Constructor for kinds 0 and 1. */
    public ListObservable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /** Constructor for kind 2: wraps an already-resolved List. */
    public ListObservable(List<?> source) {
        this.kind = 2;
        this.source = (List<?>) source;
    }

    @Override
    public final void subscribeActual(FlowSubscriber flowSubscriber) {
        switch (kind) {
            case 0: {
                ListObservable upstream = (ListObservable) source;
                upstream.subscribe(
                        new JsonWriterAdapter(flowSubscriber));
                return;
            }
            case 1: {
                // Each subscription works on its own clone, so the stored call itself is never
                // enqueued.
                Call call = ((CloneableCall) source).clone();
                CallDisposable disposable = new CallDisposable(call, flowSubscriber);
                // The observer gets the disposable before the request starts, so disposing inside
                // onSubscribe leaves the call unqueued.
                flowSubscriber.onSubscribe(disposable);
                if (!disposable.disposed) {
                    ((CloneableCall) call).enqueue(disposable);
                }
                return;
            }
            default: {
                // kind 2: emit every item of the list, then complete; an empty list
                // completes immediately.
                Iterator iterator;
                boolean hasFirst;
                try {
                    // Creating the iterator or asking for the first item can throw; that error
                    // goes to the subscriber through EmptyDisposable and nothing is emitted.
                    iterator = ((List) source).iterator();
                    hasFirst = iterator.hasNext();
                } catch (Throwable t) {
                    AdvertiserIdMapper.throwIfFatal(t);
                    EmptyDisposable.error(t, flowSubscriber);
                    return;
                }
                // An empty list completes right after onSubscribe with no items.
                if (!hasFirst) {
                    flowSubscriber.onSubscribe(EmptyDisposable.INSTANCE);
                    flowSubscriber.onComplete();
                    return;
                }
                IteratorSubscription subscription =
                        new IteratorSubscription(flowSubscriber, iterator);
                flowSubscriber.onSubscribe(subscription);
                // If the subscription reports done once onSubscribe returns, no items are emitted
                // here.
                if (subscription.done) {
                    return;
                }
                boolean hasNext;
                do {
                    // Cancellation is checked before every item and after each onNext, so
                    // cancelling while handling an item stops further items and completion. For
                    // [a, b]: a is emitted, hasNext is true, b is emitted, hasNext is false, then
                    // onComplete runs.
                    if (subscription.cancelled) {
                        return;
                    }
                    Object next;
                    try {
                        next = subscription.iterator.next();
                        // A null element becomes an error and ends the loop instead of reaching
                        // onNext.
                        Objects.requireNonNull(next, "The iterator returned a null value");
                    } catch (Throwable ex) {
                        AdvertiserIdMapper.throwIfFatal(ex);
                        subscription.subscriber.onError(ex);
                        return;
                    }
                    subscription.subscriber.onNext(next);
                    if (subscription.cancelled) {
                        return;
                    }
                    try {
                        hasNext = subscription.iterator.hasNext();
                    } catch (Throwable ex) {
                        AdvertiserIdMapper.throwIfFatal(ex);
                        subscription.subscriber.onError(ex);
                        return;
                    }
                } while (hasNext);
                if (!subscription.cancelled) {
                    subscription.subscriber.onComplete();
                }
                return;
            }
        }
    }
}
