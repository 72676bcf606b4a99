/*
 * Declares a factory that builds a Retrofit instance from an SdkConfig and an optional list of
 * OkHttp interceptors.
 */
package com.ixlera.sdk;

import okhttp3.Interceptor;

import retrofit2.Retrofit;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface ApiCallFactory {
    Retrofit createCall(SdkConfig sdkConfig, @Nullable List<Interceptor> list);
}
