package com.ixlera.sdk.core.config;

import com.ixlera.sdk.EH;
import com.ixlera.sdk.N01;

/**
 * Connection settings shared by the API services; implementations differ in caching.
 */
public interface IServiceConfig {
    int getConnectTimeout();

    int getReadTimeout();

    String getApiVersion();

    String getBaseUrl();

    N01 getGson();

    long getCacheTimeout();

    EH getCache();
}
