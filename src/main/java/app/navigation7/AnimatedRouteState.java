/*
 * A navigation destination holding the composable content and four mutable transition functions.
 * The transitions stay null until AnimatedRouteDestination.build assigns them after construction.
 */
package app.navigation7;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavDestination;
import androidx.navigation.compose.ComposeNavigator;

public final class AnimatedRouteState extends NavDestination {
    public final Function4 owner;
    public Function1 onEnterTransition;
    public Function1 onExitTransition;
    public Function1 onPopEnterTransition;
    public Function1 onPopExitTransition;

    public AnimatedRouteState(ComposeNavigator request, ComposableLambda content) {
        super(request);
        this.owner = content;
    }
}
