/*
 * Recomposition callback that, when invoked with a Composer, redraws ShimmerRowsWithDividers with
 * the captured count and flags.
 */
package app.favorites2;

import androidx.compose.runtime.Composer;

import app.text3.TextBoundaryIterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {
    public final int count;
    public final int changed;
    public final int defaultFlags;

    public RenderLambda(int i, int i2, int i3) {
        this.count = i;
        this.changed = i2;
        this.defaultFlags = i3;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The runtime int argument is ignored. The stored changed value has its lowest bit set
        // before it passes through c0_2.F.
        TextBoundaryIterator.ShimmerRowsWithDividers(this.count, composer, androidx.compose.runtime.c0_2.F(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
