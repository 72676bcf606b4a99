package com.ixlera.sdk.core.net.provider;

import com.ixlera.sdk.NetworkInterceptor;
import com.ixlera.sdk.Retrofit;
import com.ixlera.sdk.core.config.IServiceConfig;

import java.util.List;

/**
 * Builds a Retrofit instance for a service config, adding the given interceptors to the provider's
 * own.
 */
public interface RetrofitProvider  {

    Retrofit createRetrofit(IServiceConfig serviceConfig, List<NetworkInterceptor> interceptors);
}
