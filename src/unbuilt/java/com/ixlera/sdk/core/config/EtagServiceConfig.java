package com.ixlera.sdk.core.config;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.UtcDateTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.FieldNamingPolicy;
import okhttp3.Cache;

import java.util.Date;

/**
 * The service configuration.
 *
 * This class is responsible for encapsulating all configuration of the service connection.
 */
public class EtagServiceConfig implements IServiceConfig, Cloneable {

    /**
     * The JSON mapper built for this configuration.
     */
    private final Gson gson;
    /**
     * An instance of {@link EtagServiceConfig} that is a singleton shared among all services.
     *
     * @see EtagServiceConfig
     */
    private static IServiceConfig instance;

    /**
     * The mapper writes dates in the UTC format below and keeps field names as they are declared.
     */
    public EtagServiceConfig() {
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
        // Lazy and unsynchronized: two threads calling this at once may each build an instance.
        if (instance == null) {
            instance = new EtagServiceConfig();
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
        // In seconds as consumed by the HTTP client; both timeouts are one minute.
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
     * @return Gson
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
     * A 10 MB cache in the application cache directory.
     * @return Cache
     */
    @Override
    public Cache getCache() {
        // A new cache object over the same directory is made on each call; 10 * 1024 * 1024 =
        // 10,485,760 bytes.
        return new Cache(Ixlera.getApplicationContext().getCacheDir(), 10 * 1024 * 1024);
    }

    /**
     * The date format
     * @return String
     */
    public String getDateFormat() {
        // Milliseconds with a literal Z, so values must already be in UTC.
        return "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    }
}
