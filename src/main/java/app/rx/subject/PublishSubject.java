/*
 * Multicasts every signal it receives to the observers subscribed at that moment. Subscribers are
 * kept in an array inside an AtomicReference that is never changed in place: adding or removing a
 * subscriber builds a new array and swaps it in with a compare-and-set retry loop. A terminal
 * signal swaps in a sentinel array, so later subscribers at once get onError (if an error was
 * stored) or onComplete. Each subscriber's SubjectSubscription calls remove when disposed.
 */
package app.rx.subject;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class PublishSubject extends AbstractSubject {
    /**
     * Terminal sentinel, compared by identity only. It is a separate instance from emptyArray, so
     * "terminated" and "no subscribers" stay distinguishable although both are empty.
     */
    public static final SubjectSubscription[] terminatedArray = new SubjectSubscription[0];
    /**
     * Shared no-subscriber state, used at start and whenever the last subscriber is removed.
     */
    public static final SubjectSubscription[] emptyArray = new SubjectSubscription[0];
    public final AtomicReference subscribers = new AtomicReference(emptyArray);
    /**
     * Set by onError before the terminal swap. Late subscribers read it to choose between onError
     * and onComplete.
     */
    public Throwable error;

    @Override
    public final void subscribeActual(Observer flowSubscriber) {
        SubjectSubscription subjectSubscription = new SubjectSubscription(flowSubscriber, this);
        // onSubscribe runs before the subscriber is added, so the observer can dispose before it
        // ever joins the array.
        flowSubscriber.onSubscribe(subjectSubscription);
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            SubjectSubscription[] subjectSubscriptionArr = (SubjectSubscription[])atomicReference.get();
            // Already terminated: the subscriber is never added and gets the stored terminal
            // signal at once.
            if (subjectSubscriptionArr == terminatedArray) {
                Throwable th = this.error;
                if (th != null) {
                    flowSubscriber.onError(th);
                    return;
                } else {
                    flowSubscriber.onComplete();
                    return;
                }
            }
            // Copy-on-write: for example, 2 subscribers become a new array of 3 with the new one
            // last.
            SubjectSubscription[] subjectSubscriptionArr2 = new SubjectSubscription[subjectSubscriptionArr.length + 1];
            System.arraycopy(subjectSubscriptionArr, 0, subjectSubscriptionArr2, 0, subjectSubscriptionArr.length);
            subjectSubscriptionArr2[subjectSubscriptionArr2.length - 1] = subjectSubscription;
            while (true) {
                // If the reference changed since it was read, the inner loop breaks and the outer
                // loop rebuilds from the fresh array, which may now be terminated.
                if (atomicReference.compareAndSet(subjectSubscriptionArr, subjectSubscriptionArr2)) {
                    // A dispose that raced with the add may have found nothing to remove, so the
                    // removal is repeated here.
                    if (subjectSubscription.isDisposed()) {
                        remove(subjectSubscription);
                    }
                    return;
                }
                if (atomicReference.get() != subjectSubscriptionArr) {
                    break;
                }
            }
        }
    }

    public final void remove(SubjectSubscription subjectSubscription) {
        SubjectSubscription[] subjectSubscriptionArr;
        AtomicReference atomicReference = this.subscribers;
        SubjectSubscription[] subjectSubscriptionArr2;
        while (true) {
            subjectSubscriptionArr2 = (SubjectSubscription[])atomicReference.get();
            // Neither sentinel holds any subscriber, so there is nothing to remove.
            if (subjectSubscriptionArr2 == terminatedArray || subjectSubscriptionArr2 == emptyArray) {
                return;
            }
            int length = subjectSubscriptionArr2.length;
            int index = -1;
            int position = 0;
            while (true) {
                if (position >= length) {
                    break;
                }
                // The search compares references, so only this exact subscription object is
                // matched.
                if (subjectSubscriptionArr2[position] == subjectSubscription) {
                    index = position;
                    break;
                }
                position++;
            }
            // Not found because it was already removed or never added, which makes repeated
            // removal harmless.
            if (index < 0) {
                return;
            }
            if (length == 1) {
                // Returning the shared emptyArray keeps the identity check above working for later
                // removals.
                subjectSubscriptionArr = emptyArray;
            } else {
                subjectSubscriptionArr = new SubjectSubscription[length - 1];
                // Example: length 4, index 1 copies index 0, then indices 2 to 3 into 1 to 2.
                System.arraycopy(subjectSubscriptionArr2, 0, subjectSubscriptionArr, 0, index);
                System.arraycopy(subjectSubscriptionArr2, index + 1, subjectSubscriptionArr, index, (length - index) - 1);
            }
            while (true) {
                // A failed swap with a changed reference restarts the search on the new array,
                // where the index may differ.
                if (atomicReference.compareAndSet(subjectSubscriptionArr2, subjectSubscriptionArr)) {
                    return;
                }
                if (atomicReference.get() != subjectSubscriptionArr2) {
                    break;
                }
            }
        }
    }

    @Override
    public final void onComplete() {
        AtomicReference atomicReference = this.subscribers;
        // getAndSet hands the old array to only one caller, so each subscriber receives onComplete
        // at most once even when calls race.
        if (atomicReference.get() != terminatedArray) {
            for (SubjectSubscription subjectSubscription : (SubjectSubscription[])atomicReference.getAndSet(terminatedArray)) {
                if (!subjectSubscription.isDisposed()) {
                    subjectSubscription.downstream.onComplete();
                }
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (th == null) {
            throw ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
        }
        Throwable terminated = ExceptionHelper.TERMINATED;
        AtomicReference atomicReference = this.subscribers;
        // After termination, a further error cannot reach any subscriber and goes to the global
        // plugin handler.
        if (atomicReference.get() == terminatedArray) {
            RxJavaPlugins.onError(th);
            return;
        }
        // Stored before the swap so that any subscriber who sees the terminated sentinel also
        // finds the error.
        this.error = th;
        for (SubjectSubscription subjectSubscription : (SubjectSubscription[])atomicReference.getAndSet(terminatedArray)) {
            // A disposed subscriber cannot take the error, so it is reported globally instead of
            // being dropped.
            if (subjectSubscription.isDisposed()) {
                RxJavaPlugins.onError(th);
            } else {
                subjectSubscription.downstream.onError(th);
            }
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (obj == null) {
            throw ExceptionHelper.createNullPointerException("onNext called with a null value.");
        }
        Throwable terminated = ExceptionHelper.TERMINATED;
        // Iterates over a snapshot. Subscribers added during the loop miss this item, and after
        // termination the sentinel is empty, so nothing is delivered.
        for (SubjectSubscription subjectSubscription : (SubjectSubscription[])this.subscribers.get()) {
            if (!subjectSubscription.isDisposed()) {
                subjectSubscription.downstream.onNext(obj);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // An upstream arriving after termination is disposed at once. Otherwise it is ignored.
        if (this.subscribers.get() == terminatedArray) {
            disposable.dispose();
        }
    }
}
