package app.ui.slider;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import app.charrange.FloatRange;

import shape.ShapeHolder;

import h1.r_2;

import scroll.ScrollStateRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition holder for RangeSliderImpl, keeping both the change flags and the defaults mask.
 */
public final class RangeSliderLambda implements Function2 {
    public final r_2 modifier;
    public final FloatRange value;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final FloatRange valueRange;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final ScrollStateRef firstSource;
    public final ScrollStateRef secondSource;
    public final ShapeHolder firstShape;
    public final ShapeHolder secondShape;
    public final ShapeHolder thirdShape;
    public final int changed;
    public final int defaults;

    public RangeSliderLambda(r_2 modifier, FloatRange floatRange, Function1 function1, boolean z, FloatRange floatRange2, Function0 function0, Function0 function02, Function0 function03, ScrollStateRef scrollStateRef, ScrollStateRef scrollStateRef2, ShapeHolder shapeHolder, ShapeHolder shapeHolder2, ShapeHolder shapeHolder3, int i, int i2) {
        this.modifier = modifier;
        this.value = floatRange;
        this.onValueChange = function1;
        this.enabled = z;
        this.valueRange = floatRange2;
        this.firstCallback = function0;
        this.secondCallback = function02;
        this.thirdCallback = function03;
        this.firstSource = scrollStateRef;
        this.secondSource = scrollStateRef2;
        this.firstShape = shapeHolder;
        this.secondShape = shapeHolder2;
        this.thirdShape = shapeHolder3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int iF;
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        iF = c0_2.F(this.changed | 1);
        // Unlike changed, the defaults mask passes through without its low bit being set.
        int iF2 = c0_2.F(this.defaults);
        RangeSliderKt.RangeSliderImpl(this.modifier, this.value, this.onValueChange, this.enabled, this.valueRange, this.firstCallback, this.secondCallback, this.thirdCallback, this.firstSource, this.secondSource, this.firstShape, this.secondShape, this.thirdShape, composer, iF, iF2);
        return Unit.a;
    }
}
