/*
 * Builds an API object of type T once, at construction, from the SDK config and interceptors
 * through DefaultApiClientFactory. The object is kept in a protected field for subclasses.
 */
package com.ixlera.sdk;

import okhttp3.Interceptor;

import java.util.List;

public class ApiHolder<T> {

    protected T api;

    public ApiHolder(SdkConfig options, List<Interceptor> interceptors, Class<T> apiClass) {
        // The cast to T is unchecked; its type matches only as far as create returns an instance
        // of apiClass.
        api = (T) DefaultApiClientFactory.getInstance()
            .createCall(options, interceptors)
            .create(apiClass);
    }

}
