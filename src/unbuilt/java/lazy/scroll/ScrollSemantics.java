/*
 * When invoked with a SemanticsConfiguration, it registers two paging actions, each a
 * ScrollActionLambda over the same captured state and coroutine scope, and returns Unit.
 */
package lazy.scroll;

import androidx.compose.ui.semantics.SemanticsConfiguration;
import app.ui.semantics.props.AccessibilityAction;
import app.ui.semantics.props.SemanticsActions;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds one pair of paging accessibility actions: Up/Down when reversed, Left/Right otherwise.
 */
public final class ScrollSemantics implements Function1 {

    /**
     * Chooses only which action keys are used; in both pairs the first action pages backward and
     * the second forward.
     */
    public final boolean reverse;
    public final TextLayoutScope state;
    public final CoroutineScope scope;

    public ScrollSemantics(boolean reverseScrolling, TextLayoutScope state, CoroutineScope coroutineScope) {
        reverse = reverseScrolling;
        this.state = state;
        scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SemanticsConfiguration; anything else fails this cast.
        SemanticsConfiguration properties = (SemanticsConfiguration) obj;
        boolean reverse = this.reverse;
        TextLayoutScope state = this.state;
        CoroutineScope scope = this.scope;
        if (reverse) {
            // Kinds 0 and 2 page backward, and kinds 1 and 3 page forward. Every action has a null
            // label.
            ScrollActionLambda function0 = new ScrollActionLambda(state, scope, 0);
            // Each action is stored under its key in the configuration, so the pair set here is
            // the only one this call adds.
            properties.set(SemanticsActions.PageUp, new AccessibilityAction(null, function0));
            ScrollActionLambda function1 = new ScrollActionLambda(state, scope, 1);
            properties.set(SemanticsActions.PageDown, new AccessibilityAction(null, function1));
        }
        else {
            ScrollActionLambda function0 = new ScrollActionLambda(state, scope, 2);
            properties.set(SemanticsActions.PageLeft, new AccessibilityAction(null, function0));
            ScrollActionLambda function1 = new ScrollActionLambda(state, scope, 3);
            properties.set(SemanticsActions.PageRight, new AccessibilityAction(null, function1));
        }

        // Unit is returned; the result of this call is the change to the configuration.
        return Unit.INSTANCE;
    }
}
