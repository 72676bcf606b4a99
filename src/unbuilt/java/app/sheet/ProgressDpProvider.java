/*
 * Supplies a progress value for a sheet by scaling the anchored state's current offset into the
 * range zero to maxDp.
 */
package app.sheet;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ProgressDpProvider implements Function0 {
    public final SheetState sheetState;
    public final float maxDp;

    public ProgressDpProvider(float maxDp, SheetState sheetState) {
        this.sheetState = sheetState;
        this.maxDp = maxDp;
    }

    @Override
    public final Object invoke() {
        float currentOffset = 0.0f;
        try {
            currentOffset = sheetState.anchoredState.currentOffset();
        } catch (IllegalStateException e) {
            // offset not available yet; fall back to 0
        }
        // The offset is divided by 1000 and clamped. With maxDp 24, offset 250 gives 6, offset
        // 1500 gives 24, and a missing or negative offset gives 0.
        float fraction = currentOffset / 1000.0f;
        float progress = RangesKt.coerceIn(fraction, 0.0f, 1.0f);
        float progressDp = progress * maxDp;
        return new e3.f_2(progressDp);
    }
}
