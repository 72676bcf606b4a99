package app.config.model;

import errors.fields.Serializer;

import org.jetbrains.annotations.NotNull;

public final class OsmPayloadCompanion {

    public OsmPayloadCompanion() {
    }

    /**
     * Returns the same static instance on every call.
     */
    @NotNull
    public final Serializer serializer() {
        return ConfigFileSerializer.instance;
    }
}
