/*
 * Placement subclass whose static block creates one shared DEFAULT with the sign-in type and
 * source, disabled.
 */
package app.placement;

public final class SignInPlacement extends Placement {
    /**
     * Assigned once at class load; equality compares fields, so a new disabled sign-in instance
     * equals it.
     */
    public static final SignInPlacement DEFAULT;

    public SignInPlacement(PlacementType type, PlacementSource source, boolean enabled) {
        super(type, source, enabled);
    }

    static {
        PlacementType type = PlacementType.SIGN_IN;
        PlacementSource source = PlacementSource.SIGN_IN;
        boolean enabled = false;
        SignInPlacement placement = new SignInPlacement(type, source, enabled);
        DEFAULT = placement;
    }
}
