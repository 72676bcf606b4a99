/*
 * Companion-style holder whose serializer method returns the shared ConfigFileSerializer instance
 * for kotlinx.serialization.
 */
package app.config.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OsmPayloadCompanion {

    public OsmPayloadCompanion() {
    }

    @NotNull
    public final KSerializer serializer() {
        return ConfigFileSerializer.instance;
    }
}
