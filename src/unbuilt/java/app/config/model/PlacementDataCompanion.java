/*
 * Companion-style holder whose serializer method returns the shared ConfigurationSerializer
 * instance for kotlinx.serialization.
 */
package app.config.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PlacementDataCompanion {

    public PlacementDataCompanion() {
    }

    @NotNull
    public final KSerializer serializer() {
        return ConfigurationSerializer.instance;
    }

}
