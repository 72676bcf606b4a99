package app.price.ui;

import androidx.compose.runtime.l3_2;

import app.startup.StartupServiceProvider;

/**
 * Holds a single l3_2, built once at class load from StartupServiceProvider(16).
 */
public abstract class CacheHolder {

    public static final l3_2 cache;

    static {
        StartupServiceProvider service = new StartupServiceProvider(16);
        l3_2 local = new l3_2(service);
        cache = local;
    }
}
