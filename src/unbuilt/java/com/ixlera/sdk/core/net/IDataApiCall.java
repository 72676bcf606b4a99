package com.ixlera.sdk.core.net;

import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Call contract for requests whose successful result is delivered to the caller as a value of type
 * T.
 */
public interface IDataApiCall<T> {

    /**
     * If observed task has started, it can be cancelled
     */
    void cancel();

    /**
     * Adds a side-effecting {@link ActionListener} which is executed once the stream
     * terminates normally or abnormally. The task will be invoked after notifying success or error
     *
     * @param listener is executed once the stream
     *                 terminates normally or abnormally.
     * @return IApiCall after calling doFinally
     */
    BasicDataApiCall<T> doFinally(ActionListener listener);

    /**
     * Execute task
     * @param successListener SUCCESS LISTENER
     * @param errorListener ERROR LISTENER
     */
    void execute(DataActionListener<T> successListener, DataActionListener<ApiError> errorListener);

    /**
     * Observable object instance
     * @return An observable object that can be subscribed to
     */
    Observable<T> getObservable();

    /**
     * Adds a side-effecting {@link ActionListener} which is executed once the stream
     * subscribes. The task will be invoked after subscribing
     *
     * @param listener is executed once the stream
     *                 subscribes.
     * @return IApiCall after calling subscribe
     */
    BasicDataApiCall<T> onSubscribe(ActionListener listener);

    /**
     * Specify different thread where task will be executed
     *
     * @param scheduler Scheduler object which specify thread
     * @return IApiCall modified with custom thread
     */
    BasicDataApiCall<T> subscribeOn(Scheduler scheduler);
}
