/*
 * Placement subclass whose static block creates one shared DEFAULT that pairs the post-purchase
 * type with the matching source, disabled.
 */
package app.placement;

public final class PostPurchasePlacement extends Placement {
    /**
     * Assigned once at class load; equality compares fields, so a new disabled post-purchase
     * instance equals it.
     */
    public static final PostPurchasePlacement DEFAULT;

    public PostPurchasePlacement(PlacementType type, PlacementSource source, boolean enabled) {
        super(type, source, enabled);
    }

    static {
        PlacementType type = PlacementType.POST_PURCHASE;
        PlacementSource source = PlacementSource.POST_PURCHASE;
        boolean enabled = false;
        PostPurchasePlacement placement = new PostPurchasePlacement(type, source, enabled);
        DEFAULT = placement;
    }
}
