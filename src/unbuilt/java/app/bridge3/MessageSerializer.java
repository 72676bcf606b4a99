package app.bridge3;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Companion returning the shared serializer.
 */
public final class MessageSerializer {
    @NotNull
    public final Serializer serializer() {
        return ApolloCachePolicy.INSTANCE;
    }
}
