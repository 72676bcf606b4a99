/*
 * Runs an RxJava Observable and hands every emitted item to a data listener, with errors converted
 * to ApiError for an error listener. The builder methods doFinally, onSubscribe and subscribeOn
 * swap the stored observable for a decorated one and return this, so decorations stack in call
 * order and take effect only if applied before execute subscribes. execute keeps the listeners and
 * the resulting Disposable in fields that notifySuccess, notifyError and cancel later use.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.DisposableUtils;
import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;



import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public class BasicDataApiCall<T> implements IDataApiCall<T> {

    private DataActionListener<T> dataListener;
    private DataActionListener<ApiError> errorListener;
    private Observable<T> observable;
    private Disposable subscription;

    /**
     * Notify success
     * @param data data
     */
    public void notifySuccess(T data) {
        // Passes the item itself on, unlike the action-only variant; dataListener must already
        // have been set by execute.
        dataListener.onDataAction(data);
    }

    /**
     * Notify error
     * @param throwable Throwable
     */
    public void notifyError(Throwable throwable) {
        // A fresh ApiError is built around each throwable before the error listener sees it.
        ApiError apiError = new ApiError(throwable);
        errorListener.onDataAction(apiError);
    }

    public BasicDataApiCall(Observable<T> observable) {
        this.observable = observable;
    }

    @Override
    public void cancel() {
        DisposableUtils.dispose(subscription);
    }

    @Override
    @SuppressWarnings("UnusedReturnValue")
    public BasicDataApiCall<T> doFinally(final ActionListener listener) {
        // mode 0: the action runs once the stream terminates
        observable = observable.doFinally(new Action() {
            @Override
            public void run() {
                listener.onAction();
            }
        });
        return this;
    }

    @Override
    public void execute(final DataActionListener<T> successListener, final DataActionListener<ApiError> errorListener) {
        this.dataListener = successListener;
        this.errorListener = errorListener;

        Disposable observer = observable.subscribe(new Consumer<T>() {
            @Override
            public void accept(T data) {
                notifySuccess(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                notifyError(throwable);
            }
        });
        // Overwritten on each execute, so cancel can reach only the most recent subscription.
        subscription = observer;
    }

    @Override
    public Observable<T> getObservable() {
        // Subscribing to this directly starts a separate run that cancel does not track and whose
        // items never reach the listeners given to execute.
        return observable;
    }

    @Override
    @SuppressWarnings("UnusedReturnValue")
    public BasicDataApiCall<T> onSubscribe(final ActionListener listener) {
        // mode 1: the consumer runs on subscription
        observable = observable.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                listener.onAction();
            }
        });
        return this;
    }

    @Override
    @SuppressWarnings("UnusedReturnValue")
    public BasicDataApiCall<T> subscribeOn(Scheduler scheduler) {
        observable = observable.subscribeOn(scheduler);
        return this;
    }
}
