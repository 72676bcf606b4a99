package app.navigation7;

import app.composables.ShapeHolder;
import app.functions.ContentFunction;

import kotlin.jvm.functions.Function1;

import app.navigation.core.NavDestinationBase;

/**
 * Transition callbacks stay null unless AnimatedRouteDestination.build copies them in.
 */
public final class AnimatedRouteState extends NavDestinationBase {
    public final ContentFunction owner;
    public Function1 onEnterTransition;
    public Function1 onExitTransition;
    public Function1 onPopEnterTransition;
    public Function1 onPopExitTransition;

    public AnimatedRouteState(ImageRequest request, ShapeHolder content) {
        super(request);
        this.owner = content;
    }
}
