/*
 * Content lambda that forwards its thirteen captured slider arguments, unchanged and in
 * constructor order, to AddressIdMapper.RenderSlider together with the invoking Composer.
 */
package app.slider2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import render.AddressIdMapper;

import shape.ShapeHolder;

import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.Shape;

public final class SliderContentRenderer implements Function2 {
    public final AnimateYStep $colors;
    public final boolean $enabled;
    public final int $endPadding;
    public final ShapeHolder $interactionSource;
    public final Modifier $modifier;
    public final Function0 $onValueChange;
    public final boolean $reverse;
    public final Shape $shape;
    public final int $startPadding;
    public final int $steps;
    public final DraggableState $this_SliderComposable;
    public final ShapeHolder $thumbInteraction;
    public final Object $valueMap;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from c0_2.F applied to the constant 49 rather than from the second
        // argument. That argument is only null-checked through getClass, so a null throws
        // NullPointerException.
        int $dirty = c0_2.F(49);
        AddressIdMapper.RenderSlider(this.$modifier, this.$this_SliderComposable, this.$colors, this.$interactionSource, (Map) this.$valueMap, this.$startPadding, this.$endPadding, this.$steps, this.$enabled, this.$reverse, this.$shape, this.$onValueChange, this.$thumbInteraction, $composer, $dirty);
        return Unit.INSTANCE;
    }

    /**
     * $startPadding and $endPadding fill the sixth and seventh RenderSlider slots, where
     * SliderComposable passes its min and max. $enabled and $reverse fill the ninth and tenth, so
     * argument order here must match RenderSlider's parameter order exactly.
     */
    public SliderContentRenderer(Modifier modifier, DraggableState draggableState, AnimateYStep animateYStep, ShapeHolder gestureHandler, Map map, int i, int i2, int i3, boolean z, boolean z2, Shape shape, Function0 onValueChange, ShapeHolder thumbInteraction, int i4) {
        this.$modifier = modifier;
        this.$this_SliderComposable = draggableState;
        this.$colors = animateYStep;
        this.$interactionSource = gestureHandler;
        this.$valueMap = map;
        this.$startPadding = i;
        this.$endPadding = i2;
        this.$steps = i3;
        this.$enabled = z;
        this.$reverse = z2;
        this.$shape = shape;
        this.$onValueChange = onValueChange;
        this.$thumbInteraction = thumbInteraction;
    }
}
