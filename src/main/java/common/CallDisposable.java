package common;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.exceptions.Exceptions;

import retrofit2.Response;

import retrofit2.Call;

import retrofit2.Callback;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.exceptions.CompositeException;

/**
 * Exposes a {@link Call} as a {@link Disposable}. Forwards {@link Callback}
 * results to the downstream {@link Observer} and cancels the call
 * when disposed.
 */
public final class CallDisposable implements Disposable, Callback {

    public final Call call;
    public final Observer observer;
    /**
     * Volatile because dispose may run on a different thread from the one delivering the callback.
     */
    public volatile boolean disposed;
    /**
     * Set just before onComplete; an exception after this point cannot go through onError, so it
     * is passed to RxJavaPlugins.onError instead.
     */
    public boolean responded = false;

    public CallDisposable(Call call, Observer observer) {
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
    public void onResponse(Call call, Response response) {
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
            Exceptions.throwIfFatal(t);
            if (responded) {
                RxJavaPlugins.onError(t);
            } else if (!disposed) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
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
        } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            // When onError itself throws, both throwables are reported together.
            RxJavaPlugins.onError(new CompositeException(t, inner));
        }
    }
}
