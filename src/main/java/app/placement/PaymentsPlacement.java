/*
 * Placement fixed to the payments type and source, so only the enabled flag varies between
 * instances.
 */
package app.placement;

public final class PaymentsPlacement extends Placement {
    public PaymentsPlacement(boolean enabled) {
        super(PlacementType.PAYMENTS, PlacementSource.PAYMENTS, enabled);
    }
}
