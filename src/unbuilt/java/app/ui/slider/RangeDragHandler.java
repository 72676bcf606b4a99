/*
 * Handles one drag step on a two-thumb range slider, whose thumb pixel positions live in
 * startOffset and endOffset. invoke moves the dragged thumb by the delta, re-derives the other
 * thumb from its committed value, keeps the two from crossing and snaps the dragged one to the
 * allowed fractions. After calling onDrag, it maps both pixel positions back into valueRange and
 * passes the result to the callback currently stored in onValueChangeState.
 */
package app.ui.slider;

import androidx.compose.runtime.f1_2;

import app.charrange.FloatRange;

import viewregistry.ViewRegistryUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RangeDragHandler implements Function2 {
    public final float[] fractions;
    public final Function0 onDrag;
    public final f1_2 onValueChangeState;
    public final f1_2 thumbPadding;
    public final f1_2 thumbWidth;
    public final f1_2 trackWidth;
    public final FloatRange valueRange;
    public final f1_2 startOffset;
    public final f1_2 endOffset;
    public final FloatRange rangeBounds;

    public RangeDragHandler(f1_2 mutableState, f1_2 mutableState2, f1_2 mutableState3, f1_2 mutableState4, f1_2 mutableState5, FloatRange floatRange, float[] fArr, Function0 function0, f1_2 mutableState6, FloatRange floatRange2) {
        this.trackWidth = mutableState;
        this.thumbWidth = mutableState2;
        this.thumbPadding = mutableState3;
        this.startOffset = mutableState4;
        this.endOffset = mutableState5;
        this.rangeBounds = floatRange;
        this.fractions = fArr;
        this.onDrag = function0;
        this.onValueChangeState = mutableState6;
        this.valueRange = floatRange2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        float fFloatValue = ((Number) obj2).floatValue();
        // This is the usable pixel span: for a 300 track and a 20 thumb, iMax is 290, and it never
        // goes below 0.
        float iMax = Math.max(((Number) this.trackWidth.getValue()).floatValue() - (((Number) this.thumbWidth.getValue()).floatValue() / 2), 0.0f);
        // With a padding of 20, iMin is 10; it is capped at iMax so the span is never inverted.
        float iMin = Math.min(((Number) this.thumbPadding.getValue()).floatValue() / 2, iMax);
        f1_2 mutableState = this.startOffset;
        f1_2 mutableState2 = this.endOffset;
        FloatRange floatRange = this.rangeBounds;
        float[] fArr = this.fractions;
        FloatRange floatRange2 = this.valueRange;
        FloatRange floatRange4;
        // true drags the start thumb, false the end thumb; neither may pass the other
        if (zBooleanValue) {
            // The raw accumulated offset is stored unsnapped, so small deltas add up over several
            // events instead of being snapped away each time.
            mutableState.setValue(Float.valueOf(((Number) mutableState.getValue()).floatValue() + fFloatValue));
            // The fixed end thumb is recomputed from its committed value in rangeBounds rather
            // than read from state.
            mutableState2.setValue(Float.valueOf(RangeSliderKt.scaleValue(floatRange2, iMin, iMax, floatRange.end)));
            // A start thumb dragged past the end thumb is pulled back onto it.
            if (((Number) mutableState.getValue()).floatValue() > ((Number) mutableState2.getValue()).floatValue()) {
                mutableState.setValue(mutableState2.getValue());
            }
            float fFloatValue2 = ((Number) mutableState2.getValue()).floatValue();
            float fSnapToNearest = RangeSliderKt.snapToNearest(kotlin.ranges.f_2.c(((Number) mutableState.getValue()).floatValue(), iMin, fFloatValue2), fArr, iMin, iMax);
            // Only the emitted range is snapped; the end position is kept unchanged.
            floatRange4 = new FloatRange(fSnapToNearest, fFloatValue2);
        } else {
            // This is the mirror case for the end thumb: the same steps with start and end
            // swapped, keeping the end at or above the start.
            mutableState2.setValue(Float.valueOf(((Number) mutableState2.getValue()).floatValue() + fFloatValue));
            mutableState.setValue(Float.valueOf(RangeSliderKt.scaleValue(floatRange2, iMin, iMax, floatRange.start)));
            if (((Number) mutableState2.getValue()).floatValue() < ((Number) mutableState.getValue()).floatValue()) {
                mutableState2.setValue(mutableState.getValue());
            }
            float fFloatValue3 = ((Number) mutableState.getValue()).floatValue();
            float fSnapToNearest2 = RangeSliderKt.snapToNearest(kotlin.ranges.f_2.c(((Number) mutableState2.getValue()).floatValue(), fFloatValue3, iMax), fArr, iMin, iMax);
            floatRange4 = new FloatRange(fFloatValue3, fSnapToNearest2);
        }
        this.onDrag.invoke();
        // The callback is read from state at call time, so the newest one supplied is the one
        // invoked.
        Function1 function1 = (Function1) this.onValueChangeState.getValue();
        // Each pixel position becomes a fraction of iMin..iMax, and lerp maps it into valueRange.
        // With iMin 10, iMax 290 and a 0..100 range, a position of 150 gives 50.
        float f0 = ViewRegistryUtils.lerp(floatRange2.start, floatRange2.end, RangeSliderKt.inverseLerp(iMin, iMax, floatRange4.start));
        float f02 = ViewRegistryUtils.lerp(floatRange2.start, floatRange2.end, RangeSliderKt.inverseLerp(iMin, iMax, floatRange4.end));
        function1.invoke(new FloatRange(f0, f02));
        return Unit.INSTANCE;
    }
}
