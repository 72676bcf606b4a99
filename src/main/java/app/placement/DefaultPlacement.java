/*
 * Concrete placement with no preset default, where each caller supplies the type, source and
 * enabled flag.
 */
package app.placement;

public final class DefaultPlacement extends Placement {
    public DefaultPlacement(PlacementType type, PlacementSource source, boolean enabled) {
        super(type, source, enabled);
    }
}
