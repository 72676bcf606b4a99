/*
 * A destination host created from an AnimateXStep navigator. Each instance owns a fresh
 * SemanticsConfiguration, returned by getTimeline. Every instance shares the same static
 * CachedRouteKeyAlt holder as its initialRoute.
 */
package app.navigation7;

import app.ui.semantics.SemanticsConfiguration;

import app.composables.ShapeHolder;

import app.navigation.core.NavDestinationBase;
import app.navigation.core.NavDestinationCallbacks;

public final class NavDestinationHost extends NavDestinationBase implements NavDestinationCallbacks {
    public final SemanticsConfiguration timeline;
    public final ShapeHolder initialRoute;

    public NavDestinationHost(AnimateXStep navigator) {
        super(navigator);
        this.timeline = new SemanticsConfiguration();
        this.initialRoute = CachedRouteKeyAlt.cachedKeyAlt;
    }

    public final SemanticsConfiguration getTimeline() {
        return this.timeline;
    }
}
