/*
 * Gives each emitted item first to a callback fixed at construction, then to the data listener
 * passed to execute.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.DataSuccessCallback;
import io.reactivex.rxjava3.core.Observable;


public class DataSuccessApiCall<T> extends BasicDataApiCall<T> {

    private final DataSuccessCallback<T> dataSuccessListener;

    @Override
    public void notifySuccess(T data) {
        dataSuccessListener.onSuccess(data);
        super.notifySuccess(data);
    }

    public DataSuccessApiCall(Observable<T> observable, DataSuccessCallback<T> dataSuccessListener) {
        super(observable);
        this.dataSuccessListener = dataSuccessListener;
    }
}
