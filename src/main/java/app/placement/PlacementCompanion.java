/*
 * Static access point whose serializer() builds a new PlacementSerializer on each call.
 */
package app.placement;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PlacementCompanion {
    public PlacementCompanion() {
    }

    @NotNull
    public final KSerializer serializer() {
        return new PlacementSerializer();
    }
}
