package app.serialization2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Holder whose serializer() returns the JsonMapSerializer singleton.
 */
public final class JsonMapCompanion {
    @NotNull
    public final Serializer serializer() {
        // Always the same shared instance.
        return JsonMapSerializer.INSTANCE;
    }
}
