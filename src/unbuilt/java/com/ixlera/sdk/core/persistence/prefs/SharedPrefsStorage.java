package com.ixlera.sdk.core.persistence.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.google.gson.Gson;

/**
 * Base for stores kept in one app-private preferences file; every subclass shares the same file,
 * so keys must not clash across subclasses.
 */
public abstract class SharedPrefsStorage {

    public interface Keys {
    }

    protected final SharedPreferences sharedPreferences;
    protected final Gson gson;

    /**
     * Requires Ixlera to already hold an application context and ServiceConfig to be set up; it
     * runs before any subclass field is read.
     */
    public SharedPrefsStorage() {
        sharedPreferences = Ixlera.getApplicationContext().getSharedPreferences("IxleraSDKPrefs", Context.MODE_PRIVATE);
        gson = ServiceConfig.getInstance().getGson();
    }
}
