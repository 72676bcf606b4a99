/*
 * A Function2 that calls RatingComponentKt.RightRatingComponent again with the captured theme,
 * item, progress value and dismiss callback, placing the composer it receives as its first
 * argument before the flags.
 */
package app.ui4;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import app.callbacks.ArrangementSpec;
import app.ui.style2.FallbackStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RatingComponentAction implements Function2 {
    public final ArrangementSpec $theme;
    public final FallbackStyle $item;
    public final double $progress;
    public final Function0 $onDismiss;
    public final int $$changed;

    public RatingComponentAction(ArrangementSpec theme, FallbackStyle item, double progress, Function0 onDismiss, int changed) {
        this.$theme = theme;
        this.$item = item;
        this.$progress = progress;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int changedFlags = this.$$changed;
        int updatedFlags;
        o_2 composer = (o_2)object;
        ((Number)object2).intValue();
        // The captured changed value is ORed with 1 before c0_2.F, so a captured 2 is passed as 3;
        // no default mask is captured or passed.
        RatingComponentKt.RightRatingComponent(this.$theme, this.$item, this.$progress, this.$onDismiss, composer, updatedFlags = c0_2.F(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
