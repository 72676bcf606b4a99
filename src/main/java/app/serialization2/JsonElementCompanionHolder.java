/*
 * A stateless holder whose serializer() returns the shared JsonElementSerializer instance;
 * JsonElement exposes it as Companion.
 */
package app.serialization2;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

public final class JsonElementCompanionHolder {
    @NotNull
    public final KSerializer serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
