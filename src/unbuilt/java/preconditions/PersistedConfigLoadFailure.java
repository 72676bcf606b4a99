/*
 * Gives a ConfigFailureBase a fixed set of parts. Each instance creates its own AssetConfig and
 * builds its lazy layout and timer on that same cache. These are handed out through the overridden
 * getters, together with a fixed form field, a success analytics event and a key. The constructor
 * registers the new instance with AddressSource.
 */
package preconditions;

import androidx.appcompat.app.k0_2;
import androidx.compose.foundation.lazy.layout.m0_2;

import com.facebook.soloader.c0_2;

import address.AddressSource;

import assets.AssetConfig;

import configbase.AddressFormField;
import configbase.ConfigFailureBase;

import configsource.ConfigSource;

import analytics2.AnalyticsEventName;

import app.callbacks3.IntegrationHost;

import lazylayout.ConfigLazyLayout;

import app.browser2.MediaCodecBridge;

import timers.ConfigTimer;

public final class PersistedConfigLoadFailure extends ConfigFailureBase {
    public static PersistedConfigLoadFailure instance = null;
    public static final MediaCodecBridge bridge = new MediaCodecBridge(0);
    public final AddressFormField formField = AddressFormField.DEFAULT;
    /**
     * Field initialisers run in declaration order, so this cache exists before lazyLayout and
     * timer are built from it on the next two lines.
     */
    public final AssetConfig cache = new AssetConfig(0);
    public final ConfigLazyLayout lazyLayout = new ConfigLazyLayout(cache, 2);
    public final ConfigTimer timer = new ConfigTimer(cache, 2);
    public final AnalyticsEventName successEvent = AnalyticsEventName.LOADED_PERSISTED_CONFIG_PRECONDITION_SUCCESS;
    public final String key;

    public PersistedConfigLoadFailure(IntegrationHost callbacks) {
        super(callbacks);
        // All field initialisers have run by this point, so the instance passed to register
        // already has its cache, layout, timer and this key.
        this.key = "failedToLoadPersistedConfigPrecondition";
        AddressSource.register(this);
    }

    @Override
    public final c0_2 getFormField() {
        return formField;
    }

    /**
     * Returns the same AssetConfig that the layout and timer were built from.
     */
    @Override
    public final ConfigSource getConfigSource() {
        return cache;
    }

    @Override
    public final k0_2 getTimer() {
        return timer;
    }

    @Override
    public final m0_2 getLazyLayout() {
        return lazyLayout;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final AnalyticsEventName getSuccessEvent() {
        return successEvent;
    }
}
