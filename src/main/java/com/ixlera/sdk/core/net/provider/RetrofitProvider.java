/*
 * Contract for building a Retrofit instance from a service configuration plus extra OkHttp
 * interceptors supplied by the caller.
 */
package com.ixlera.sdk.core.net.provider;

import com.ixlera.sdk.core.config.IServiceConfig;

import java.util.List;
import okhttp3.Interceptor;
import retrofit2.Retrofit;

public interface RetrofitProvider  {

    Retrofit createRetrofit(IServiceConfig serviceConfig, List<Interceptor> interceptors);
}
