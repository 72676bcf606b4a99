package com.ixlera.sdk.core.net.service;

import com.ixlera.sdk.NetworkInterceptor;
import com.ixlera.sdk.core.config.IServiceConfig;
import com.ixlera.sdk.core.net.provider.RxRetrofitProvider;

import java.util.List;

/**
 * Base for network services: builds one Retrofit client from the config and interceptors and keeps
 * the generated API proxy in api.
 */
public class BaseService<T> {

    protected T api;

    public BaseService(IServiceConfig config,
                       List<NetworkInterceptor> interceptors,
                       Class<T> service) {
        // The unchecked cast relies on the proxy returned for service being a T.
        api = (T) RxRetrofitProvider
                .getInstance()
                .createRetrofit(config, interceptors)
                .b(service);
    }
}
