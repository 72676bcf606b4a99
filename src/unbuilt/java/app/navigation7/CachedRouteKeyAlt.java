/*
 * Holds one shared ShapeHolder built around RouteContent.INSTANCE.
 */
package app.navigation7;

import app.composables.ShapeHolder;

public abstract class CachedRouteKeyAlt {
    public static final ShapeHolder cachedKeyAlt = new ShapeHolder(-1092249270, RouteContent.INSTANCE, false);
}
