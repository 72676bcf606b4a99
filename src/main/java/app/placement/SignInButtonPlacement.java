/*
 * Placement subclass whose static block creates one shared DEFAULT that pairs the sign-in-button
 * type with the matching source, disabled.
 */
package app.placement;

public final class SignInButtonPlacement extends Placement {
    /**
     * Assigned once at class load; equality compares fields, so a new disabled sign-in-button
     * instance equals it.
     */
    public static final SignInButtonPlacement DEFAULT;

    public SignInButtonPlacement(PlacementType type, PlacementSource source, boolean enabled) {
        super(type, source, enabled);
    }

    static {
        PlacementType type = PlacementType.SIGN_IN_BUTTON;
        PlacementSource source = PlacementSource.SIGN_IN_BUTTON;
        boolean enabled = false;
        SignInButtonPlacement placement = new SignInButtonPlacement(type, source, enabled);
        DEFAULT = placement;
    }
}
