package app.pullrefresh;

import androidx.compose.runtime.l3_2;

import app.callbacks.LocalDefaultFactory;

/**
 * Composition local whose default comes from a LocalDefaultFactory. The 6 is passed to that
 * factory.
 */
public abstract class Defaults {
    public static final l3_2 DEFAULT_LOCAL;

    static {
        LocalDefaultFactory factory = new LocalDefaultFactory(6);
        DEFAULT_LOCAL = new l3_2(factory);
    }
}
