/*
 * Supplies fixed SDK settings and one shared Gson, built in the constructor and handed out by
 * getInstance, which creates the instance on first use.
 */
package com.ixlera.sdk;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.UtcDateTypeAdapter;

import java.util.Date;

public class SdkConfiguration2 implements SdkConfig, Cloneable {
    private static SdkConfig instance;
    private final Gson gson;

    public SdkConfiguration2() {
        // The adapter registered for Date takes precedence over the date format for Date values.
        // The pattern quotes Z, so Z is a literal letter, not a zone offset. IDENTITY keeps Java
        // field names where no @SerializedName is given.
        gson = new GsonBuilder().setDateFormat(getDateFormat())
                .registerTypeAdapter(Date.class, new UtcDateTypeAdapter())
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .setPrettyPrinting()
                .create();
    }

    public static SdkConfig getInstance() {
        if(instance == null) {
            instance = new SdkConfiguration2();
        }
        return instance;
    }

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

    /**
     * Returns the host from Ixlera when set, otherwise the default API address.
     */
    @Override
    public String getApiKey() {
        String host = Ixlera.getBaseUrl();
        if(host != null) return host;
        return "https://api.snrapi.com/";
    }

    @Override
    public Gson getGson() {
        return this.gson;
    }

    @Override
    public long getTimeOffset() {
        return 60;
    }

    @Override
    public okhttp3.Cache getRequestFactory() {
        // Returns null, so no HTTP cache object is supplied.
        return null;
    }

    public String getDateFormat() {
        return "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    }
}
