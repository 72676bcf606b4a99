package app.serialization2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Holder whose serializer() hands out the OnPressBlock singleton; this holder keeps no state of
 * its own.
 */
public final class JsonElementCompanion {
    @NotNull
    public final Serializer serializer() {
        return OnPressBlock.INSTANCE;
    }
}
