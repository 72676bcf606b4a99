package app.serialization2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Holder whose serializer() returns the JsonElementSerializer singleton.
 */
public final class JsonElementCompanionHolder {
    @NotNull
    public final Serializer serializer() {
        // Always the same shared instance.
        return JsonElementSerializer.INSTANCE;
    }
}
