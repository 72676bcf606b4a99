/*
 * Wraps an RxJava Observable so a caller can decorate it and then run it with plain listeners that
 * learn only that an item arrived, not what it was. doFinally, onSubscribe and subscribeOn each
 * replace the stored observable with a wrapped one and return this, so they must be chained before
 * execute, which subscribes to whatever chain is current at that moment. Each emitted item reaches
 * notifySuccess and any error reaches notifyError, and cancel disposes the subscription that
 * execute stored.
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

public class BasicApiCall<T> implements IApiCall<T> {

    private Observable<T> observable;
    private DataActionListener<ApiError> errorListener;
    private ActionListener successListener;
    /**
     * Set only by execute; calling execute again replaces it, so cancel then disposes only the
     * latest subscription.
     */
    private Disposable subscription;

    /**
     * Notify success
     * @param data data
     */
    public void notifySuccess(T data) {
        // Runs once per emitted item and drops the item; successListener stays null until execute
        // assigns it.
        successListener.onAction();
    }

    /**
     * Notify error
     * @param throwable Throwable
     */
    public void notifyError(Throwable throwable) {
        // Each failure is wrapped in a new ApiError before the error listener given to execute
        // sees it.
        ApiError apiError = new ApiError(throwable);
        errorListener.onDataAction(apiError);
    }

    public BasicApiCall(Observable<T> observable) {
        this.observable = observable;
    }

    @Override
    @SuppressWarnings("unused")
    public void cancel() {
        DisposableUtils.dispose(subscription);
    }

    @Override
    @SuppressWarnings("UnusedReturnValue")
    public BasicApiCall<T> doFinally(final ActionListener listener) {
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
    public void execute(final ActionListener successListener, final DataActionListener<ApiError> errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;

        // Only onNext and onError are handled here; normal completion reaches callers only through
        // a doFinally action.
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
        subscription = observer;
    }

    @Override
    public Observable<T> getObservable() {
        return observable;
    }

    @Override
    @SuppressWarnings("UnusedReturnValue")
    public BasicApiCall<T> onSubscribe(final ActionListener listener) {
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
    public BasicApiCall<T> subscribeOn(Scheduler scheduler) {
        observable = observable.subscribeOn(scheduler);
        return this;
    }
}
