/*
 * Turns either an a_2 source or a Callable into a completion. Kind 0 hands the source an
 * EventCallback; any other kind calls the Callable and completes when it returns. In both cases
 * the downstream receives its disposable before the source runs. A non-fatal failure goes to
 * onError unless the downstream has already disposed, and in that case it goes to
 * NavArgsDelegates.reportError.
 */
package app.rx2;

import app.datatypes.NavArgsDelegates;
import app.range.AdvertiserIdMapper;
import app.util3.Completion;
import app.util3.CompletionObserver;

import com.ixlera.sdk.event.a_2;

import functions.Callbacks;

import java.util.concurrent.Callable;

import release.Releasable;
import release.ReleaseSlot;

import releaseops.ReleaseState;

public final class SourceDispatcher extends Completion {
    public final Object source;
    public final int kind;

    public SourceDispatcher(Object source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletionObserver downstream) {
        boolean canDeliver;
        switch (this.kind) {
            case 0:
                EventCallback callback = new EventCallback(downstream);
                downstream.onSubscribe(callback);
                try {
                    ((a_2) this.source).a(callback);
                    return;
                } catch (Throwable th) {
                    AdvertiserIdMapper.throwIfFatal(th);
                    if (callback.get() == ReleaseState.DISPOSED) {
                        canDeliver = false;
                    } else {
                        // getAndSet lets only one caller win: only the swap that finds a value
                        // other than DISPOSED delivers the error, so a concurrent dispose and this
                        // failure can't both act.
                        Releasable andSet = (Releasable) callback.getAndSet(ReleaseState.DISPOSED);
                        if (andSet != ReleaseState.DISPOSED) {
                            canDeliver = true;
                        } else {
                            canDeliver = false;
                        }
                        if (canDeliver) {
                            try {
                                callback.downstream.onError(th);
                                return;
                            } finally {
                                // This runs even when onError throws, and releases whatever the
                                // callback held before the swap.
                                if (andSet != null) {
                                    andSet.dispose();
                                }
                            }
                        }
                    }
                    NavArgsDelegates.reportError(th);
                    return;
                }
            default:
                ReleaseSlot handle = new ReleaseSlot(Callbacks.EMPTY);
                downstream.onSubscribe(handle);
                try {
                    ((Callable) this.source).call();
                } catch (Throwable th2) {
                    AdvertiserIdMapper.throwIfFatal(th2);
                    if (!handle.isDisposed()) {
                        downstream.onError(th2);
                        return;
                    } else {
                        NavArgsDelegates.reportError(th2);
                        return;
                    }
                }
                // Completion is skipped if downstream disposed during the call, and nothing is
                // reported then.
                if (!handle.isDisposed()) {
                    downstream.onComplete();
                }
                return;
        }
    }
}
