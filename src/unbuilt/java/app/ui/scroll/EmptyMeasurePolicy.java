/*
 * Shared, stateless measure policy that never measures the children in its list. It lays out a
 * single box whose width and height come from the incoming constraints through
 * Constraints2.widthOf and heightOf, and it passes LambdaDispatcher(26) as the layout's last
 * argument.
 */
package app.ui.scroll;

import app.actions2.LambdaDispatcher;
import app.constraints.Constraints2;
import app.lambdas.BoxMeasurePolicy;
import app.lambdas.LayoutDirectionProvider;
import androidx.compose.ui.layout.MeasureResult;

import java.util.List;

public final class EmptyMeasurePolicy implements BoxMeasurePolicy {
    public static final EmptyMeasurePolicy INSTANCE = new EmptyMeasurePolicy();

    @Override
    public final MeasureResult measure(LayoutDirectionProvider layoutDirectionProvider, List list, long constraints) {
        return LayoutDirectionProvider.layout(layoutDirectionProvider, Constraints2.widthOf(constraints), Constraints2.heightOf(constraints), new LambdaDispatcher(26));
    }
}
