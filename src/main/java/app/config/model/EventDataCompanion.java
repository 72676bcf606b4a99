/*
 * Companion-style holder whose serializer method returns the shared MetaSerializer instance for
 * kotlinx.serialization.
 */
package app.config.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EventDataCompanion {

    public EventDataCompanion() {
    }

    @NotNull
    public final KSerializer serializer() {
        return MetaSerializer.INSTANCE;
    }
}
