/*
 * Zero-argument provider whose kind selects one value derived from a SliderState. The value is the
 * effective target, the fraction of progress between two mapped positions, or the result of c_2.m
 * or c_2.l over the value map, with an infinity as fallback. valueMap() is read afresh on every
 * call.
 */
package app.slider2;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SliderValueProvider implements Function0 {
    public final int kind;
    public final SliderState this$0;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Priority: a non-null override wins, then a pending float resolved against the
                // current index, then the index itself.
                SliderState state = this.this$0;
                Object value = state.overrideState.getValue();
                if (value != null) {
                    return value;
                }
                Float fVal = (Float) state.pendingValue.getValue();
                if (fVal != null) {
                    return state.resolve(fVal, 0.0f, state.indexState.getValue());
                }
                return state.indexState.getValue();
            case 1:
                SliderState state2 = this.this$0;
                Map map = state2.valueMap();
                Object value2 = state2.indexState.getValue();
                Float fVal2 = (Float) map.get(value2);
                // Keys missing from the map count as position 0. The current value's distance from
                // the index position is divided by the gap to the value position and clamped to
                // [0, 1].
                float fFloatValue = 0.0f;
                float fFloatValue2 = fVal2 != null ? fVal2.floatValue() : 0.0f;
                Map map2 = state2.valueMap();
                Object value3 = state2.valueState.getValue();
                Float fVal3 = (Float) map2.get(value3);
                float fFloatValue3 = fVal3 != null ? fVal3.floatValue() : 0.0f;
                float f = fFloatValue3 - fFloatValue2;
                // A gap within 1e-6 of zero skips the division and yields 1, which also covers
                // both keys being missing.
                if (Math.abs(f) > 1.0E-6f) {
                    float fCurrentValue = state2.currentValue();
                    float f2 = fFloatValue2;
                    // Example: index at 10, value at 30, current 15 gives 0.25; current 5 gives
                    // -0.25, which becomes 0. A NaN ratio passes both checks and is returned as
                    // NaN.
                    float f3 = (fCurrentValue - f2) / f;
                    if (!(f3 < 1.0E-6f)) {
                        if (!(f3 > 0.999999f)) {
                            fFloatValue = f3;
                        } else {
                            fFloatValue = 1.0f;
                        }
                    }
                    return Float.valueOf(fFloatValue);
                }
                return Float.valueOf(1.0f);
            case 2:
                Float fVal4 = com.bumptech.glide.c_2.m(this.this$0.valueMap());
                // A null from c_2.m becomes negative infinity, and at the next case a null from
                // c_2.l becomes positive infinity.
                return Float.valueOf(fVal4 != null ? fVal4.floatValue() : Float.NEGATIVE_INFINITY);
            default:
                Float fVal5 = com.bumptech.glide.c_2.l(this.this$0.valueMap());
                return Float.valueOf(fVal5 != null ? fVal5.floatValue() : Float.POSITIVE_INFINITY);
        }
    }

    public SliderValueProvider(SliderState sliderState, int i) {
        this.kind = i;
        this.this$0 = sliderState;
    }
}
