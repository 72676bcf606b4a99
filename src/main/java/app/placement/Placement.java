/*
 * Base for every placement kind: an immutable triple of type, source and enabled flag, with value
 * equality over that triple and a static companion that returns its serializer.
 */
package app.placement;

import org.jetbrains.annotations.NotNull;

public abstract class Placement {
    public final boolean enabled;
    public final PlacementSource source;
    public final PlacementType type;

    @NotNull
    public static final PlacementCompanion Companion = new PlacementCompanion();

    public Placement(PlacementType type, PlacementSource source, boolean enabled) {
        this.type = type;
        this.source = source;
        this.enabled = enabled;
    }

    /**
     * Non-Placement arguments fall back to Object identity. A Placement matches only if its class
     * is this object's class or a supertype of it; all the subclasses shown are final, so that
     * means the same class. After that, all three fields must match.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Placement)) {
            return super.equals(other);
        } else if (other.getClass().isAssignableFrom(this.getClass())) {
            Placement placement = (Placement) other;
            return this.type == placement.type && this.source == placement.source && this.enabled == placement.enabled;
        } else {
            return super.equals(other);
        }
    }

    /**
     * Mixes the same three fields that equals compares, using multiplier 31, so equal placements
     * always hash alike.
     */
    @Override
    public final int hashCode() {
        return ((this.type.hashCode() * 31 + this.source.hashCode()) * 31 + Boolean.hashCode(this.enabled));
    }
}
