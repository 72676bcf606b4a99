package app.bridge3;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Companion returning the shared serializer.
 */
public final class SettingsSerializer {
    @NotNull
    public final Serializer serializer() {
        return CmsCounterComponent.INSTANCE;
    }
}
