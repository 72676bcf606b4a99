/*
 * Holds one shared ShapeHolder built around CityComponentType.INSTANCE.
 */
package app.navigation7;

import app.composables.ShapeHolder;

public abstract class CachedRouteKey {
    public static final ShapeHolder cachedKey = new ShapeHolder(127448943, CityComponentType.INSTANCE, false);
}
