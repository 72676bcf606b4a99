package app.ui.slider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition holder for RangeSliderImpl, keeping both the change flags and the defaults mask.
 */
public final class RangeSliderLambda implements Function2 {
    public final Modifier modifier;
    public final ClosedFloatingPointRange value;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final ClosedFloatingPointRange valueRange;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final MutableInteractionSource firstSource;
    public final MutableInteractionSource secondSource;
    public final Function3 firstShape;
    public final Function3 secondShape;
    public final Function3 thirdShape;
    public final int changed;
    public final int defaults;

    public RangeSliderLambda(Modifier modifier, ClosedFloatingPointRange floatRange, Function1 function1, boolean z, ClosedFloatingPointRange floatRange2, Function0 function0, Function0 function02, Function0 function03, MutableInteractionSource scrollStateRef, MutableInteractionSource scrollStateRef2, Function3 shapeHolder, Function3 shapeHolder2, Function3 shapeHolder3, int i, int i2) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        iF = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Unlike changed, the defaults mask passes through without its low bit being set.
        int iF2 = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
        RangeSliderKt.RangeSliderImpl(this.modifier, this.value, this.onValueChange, this.enabled, this.valueRange, this.firstCallback, this.secondCallback, this.thirdCallback, this.firstSource, this.secondSource, this.firstShape, this.secondShape, this.thirdShape, composer, iF, iF2);
        return Unit.INSTANCE;
    }
}
