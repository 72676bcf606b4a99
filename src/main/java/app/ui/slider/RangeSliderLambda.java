/*
 * Holds every argument of one RangeSliderImpl call and, when invoked with a Composer, repeats that
 * exact call with the same values, so the range slider can be composed again later without its
 * caller. The two int fields carry bit flags that are passed along with the arguments. The second
 * argument of invoke is unboxed but otherwise unused.
 */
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
    /**
     * Bit flags describing which arguments changed; invoke sets bit 0 before passing them on.
     */
    public final int changed;
    /**
     * Bit flags passed as the last RangeSliderImpl argument, after the same update step as the
     * changed flags.
     */
    public final int defaults;

    public RangeSliderLambda(Modifier modifier, ClosedFloatingPointRange value, Function1 onValueChange, boolean enabled, ClosedFloatingPointRange valueRange, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, MutableInteractionSource firstSource, MutableInteractionSource secondSource, Function3 firstShape, Function3 secondShape, Function3 thirdShape, int changed, int defaults) {
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.firstShape = firstShape;
        this.secondShape = secondShape;
        this.thirdShape = thirdShape;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changedFlags;
        // A first argument that is not a Composer fails here with a ClassCastException, as a
        // second argument that is not an Integer does on the next line.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 forces the lowest bit of the changed flags on every time, whatever the
        // caller stored, before updateChangedFlags adjusts them.
        changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
        // Arguments go through in the same order as the fields, followed by the composer and the
        // two flag words.
        RangeSliderKt.RangeSliderImpl(this.modifier, this.value, this.onValueChange, this.enabled, this.valueRange, this.firstCallback, this.secondCallback, this.thirdCallback, this.firstSource, this.secondSource, this.firstShape, this.secondShape, this.thirdShape, composer, changedFlags, defaultFlags);
        // Always returns Unit, because this Function2 carries no result.
        return Unit.INSTANCE;
    }
}
