/*
 * A stateless holder whose serializer() returns the JsonMapSerializer singleton instance from this
 * package.
 */
package app.serialization2;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class JsonMapCompanion {
    @NotNull
    public final KSerializer serializer() {
        return JsonMapSerializer.INSTANCE;
    }
}
