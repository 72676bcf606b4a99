package app.config.model;

import errors.fields.Serializer;

import org.jetbrains.annotations.NotNull;

public final class PlacementDataCompanion {

    public PlacementDataCompanion() {
    }

    /**
     * Returns the same static instance on every call.
     */
    @NotNull
    public final Serializer serializer() {
        return ConfigurationSerializer.instance;
    }

}
