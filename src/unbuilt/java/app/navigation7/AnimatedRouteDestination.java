package app.navigation7;

import app.composables.ShapeHolder;

import kotlin.jvm.functions.Function1;

import app.navigation.core.NamedNavDestination;
import app.navigation.core.NavDestinationBase;

/**
 * Builder for AnimatedRouteState. Transition callbacks set here are copied once, at build time.
 */
public final class AnimatedRouteDestination extends NamedNavDestination {
    public final ImageRequest destination;
    public final ShapeHolder owner;
    public Function1 onEnterTransition;
    public Function1 onExitTransition;
    public Function1 onPopEnterTransition;
    public Function1 onPopExitTransition;

    public AnimatedRouteDestination(ImageRequest request, String str, ShapeHolder content) {
        super(request, str);
        this.destination = request;
        this.owner = content;
    }

    @Override // app.navigation.core.NamedNavDestination
    public final NavDestinationBase build() {
        // The cast requires super.build() to return the AnimatedRouteState produced by
        // createDestination.
        AnimatedRouteState state = (AnimatedRouteState) super.build();
        // Later changes to this builder's callbacks do not reach a state already built.
        state.onEnterTransition = this.onEnterTransition;
        state.onExitTransition = this.onExitTransition;
        state.onPopEnterTransition = this.onPopEnterTransition;
        state.onPopExitTransition = this.onPopExitTransition;
        return state;
    }

    @Override // app.navigation.core.NamedNavDestination
    public final NavDestinationBase createDestination() {
        return new AnimatedRouteState(this.destination, this.owner);
    }
}
