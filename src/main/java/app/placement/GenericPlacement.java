/*
 * Concrete placement without a preset DEFAULT, so every field comes from the constructor
 * arguments.
 */
package app.placement;

public final class GenericPlacement extends Placement {
    public GenericPlacement(PlacementType type, PlacementSource source, boolean enabled) {
        super(type, source, enabled);
    }
}
