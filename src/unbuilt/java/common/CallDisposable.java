package common;

import app.datatypes.NavArgsDelegates;

import app.range.AdvertiserIdMapper;

import app.reflect5.ApiResponse;

import app.reflect5.Call;

import app.reflect5.Callback;

import app.util3.FlowSubscriber;

import rxapi.Disposable;

import ui.mappers.CompositeException;

/**
 * Exposes a {@link Call} as a {@link Disposable}. Forwards {@link Callback}
 * results to the downstream {@link FlowSubscriber} and cancels the call
 * when disposed.
 */
public final class CallDisposable implements Disposable, Callback {

    public final Call call;
    public final FlowSubscriber observer;
    /**
     * Volatile because dispose may run on a different thread from the one delivering the callback.
     */
    public volatile boolean disposed;
    /**
     * Set just before onComplete; an exception after this point cannot go through onError, so it
     * is passed to reportError instead.
     */
    public boolean responded = false;

    public CallDisposable(Call call, FlowSubscriber observer) {
        this.call = call;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        disposed = true;
        call.cancel();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void onResponse(Call call, ApiResponse response) {
        if (disposed) {
            return;
        }
        try {
            observer.onNext(response);
            // A dispose made inside onNext suppresses onComplete.
            if (!disposed) {
                responded = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            AdvertiserIdMapper.throwIfFatal(t);
            if (responded) {
                NavArgsDelegates.reportError(t);
            } else if (!disposed) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    AdvertiserIdMapper.throwIfFatal(inner);
                    NavArgsDelegates.reportError(new CompositeException(t, inner));
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failures of a cancelled call, such as one cancelled by dispose, are dropped.
        if (call.isCanceled()) {
            return;
        }
        try {
            observer.onError(t);
        } catch (Throwable t2) {
            AdvertiserIdMapper.throwIfFatal(t2);
            // When onError itself throws, both throwables are reported together.
            NavArgsDelegates.reportError(new CompositeException(t, t2));
        }
    }
}
