/*
 * Shared stateless measure policy: it measures every child once with the incoming constraints,
 * sizes the layout from the results and hands the placeables, in child order, to an ItemFilter.
 */
package app.ui.common;

import app.lambdas.ItemFilter;
import app.lambdas.BoxMeasurePolicy;
import app.lambdas.LayoutDirectionProvider;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy implements BoxMeasurePolicy {
    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    // Sizes the layout to the largest width and height among the measured children.
    @Override // app.lambdas.BoxMeasurePolicy
    public final MeasureResult measure(LayoutDirectionProvider layoutDirectionProvider, List measurables, long constraints) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        int maxWidth = 0;
        int maxHeight = 0;
        for (int index = 0; index < size; index++) {
            // Every child gets the unchanged parent constraints, so each may take up to the full
            // allowed size on its own.
            Placeable placeable = ((Measurable) measurables.get(index)).measure(constraints);
            maxWidth = Math.max(maxWidth, placeable.width);
            maxHeight = Math.max(maxHeight, placeable.height);
            arrayList.add(placeable);
        }
        // With children of 40x10 and 20x30 the layout is 40x30; with no children it is 0x0.
        return LayoutDirectionProvider.layout(layoutDirectionProvider, maxWidth, maxHeight, new ItemFilter(3, arrayList));
    }
}
