/*
 * Builds an AnimatedRouteState for a Compose navigator. instantiateDestination creates the state
 * from the stored navigator and content lambda. build then copies the builder's four transition
 * functions onto that state. Transitions must be assigned before build(), because reassigning a
 * builder field afterwards does not reach a state that was already built.
 */
package app.navigation7;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavDestination;
import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.compose.ComposeNavigator;

public final class AnimatedRouteDestination extends NavDestinationBuilder {
    public final ComposeNavigator destination;
    public final ComposableLambda owner;
    /**
     * The four transition fields stay null unless assigned, and build copies them as they are,
     * nulls included.
     */
    public Function1 onEnterTransition;
    public Function1 onExitTransition;
    public Function1 onPopEnterTransition;
    public Function1 onPopExitTransition;

    /**
     * The navigator goes to the superclass together with the route string, and is also kept so
     * that instantiateDestination can pass it to the new state.
     */
    public AnimatedRouteDestination(ComposeNavigator request, String str, ComposableLambda content) {
        super(request, str);
        this.destination = request;
        this.owner = content;
    }

    @Override // androidx.navigation.NavDestinationBuilder
    public final NavDestination build() {
        // The cast requires super.build() to return the AnimatedRouteState produced by
        // instantiateDestination.
        AnimatedRouteState state = (AnimatedRouteState) super.build();
        state.onEnterTransition = this.onEnterTransition;
        state.onExitTransition = this.onExitTransition;
        state.onPopEnterTransition = this.onPopEnterTransition;
        state.onPopExitTransition = this.onPopExitTransition;
        return state;
    }

    @Override // androidx.navigation.NavDestinationBuilder
    public final NavDestination instantiateDestination() {
        return new AnimatedRouteState(this.destination, this.owner);
    }
}
