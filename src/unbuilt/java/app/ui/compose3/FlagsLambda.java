/*
 * Stores the arguments of a CloseableHelper.Indicator call and replays them whenever Compose
 * invokes this function of a Composer and an Integer; the second argument is only type-checked.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import helpers.CloseableHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class FlagsLambda implements Function2 {
    public final boolean flag;
    /**
     * ORed with 1 and passed through c0_2.F on every call, so a stored 4 gives F(5); defaultMask
     * goes through unchanged.
     */
    public final int changed;
    public final int defaultMask;
    public final Modifier modifier;
    public final int value;

    public FlagsLambda(Modifier modifier, int value, boolean flag, int changed, int defaultMask) {
        this.modifier = modifier;
        this.value = value;
        this.flag = flag;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        CloseableHelper.Indicator(this.modifier, this.value, this.flag, composer, c0_2.F(this.changed | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
