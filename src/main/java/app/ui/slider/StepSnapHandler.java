package app.ui.slider;

import androidx.compose.ui.util.MathHelpersKt;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Clamps a new value into the range, snaps it to the nearest tick when steps is positive, and
 * reports whether it changed.
 */
public final class StepSnapHandler implements Function1 {
    public final float initialValue;
    public final ClosedFloatingPointRange initialValueRange;
    public final Function0 onValueChangeFinished;
    public final Function1 onValueChange;
    public final int steps;

    public StepSnapHandler(ClosedFloatingPointRange floatRange, int i, float f, Function1 function1, Function0 function0) {
        this.initialValueRange = floatRange;
        this.steps = i;
        this.initialValue = f;
        this.onValueChange = function1;
        this.onValueChangeFinished = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float fFloatValue = ((Float) obj).floatValue();
        ClosedFloatingPointRange floatRange = this.initialValueRange;
        float start = ((Float) floatRange.getStart()).floatValue();
        float end = ((Float) floatRange.getEndInclusive()).floatValue();
        float fC = RangesKt.coerceIn(fFloatValue, start, end);
        int i = this.steps;
        if (i > 0) {
            float f = Float.MAX_VALUE;
            float f2 = fC;
            // ticks sit at the fractions 0, 1/(steps+1), ..., 1 of the range
            for (int i2 = 0; i2 <= i + 1; i2++) {
                float fF0 = MathHelpersKt.lerp(start, end, (float) i2 / (i + 1));
                float f3 = fF0 - fC;
                // Using <= means a tie goes to the later, higher tick; the starting distance is
                // the largest float, so the nearest tick is always taken.
                if (Math.abs(f3) <= f) {
                    f = Math.abs(f3);
                    f2 = fF0;
                }
            }
            fC = f2;
        }
        // Callbacks fire only when the snapped value differs from initialValue, and the result
        // tells the caller whether they did.
        boolean z = fC != this.initialValue;
        if (z) {
            this.onValueChange.invoke(Float.valueOf(fC));
            Function0 function0 = this.onValueChangeFinished;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Boolean.valueOf(z);
    }
}
