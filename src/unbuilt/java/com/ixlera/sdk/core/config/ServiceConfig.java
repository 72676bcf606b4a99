package com.ixlera.sdk.core.config;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.UtcDateTypeAdapter;

import java.util.Date;

import okhttp3.Cache;

/**
 * The service configuration.
 *
 * This class is responsible for encapsulating all configuration of the service connection.
 */
public class ServiceConfig implements IServiceConfig, Cloneable {

    /**
     * The JSON mapper built for this configuration.
     */
    private final Gson gson;
    /**
     * An instance of {@link ServiceConfig} that is a singleton shared among all services.
     *
     * @see ServiceConfig
     */
    private static IServiceConfig instance;

    /**
     * Same mapper setup as the ETag configuration, so both parse dates identically.
     */
    public ServiceConfig() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat(getDateFormat());
        gsonBuilder.registerTypeAdapter(Date.class, new UtcDateTypeAdapter());
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
        gsonBuilder.serializeSpecialFloatingPointValues();
        gson = gsonBuilder.create();
    }

    /**
     * Returns a singleton shared among all services.
     *
     * @return a singleton shared among all services
     */
    public static IServiceConfig getInstance() {
        // Lazy and unsynchronized, like the ETag configuration's singleton.
        if (instance == null) {
            instance = new ServiceConfig();
        }
        return instance;
    }

    /**
     * The API connection timeout
     *
     * @return Integer
     */
    @Override
    public int getConnectTimeout() {
        return 60;
    }

    /**
     * The API connection read timeout
     *
     * @return Integer
     */
    @Override
    public int getReadTimeout() {
        return 60;
    }

    /**
     * The API version
     *
     * @return String
     */
    @Override
    public String getApiVersion() {
        return "4.4";
    }

    /**
     * The base url
     *
     * @return String
     */
    @Override
    public String getBaseUrl() {
        final String baseUrl = Ixlera.getBaseUrl();
        // Falls back to the default host when no base URL has been set on Ixlera.
        return baseUrl == null ? "https://api.backend.example/" : baseUrl;
    }

    /**
     * The JSON mapper.
     * @return N01
     */
    @Override
    public Gson getGson() {
        return gson;
    }

    /**
     * A cache timeout.
     * @return cache timeout
     */
    @Override
    public long getCacheTimeout() {
        return 60;
    }

    /**
     * No cache is used.
     * @return null
     */
    @Override
    public Cache getCache() {
        // Returns null, so callers must accept running without an HTTP cache.
        return null;
    }

    /**
     * The date format
     * @return String
     */
    public String getDateFormat() {
        return "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    }

}
