/*
 * Placement subclass whose class initializer builds one shared DEFAULT instance that pairs the
 * express-button type with the matching source and starts disabled.
 */
package app.placement;

public final class ExpressButtonPlacement extends Placement {
    /**
     * Built once when the class loads; because equals compares fields, a new disabled
     * express-button instance is equal to it.
     */
    public static final ExpressButtonPlacement DEFAULT;

    public ExpressButtonPlacement(PlacementType type, PlacementSource source, boolean enabled) {
        super(type, source, enabled);
    }

    static {
        PlacementType type = PlacementType.EXPRESS_BUTTON;
        PlacementSource source = PlacementSource.EXPRESS_BUTTON;
        boolean enabled = false;
        ExpressButtonPlacement placement = new ExpressButtonPlacement(type, source, enabled);
        DEFAULT = placement;
    }
}
