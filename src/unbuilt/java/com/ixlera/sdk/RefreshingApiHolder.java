/*
 * Extends ApiHolder by also keeping the SessionManager2 singleton. The API object is built by the
 * superclass constructor before refresher is assigned.
 */
package com.ixlera.sdk;

import okhttp3.Interceptor;

import java.util.List;

public class RefreshingApiHolder<T> extends ApiHolder<T> {

    protected final SessionManager2 refresher;

    public RefreshingApiHolder(SdkConfig options, List<Interceptor> interceptors, Class<T> apiClass) {
        super(options, interceptors, apiClass);

        refresher = SessionManager2.getInstance();
    }
}
