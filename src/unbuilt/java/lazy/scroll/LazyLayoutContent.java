/*
 * Captures every argument of one layout call and replays it each time it is invoked with a
 * Composer and an Integer, returning Unit. Two constructors fill the same sixteen final fields and
 * differ only in parameter order and in the kind they record. invoke switches on that kind to pick
 * the target. Both targets receive the stored values in one shared argument order, with the
 * changed flags adjusted just before the call.
 */
package lazy.scroll;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.analytics4.ComposeHelper;
import app.analytics4.ComposeScopeHelpers;
import app.callbacks.CheckoutViewModel;
import androidx.compose.foundation.OverscrollEffect;
import app.geometry.ScrollConfig;
import androidx.compose.ui.Modifier;
import app.ui.core.VerticalAlignment;
import androidx.compose.foundation.gestures.Orientation;
import app.ui.scroll.ModuleConfigImpl;
import app.ui.shape.ShapeHolder;
import coroutine.flow2.SuspendableFlowOps;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays a captured layout call: kind 0 calls HorizontalPager, and any other kind calls
 * ContentLayout.
 */
public final class LazyLayoutContent implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be the Composer the replayed call runs in; any other type fails
        // this cast.
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The incoming Integer is only null-checked. Setting the low bit of the captured flags
        // makes Compose force the replayed call to recompose.
        int changed0 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // kind is final and only the constructors set it, so each instance always takes the same
        // branch.
        switch (kind) {
            case 0: {
                // Only the pager path runs changed2 through updateChangedFlags. ContentLayout
                // receives it unchanged.
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                // Both targets take the arguments in the same positions, with the two flag words
                // third and fourth and the composer sixth; swapping any of them would feed a value
                // into the wrong parameter.
                ComposeScopeHelpers.HorizontalPager(spacing, crossAxisCount, changed0, changed1,
                    padding, composer, content, arrangement, state, verticalAlignment, scope, scrollable, flingBehavior, overscrollEffect, nestedScroll, reverseLayout);
                break;
            }
            default:
                // Reached by kind 1, the only other value a constructor stores.
                ComposeHelper.ContentLayout(spacing, crossAxisCount, changed0, changed2,
                    padding, composer, content, arrangement, state, verticalAlignment, scope, scrollable, flingBehavior, overscrollEffect, nestedScroll, reverseLayout);
                break;
        }

        // The replayed call's effect is on the composer; the returned Unit only satisfies
        // Function2.
        return Unit.INSTANCE;
    }

    /**
     * All arguments are captured so each recomposition repeats the same call.
     */
    public final int kind;
    public final Modifier scope;
    public final TextLayoutScope state;
    public final CheckoutViewModel padding;
    public final CmsCounterComponent arrangement;
    public final VerticalAlignment verticalAlignment;
    public final ScrollConfig flingBehavior;
    public final boolean reverseLayout;
    public final SuspendableFlowOps nestedScroll;
    public final OverscrollEffect overscrollEffect;
    public final ModuleConfigImpl scrollable;
    public final int crossAxisCount;
    public final float spacing;
    public final ShapeHolder content;
    /**
     * changed and changed2 are the two flag words from the original call, kept raw so invoke can
     * adjust them on each replay.
     */
    public final int changed;
    public final int changed2;

    /**
     * Builds the kind 0 form. Its parameter order is what tells it apart from the kind 1
     * constructor, since both store the same fields.
     */
    public LazyLayoutContent(Modifier scope, TextLayoutScope state, CheckoutViewModel padding, ScrollConfig flingBehavior, boolean reverseLayout, ModuleConfigImpl scrollable, int crossAxisCount, float spacing, CmsCounterComponent arrangement, SuspendableFlowOps nestedScroll, VerticalAlignment verticalAlignment, OverscrollEffect overscrollEffect, ShapeHolder content, int changed, int changed2) {
        // Setting kind here is what sends invoke to HorizontalPager; the field assignments below
        // match the kind 1 constructor one for one.
        kind = 0;
        Orientation orientation0 = Orientation.Vertical;
        this.scope = scope;
        this.state = state;
        this.padding = padding;
        this.flingBehavior = flingBehavior;
        this.scrollable = scrollable;
        this.reverseLayout = reverseLayout;
        this.crossAxisCount = crossAxisCount;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.nestedScroll = nestedScroll;
        this.verticalAlignment = verticalAlignment;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Builds the kind 1 form, which routes to ContentLayout.
     */
    public LazyLayoutContent(TextLayoutScope state, Modifier scope, CheckoutViewModel padding, CmsCounterComponent arrangement, int crossAxisCount, float spacing, VerticalAlignment verticalAlignment, ScrollConfig flingBehavior, boolean reverseLayout, SuspendableFlowOps nestedScroll, OverscrollEffect overscrollEffect, ModuleConfigImpl scrollable, ShapeHolder content, int changed, int changed2) {
        // Only this value separates the two forms once they are built; invoke sends it to the
        // default branch.
        kind = 1;
        this.state = state;
        this.scope = scope;
        this.padding = padding;
        this.arrangement = arrangement;
        this.crossAxisCount = crossAxisCount;
        this.spacing = spacing;
        this.verticalAlignment = verticalAlignment;
        this.flingBehavior = flingBehavior;
        this.reverseLayout = reverseLayout;
        this.nestedScroll = nestedScroll;
        this.overscrollEffect = overscrollEffect;
        this.scrollable = scrollable;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }
}
