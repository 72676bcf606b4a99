/*
 * Composable callback that renders a slider track. It passes its captured DraggableState, three
 * ints, state holder, enabled flag and change callback to AddressIdMapper.RenderTrack.
 */
package app.slider2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.f1_2;

import render.AddressIdMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TrackRenderer implements Function2 {
    public final boolean $enabled;
    public final Function0 $onValueChange;
    public final DraggableState $this_FloatRangeInput;
    public final int $track;
    public final f1_2 $updatedOnChange;
    public final int $value;
    public final int $valueRange;
    public final int $$changed;

    public TrackRenderer(DraggableState draggableState, int i, f1_2 state, int i2, int i3, boolean z, Function0 onValueChange, int i4) {
        this.$this_FloatRangeInput = draggableState;
        this.$track = i;
        this.$updatedOnChange = state;
        this.$value = i2;
        this.$valueRange = i3;
        this.$enabled = z;
        this.$onValueChange = onValueChange;
        this.$$changed = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored $$changed with its lowest bit forced on (4 becomes 5) goes through c0_2.F.
        // The incoming flags are only unboxed, so a null there throws NullPointerException.
        int $dirty = c0_2.F($$changed | 1);
        AddressIdMapper.RenderTrack($this_FloatRangeInput, $track, $updatedOnChange, $value, $valueRange, $enabled, $onValueChange, composer, $dirty);
        return Unit.INSTANCE;
    }
}
