/*
 * Placement subclass whose static block creates one shared DEFAULT that pairs the
 * standalone-webview type with the matching source, disabled.
 */
package app.placement;

public final class StandaloneWebviewPlacement extends Placement {
    /**
     * Assigned once at class load; equality compares fields, so a new disabled standalone-webview
     * instance equals it.
     */
    public static final StandaloneWebviewPlacement DEFAULT;

    public StandaloneWebviewPlacement(PlacementType type, PlacementSource source, boolean enabled) {
        super(type, source, enabled);
    }

    static {
        PlacementType type = PlacementType.STANDALONE_WEBVIEW;
        PlacementSource source = PlacementSource.STANDALONE_WEBVIEW;
        boolean enabled = false;
        StandaloneWebviewPlacement placement = new StandaloneWebviewPlacement(type, source, enabled);
        DEFAULT = placement;
    }
}
