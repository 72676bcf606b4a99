/*
 * Extends BaseService with a ClientSessionRefresher, fetched only after the API object is built.
 * Once construction returns, subclasses have both api and refresher available.
 */
package com.ixlera.sdk.core.net.service;

import com.ixlera.sdk.client.net.ClientSessionRefresher;
import com.ixlera.sdk.core.config.IServiceConfig;

import java.util.List;
import okhttp3.Interceptor;

public class BaseSessionService<T> extends BaseService<T> {

    protected final ClientSessionRefresher refresher;

    public BaseSessionService(IServiceConfig config,
                              List<Interceptor> interceptors,
                              Class<T> service) {
        super(config, interceptors, service);
        refresher = ClientSessionRefresher.getInstance();
    }

}
