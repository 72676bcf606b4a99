/*
 * Read-only settings for timeouts, base URL, API key, Gson, a time offset and an OkHttp Cache.
 */
package com.ixlera.sdk;

import com.google.gson.Gson;

import okhttp3.Cache;

public interface SdkConfig {
    int getConnectTimeout();

    int getReadTimeout();

    String getBaseUrl();

    String getApiKey();

    Gson getGson();

    long getTimeOffset();

    Cache getRequestFactory();
}
