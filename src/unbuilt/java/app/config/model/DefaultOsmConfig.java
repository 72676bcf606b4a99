/*
 * Holds default OSM settings, fixed at class load: variant ALT1, production mode and the EU
 * region.
 */
package app.config.model;

public abstract class DefaultOsmConfig {

    public static final ApiVariant defaultVariant;
    public static final OsmMode defaultMode;
    public static final OsmRegion defaultRegion;

    static {
        defaultVariant = ApiVariant.ALT1;
        defaultMode = OsmMode.PRODUCTION;
        defaultRegion = OsmRegion.EU;
    }
}
