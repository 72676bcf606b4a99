/*
 * Composable content lambda that renders a slider inside a subcomposition. It builds a modifier
 * from $index converted to Dp by the measure scope, reads the boolean enabled state on every run,
 * and calls AddressIdMapper.RenderSlider with everything it captured.
 */
package app.slider2;

import androidx.compose.foundation.layout.e_2;
import androidx.compose.foundation.lazy.layout.g0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.v_2;

import render.AddressIdMapper;

import shape.ShapeHolder;

import androidx.compose.ui.layout.SubcomposeMeasureScope;

import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.Shape;

public final class SliderComposable implements Function2 {
    public final AnimateYStep $colors;
    public final boolean $enabled;
    public final f1_2 $enabledState;
    public final int $index;
    public final ShapeHolder $interactionSource;
    public final int $max;
    public final SubcomposeMeasureScope $measurable;
    public final int $min;
    public final Shape $shape;
    public final int $steps;
    public final DraggableState $this_SliderComposable;
    public final ShapeHolder $thumbInteraction;
    public final Object $valueMap;

    public SliderComposable(SubcomposeMeasureScope subcomposeMeasureScope, int i, DraggableState draggableState, AnimateYStep animateYStep, ShapeHolder gestureHandler, Map map, int i2, int i3, int i4, f1_2 state, boolean z, Shape shape, ShapeHolder thumbInteraction) {
        this.$measurable = subcomposeMeasureScope;
        this.$index = i;
        this.$this_SliderComposable = draggableState;
        this.$colors = animateYStep;
        this.$interactionSource = gestureHandler;
        this.$valueMap = map;
        this.$min = i2;
        this.$max = i3;
        this.$steps = i4;
        this.$enabledState = state;
        this.$enabled = z;
        this.$shape = shape;
        this.$thumbInteraction = thumbInteraction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = (Integer) obj2;
        // changed is false only when the low two bits of $changed equal 2: for example 6 (binary
        // 110) gives false, while 7 or 4 give true.
        boolean changed = ($changed & 3) != 2;
        int flags = $changed & 1;
        v_2 composerImpl = (v_2) $composer;
        // Both flags go to O; its result decides between rendering and calling R.
        if (composerImpl.O(flags, changed)) {
            Modifier modifier = e_2.c(ModifierCompanion.Default, this.$measurable.toDp(this.$index));
            f1_2 state = this.$enabledState;
            // The state is read on each invoke and cast to Boolean below, so it must hold a
            // non-null Boolean.
            Object obj3 = state.getValue();
            // The object from L is kept unless it equals n_2.a. In that case a g0_2 wrapping the
            // enabled state is created and handed to i0, and it is passed on as the Function0
            // argument.
            Object obj4 = composerImpl.L();
            if (obj4 == n_2.a) {
                obj4 = new g0_2(state, 3);
                composerImpl.i0(obj4);
            }
            // The boolean read from $enabledState fills RenderSlider's ninth slot and the captured
            // $enabled the tenth; the last argument is the constant 48.
            AddressIdMapper.RenderSlider(modifier, this.$this_SliderComposable, this.$colors, this.$interactionSource, (Map) this.$valueMap, this.$min, this.$max, this.$steps, ((Boolean) obj3).booleanValue(), this.$enabled, this.$shape, (Function0) obj4, this.$thumbInteraction, composerImpl, 48);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }
}
