/*
 * Placement subclass whose static block creates one shared DEFAULT that pairs the network
 * placement type with the matching source, disabled.
 */
package app.placement;

public final class KlarnaNetworkPlacement extends Placement {
    /**
     * Assigned once at class load; value equality means any disabled network instance with the
     * same type and source compares equal to it.
     */
    public static final KlarnaNetworkPlacement DEFAULT;

    public KlarnaNetworkPlacement(PlacementType type, PlacementSource source, boolean enabled) {
        super(type, source, enabled);
    }

    static {
        PlacementType type = PlacementType.KLARNA_NETWORK;
        PlacementSource source = PlacementSource.KLARNA_NETWORK;
        boolean enabled = false;
        KlarnaNetworkPlacement placement = new KlarnaNetworkPlacement(type, source, enabled);
        DEFAULT = placement;
    }
}
