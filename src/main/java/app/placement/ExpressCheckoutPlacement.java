/*
 * Placement subclass whose static block builds one shared DEFAULT with the express-checkout type
 * and the matching source, disabled.
 */
package app.placement;

public final class ExpressCheckoutPlacement extends Placement {
    /**
     * Set once at class load; callers can build their own enabled instance, which will not equal
     * this one because the enabled flags differ.
     */
    public static final ExpressCheckoutPlacement DEFAULT;

    public ExpressCheckoutPlacement(PlacementType type, PlacementSource source, boolean enabled) {
        super(type, source, enabled);
    }

    static {
        PlacementType type = PlacementType.EXPRESS_CHECKOUT;
        PlacementSource source = PlacementSource.EXPRESS_CHECKOUT;
        boolean enabled = false;
        ExpressCheckoutPlacement placement = new ExpressCheckoutPlacement(type, source, enabled);
        DEFAULT = placement;
    }
}
