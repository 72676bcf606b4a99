/*
 * Captures the arguments of one SliderDefaults.Slider call. When invoked with a composer, it
 * repeats that call on the stored defaults object with the same positions, modifier, colors,
 * enabled flag and size.
 */
package app.ui.slider;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import h1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderCompositionLambda implements Function2 {
    public final SliderDefaults defaults;
    public final SliderPositions positions;
    public final r_2 modifier;
    public final SliderColors colors;
    public final boolean enabled;
    public final float size;
    public final int changed;
    public final int defaultFlags;

    public SliderCompositionLambda(SliderDefaults sliderDefaults, SliderPositions sliderPositions, r_2 modifier, SliderColors sliderColors, boolean z, float f, int i, int i2) {
        this.defaults = sliderDefaults;
        this.positions = sliderPositions;
        this.modifier = modifier;
        this.colors = sliderColors;
        this.enabled = z;
        this.size = f;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the changed flags is set before they go through c0_2.F, while defaultFlags is
        // forwarded as stored; the second invoke argument is unboxed and ignored.
        int iF = c0_2.F(this.changed | 1);
        this.defaults.Slider(this.positions, this.modifier, this.colors, this.enabled, this.size, composer, iF, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
