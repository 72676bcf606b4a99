/*
 * A Function2 that, given a Composer and an Integer, calls AdditionalPriceLabels.StyledText with
 * the style, text, label, two colors and range captured at construction.
 */
package app.price.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.price.style.PriceStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class StyledTextLambda implements Function2 {

    public final PriceStyle style;
    public final String text;
    public final String label;
    /**
     * The colors are held as raw long values and passed through unchanged.
     */
    public final long primaryColor;
    public final long secondaryColor;
    public final IntRange range;
    public final int changedBits;
    /**
     * Passed unchanged as the final argument, unlike changedBits, which is adjusted first.
     */
    public final int flags;

    public StyledTextLambda(PriceStyle style, String text, String label, long primaryColor,
                            long secondaryColor, IntRange range, int changedBits, int flags) {
        this.style = style;
        this.text = text;
        this.label = label;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.range = range;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer composer2 = (Composer) composer;
        ((Integer) changedFlags).getClass();
        // Forces bit 0 on before c0_2.F, so changedBits 4 becomes 5; the incoming Integer is only
        // cast, and its value is unused.
        int newFlags = this.changedBits | 1;
        int updated = c0_2.F(newFlags);
        AdditionalPriceLabels.StyledText(
                this.style, this.text, this.label, this.primaryColor, this.secondaryColor,
                this.range, composer2, updated, this.flags);
        return Unit.INSTANCE;
    }
}
