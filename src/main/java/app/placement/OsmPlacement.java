/*
 * Placement subclass whose static block creates one shared DEFAULT with the OSM type and source,
 * disabled.
 */
package app.placement;

public final class OsmPlacement extends Placement {
    /**
     * Assigned once at class load; an enabled OSM instance built elsewhere is not equal to it.
     */
    public static final OsmPlacement DEFAULT;

    public OsmPlacement(PlacementType type, PlacementSource source, boolean enabled) {
        super(type, source, enabled);
    }

    static {
        PlacementType type = PlacementType.OSM;
        PlacementSource source = PlacementSource.OSM;
        boolean enabled = false;
        OsmPlacement placement = new OsmPlacement(type, source, enabled);
        DEFAULT = placement;
    }
}
