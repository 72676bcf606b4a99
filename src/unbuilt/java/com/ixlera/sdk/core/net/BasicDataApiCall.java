package com.ixlera.sdk.braretro.net;

import cf0.i_2;

import com.ixlera.sdk.DisposableUtils;
import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import te0.g_2;
import te0.l_2;

import we0.a_2;

import ze0.e_2;

public class BasicDataApiCall<T> implements IDataApiCall<T> {

    private DataActionListener<T> dataListener;
    private DataActionListener<ApiError> errorListener;
    private g_2<T> observable;
    private ue0.b_2 subscription;

    /**
     * Notify success
     * @param data data
     */
    public void notifySuccess(T data) {
        // Unlike BasicApiCall, the emitted value is passed through to the listener.
        dataListener.onDataAction(data);
    }

    /**
     * Notify error
     * @param throwable Throwable
     */
    public void notifyError(Throwable throwable) {
        // Failures reach the listener as an ApiError, never as the raw Throwable.
        ApiError apiError = new ApiError(throwable);
        errorListener.onDataAction(apiError);
    }

    public BasicDataApiCall(g_2<T> observable) {
        this.observable = observable;
    }

    @Override
    public void cancel() {
        // If execute has not run yet, subscription is null here.
        DisposableUtils.dispose(subscription);
    }

    @Override
    @SuppressWarnings("UnusedReturnValue")
    public BasicDataApiCall<T> doFinally(final ActionListener listener) {
        // mode 0: the action runs once the stream terminates
        observable = new i_2(observable, new a_2() {
            @Override
            public void run() {
                listener.onAction();
            }
        }, 0);
        return this;
    }

    @Override
    public void execute(final DataActionListener<T> successListener, final DataActionListener<ApiError> errorListener) {
        // The listeners are kept in fields so that overridden notify methods in subclasses can
        // still reach them.
        this.dataListener = successListener;
        this.errorListener = errorListener;

        e_2 observer = new e_2(new we0.b_2<T>() {
            @Override
            public void accept(T data) {
                notifySuccess(data);
            }
        }, new we0.b_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                notifyError(throwable);
            }
        });
        // Each call to execute subscribes again and overwrites the stored subscription, so cancel
        // reaches only the most recent one.
        observable.g(observer);
        subscription = observer;
    }

    @Override
    public g_2<T> getObservable() {
        return observable;
    }

    @Override
    @SuppressWarnings("UnusedReturnValue")
    public BasicDataApiCall<T> onSubscribe(final ActionListener listener) {
        // mode 1: the consumer runs on subscription
        observable = new i_2(observable, new we0.b_2<ue0.b_2>() {
            @Override
            public void accept(ue0.b_2 disposable) {
                listener.onAction();
            }
        }, 1);
        return this;
    }

    @Override
    @SuppressWarnings("UnusedReturnValue")
    public BasicDataApiCall<T> subscribeOn(l_2 scheduler) {
        // This swaps the stored observable, so it has to be called before execute to take effect.
        observable = observable.i(scheduler);
        return this;
    }
}
