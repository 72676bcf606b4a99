package app.serialization2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Holder whose serializer() returns the JsonObjectSerializer singleton.
 */
public final class JsonObjectCompanion {
    @NotNull
    public final Serializer serializer() {
        // Always the same shared instance.
        return JsonObjectSerializer.INSTANCE;
    }
}
