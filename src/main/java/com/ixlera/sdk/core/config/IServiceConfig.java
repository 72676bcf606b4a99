/*
 * Exposes service connection settings: timeouts, API version, base URL, Gson mapper and HTTP
 * cache.
 */
package com.ixlera.sdk.core.config;

import com.google.gson.Gson;

import okhttp3.Cache;

public interface IServiceConfig {
    int getConnectTimeout();

    int getReadTimeout();

    String getApiVersion();

    String getBaseUrl();

    Gson getGson();

    long getCacheTimeout();

    Cache getCache();
}
