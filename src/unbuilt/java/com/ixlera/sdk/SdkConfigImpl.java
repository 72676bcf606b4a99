/*
 * SdkConfig implementation that returns fixed values through a lazily created shared instance. It
 * provides timeouts, a Gson set up for UTC dates and unchanged field names, and an OkHttp response
 * cache in the app's cache directory.
 */
package com.ixlera.sdk;

import okhttp3.Cache;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.UtcDateTypeAdapter;

import java.util.Date;

public class SdkConfigImpl implements SdkConfig, Cloneable {

    private static SdkConfig instance;

    public static SdkConfig getInstance() {
        if (instance == null){
            instance = new SdkConfigImpl();
        }
        return instance;
    }

    /**
     * A Date adapter registered here is consulted before the pattern from setDateFormat, so
     * java.util.Date values go through UtcDateTypeAdapter. Pretty printing makes the output
     * multi-line.
     */
    private final Gson gson = new GsonBuilder()
            .setDateFormat(getDateFormat())
            .registerTypeAdapter(Date.class, new UtcDateTypeAdapter())
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .setPrettyPrinting()
            .create();

    @Override
    public int getConnectTimeout() {
        return 60;
    }

    @Override
    public int getReadTimeout() {
        return 60;
    }

    @Override
    public String getBaseUrl() {
        return "4.4";
    }

    @Override
    public String getApiKey() {
        // Returns Ixlera's base URL when one is set, otherwise a fixed default URL.
        if (Ixlera.getBaseUrl() != null) {
            return Ixlera.getBaseUrl();
        } else {
            return "https://api.snrapi.com/";
        }
    }

    @Override
    public Gson getGson() {
        return gson;
    }

    @Override
    public long getTimeOffset() {
        return 60;
    }

    @Override
    public Cache getRequestFactory() {
        // A new Cache object is created on each call, with a limit of 10 * 1024 * 1024 =
        // 10,485,760 bytes.
        return new Cache(
                Ixlera.getApplicationContext().getCacheDir(),
                10 * 1024 * 1024);
    }

    public String getDateFormat(){
        // Millisecond precision with a quoted Z, so the Z is emitted as literal text rather than
        // treated as a zone pattern.
        return "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    }
}
