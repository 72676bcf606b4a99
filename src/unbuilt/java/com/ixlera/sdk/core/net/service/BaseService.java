/*
 * Base for the network services. The constructor builds a client from the config and interceptor
 * list through RxRetrofitProvider, creates an implementation of the given API interface, and
 * stores it in api for subclasses.
 */
package com.ixlera.sdk.core.net.service;

import com.ixlera.sdk.core.config.IServiceConfig;
import com.ixlera.sdk.core.net.provider.RxRetrofitProvider;

import java.util.List;
import okhttp3.Interceptor;

public class BaseService<T> {

    protected T api;

    public BaseService(IServiceConfig config,
                       List<Interceptor> interceptors,
                       Class<T> service) {
        api = (T) RxRetrofitProvider
                .getInstance()
                .createRetrofit(config, interceptors)
                .create(service);
    }
}
