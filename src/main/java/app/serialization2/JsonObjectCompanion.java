/*
 * A stateless holder whose serializer() hands out the JsonObjectSerializer singleton instance; it
 * keeps no fields of its own.
 */
package app.serialization2;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class JsonObjectCompanion {
    @NotNull
    public final KSerializer serializer() {
        return JsonObjectSerializer.INSTANCE;
    }
}
