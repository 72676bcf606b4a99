/*
 * Per-index item factory for lazy measurement. invoke takes the item index and reads the current
 * layout direction from the measure scope's subcompose scope. It passes that direction, with the
 * captured constraints, items provider, padding, vertical alignment, spacing and handler, to
 * ButtonGroup.createLazyItem and returns what that builds.
 */
package lazy.scroll;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl;
import app.carousel.ButtonGroup;
import app.text7.ImageHandler;
import app.ui.core.VerticalAlignment;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;

public final class MeasureItemLambda implements Function1 {
    @Override
    public final Object invoke(Object object) {
        Orientation orientation0 = Orientation.Vertical;
        // The argument must be an Integer; any other type fails with ClassCastException, and null
        // fails on unboxing.
        int index = (Integer) object;
        LazyLayoutMeasureScopeImpl measureScope = this.measureScope;
        // The direction is read on every call rather than captured, so each item uses the scope's
        // current direction.
        LayoutDirection layoutDirection = measureScope.subcomposeMeasureScope.getLayoutDirection();
        return ButtonGroup.createLazyItem(measureScope, index, this.constraints, this.itemsProvider, this.contentPadding, this.verticalAlignment, layoutDirection, this.spacing, this.flingBehavior);
    }

    public final int kind;
    public final LazyLayoutMeasureScopeImpl measureScope;
    public final long constraints;
    public final AnimateYStep itemsProvider;
    public final long contentPadding;
    public final VerticalAlignment verticalAlignment;
    public final int spacing;
    public final ImageHandler flingBehavior;

    public MeasureItemLambda(LazyLayoutMeasureScopeImpl measureScope, long constraints, AnimateYStep itemsProvider, long padding, VerticalAlignment verticalAlignment, int spacing, ImageHandler flingBehavior, int kind) {
        this.kind = kind;
        Orientation orientation0 = Orientation.Vertical;
        this.measureScope = measureScope;
        this.constraints = constraints;
        this.itemsProvider = itemsProvider;
        this.contentPadding = padding;
        this.verticalAlignment = verticalAlignment;
        this.spacing = spacing;
        this.flingBehavior = flingBehavior;
    }
}
