package app.pullrefresh;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * Composition local whose default is kind 6 of the merged default factory (as in
 * app.callbacks.DefaultValueProvider): a read with no provider fails.
 */
public abstract class Defaults {
    public static final StaticProvidableCompositionLocal DEFAULT_LOCAL;

    static {
        DEFAULT_LOCAL = new StaticProvidableCompositionLocal(() -> {
            throw new IllegalStateException("No active PullRefresh variants definition found!");
        });
    }
}
