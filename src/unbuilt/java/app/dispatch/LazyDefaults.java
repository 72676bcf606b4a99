/*
 * Builds one shared LazyLayoutConfig once, at class load, to serve as a default value. It fills
 * the config with a vertical orientation, the EmptyItems list, a SpacingProvider, the default
 * density from IdConverter and a coroutine context made from EmptyCoroutineContext. Two
 * LambdaDispatcher callbacks and zeros, false or null fill the remaining slots.
 */
package app.dispatch;

import app.callbacks.LambdaDispatcher;

import app.collections.EmptyItems;

import contextscope.CoroutineContextHolder;

import conversion.IdConverter;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.coroutines.EmptyCoroutineContext;

import lazy.SpacingProvider;

import scope.CoroutineBridge;

import units.DensityHolder;

public abstract class LazyDefaults {
    public static final LazyLayoutConfig defaultConfig;

    static {
        SpacingProvider spacing = new SpacingProvider(1);
        EmptyItems emptyItems = EmptyItems.INSTANCE;
        Orientation orientation = Orientation.Vertical;
        DensityHolder density = IdConverter.defaultDensity();
        CoroutineContextHolder asCoroutineContext = CoroutineBridge.createScope(EmptyCoroutineContext.INSTANCE);
        // The arguments are positional, so their order must match LazyLayoutConfig's constructor
        // exactly.
        defaultConfig = new LazyLayoutConfig(
                null,
                0,
                false,
                0.0f,
                spacing,
                0.0f,
                false,
                asCoroutineContext,
                density,
                0,
                new LambdaDispatcher(26),
                new LambdaDispatcher(27),
                emptyItems,
                0,
                0,
                0,
                orientation,
                0,
                0
        );
    }
}
