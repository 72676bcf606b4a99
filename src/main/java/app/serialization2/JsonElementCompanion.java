package app.serialization2;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

/**
 * Holder whose serializer() hands out the JsonPrimitiveSerializer singleton; this holder keeps no
 * state of its own.
 */
public final class JsonElementCompanion {
    @NotNull
    public final KSerializer serializer() {
        return JsonPrimitiveSerializer.INSTANCE;
    }
}
