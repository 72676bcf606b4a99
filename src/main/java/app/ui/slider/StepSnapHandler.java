/*
 * Turns a raw slider position into a committed value. It clamps the input into the range and, when
 * steps is positive, snaps it to the nearest of steps+2 evenly spaced ticks. It fires the change
 * callbacks only if the result differs from the value it was built with, and the Boolean it
 * returns tells whether anything was reported.
 */
package app.ui.slider;

import androidx.compose.ui.util.MathHelpersKt;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepSnapHandler implements Function1 {
    public final float initialValue;
    public final ClosedFloatingPointRange initialValueRange;
    public final Function0 onValueChangeFinished;
    public final Function1 onValueChange;
    public final int steps;

    public StepSnapHandler(ClosedFloatingPointRange floatRange, int steps, float initialValue, Function1 onValueChange, Function0 onValueChangeFinished) {
        this.initialValueRange = floatRange;
        this.steps = steps;
        this.initialValue = initialValue;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float newValue = ((Float) obj).floatValue();
        ClosedFloatingPointRange floatRange = this.initialValueRange;
        float start = ((Float) floatRange.getStart()).floatValue();
        float end = ((Float) floatRange.getEndInclusive()).floatValue();
        // Clamping first means an input of 12 on a 0..10 range is treated as 10 before any
        // snapping.
        float coerced = RangesKt.coerceIn(newValue, start, end);
        int stepCount = this.steps;
        // With zero or negative steps no ticks exist, and the clamped value is used as is.
        if (stepCount > 0) {
            float minDistance = Float.MAX_VALUE;
            float nearest = coerced;
            // ticks sit at the fractions 0, 1/(steps+1), ..., 1 of the range
            for (int tick = 0; tick <= stepCount + 1; tick++) {
                // For range 0..10 and 4 steps the ticks are 0, 2, 4, 6, 8 and 10, so an input of
                // 4.9 snaps to 4 and 5.1 snaps to 6.
                float tickValue = MathHelpersKt.lerp(start, end, (float) tick / (stepCount + 1));
                float distance = tickValue - coerced;
                // Using <= means a tie goes to the later, higher tick; the starting distance is
                // the largest float, so the nearest tick is always taken.
                if (Math.abs(distance) <= minDistance) {
                    minDistance = Math.abs(distance);
                    nearest = tickValue;
                }
            }
            coerced = nearest;
        }
        // This is an exact float comparison: snapping back onto the starting value reports no
        // change and fires no callback.
        boolean changed = coerced != this.initialValue;
        if (changed) {
            this.onValueChange.invoke(Float.valueOf(coerced));
            // onValueChange always runs before the optional finished callback.
            Function0 function0 = this.onValueChangeFinished;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Boolean.valueOf(changed);
    }
}
