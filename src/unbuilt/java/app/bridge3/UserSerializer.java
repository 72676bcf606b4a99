package app.bridge3;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Companion returning the shared serializer.
 */
public final class UserSerializer {
    @NotNull
    public final Serializer serializer() {
        return CmsHeaderComponent.INSTANCE;
    }
}
